/*
 * Shares a note with a title, text and images to Xhs through XhsShareSdk. onPrepareContext and
 * doShare run the same steps. Each first checks support through XhsShareManager and, if
 * unsupported, reports code 0 through onError, shows a toast and stops. Otherwise it builds an
 * XhsNote in a new MainScope coroutine, registers the shared callback with XhsShareManager, and
 * calls shareNote. Each callback handler forwards the result to the Sharing hooks and then
 * unregisters itself.
 */
package com.tencent.wemeet.sdk.share.impl

import android.app.Activity
import android.content.Context
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.XhsShareManager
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * params supplies the title, the content and imageList, whose entries are each passed to
 * XhsImageResourceBean.fromUrl.
 */
internal class XhsSharing(private val params: ShareParams) : Sharing() {

    /**
     * One callback object per XhsSharing instance. It is registered just before each shareNote
     * call and removed at the end of every handler, so each later share registers it again.
     */
    private val callback = object : XhsShareCallback {
        override fun onSuccess(sessionId: String?) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share xhs onSuccess: 分享成功", null, "XhsSharing.kt", "onSuccess", 30)
            onStart?.invoke()
            XhsShareManager.removeXhsShareCallback()
        }

        override fun onError(sessionId: String, errorCode: Int, errorMessage: String, throwable: Throwable?) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share xhs onError: 分享失败 $sessionId $errorCode $errorMessage $throwable", null, "XhsSharing.kt", "onError", 43)
            // This path reports the error code, as a string, only through onComplete and raises no
            // SharingException.
            onComplete?.invoke("$errorCode", errorMessage)
            XhsShareManager.removeXhsShareCallback()
        }

        override fun onError2(
            sessionId: String, newErrorCode: Int, oldErrorCode: Int, errorMessage: String, throwable: Throwable?
        ) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share xhs onError: 分享失败, sessionId: $sessionId, newErrorCode: $newErrorCode, oldErrorCode: $oldErrorCode, errorMessage: $errorMessage, throwable: $throwable", null, "XhsSharing.kt", "onError2", 56)
            // newErrorCode goes both into the SharingException and, as a string, into onComplete.
            // oldErrorCode and sessionId only reach the log.
            onException?.invoke(SharingException(this@XhsSharing, newErrorCode, errorMessage))
            onComplete?.invoke("$newErrorCode", errorMessage)
            XhsShareManager.removeXhsShareCallback()
        }
    }

    override fun onPrepareContext(context: Context) {
        // The check runs before anything is built, so on an unsupported install no coroutine
        // starts and no callback is registered.
        if (!XhsShareManager.isSupportShareNoteToXhs()) {
            onError?.invoke(0, "not support")
            WmToast.makeTextFromResource(
                context, R.string.wm_chat_xhs_version_too_old_toast
            ).show()
            return
        }

        // A fresh MainScope is created on every call, and nothing in this class cancels it.
        MainScope().launch {
            // The images keep their order from params.imageList. An empty list yields an
            // XhsImageInfo with no images.
            val imageList = params.imageList.map {
                XhsImageResourceBean.fromUrl(it)
            }
            val xhsNote = XhsNote().apply {
                title = params.title
                content = params.content
                imageInfo = XhsImageInfo(imageList)
            }

            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share xhs onSend, xhsNote = $xhsNote", null, "XhsSharing.kt", "invokeSuspend", 108)
            XhsShareManager.addXhsShareCallback(callback)
            withContext(Dispatchers.Main) {
                onError?.invoke(1, "call api ok")
                // The SDK receives the application context rather than the context passed in.
                XhsShareSdk.shareNote(AppGlobals.application.applicationContext, xhsNote)
            }
        }
    }

    /**
     * Same steps as onPrepareContext, except that the unsupported toast is shown on the given
     * activity.
     */
    override fun doShare(activity: Activity) {
        if (!XhsShareManager.isSupportShareNoteToXhs()) {
            onError?.invoke(0, "not support")
            WmToast.makeTextFromResource(
                activity, R.string.wm_chat_xhs_version_too_old_toast
            ).show()
            return
        }

        MainScope().launch {
            val imageList = params.imageList.map {
                XhsImageResourceBean.fromUrl(it)
            }
            val xhsNote = XhsNote().apply {
                title = params.title
                content = params.content
                imageInfo = XhsImageInfo(imageList)
            }

            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share xhs onSend, xhsNote = $xhsNote", null, "XhsSharing.kt", "invokeSuspend", 82)
            XhsShareManager.addXhsShareCallback(callback)
            withContext(Dispatchers.Main) {
                onError?.invoke(1, "call api ok")
                XhsShareSdk.shareNote(AppGlobals.application.applicationContext, xhsNote)
            }
        }
    }
}
