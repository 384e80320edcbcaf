/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or an empty string if hashing
 * throws.
 */
package com.elneren.analytics.core.util

import java.security.MessageDigest

object Md5Util {
    fun md5(string: String): String {
        var result = ""
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(string.toByteArray())
            val digest = md.digest()
            val buf = StringBuffer("")

            for (i in digest.indices) {
                var c = digest[i].toInt()
                // Signed bytes are shifted up, so -1 becomes 255 and prints as ff, and 10 is
                // padded to 0a.
                if (c < 0) c += 256
                if (c < 16) buf.append("0")
                buf.append(Integer.toHexString(c))
            }
            result = buf.toString()
        } catch (e: Exception) {
        }
        return result
    }
}
