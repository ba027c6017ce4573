/*
 * Hashes a string or file with the named MessageDigest algorithm, feeding bytes through one shared
 * 1024-byte read loop, then passes the digest bytes to Hex.encodeHex to build the returned string.
 */
package com.tencent.wemeet.sdk.util

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DigestUtil {

    @Throws(IOException::class)
    private fun updateDigest(digest: MessageDigest, data: InputStream): MessageDigest {
        val buffer = ByteArray(1024)
        var read = data.read(buffer, 0, 1024)
        // The loop ends only when read returns -1 at end of stream; a zero-byte read just repeats.
        while (read > -1) {
            digest.update(buffer, 0, read)
            read = data.read(buffer, 0, 1024)
        }

        return digest
    }


    fun digestString(type: String,text: String): String {
        // encodeToByteArray uses UTF-8, so equal text always yields an equal digest.
        val inputStream = ByteArrayInputStream(text.encodeToByteArray())
        val digest = MessageDigest.getInstance(type)

        val calculated = updateDigest(digest, inputStream).digest()
        inputStream.close()

        return String(Hex.encodeHex(calculated, true))
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun digestFile(type: String,file: File): String{
        val inputStream = FileInputStream(file)
        try {
            // Getting the digest inside try means an unknown algorithm name still closes the file.
            val digest = MessageDigest.getInstance(type)

            val calculated = updateDigest(digest, inputStream).digest()

            return String(Hex.encodeHex(calculated, true))
        } finally {
            // The stream is closed whether hashing succeeds or throws.
            inputStream.close()
        }
    }

}
