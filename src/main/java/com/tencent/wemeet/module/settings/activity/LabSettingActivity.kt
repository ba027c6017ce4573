/*
 * Shows a lab settings screen whose header has a title and a back button that closes the activity.
 * It uses view binding rather than the plain layout id. initViewBinding inflates the binding and
 * sets it as the content view, and initView then configures the header.
 */
package com.tencent.wemeet.module.settings.activity

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity
import databinding.SettingsActivityLabSettingBinding

class LabSettingActivity(
    private val layoutId: Int = R.layout.settings_activity_lab_setting
) : BaseActivity()  {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isViewBindingEnabled(): Boolean {
        return true
    }

    override fun initView() {
        binding.headerView.setMiddleText(R.string.meeting_lab_setting_title)
        binding.headerView.setLeftImage(
            com.tencent.wemeet.module.base.R.drawable.back_normal,
            com.tencent.wemeet.module.base.R.string.abt_common_back
        )
        binding.headerView.setLeftClickListener {
            finish()
        }
    }

    /**
     * initView reads this field, so initViewBinding must run first; reading a lateinit property
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingsActivityLabSettingBinding
    override fun initViewBinding() {
        super.initViewBinding()
        binding = SettingsActivityLabSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
