package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.log.LogTag
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal open class MailMasterSharing(private val params: SharingParams) : Sharing() {
    override fun doShare(activity: Activity) {
        // The activity is finished before the coroutine runs, so the intent is started from the
        // application context, and that needs FLAG_ACTIVITY_NEW_TASK.
        activity.finish()
        MainScope().launch {
            LogTag.DEFAULT.e("NeteaseMailMaster onSend")
            // Base64 output may contain '+', '/', '=' and line breaks, so it is URL-encoded again
            // to survive as a single query parameter value.
            val jsonStr = encodeForUrl(buildJsonPayload())
            val urlStr = "mailmaster://com.netease.mail/router?payload=${jsonStr}"
            val toOpenNetEase = Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            withContext(Dispatchers.Main) {
                ContextCompat.startActivity(
                    AppGlobals.application.applicationContext,
                    toOpenNetEase,
                    Bundle.EMPTY
                )
            }
        }
    }

    /**
     * Runs the same launch as doShare but finishes no activity; the passed context is not used.
     */
    override fun onPrepareContext(context: Context) {
        MainScope().launch {
            LogTag.DEFAULT.e("NeteaseMailMaster onSend")
            val jsonStr = encodeForUrl(buildJsonPayload())
            val urlStr = "mailmaster://com.netease.mail/router?payload=${jsonStr}"
            val toOpenNetEase = Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            withContext(Dispatchers.Main) {
                ContextCompat.startActivity(
                    AppGlobals.application.applicationContext,
                    toOpenNetEase,
                    Bundle.EMPTY
                )
            }
        }
    }

    private suspend fun buildJsonPayload(): String {
        val toArray = JSONArray()

        // An empty emailAddress still leaves "to" in the payload, as an empty array.
        if (params.emailAddress.isNotEmpty()) {
            toArray.put(JSONObject().apply {
                put("name", "")
                put("email", params.emailAddress)
            })
        }
        val pJson = JSONObject().apply {
            put("type", 0)
            put("email", "")
            put("to", toArray)
            put("subject", params.title)
            // Body precedence: explicit htmlContent wins; an image body is built only when both
            // summary and path are non-empty; otherwise summary goes out as plain text and may be
            // empty.
            if (params.htmlContent.isNotEmpty()) {
                put("htmlContent", params.htmlContent)
            } else if (params.summary.isNotEmpty() && params.path.isNotEmpty()) {
                put("htmlContent", assembleHtmlContent())
            } else {
                put("textContent", params.summary)
            }
            put("contentApplyType", 0)
        }

        // 拼接最外层 JSON
        val dJson = JSONObject().apply {
            put("r", "compose")
            put("p", pJson)
        }

        val root = JSONObject().apply {
            put("type", "bridge")
            put("m", 0)
            put("t", null)// JSON null
            put("d", dJson)
        }

        return root.toString()

    }

    private suspend fun getBase64ImageStr(): String {
        // decodeFile returns null when the file is missing or can't be decoded. An empty string
        // is returned in that case.
        val bmp: Bitmap = BitmapFactory.decodeFile(params.path) ?: return ""
        // Passing true recycles the decoded bitmap once it has been compressed, because it is not
        // used again.
        return Base64.encodeToString(bitmapToByteArray(bmp, true), Base64.DEFAULT)
    }

    /**
     * Compressed JPEG target of 51,200 bytes.
     */
    private val maxImageBytes: Int = 50 * 1024

    private suspend fun bitmapToByteArray(bitmap: Bitmap, shouldRecycle: Boolean): ByteArray {
        return withContext(Dispatchers.IO) {
            val byteArrayOutputStream = ByteArrayOutputStream()
            try {
                var quality = 100
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
                var byteArray = byteArrayOutputStream.toByteArray()
                // Quality steps 100, 95, … down to 0. The loop stops at the first size within the
                // cap or after the quality-0 pass, so at most 21 compressions run and the result
                // can still exceed the cap.
                while (byteArray.size > maxImageBytes && quality >= 5) {
                    quality -= 5
                    if (quality < 0) {
                        quality = 0
                    }
                    // Without reset, each new compression would be appended to the previous
                    // attempt's bytes.
                    byteArrayOutputStream.reset()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
                    byteArray = byteArrayOutputStream.toByteArray()
                }
                //如果弄过之后，再使用的就是空数组了
                if (shouldRecycle) {
                    bitmap.recycle()
                }
                byteArray
            } finally {
                try {
                    byteArrayOutputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private suspend fun assembleHtmlContent(): String {
        val temp = StringBuilder().apply {
            append("<html>")
            append("<body>")
            append("<div>")
            append("<p>")
            append(params.summary)
            append("</p>")
            // If the image can't be decoded, the base64 part is empty but the img tag is still
            // emitted.
            append(
                "<img src=\"data:image/png;base64,%s\" alt=\"image\" loading=\"lazy\" draggable=\"false\"/>".format(
                    getBase64ImageStr()
                )
            )
            append("</div>")
            append("</body>")
            append("</html>")
        }
        return temp.toString()
    }

    fun encodeForUrl(jsonStr: String): String {
        // Kotlin's toByteArray uses UTF-8. Base64.DEFAULT wraps lines every 76 characters, and
        // URLEncoder turns those newlines into %0A.
        val temp = Base64.encodeToString(jsonStr.toByteArray(), Base64.DEFAULT)
        return URLEncoder.encode(temp, "UTF-8")
    }
}
