/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters.
 */
package app.util2

import java.security.MessageDigest

object Md5Hasher {
    fun md5Hex(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val bytes = md.digest(input.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder()
        bytes.forEach { b ->
            val v = b.toInt() and 0xFF
            val hex = Integer.toHexString(v)
            // Pads single-digit values, e.g. 0x0A becomes "0a" rather than "a", so every byte
            // takes two characters.
            if (hex.length == 1) sb.append('0').append(hex) else sb.append(hex)
        }
        return sb.toString()
    }
}
