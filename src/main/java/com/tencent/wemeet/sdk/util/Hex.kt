/*
 * Turns bytes into a char array of hex digits taken from a lower- or upper-case digit table.
 */
package com.tencent.wemeet.sdk.util

/** Bytes as hexadecimal digits, two per byte, high nibble first. */
object Hex {
    private val LOWER = "0123456789abcdef".toCharArray()
    private val UPPER = "0123456789ABCDEF".toCharArray()

    @JvmStatic
    fun encodeHex(data: ByteArray, toLowerCase: Boolean): CharArray {
        val digits = if (toLowerCase) LOWER else UPPER
        val out = CharArray(data.size * 2)
        for (i in data.indices) {
            // Masking undoes sign extension: byte -1 becomes 255, giving digits 15 and 15, so
            // "ff".
            val v = data[i].toInt() and 0xFF
            out[i * 2] = digits[v ushr 4]
            out[i * 2 + 1] = digits[v and 0x0F]
        }
        return out
    }
}
