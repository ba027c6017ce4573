/*
 * Settings screen for collaborative editing. It inflates a layout holding a CooperationSettingView
 * and routes two switches and one item click to that view's view model as Boolean events. The
 * first switch and the item click send the same event code: the switch sends its new state, and
 * the click sends the switch's current state. The second switch sends a different code.
 */
package com.tencent.wemeet.module.screenshare.activity

import android.view.View
import android.widget.CompoundButton
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.view.CooperationSettingView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import qd.CooperationSettingBinding

/**
 * 协作编辑设置页面
 */
class CooperationSettingActivity constructor(private val layoutId: Int = R.layout.activity_cooperation_setting) :
    BaseActivity() {
    /**
     * The layout id comes from the constructor. Since every parameter has a default, Kotlin also
     * emits the no-argument constructor the system uses, so activity_cooperation_setting applies.
     */
    override fun getLayoutId() = layoutId


    override fun initView() {
        super.initView()

        // 绑定协作编辑设置View
        CooperationSettingBinding.bind(
            findViewById<CooperationSettingView>(R.id.cooperationSettingView)
        ).run {
            // 设置协作编辑开关监听
            switchCooperationEdit.setOnCheckedChangeListener { buttonView, isChecked ->
                onSwitchChecked(this, buttonView, isChecked)
            }
            // 设置协作编辑项的点击监听
            cooperationEditItem.setOnClickListener { v -> onConfirmClicked(this, v) }
            // 设置另一个开关的监听
            switchOtherEdit.setOnCheckedChangeListener { buttonView, isChecked ->
                onOtherSwitchChecked(this, buttonView, isChecked)
            }
            // 设置title
            titleBar.setMiddleText(R.string.cooperation_setting_title)
            // 设置back点击动作
            titleBar.setDefaultAction(this@CooperationSettingActivity)
        }
    }

    /**
     * buttonView is not used, and only isChecked is forwarded.
     */
    private fun onSwitchChecked(binding: CooperationSettingBinding, buttonView: CompoundButton?, isChecked: Boolean) {
        binding.cooperationSettingView.getViewModel<StatefulViewModel>()
            .handle(199345, Variant.ofBoolean(isChecked))
    }

    /**
     * Resends the switch's present state under the same code, so tapping the item repeats whatever
     * the switch currently shows.
     */
    private fun onConfirmClicked(binding: CooperationSettingBinding, v: View?) {
        binding.cooperationSettingView.getViewModel<StatefulViewModel>()
            .handle(
                199345,
                Variant.ofBoolean(binding.switchCooperationEdit.isChecked)
            )
    }

    /**
     * Follows the onSwitchChecked pattern, but with a separate event code for the second switch.
     */
    private fun onOtherSwitchChecked(binding: CooperationSettingBinding, buttonView: CompoundButton?, isChecked: Boolean) {
        binding.cooperationSettingView.getViewModel<StatefulViewModel>()
            .handle(704687, Variant.ofBoolean(isChecked))
    }
}
