/*
 * Produces a reportable ciphertext string for a privacy field: encrypt, the only public entry,
 * passes the fixed key and IV to encryptDes, which returns null for empty input or any failure.
 */
package app.ads

import android.text.TextUtils
import android.util.Base64
import android.util.Log

import com.tencent.qmethod.pandoraex.monitor.DataTraceMonitor

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

/**
 * 广告隐私字段加密：DES/CBC + 0x01 前缀 + Base64(NO_WRAP)。
 */
object AdPrivacyCipher {
    private const val _key = "<DES_KEY>"
    private const val _pubKey = "<DES_IV>"

    private fun encryptDes(value: String, key: String, iv: String): String? {
        if (TextUtils.isEmpty(value)) return null
        var encryptedData: ByteArray? = null
        var result: String? = null
        try {
            // Key and IV bytes come from UTF-8. DESKeySpec takes the first 8 key bytes, and CBC
            // requires an 8-byte IV. Otherwise init throws, the catch swallows it, and
            // encryptedData stays null.
            val desKeySpec = DESKeySpec(key.toByteArray())
            val keyFactory = SecretKeyFactory.getInstance("DES")
            val secretKey = keyFactory.generateSecret(desKeySpec)
            val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
            val iv1 = IvParameterSpec(iv.toByteArray())
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv1)
            encryptedData = DataTraceMonitor.cipherDoFinal(cipher, value.toByteArray())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        Log.d("TAG==12==", Base64.encodeToString(encryptedData, Base64.NO_WRAP))
        if (encryptedData != null) {
            try {
                // PKCS5 padding rounds the ciphertext up to a multiple of 8 bytes. For example, a
                // 5-byte value gives 8 cipher bytes, then a 9-byte array starting with 0x01.
                val temp = ByteArray(encryptedData.size + 1)
                temp[0] = 0x01
                System.arraycopy(encryptedData, 0, temp, 1, encryptedData.size)
                result = Base64.encodeToString(temp, Base64.NO_WRAP)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return result
    }

    /** 使用 _key/_pubKey 对明文加密，得到可上报的字符串 */
    fun encrypt(source: String): String {
        // The null from encryptDes becomes an empty string, so callers never receive null.
        return encryptDes(source, _key, _pubKey) ?: ""
    }
}
