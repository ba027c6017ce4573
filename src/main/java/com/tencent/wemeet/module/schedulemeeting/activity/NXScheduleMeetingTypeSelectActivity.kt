/*
 * Hosts the meeting-type selection layout either as a full-screen page or as a fixed-size dialog,
 * depending on whether SplitWindowManager reports split support for this activity. applyTheme runs
 * in onPreCreate and again on every configuration change, so the choice is made again whenever the
 * configuration changes. A dismiss request from the host starts WeChat binding on the embedded
 * BindWeChatView.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.content.res.Configuration
import android.os.Bundle
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.sdk.loginutlis.Dismissible
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.BindWeChatView
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.util.R as UtilR

class NXScheduleMeetingTypeSelectActivity : NXUIHostActivity(), Dismissible {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setStatusBarColor(UtilR.color.wm_color_background_quaternary)
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        applyTheme()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyTheme()
    }

    override fun getLayoutId(): Int = R.layout.wm_schedule_meeting_type_select

    /**
     * Only the dialog branch resizes the window; the split branch keeps whatever size the theme
     * gives.
     */
    private fun applyTheme() {
        if (SplitWindowManager.isActivitySplitSupported(this)) {
            // 分屏场景
            setTheme(BaseR.style.AppTheme_NoActionBar)
        } else {
            // 非分屏场景
            setTheme(BaseR.style.WmCoreTabletDialogStyle)
            applyDialogSize()
        }
    }

    private fun applyDialogSize() {
        with(window.attributes) {
            // 弹窗场景设置固定宽高
            width = DensityUtil.dp2px(480)
            height = DensityUtil.dp2px(520)
            // Assigning the changed attributes back to the window is what applies the new width
            // and height.
            window.attributes = this
        }
    }

    override fun dismiss() {
        findViewById<BindWeChatView>(R.id.bindWeChatView).bindWeChat()
    }

}
