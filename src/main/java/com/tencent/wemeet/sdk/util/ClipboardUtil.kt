/*
 * Reads, writes and clears the Android clipboard behind a privacy gate, passing each system
 * clipboard call through ClipboardMonitor. Each public method first needs privacy to be agreed in
 * BaseSDKContext or granted by PermissionChecker, and backs out when neither holds. The object
 * also listens for permission callbacks: a denial sets a shared flag that blocks reads made
 * through getClipBoardContentFromNative, and a later result callback clears it after a delay.
 * Clipboard service failures are mostly logged rather than thrown.
 */
package com.tencent.wemeet.sdk.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.RemoteException
import com.tencent.qmethod.pandoraex.monitor.ClipboardMonitor
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.Logger
import permission.PermissionChecker
import le.PermissionListener

object ClipboardUtil: PermissionListener {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: ClipboardUtil
        get() = this


    private fun setPermissionDenied(isDenied: Boolean) {
        permissionDenied = isDenied
    }

    /**
     * Set to true by onPermissionDenied and back to false by the delayed task in
     * onRequestPermissionResult; only getClipBoardContentFromNative reads it.
     */
    private var permissionDenied : Boolean = false

    override fun onRequestPermissionResult(
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The reset runs 1500 ms after the result arrives, so reads made through
        // getClipBoardContentFromNative in that window still return empty if a denial came first.
        BaseSDKContext.postDelayed(1500) {
            //1500毫秒延时，监听复制剪切板请求情况
            setPermissionDenied(false)
        }

    }

    override fun onPermissionDenied(permission: String, permissions: Array<String>) {
        setPermissionDenied(true)
    }

    fun clearClipBoardContent(context: Context) {
        // The gate fails only when both checks are false; either one alone lets the call go on,
        // and the same gate opens every public method.
        if (!BaseSDKContext.isPrivacyAgreed()) {
            if (!PermissionChecker.isPrivacyGranted(context)) {
                Logger.e(LogTag.DEFAULT, "privacy not agree")
                return
            }
        }

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        try {
            // Replaces whatever is on the clipboard with an intent clip that has an empty label,
            // so this works even where clearPrimaryClip is not there.
            ClipboardMonitor.setPrimaryClip(clipboard, ClipData.newIntent("", Intent()))

            // ClipboardManager.clearPrimaryClip exists only from API 28, so older devices keep
            // just the placeholder clip.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ClipboardMonitor.clearPrimaryClip(clipboard)
            }
        } catch (e: Exception) {
            Logger.d(LogTag.DEFAULT, e)
        }
    }

    fun copyTextToClipboard(context: Context, text: String) {
        if (!BaseSDKContext.isPrivacyAgreed()) {
            if (!PermissionChecker.isPrivacyGranted(context)) {
                Logger.e(LogTag.DEFAULT, "privacy not agree")
                return
            }
        }

        // Only RemoteException and SecurityException are caught here, so any other exception from
        // the service reaches the caller.
        try {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            ClipboardMonitor.setPrimaryClip(clipboardManager, ClipData.newPlainText("text", text))
        } catch (e: RemoteException) {
            e.printStackTrace()
            Logger.d(LogTag.DEFAULT, e.message)
        } catch (e: SecurityException) {
            e.printStackTrace()
            Logger.d(LogTag.DEFAULT, e.message)
        }
    }

    /**
     * Same as the two-argument overload, except the caller picks the clip label instead of the
     * fixed "text".
     */
    fun copyTextToClipboard(context: Context, label: String, text: String) {
        if (!BaseSDKContext.isPrivacyAgreed()) {
            if (!PermissionChecker.isPrivacyGranted(context)) {
                Logger.e(LogTag.DEFAULT, "privacy not agree")
                return
            }
        }

        try {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            ClipboardMonitor.setPrimaryClip(clipboardManager, ClipData.newPlainText(label, text))
        } catch (e: RemoteException) {
            e.printStackTrace()
            Logger.d(LogTag.DEFAULT, e.message)
        } catch (e: SecurityException) {
            e.printStackTrace()
            Logger.d(LogTag.DEFAULT, e.message)
        }
    }

    /**
     * Returns "" when privacy is refused, the clipboard is empty, the clip is null or has no
     * items, or any Exception or OutOfMemoryError is caught.
     */
    fun getClipBoardContent(context: Context): CharSequence {
        if (!BaseSDKContext.isPrivacyAgreed()) {
            if (!PermissionChecker.isPrivacyGranted(context)) {
                Logger.e(LogTag.DEFAULT, "privacy not agree")
                return ""
            }
        }

        try {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (ClipboardMonitor.hasPrimaryClip(clipboardManager)) {
                val content = "clipboard access"
                Logger.e(LogTag.DEFAULT, content)
                val data = ClipboardMonitor.getPrimaryClip(clipboardManager)
                if (data != null && data.itemCount > 0) {
                    // Only the first item is read; coerceToText turns non-text items, such as a
                    // URI or intent, into text.
                    return data.getItemAt(0).coerceToText(context)
                }
            } else {
                val content = "clipboard empty"
                Logger.e(LogTag.DEFAULT, content)
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
            Logger.d(LogTag.DEFAULT, e.message)
        } catch (e: SecurityException) {
            e.printStackTrace()
            Logger.d(LogTag.DEFAULT, e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d(LogTag.DEFAULT, e.message)
        } catch (e: OutOfMemoryError) {
            Logger.d(LogTag.DEFAULT, e)
        }
        return ""
    }

    fun getClipBoardContentFromNative(context: Context): CharSequence{
        Logger.e(LogTag.DEFAULT,"resume by web process ${PlatformExt.getResumeByWebProcess()}")
        // The flag is consumed here, so only the first read after a web-process resume returns
        // empty; the next call goes on to the permission check.
        if(PlatformExt.getResumeByWebProcess()){
            PlatformExt.setResumeByWebProcess(false)
            return ""
        }
        return if(permissionDenied){
            Logger.e(LogTag.DEFAULT,"request permission")
            ""
        }else{
            getClipBoardContent(context)
        }
    }
}
