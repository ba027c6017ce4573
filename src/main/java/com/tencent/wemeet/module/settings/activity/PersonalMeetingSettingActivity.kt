/*
 * Hosts the personal meeting settings screen in a translucent activity that inflates its own
 * binding and passes extras on to the setting view whenever the activity is brought to the front.
 */
package com.tencent.wemeet.module.settings.activity

import android.os.Bundle

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity

import settings.binding.PersonalMeetingSettingBinding

class PersonalMeetingSettingActivity : BaseActivity() {

    private lateinit var binding: PersonalMeetingSettingBinding

    override fun getLayoutId(): Int = R.layout.settings_activity_personal_meeting_setting

    private var titleBarEnabled = true

    /**
     * 需要默认自动退画中画
     */
    override fun shouldAutoExitPip(): Boolean = true

    /**
     * titleBarEnabled is never changed in this class, so view binding stays enabled and
     * initViewBinding gets called.
     */
    override fun isViewBindingEnabled(): Boolean = titleBarEnabled

    /**
     * 是否隐藏自定义标题栏并支持透明状态栏
     */
    override fun isTranslucent(): Boolean = true

    /**
     * 是否设置statusBar
     */
    override fun shouldSetStatusBarColor(): Boolean = false

    override fun initViewBinding() {
        super.initViewBinding()
        // binding is lateinit, so moveToFront throws if it runs before this assignment.
        binding = PersonalMeetingSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun moveToFront(extras: Bundle?) {
        super.moveToFront(extras)
        // New extras go to the settings view without recreating the activity.
        binding.settingView.onExtrasReceived(extras)
    }
}
