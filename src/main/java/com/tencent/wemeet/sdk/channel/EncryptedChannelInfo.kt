/*
 * Decodes a Base64 string, decrypts it with RSA using a fixed public key, and splits the plaintext
 * into channel, subChannel and extra. All the work runs in the constructor. If any step throws,
 * the exception is logged and no longer propagates, so construction still succeeds. Any field not
 * yet assigned keeps its default: channel falls back to the default channel, and the other two
 * stay empty.
 */
package com.tencent.wemeet.sdk.channel

import android.util.Base64
import com.tencent.qmethod.pandoraex.monitor.DataTraceMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class EncryptedChannelInfo(encryptedChannelInfo: String?) {
    companion object {
        // X.509-encoded RSA public key used to decrypt the channel info
        private val publicKey: ByteArray
            get() = "PUBLIC_KEY_PLACEHOLDER".toByteArray()
    }

    // Each field is stored as a three-digit length followed by that many characters
    private class ChannelInfoReader(private val mString: String, private var idx: Int = 0) {
        fun readNextField(): String {
            // For example, with "003abc002de" the first call reads length 3, returns "abc" and
            // moves idx to 6, and the next call returns "de". A field shorter than its stated
            // length throws an exception, which the init block catches.
            val len = mString.substring(idx, idx + 3).toInt()
            val result = mString.substring(idx + 3, idx + 3 + len)
            idx += (3 + len)
            return result
        }
    }

    var channel = defaultChannel()
        private set
    var subChannel = ""
        private set
    var extra = ""
        private set

    private fun defaultChannel(): String = "tencent_inside"

    init {
        try {
            val encodedData = Base64.decode(encryptedChannelInfo, Base64.NO_PADDING)
            val keySpec = X509EncodedKeySpec(EncryptedChannelInfo.publicKey)
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKey = keyFactory.generatePublic(keySpec)
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, publicKey)
            val decryptData = DataTraceMonitor.cipherDoFinal(cipher, encodedData)
            // The String constructor here decodes the bytes with the platform default charset.
            val channelInfo = String(decryptData)
            val channelInfoReader = ChannelInfoReader(channelInfo)
            // Fields are read in the fixed order channel, subChannel, extra. A failure partway
            // through leaves the earlier fields assigned.
            channel = channelInfoReader.readNextField()
            subChannel = channelInfoReader.readNextField()
            extra = channelInfoReader.readNextField()
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, e.toString(), null, "EncryptedChannelInfo.kt", "<init>", 123
            )
        }
    }
}
