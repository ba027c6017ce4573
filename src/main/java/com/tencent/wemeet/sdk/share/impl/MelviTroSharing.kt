/*
 * Builds a file message from a MelviTroContentHolder and passes it to
 * MelviTroSdk.sendMsgToMelviTro. The result comes back through the Sharing base class listeners.
 * doShare launches a coroutine on Dispatchers.Default. In it the message subtype is chosen from
 * filePath, a content URI is attached when there is a file, and the holder's other fields are
 * copied onto the message. The private extensions branch on the concrete FileMsg subtype, both to
 * set the URI and to print file paths in the log. The SDK callback routes success, error and
 * cancel to onStart, onException and onFinish.
 */
package com.tencent.wemeet.sdk.share.impl

import android.app.Activity
import android.net.Uri
import com.tencent.wemeet.sdk.base.MelviTroSdk
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.yb.opensdk.msg.MsgActionType
import melvitro.CommunicateCtrl
import message.FileMsg
import message.GeneralFileMsg
import message.ImageFileMsg
import message.TypedFileMsg
import sharing2.MelviTroContentHolder
import java.io.File
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class MelviTroSharing(
    private val params: MelviTroContentHolder
) : Sharing() {
    private val tag = "[MelviTroSharing]"
    /**
     * The scope is created once per instance, but the send coroutine is moved to
     * Dispatchers.Default, so building the URI and the message happens off the main thread.
     */
    private val scope = MainScope()

    override fun doShare(activity: Activity) {
        sendToMelviTro(activity)
    }

    private fun sendToMelviTro(activity: Activity) {
        scope.launch(Dispatchers.Default) {
            val msg: FileMsg
            // An empty filePath gives a TypedFileMsg with no URI. A non-empty path gives an
            // ImageFileMsg when its guessed MIME type starts with image/, for example photo.png,
            // and a GeneralFileMsg otherwise, for example report.pdf.
            if (params.filePath.isNotEmpty()) {
                if (params.filePath.isImageFile()) {
                    msg = ImageFileMsg()
                } else {
                    msg = GeneralFileMsg()
                }
                // If the URI can't be built, the exception is only logged and the message is still
                // filled in and sent, just without a uri.
                try {
                    val uri = FileProviderSwitch.getUri(activity, File(params.filePath))
                    msg.applyUri(uri)
                } catch (e: Exception) {
                    LoggerHolder.log(
                        1,
                        LogTag.DEFAULT.name,
                        "$tag ShareFileProvider.getUriForFile: ${e.message}",
                        null,
                        "MelviTroSharing.kt",
                        "invokeSuspend",
                        49
                    )
                }
            } else {
                msg = TypedFileMsg()
            }

            msg.prompt = params.cachedTitle
            msg.actionType = MsgActionType.valueOf(params.actionType)
            msg.extInfo = params.extInfo
            msg.scene = params.sceneInfo
            msg.statisticSource = params.statisticSource
            msg.trid = params.trid
            msg.jsonPrompt = params.jsonPrompt
            // Every field copied onto the message is logged before sending. For a TypedFileMsg the
            // filePaths part prints as an empty string.
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "$tag send To Melvitro msg, msgType:${msg.msgType().toString()}, propmt: ${msg.prompt}, actionType: ${msg.actionType.toString()}, extInfo: ${msg.extInfo}, scene: ${msg.scene.describeSession()}, statisticSource:${msg.statisticSource}, filePaths: ${msg.extractFilePaths()}, trid: ${msg.trid}, jsonPrompt: ${msg.jsonPrompt}",
                null,
                "MelviTroSharing.kt",
                "invokeSuspend",
                64
            )
            onError?.invoke(1, "")
            // The anonymous callback logs each outcome and then forwards it to one base class
            // listener. A cancel produces neither onStart nor onException.
            MelviTroSdk.sendMsgToMelviTro(
                activity,
                msg,
                object : MelviTroSdk.FileSharingCallback {
                    override fun onSuccess() {
                        LoggerHolder.log(
                            6,
                            LogTag.DEFAULT.name,
                            "$tag send To Melvitro msg success",
                            null,
                            "MelviTroSharing.kt",
                            "onSuccess",
                            72
                        )
                        onStart?.invoke()
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        LoggerHolder.log(
                            3,
                            LogTag.DEFAULT.name,
                            "$tag send To Melvitro msg failed: errorCode=$errorCode, errorMsg=$errorMsg",
                            null,
                            "MelviTroSharing.kt",
                            "onError",
                            77
                        )
                        // The SDK's own errorCode and errorMsg are passed through unchanged, with
                        // this sharing instance as the source.
                        onException?.invoke(SharingException(this@MelviTroSharing, errorCode, errorMsg))
                    }

                    override fun onCancel() {
                        LoggerHolder.log(
                            3,
                            LogTag.DEFAULT.name,
                            "$tag send To Melvitro msg canceled",
                            null,
                            "MelviTroSharing.kt",
                            "onCancel",
                            82
                        )
                        onFinish?.invoke()
                    }
                })
        }
    }

    /**
     * guessContentTypeFromName looks only at the name's extension and never opens the file. An
     * unknown extension returns null, which counts as not an image.
     */
    private fun String.isImageFile(): Boolean {
        val mimeType = URLConnection.guessContentTypeFromName(this)
        return mimeType?.startsWith("image/") ?: false
    }

    /**
     * Formats the scene's session fields for the send log line only.
     */
    private fun CommunicateCtrl.describeSession(): String {
        return "{ intentId:$intentId, openSessionId:$openSessionId, sessionToken:$sessionToken, sessionExt:$sessionExt, sceneType:$sceneType}"
    }

    /**
     * Only ImageFileMsg and GeneralFileMsg take the URI. Any other subtype is left unchanged, but
     * the caller reaches this only with one of those two.
     */
    private fun FileMsg.applyUri(uri: Uri) {
        when (this) {
            is ImageFileMsg -> this.uri = uri
            is GeneralFileMsg -> this.uri = uri
        }
    }

    /**
     * Used only for logging. Subtypes other than the two file types, such as TypedFileMsg, give an
     * empty string.
     */
    private fun FileMsg.extractFilePaths(): String {
        return when (this) {
            is ImageFileMsg -> this.filePaths().toString()
            is GeneralFileMsg -> this.filePaths().toString()
            else -> ""
        }
    }
}
