/*
 * Builds a compose-mail request for an external mail app and opens it through a deep-link URI.
 * createJsonStr packs the share params' recipient, subject and body into a nested bridge JSON.
 * When only a summary and a thumbnail file are present, the body becomes HTML with the thumbnail
 * embedded as base64, after JPEG compression toward a byte limit. The JSON string is
 * base64-encoded, then URL-encoded into the payload query parameter. doShare and onPrepareContext
 * each run this flow on a new main-scope coroutine and start the intent from the application
 * context.
 */
package com.tencent.wemeet.sdk.share.impl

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
import com.tencent.wemeet.sdk.share.impl.data.ShareIconType
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import sharing2.ShareParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * 第一步：拼接json 第二步：json字符串转 base64 第三步：base64转urlEncode
 */
class MailMasterSharing(private val params: ShareParams) : Sharing() {

    // 压缩后图片的最大字节数
    private val IMAGE_SIZE_LIMIT =
        50 * 1024

    /**
     * Puts the summary in a paragraph, then an img tag whose data URI carries getBase64ImageStr's
     * result. If that result is empty, the tag is still written, with an empty data URI.
     */
    private suspend fun assembleHtmlContent(): String {
        val sb = StringBuilder()
        sb.append("<html>")
        sb.append("<body>")
        sb.append("<div>")
        sb.append("<p>")
        sb.append(params.summary)
        sb.append("</p>")
        sb.append(
            String.format(
                "<img src=\"data:image/png;base64,%s\" alt=\"image\" loading=\"lazy\" draggable=\"false\"/>",
                getBase64ImageStr()
            )
        )
        sb.append("</div>")
            .append("</body>")
            .append("</html>")
        return sb.toString()
    }

    /**
     * Returns JPEG bytes of the bitmap. The work runs on Dispatchers.IO because repeated
     * compression can be slow.
     */
    private suspend fun bmpToByteArray(bitmap: Bitmap, recycle: Boolean): ByteArray {
        // 放到IO协程中处理耗时操作
        return withContext(Dispatchers.IO) {
            // bitmap 转 ByteArrayOutputStream -> byte[]
            ByteArrayOutputStream().use { output ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                var result = output.toByteArray()
                var quality: Int = 100
                // Quality drops 100, 95, …, 5, 0, which is at most 20 retries. At quality 5 the
                // body lowers it to 0, and the next check (0 >= 5) ends the loop. So the result
                // can still exceed IMAGE_SIZE_LIMIT if even quality 0 is too large.
                while (result.size > IMAGE_SIZE_LIMIT && quality >= 5) {
                    quality -= 5
                    if (quality < 0) {
                        quality = 0
                    }
                    // Without reset, each compression would append to the previous bytes instead
                    // of replacing them.
                    output.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
                    result = output.toByteArray()
                }
                // 接下来未用到 bitmap对象 可以要在此处回收
                if (recycle) {
                    // getBase64ImageStr passes true because it decoded this bitmap itself and
                    // never touches it afterward.
                    bitmap.recycle()
                }
                try {
                    output.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                result
            }
        }
    }

    private suspend fun createJsonStr(): String {
        // 收件人集合
        val toArray = JSONArray()

        // name 是空 email 等于 receiver 的值
        if (params.emailAddress.isNotEmpty()) {
            // The recipients array stays empty when emailAddress is empty.
            val toObject = JSONObject()
            toObject.put("name", "")
            toObject.put("email", params.emailAddress)
            toArray.put(toObject)
        }

        val editorObject = JSONObject()
        editorObject.put("type", 0);

        editorObject.put("email", "")

        // 目标邮箱
        editorObject.put("to", toArray)

        // 邮件主题
        editorObject.put("subject", params.title)

        // 优先使用 htmlContent
        if (params.html.isNotEmpty()) {
            // The body is chosen in priority order: ready-made html first, then summary plus
            // thumbnail path as assembled HTML, otherwise plain textContent. For example, a
            // summary with a null thumb falls through to textContent.
            editorObject.put("htmlContent", params.html)
        } else if (params.summary.isNotEmpty() && params.thumb != null && params.thumb!!.imgPath != null) {
            editorObject.put("htmlContent", assembleHtmlContent())
        } else {
            editorObject.put("textContent", params.summary)
        }

        editorObject.put("contentApplyType", 0);

        // The envelope holds route "compose" under d.r and the editor object under d.p.
        val bridgeObject = JSONObject()
        bridgeObject.put("type", "bridge")
        bridgeObject.put("m", 0)
        // In org.json, putting a null value removes the key, so "t" is absent from the output.
        bridgeObject.put("t", null)
        // 数据
        val dObject = JSONObject()
        dObject.put("r", "compose")
        dObject.put("p", editorObject)
        bridgeObject.put("d", dObject)

        return (bridgeObject.toString())
    }

    private suspend fun getBase64ImageStr(): String {
        // Only ICON_TYPE_FILE produces image data; every other icon type is logged and yields an
        // empty string.
        when (params.iconType) {
            ShareIconType.ICON_TYPE_FILE -> {
                val strImage = params.thumb?.imgPath
                if (strImage == null) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "[Share_SDK]: share mail master icon", null,
                        "MailMasterSharing.kt", "getBase64ImageStr", 119
                    )
                    return ""
                }
                // 生成bitmap添加到邮件中
                val bitmap = BitmapFactory.decodeFile(strImage) ?: return ""
                val byteArray = bmpToByteArray(bitmap, true)
                // Base64.DEFAULT wraps output with line breaks, and these stay inside the HTML
                // data URI.
                return Base64.encodeToString(byteArray, Base64.DEFAULT)
            }
            else -> {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "[Share_SDK]: share mail master iconType:${params.iconType}", null,
                    "MailMasterSharing.kt", "getBase64ImageStr", 115
                )
                return ""
            }
        }
    }


    fun urlEncodeJsonStr(jsonStr : String) : String {
        // Base64.DEFAULT adds newlines and may emit '+', '/' and '=', so the string is URL-encoded
        // next.
        var encodeStr = Base64.encodeToString(jsonStr.toByteArray(), Base64.DEFAULT)
        // URLEncoder turns these into %2B, %2F, %3D and %0A, which keeps the payload intact as a
        // single query value.
        val encode = URLEncoder.encode(encodeStr, "UTF-8")
        return encode;
    }

    override fun doShare(activity: Activity) {
        // The activity is finished before the coroutine starts. After that, the launch relies only
        // on the application context.
        activity.finish()
        // 启动一个协程作用域
        MainScope().launch {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[Share_SDK]: share netease onSend", null,
                "MailMasterSharing.kt", "invokeSuspend", 164
            )
            val jsonStr = createJsonStr()
            val encodeStr = urlEncodeJsonStr(jsonStr)
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("mailmaster://com.netease.mail/router?payload=$encodeStr"))
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)// 必须添加以下标志、否则无法启动新的Activity

            // 启动外部应用
            withContext(Dispatchers.Main) {
                // Reports code 1 with "call api ok" through onError before the start call.
                onError?.invoke(1, "call api ok")
                ContextCompat.startActivity(
                    AppGlobals.application.applicationContext,
                    intent,
                    Bundle.EMPTY
                )
            }
        }
    }

    /**
     * Runs the same build-and-launch flow as doShare, but finishes no activity.
     */
    override fun onPrepareContext(context: Context) {
        // 启动一个协程作用域
        MainScope().launch {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[Share_SDK]: share netease onSend", null,
                "MailMasterSharing.kt", "invokeSuspend", 179
            )
            val jsonStr = createJsonStr()
            val encodeStr = urlEncodeJsonStr(jsonStr)
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("mailmaster://com.netease.mail/router?payload=$encodeStr"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)// 必须添加以下标志、否则无法启动新的Activity

            // 启动外部应用
            withContext(Dispatchers.Default) {
                onError?.invoke(1, "call api ok")
                ContextCompat.startActivity(
                    AppGlobals.application.applicationContext,
                    intent,
                    Bundle.EMPTY
                )
            }
        }
    }
}
