/*
 * A browser view whose URL and title come from the hosting activity's intent extras, and which
 * reports a fixed load tag.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity

@WemeetModule(name = "app")
class ReportViolationView(context: Context, attrs: AttributeSet) : GestureBrowserView(context, attrs) {

    override fun initFromIntent() {
        val activity = getActivity()
        // A missing "url" or "title" extra becomes an empty string instead of null.
        loadingUrl = activity.intent.getStringExtra("url") ?: ""
        webViewTitle = activity.intent.getStringExtra("title") ?: ""
    }

    override val webViewLoadTag: String
        get() = webViewLoadTag4

    private val webViewLoadTag4 = "report_violation"
}
