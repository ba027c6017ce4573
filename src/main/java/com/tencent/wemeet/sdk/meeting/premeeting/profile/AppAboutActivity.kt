/*
 * Shows the about screen from the activity_abouts layout. Tapping the left button of the
 * aboutHeaderView header closes the activity, and nothing else is added to BaseActivity.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView

/**
 * app: 关于
 */
@WemeetModule(name = "app")
class AppAboutActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_abouts

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(R.id.aboutHeaderView).setLeftClickListener {
            finish()
        }
    }
}
