/*
 * Shows the cloud recording settings page in a GestureBrowserView. It cuts the header down to a
 * back-style close button, both at setup and whenever the header is reset. When the view model
 * attaches, it sends two actions to "CloudRecordSettingPlugin", the second carrying id, url and
 * from read from the hosting activity's intent extras.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "record")
class CloudRecordSettingWebView(context: Context, attrs: AttributeSet) : GestureBrowserView(context, attrs) {

    companion object {}

    override fun initHeaderView() {
        super.initHeaderView()
        webViewHeaderView.setRefreshBtnVisible(false)
        webViewHeaderView.setCloseBtnImageRes(R.drawable.back_normal)
        // The close button triggers the activity's back handling, so it behaves like the system
        // back key.
        webViewHeaderView.setCloseBtnClickListener {
            activity.onBackPressed()
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "cloud record extras, ${activity.intent.extras}", null,
            "CloudRecordSettingWebView.kt", "onViewModelAttached", 26
        )
        // This first action carries no payload and is sent before the one with the intent values.
        handleExternalAction("CloudRecordSettingPlugin", 27)
        // Each value falls back to an empty string when the extra is missing or the intent has no
        // extras.
        handleExternalAction(
            "CloudRecordSettingPlugin", 17, Variant.ofMap(
                "id" to (activity.intent.extras?.getString("id") ?: ""),
                "url" to (activity.intent.extras?.getString("url") ?: ""),
                "from" to (activity.intent.extras?.getString("from") ?: "")
            )
        )
    }

    /**
     * Repeats the header changes from initHeaderView after the base reset. The click listener set
     * there is not set again.
     */
    override fun resetHeaderView() {
        super.resetHeaderView()
        webViewHeaderView.setRefreshBtnVisible(false)
        webViewHeaderView.setCloseBtnImageRes(R.drawable.back_normal)
    }
}
