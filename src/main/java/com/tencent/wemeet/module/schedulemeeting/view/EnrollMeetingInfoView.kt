/*
 * Shows cancel-enrollment and re-enrollment buttons driven by a stateful view model.
 * onFinishInflate binds the layout and sends taps on both buttons to onClick, which passes each
 * tap to the view model as an action code. onStatelessInit sets the button texts. onStateChange
 * reacts to numbered states by closing the host activity, showing or hiding the buttons, or
 * showing an error toast.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.view.setVisible
import schedule.binding.EnrollMeetingInfoViewBinding

@WemeetModule(name = "schedule_meeting")
class EnrollMeetingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), MVVMStatefulView, View.OnClickListener {

    /**
     * Throttle interval of 1000 given to both buttons' click listeners, so rapid repeated taps on
     * one button do not send its action again right away.
     */
    private val ONE_THOUSAND_MILLISECOND by lazy { 1000 }

    /**
     * Assigned only in onFinishInflate, so onStatelessInit and onStateChange must not run before
     * inflation completes, or reading it throws.
     */
    private lateinit var binding: EnrollMeetingInfoViewBinding

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(563335370)

    /**
     * Each button id maps to its own view model action code; clicks from any other view are
     * ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancelEnroll -> {
                LogTag.DEFAULT.i("点击取消报名")
                viewModel.handle(126746199)
            }
            R.id.btnReEnroll -> {
                LogTag.DEFAULT.i("点击重新报名")
                viewModel.handle(527012091)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = EnrollMeetingInfoViewBinding.bind(this)
        // Registering this view as the listener routes both buttons through onClick.
        binding.btnCancelEnroll.setOnThrottleClickListener(this, ONE_THOUSAND_MILLISECOND)
        binding.btnReEnroll.setOnThrottleClickListener(this, ONE_THOUSAND_MILLISECOND)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        LogTag.DEFAULT.e("")
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        // Both titles come from the stateless init map rather than the layout, so any text set in
        // the layout is overwritten here.
        val cancelEnrollBtnTitle = value.getString("cancel_enroll_button_text")
        val reEnrollBtnTitle = value.getString("reenroll_button_text")
        binding.btnCancelEnroll.text = cancelEnrollBtnTitle
        binding.btnReEnroll.text = reEnrollBtnTitle
    }

    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)
        LogTag.DEFAULT.e("$value")
        // Only states 4, 2 and 3 change the UI; any other state is just logged above.
        when (value.state) {
            4 -> {
                // 返回到上一页
                activity.finish()
            }
            2 -> {
                var dataMap = value.data.asMap()
                // The flags say hidden, so they are negated before calling setVisible: cancel
                // hidden true and re-enroll hidden false leaves only the re-enroll button visible.
                var btnCancelEnrollIsHiden = dataMap.getBoolean("cancel_enroll_button_hidden")
                var btnReEnrollIsHiden = dataMap.getBoolean("reenroll_button_hidden")
                logDebug("btnCancelEnrollIsHiden = $btnCancelEnrollIsHiden")
                logDebug("btnReEnrollIsHiden = $btnReEnrollIsHiden")
                binding.btnCancelEnroll.setVisible(!btnCancelEnrollIsHiden)
                binding.btnReEnroll.setVisible(!btnReEnrollIsHiden)
            }
            // The as? cast means that when the host activity is not a BaseActivity, no toast
            // appears.
            3 -> {
                (activity as? BaseActivity)?.showToast(value.data.asMap().getString("error_msg"))
            }
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LogTag.DEFAULT.e("$value")
    }
}
