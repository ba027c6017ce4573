/*
 * Shows a single sub-settings panel, chosen by a "type" value in the launching intent's extras,
 * and finishes when the panel reports back. initViewBinding inflates the binding and sets it as
 * the content view with a transparent status bar. initView then uses that binding to wire the back
 * callback and pick the panel.
 */
package com.tencent.wemeet.module.member.activity

import android.graphics.Color
import android.view.WindowManager
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.InMeetingMoreSubSettingsView
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import viewbinding.MoreSubSettingActivityBinding

class InMeetingMoreSubSettingsActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.wm_member_more_sub_setting_activity_inmeeting

    private lateinit var binding: MoreSubSettingActivityBinding

    override fun isViewBindingEnabled(): Boolean = true

    override fun initView() {
        super.initView()
        binding.subSettingsView.setCallBack(object : InMeetingMoreSubSettingsView.BackCallback {
            override fun onBack() {
                this@InMeetingMoreSubSettingsActivity.finish()
            }
        })
        // If the intent has no extras, showPanel is never called. If the extras lack a "type" key,
        // panel 0 is shown.
        intent.extras?.toVariant()?.let {
            val type = if (it.has("type")) {
                it.getInt("type")
            } else {
                0
            }
            binding.subSettingsView.showPanel(type)
        }
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = MoreSubSettingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flag lets the transparent status bar colour below apply, so the content can show
        // through it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
}
