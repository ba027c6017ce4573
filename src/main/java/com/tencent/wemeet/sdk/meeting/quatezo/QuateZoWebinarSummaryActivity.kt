/*
 * Hosts the webinar summary browser view in a translucent activity and passes it the url extra
 * from the intent. The close icon, a back press the view does not consume, and the view's finish
 * callback all end in finish. The first two also send the summary plugin event before closing.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 会议后页面自定义页面Activity
 */
class QuateZoWebinarSummaryActivity :
    BaseActivity {

    private var summaryView: QuateZoWebinarSummaryView? = null
    /**
     * Orientation captured at creation and compared against on later configuration changes.
     */
    private var orientation: Int = 0
    private var layoutId = R.layout.activity_after_meeting_webinar_summary

    constructor() : super()
    constructor(layoutId: Int) : super() {
        this.layoutId = layoutId
    }

    override fun getLayoutId() = layoutId

    override fun shouldSkipSystemUi() = false

    override fun shouldSetStatusBarColor() = false

    override fun isTranslucent() = true

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        // Portrait is requested on every version except Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        orientation = resources.configuration.orientation
        summaryView = findViewById(R.id.webinarSummaryView)
        intent?.getStringExtra("url")?.let {
            summaryView?.setSummaryUrl(it)
        }
        findViewById<View>(R.id.ivClose).setOnClickListener {
            summaryView?.sendSummaryPluginEvent()
            closeSelf()
        }
        summaryView?.setCallback(object : QuateZoWebinarSummaryView.SummaryCallback {
            override fun onFinish() {
                closeSelf()
            }
        })
    }

    private fun closeSelf() {
        finish()
    }

    override fun onBackPressed() {
        // A false result means the view did not consume the back press; if summaryView is null the
        // comparison is false too, so the press is ignored.
        if (summaryView?.handleBackPressed() == false) {
            summaryView?.sendSummaryPluginEvent()
            closeSelf()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On API 26, where portrait is not requested, turning away from the starting orientation
        // closes the screen instead.
        if (newConfig.orientation != orientation && Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            closeSelf()
        }
    }
}
