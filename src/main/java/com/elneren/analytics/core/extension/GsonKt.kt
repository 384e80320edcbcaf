/*
 * Shares one default Gson instance for turning objects into JSON and strings back into a given
 * type.
 */
package com.elneren.analytics.core.extension

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

@JvmField
val gson: Gson = GsonBuilder().create()

inline fun <T> String.fromJson(type: Type): T {
    return gson.fromJson<T>(this, type)
}

fun Any.toJson(): String {
    return gson.toJson(this)
}
