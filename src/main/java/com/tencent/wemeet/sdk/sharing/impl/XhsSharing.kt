/*
 * Builds a note from the sharing params and hands it to the share SDK. A callback registered on
 * XhsShareManager turns the SDK's outcome into onStart, onComplete or onException. When the
 * installed app cannot take notes, onError reports code 0, a toast is shown and nothing is sent.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.XhsShareManager
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.xingin.xhssharesdk.callback.XhsShareCallback
import com.xingin.xhssharesdk.core.XhsShareSdk
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean
import com.xingin.xhssharesdk.model.sharedata.XhsNote

/**
 * Share type 15 of ShareSDKSharing: a note with the title, the summary as its text and the
 * pictures of params.imageList, sent through the Xiaohongshu share SDK.
 */
internal class XhsSharing(private val params: SharingParams) : Sharing() {

    /**
     * Each outcome removes this callback from XhsShareManager.
     */
    private val callback = object : XhsShareCallback {
        override fun onSuccess(sessionId: String?) {
            onStart?.invoke()
            XhsShareManager.removeXhsShareCallback()
        }

        override fun onError(sessionId: String, errorCode: Int, errorMessage: String, throwable: Throwable?) {
            onComplete?.invoke("$errorCode", errorMessage)
            XhsShareManager.removeXhsShareCallback()
        }

        override fun onError2(
            sessionId: String, newErrorCode: Int, oldErrorCode: Int, errorMessage: String, throwable: Throwable?
        ) {
            // Unlike onError, this path also reports a SharingException that carries the new error
            // code.
            onException?.invoke(SharingException(this@XhsSharing, newErrorCode, errorMessage))
            onComplete?.invoke("$newErrorCode", errorMessage)
            XhsShareManager.removeXhsShareCallback()
        }
    }

    override fun doShare(context: Activity) {
        if (!XhsShareManager.isSupportShareNoteToXhs()) {
            onError?.invoke(0, "not support")
            WmToast.makeTextFromResource(context, R.string.wm_chat_xhs_version_too_old_toast).show()
            return
        }
        val xhsNote = XhsNote().apply {
            title = params.title
            content = params.summary
            // Entries of imageList that are not strings are dropped, and a null list gives a note
            // with no images.
            imageInfo = XhsImageInfo(params.imageList.orEmpty().mapNotNull { it as? String }.map {
                XhsImageResourceBean.fromUrl(it)
            })
        }
        // Registered before the call so that an outcome delivered during shareNote still reaches
        // it; onError then reports code 1 before the note is sent.
        XhsShareManager.addXhsShareCallback(callback)
        onError?.invoke(1, "call api ok")
        XhsShareSdk.shareNote(AppGlobals.application.applicationContext, xhsNote)
    }
}
