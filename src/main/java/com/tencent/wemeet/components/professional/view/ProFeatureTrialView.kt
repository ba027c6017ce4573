/*
 * Shows a trial banner for professional features and keeps it in step with a view model of type
 * 287. The view model pushes panel data through property 0, visibility through property 1 and
 * countdown text through property 2. The view picks one of three panels (full in-trial, simple
 * in-trial, trial ended) from tip_type and the simple-UI flag. The path from setPath is sent as
 * action 0 either at once or when the view model attaches. Close clicks send action 3 and upgrade
 * clicks send action 2.
 */
package com.tencent.wemeet.components.professional.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.components.professional.R
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.isViewVisible
import com.tencent.wemeet.sdk.view.setVisible
import databinding.ProFeatureTrialBinding

/**
 * @Desc : 特权试用相关View
 */
class ProFeatureTrialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Called with (ended-trial type shown, view visible); bindEndTrialData passes true plus the
     * current visibility, and trialViewVisibleUpdate passes a flag derived from tipType.
     */
    private var visibleChangeListener:((Boolean, Boolean) -> Unit)? =  null
    /**
     * Read only when data or countdown pushes arrive, so changing it alters the next push and not
     * what is already on screen.
     */
    private var useSimpleTrailingUI = false // 是否使用简洁版试用UI

    private val binding = ProFeatureTrialBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays empty until setPath, and while it is empty onViewModelAttached sends no path action.
     */
    private var path = ""
    /**
     * Holds the last tip_type from property 0; the in-trial default makes a visibility push before
     * any data report false as the listener's first argument.
     */
    private var tipType = TRIAL_USING

    private companion object {
        const val TRIAL_USING = "trial.using.new"                 // 试用中
        const val TRIAL_END = "trial.end"                         // 试用已结束
        const val TRIAL_ACTIVITY_USING = "trial.activity.using"   // 活动试用中
        const val TRIAL_ACTIVITY_END = "trial.activity.end"       // 活动试用已结束
    }

    private val boldSpan = StyleSpan(Typeface.BOLD)

    private fun setEndTrialVisible(visible: Boolean) {
        binding.endTrialCl.setVisible(visible)
    }

    private fun setInTrialVisible(visible: Boolean) {
        binding.inTrialCl.setVisible(visible)
    }

    private fun setInTrialSimpleVisible(visible: Boolean) {
        binding.inTrialClSimple.setVisible(visible)
    }

    /**
     * A missing show_close_btn hides the close icon; a present value shows it only when nonzero (0
     * hides, 1 shows). Only this binder notifies the listener, always with true as its first
     * argument.
     */
    private fun bindEndTrialData(data: Variant.Map) {
        val content = data.getString("content")
        val contentColor = data.getString("content_text_color").toColorOrDefault()
        val buttonText = data.getString("upgrade_btn_text")
        val buttonTextColor = data.getString("upgrade_btn_text_color").toColorOrDefault()
        val isShowClose = if(data.has("show_close_btn")) {
            data.getInt("show_close_btn") != 0
        } else {
            false
        }
        binding.endTrialContentTv.text = content
        binding.endTrialContentTv.setTextColor(contentColor)
        binding.closeIv.setVisible(isShowClose)
        binding.endTrialBtn.text = buttonText
        binding.endTrialBtn.setTextColor(buttonTextColor)

        visibleChangeListener?.invoke(true, isViewVisible())
    }

    /**
     * Writes to inTrialContentTv, the same view bindInTrialData fills, so each countdown push in
     * the full UI replaces the content from property 0 but keeps its text color.
     */
    private fun bindTrialContentSpan(data: Variant.Map) {
        val content = data.getString("content")
        val spannable = SpannableStringBuilder(content)
        // Bolds the first five characters, or the whole content when it is shorter.
        spannable.setSpan(boldSpan, 0, minOf(5, spannable.length), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.inTrialContentTv.text = spannable
    }

    /**
     * Sets only the text; the color comes from the last bindInTrialSimpleData call.
     */
    private fun bindCountDownTime(data: Variant.Map) {
        val content = data.getString("content_time")
        binding.countDownTv.text = content
    }

    /**
     * Fills the full in-trial panel; unlike the ended panel it never calls the visibility
     * listener, and the arrow is always hidden.
     */
    private fun bindInTrialData(data: Variant.Map) {
        val content = data.getString("content")
        val contentColor = data.getString("content_text_color").toColorOrDefault()
        val buttonText = data.getString("upgrade_btn_text")
        val buttonTextColor = data.getString("upgrade_btn_text_color").toColorOrDefault()
        val trialStateText = data.getString("trial_state_text")
        val trialStateTextColor = data.getString("trial_state_text_color").toColorOrDefault()
        binding.inTrialContentTv.text = content
        binding.inTrialContentTv.setTextColor(contentColor)
        binding.arrowIv.setVisible(false)
        binding.inTrialUpgradeTv.text = buttonText
        binding.inTrialUpgradeTv.setTextColor(buttonTextColor)
        binding.inTrialStateTv.text = trialStateText
        binding.inTrialStateTv.setTextColor(trialStateTextColor)
    }

    private fun bindInTrialSimpleData(data: Variant.Map) {
        val countDownTime = data.getString("content_time")
        val contentColor = data.getString("content_text_color").toColorOrDefault()
        val buttonText = data.getString("upgrade_btn_text")
        val buttonTextColor = data.getString("upgrade_btn_text_color").toColorOrDefault()
        val trialStateText = data.getString("trial_state_text")
        val trialStateTextColor = data.getString("trial_state_text_color").toColorOrDefault()
        binding.countDownTv.text = countDownTime
        binding.countDownTv.setTextColor(contentColor)
        // 箭头不显示
        binding.arrowIv.setVisible(false)
        binding.trialUpgradeTvSimple.text = buttonText
        binding.trialUpgradeTvSimple.setTextColor(buttonTextColor)
        binding.trialStateTvSimple.text = trialStateText
        binding.trialStateTvSimple.setTextColor(trialStateTextColor)
    }

    /**
     * The path is stored so onViewModelAttached can send it later; when already attached it is
     * sent now, so a second call sends it again.
     */
    fun setPath(path: String) {
        this.path = path
        if (isViewModelAttached) {
            viewModel.handle(0, Variant.ofMap("path" to path))
        }
    }

    /**
     * Clicks on any other view are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.closeIv -> {
                // 关闭试用提示
                viewModel.handle(3)
            }
            R.id.endTrialBtn, R.id.upgradeClickView, R.id.trialUpgradeTvSimple -> {
                // 升级按钮点击
                viewModel.handle(2)
            }
        }
    }

    /**
     * The click listeners are set only here, so taps before attachment never reach the view model.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        if (path.isNotEmpty()) {
            viewModel.handle(0, Variant.ofMap("path" to path))
        }

        binding.closeIv.setOnThrottleClickListener(this)
        binding.upgradeClickView.setOnThrottleClickListener(this)
        binding.trialUpgradeTvSimple.setOnThrottleClickListener(this)
        binding.endTrialBtn.setOnThrottleClickListener(this)
    }

    override val viewModelType get() = 287

    fun setUseSimpleTrailingUI(simpleUI: Boolean) {
        this.useSimpleTrailingUI = simpleUI
    }

    /**
     * 设置试用框变更监听
     */
    fun setVisibleChangeListener(callback:(Boolean, Boolean) -> Unit) {
        visibleChangeListener = callback
    }

    /**
     * The listener's first argument is true only when the last tip_type was an ended type, e.g.
     * trial.end gives (true, isShow).
     */
    @VMProperty(name = 1)
    fun trialViewVisibleUpdate(isShow:Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isShow:$isShow", null, "ProFeatureTrialView.kt", "trialViewVisibleUpdate", 67)
        setVisible(isShow)
        visibleChangeListener?.invoke(tipType == TRIAL_END || tipType == TRIAL_ACTIVITY_END, isShow)
    }

    @VMProperty(name = 0)
    fun updateTrialUiData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null, "ProFeatureTrialView.kt", "updateTrialUiData", 106)
        tipType = data.getString("tip_type")
        setEndTrialVisible(false)
        setInTrialVisible(false)
        setInTrialSimpleVisible(false)
        when(tipType) {
            TRIAL_USING, TRIAL_ACTIVITY_USING -> {
                if (useSimpleTrailingUI) {
                    setInTrialSimpleVisible(true)
                    bindInTrialSimpleData(data)
                } else {
                    setInTrialVisible(true)
                    bindInTrialData(data)
                }
            }
            TRIAL_END, TRIAL_ACTIVITY_END -> {
                setEndTrialVisible(true)
                bindEndTrialData(data)
            }
            else -> {
                // This path does not call the visibility listener, so a listener can still think
                // the view is visible.
                setVisibility(View.GONE)
            }
        }
    }

    @VMProperty(name = 2)
    fun updateTrialingCountDown(data: Variant.Map) {
        if (useSimpleTrailingUI) {
            bindCountDownTime(data)
        } else {
            bindTrialContentSpan(data)
        }
    }
}
