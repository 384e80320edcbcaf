/*
 * Declares two top-level helpers: b always returns false, and a always throws
 * UnsupportedOperationException.
 */
@file:JvmName("c")

package androidx.sqlite.db

fun b(database: SupportSQLiteDatabase?): Boolean {
    return false
}

fun a(
    db: SupportSQLiteDatabase?,
    sql: String,
    bindArgs: Array<out Any?>?
) {
    throw UnsupportedOperationException()
}
