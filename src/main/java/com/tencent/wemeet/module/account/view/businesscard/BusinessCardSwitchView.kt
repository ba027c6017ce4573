/*
 * ConstraintLayout screen that shows a single business-card switch and relays its state to a view
 * model. Data comes in through the @VMProperty methods. Init data fills the texts and hooks up the
 * checkbox, the enable property sets and unlocks the switch, and the close property dismisses a
 * switch dialog. User input goes back through getViewModel().handle with numeric action ids. After
 * inflation the switch stays checked and disabled until the enable property arrives.
 */
package com.tencent.wemeet.module.account.view.businesscard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import databinding.BusinessCardSwitchBinding
import dialog.SwitchDialogController
import pagehost.PageHost

@WemeetModule(name = "account")
class BusinessCardSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * Inflated with attachToParent set to true, so the child views belong to this layout from
     * construction and can be used in onFinishInflate.
     */
    val binding = BusinessCardSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    private fun closeSwitchDialogSafely() {
        // getActivity is cast to PageHostActivity; a failed cast or a dismiss error is caught and
        // logged at level 3 instead of reaching the caller.
        try {
            val activity = getActivity() as PageHost.PageHostActivity
            SwitchDialogController.SwitchDialogHolder.dismiss(activity)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[business_card]: close business card switch, e=$e", null,
                "BusinessCardSwitchView.kt", "closeSwitchDialogSafety", 65)
        }
    }

    private fun onCheckBoxClicked(view: View) {
        // Reads the switch's current checked state and sends it as 1 or 2 under "is_switch" with
        // action 880601.
        val switchValue = toSwitchValue(binding.switchBoxCloseGetName.isSwitchChecked())
        getViewModel().handle(880601,
            Variant.ofMap("is_switch" to switchValue))
    }

    @VMProperty(name = 639288)
    fun closeSwitch(value: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: close business card switch, value = $value", null,
            "BusinessCardSwitchView.kt", "closeSwitch", 57)
        closeSwitchDialogSafely()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The switch starts checked but disabled, so the user cannot toggle it until
        // onSwitchEnable supplies the real state.
        binding.switchBoxCloseGetName.setBackgroundResource(R.color.wm_k0)
        binding.switchBoxCloseGetName.setSwitchEnabled(false)
        binding.switchBoxCloseGetName.setSwitchChecked(true)
        // Back taps are throttled and only forwarded to the view model as action 975560.
        binding.ivBusinessCardSwitchPageBack.setOnThrottleClickListener {
            getViewModel().handle(975560)
        }
    }

    @VMProperty(name = 241784)
    fun onInitData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data=$data", null,
            "BusinessCardSwitchView.kt", "onInitData", 32)
        binding.tvTitle.text = data.getString("BusinessCardSwitchDataFields_kStringTitle")
        binding.tvTip.text = data.getString("BusinessCardSwitchDataFields_kStringTip")
        binding.switchBoxCloseGetName.setTitle(data.getString("BusinessCardSwitchDataFields_kStringContent"))
        // The checkbox listener is attached only here, so clicks reach the view model only after
        // init data has arrived.
        binding.switchBoxCloseGetName.setCheckBoxClickListener {
            onCheckBoxClicked(it)
        }
    }

    @VMProperty(name = 106160)
    fun onSwitchEnable(enable: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enable=$enable", null,
            "BusinessCardSwitchView.kt", "onSwitchEnable", 71)
        // Applies the view model's state, then unlocks the switch that onFinishInflate left
        // disabled.
        binding.switchBoxCloseGetName.setSwitchChecked(enable.asBoolean())
        binding.switchBoxCloseGetName.setSwitchEnabled(true)
    }

    /**
     * Constant type id this view reports to the MVVM framework.
     */
    override val viewModelType: Int get() = 78479111

    // 1 为开启，2 为关闭
    private fun toSwitchValue(open: Boolean): Int {
        return if (open) 1 else 2
    }

}
