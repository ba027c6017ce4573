/*
 * Shares one local image as a note through XhsShareSdk and reports the outcome through the Sharing
 * base class listeners. doShare goes straight to onPrepareContext. That method stops with
 * onException when the thumb has no imgPath, and with onError plus a toast when XhsShareManager
 * reports no support for note sharing. Otherwise a coroutine wraps the image file's content URI in
 * an XhsImageResourceBean inside an XhsNote. It then registers the callback field with
 * XhsShareManager and calls shareNote on the main thread. Each callback method removes that
 * registration when it runs.
 */
package com.tencent.wemeet.sdk.share.impl

import android.app.Activity
import android.content.Context
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.XhsShareManager
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.xingin.xhssharesdk.callback.XhsShareCallback
import com.xingin.xhssharesdk.core.XhsShareSdk
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean
import com.xingin.xhssharesdk.model.sharedata.XhsNote
import sharing2.ShareParams
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class XhsSingleImageSharing : Sharing {

    /**
     * Only thumb.imgPath is read from these parameters.
     */
    private val params: ShareParams

    /**
     * A single callback object per instance is registered before each share. Every one of its
     * methods ends by calling removeXhsShareCallback.
     */
    private val callback: XhsShareCallback = object : XhsShareCallback {
        override fun onError(sessionId: String, errorCode: Int, errorMessage: String, throwable: Throwable?) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "[Share_SDK]: share xhs onError: 分享失败 $sessionId $errorCode $errorMessage $throwable",
                null,
                "XhsSingleImageSharing.kt",
                "onError",
                46
            )
            // This path reports only through onComplete, with the code turned into a string.
            // onError2 also raises onException.
            onComplete?.invoke(errorCode.toString(), errorMessage)
            XhsShareManager.removeXhsShareCallback()
        }

        override fun onError2(
            sessionId: String,
            newErrorCode: Int,
            oldErrorCode: Int,
            errorMessage: String,
            throwable: Throwable?
        ) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "[Share_SDK]: share xhs onError: 分享失败, sessionId: $sessionId, newErrorCode: $newErrorCode, oldErrorCode: $oldErrorCode, errorMessage: $errorMessage, throwable: $throwable",
                null,
                "XhsSingleImageSharing.kt",
                "onError2",
                59
            )
            // newErrorCode goes into both the exception and onComplete. oldErrorCode only appears
            // in the log.
            onException?.invoke(SharingException(this@XhsSingleImageSharing, newErrorCode, errorMessage))
            onComplete?.invoke(newErrorCode.toString(), errorMessage)
            XhsShareManager.removeXhsShareCallback()
        }

        override fun onSuccess(result: String?) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "[Share_SDK]: share xhs onSuccess: 分享成功",
                null,
                "XhsSingleImageSharing.kt",
                "onSuccess",
                33
            )
            // Success is signalled through onStart. onComplete is not called on this path.
            onStart?.invoke()
            XhsShareManager.removeXhsShareCallback()
        }
    }

    constructor(params: ShareParams) {
        this.params = params
    }

    override fun doShare(activity: Activity) {
        onPrepareContext(activity)
    }

    override fun onPrepareContext(context: Context) {
        // A null thumb and a thumb whose imgPath is null both end here. This check runs before the
        // version check, so no toast is shown in either case.
        if (params.thumb?.imgPath == null) {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "should have local path",
                null,
                "XhsSingleImageSharing.kt",
                "onSend",
                74
            )
            onException?.invoke(SharingException(this))
            return
        }
        // An unsupported app is reported through onError with code 0, and the user sees the
        // version-too-old toast.
        if (!XhsShareManager.isSupportShareNoteToXhs()) {
            onError?.invoke(0, "not support")
            WmToast.makeTextFromResource(context, R.string.wm_chat_xhs_version_too_old_toast).show()
            return
        }
        // A new MainScope is created on every call, so the coroutine body starts on the main
        // thread.
        MainScope().launch {
            if (params.thumb!!.imgPath == null) {
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "should have local file path",
                    null,
                    "XhsSingleImageSharing.kt",
                    "invokeSuspend",
                    85
                )
                return@launch
            }

            // The list holds exactly one image. The path becomes a content URI through
            // FileProviderSwitch with the context passed in.
            val imageInfo = ArrayList<XhsImageResourceBean>()
            imageInfo.add(
                XhsImageResourceBean(
                    FileProviderSwitch.getUri(
                        context,
                        File(params.thumb!!.imgPath!!)
                    )
                )
            )

            val xhsNote = XhsNote()
            val xhsImageInfo = XhsImageInfo(imageInfo)
            xhsNote.setImageInfo(xhsImageInfo)
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "[Share_SDK]: share xhs onSend, xhsNote = $xhsNote",
                null,
                "XhsSingleImageSharing.kt",
                "invokeSuspend",
                94
            )
            // The callback is registered before shareNote is called. Each callback method clears
            // the registration again.
            XhsShareManager.addXhsShareCallback(callback)
            withContext(Dispatchers.Main) {
                onError?.invoke(1, "call api ok")
                // shareNote gets the application context, not the activity given to doShare.
                XhsShareSdk.shareNote(AppGlobals.getApplication().applicationContext, xhsNote)
            }
        }
    }
}
