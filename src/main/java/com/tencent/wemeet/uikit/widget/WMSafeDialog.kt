package com.tencent.wemeet.uikit.widget

import android.app.Dialog
import android.content.Context
import com.tencent.wemeet.sdk.app.isActivityNotRunning
import com.tencent.wemeet.sdk.app.safeShowDialog
import com.tencent.wemeet.sdk.util.log.LogTag

/**
 * Dialog that shows only while its activity is running; a failing show or dismiss (window token
 * gone, view no longer attached) is logged instead of thrown.
 */
open class WMSafeDialog(context: Context) : Dialog(context) {

    override fun show() {
        if (context.isActivityNotRunning()) {
            return
        }
        safeShowDialog { super.show() }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            LogTag.DEFAULT.w("dismiss failed: \n${e.stackTraceToString()}")
        }
    }
}
