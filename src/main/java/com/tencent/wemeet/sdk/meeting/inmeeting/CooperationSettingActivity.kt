/*
 * Hosts a settings screen with two checkboxes seeded from boolean intent extras. Each later toggle
 * is forwarded as a boolean Variant action to the view model of the cooperationSettingView. A
 * header supplies the title and a back button. All wiring happens in initView, after the base
 * class has run its own.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.widget.CheckBox
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.cooperation_setting.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.CooperationSettingView

@WemeetModule(name = "app")
class CooperationSettingActivity(
    private val layoutId: Int = R.layout.activity_cooperation_setting
) : BaseActivity() {

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        super.initView()

        // Checked state is set before the listeners below are attached, so restoring the extras
        // sends no actions to the view model. A missing extra reads as false.
        findViewById<CheckBox>(R.id.cbAllowAddCooperate).apply {
            isChecked = intent.getBooleanExtra("allow_other_cooperation", false)
        }
        findViewById<CheckBox>(R.id.cbShowCooperatorName).apply {
            isChecked = intent.getBooleanExtra("show_cooperation_name", false)
        }

        findViewById<CheckBox>(R.id.cbAllowAddCooperate)
            .setOnCheckedChangeListener { _, isChecked ->
                // view-model action for the "allow others to cooperate" switch
                findViewById<CooperationSettingView>(R.id.cooperationSettingView)
                    .getViewModel()
                    .handle(
                        WRViewModel.Action_CooperationSetting_kBooleanAllowCooperate,
                        Variant.ofBoolean(isChecked)
                    )
            }

        findViewById<CheckBox>(R.id.cbShowCooperatorName)
            .setOnCheckedChangeListener { _, isChecked ->
                // view-model action for the "show cooperator name" switch
                findViewById<CooperationSettingView>(R.id.cooperationSettingView)
                    .getViewModel()
                    .handle(
                        WRViewModel.Action_CooperationSetting_kBooleanShowCooperatorName,
                        Variant.ofBoolean(isChecked)
                    )
            }

        findViewById<HeaderView>(R.id.headerView).apply {
            setMiddleText(R.string.cooperation_setting_title)
            setLeftImage(R.drawable.back_normal)
            // Back only finishes the activity and sets no result for the caller.
            setLeftClickListener { finish() }
        }
    }
}
