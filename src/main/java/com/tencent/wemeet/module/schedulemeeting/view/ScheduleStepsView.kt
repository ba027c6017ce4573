/*
 * Shows a two-step progress strip. Each step pairs an icon TextView and a description TextView
 * from the inflated binding. Each step is wrapped in a StepItem, and setting its state restyles
 * both views: the icon shows the step number, an activated flag, or a selected flag with no text,
 * and the description takes the state's text color. The view starts with step one active;
 * advanceStep moves to step two, and markCompleted finishes both.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import schedule.binding.ScheduleStepsViewBinding
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.R

/**
 * 定时会议步骤说明的view
 */
@WemeetModule(name = "schedule_meeting")
class ScheduleStepsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each state holds the description color resource and styles the icon by overriding setUpIcon.
     */
    private enum class ScheduleStepState(val textColor: Int) {
        NONE(R.color.wm_color_text_disabled),
        ACTIVATED(R.color.wm_color_text_primary) {
            override fun setUpIcon(view: TextView, step: ScheduleStep) {
                super.setUpIcon(view, step)
                view.isActivated = true
            }
        },
        COMPLETED(R.color.wm_color_text_primary) {
            // Completed does not call super, so the number text is cleared and the icon shows only
            // its selected look.
            override fun setUpIcon(view: TextView, step: ScheduleStep) {
                view.isSelected = true
                view.text = ""
            }
        }

        ;

        fun setUpDesc(view: TextView) {
            view.setTextColor(view.getColor(this.textColor))
        }

        open fun setUpIcon(view: TextView, step: ScheduleStep) {
            // Ordinals are zero-based, so ordinal 0 shows "1" and ordinal 1 shows "2".
            view.text = "${step.ordinal + 1}"
        }
    }

    private val binding: ScheduleStepsViewBinding =
        ScheduleStepsViewBinding.inflate(LayoutInflater.from(context), this, true)

    private class StepItem(
        private val step: ScheduleStep,
        private val icon: TextView,
        val desc: TextView
    ) {
        // The initial NONE does not style the views; only assigning a state applies the icon and
        // then the description color.
        var state: ScheduleStepState = ScheduleStepState.NONE
            set(value) {
                field = value
                value.setUpIcon(icon, step)
                state.setUpDesc(desc)
            }
    }

    /**
     * This is created on first use, which happens in init, so binding must be declared above the
     * init block to be inflated by then.
     */
    private val stepFirstView by lazy {
        StepItem(ScheduleStep.FIRST, binding.iconStepOne, binding.descStepOne)
    }
    private val stepSecondView by lazy {
        StepItem(ScheduleStep.SECOND, binding.iconStepTwo, binding.descStepTwo)
    }

    init {
        stepFirstView.state = ScheduleStepState.ACTIVATED
        stepSecondView.state = ScheduleStepState.NONE
    }

    /**
     * The when has no else branch, so each new ScheduleStep value needs its own StepItem and
     * branch here.
     */
    private fun getStepView(step: ScheduleStep): StepItem {
        return when (step) {
            ScheduleStep.FIRST -> stepFirstView
            ScheduleStep.SECOND -> stepSecondView
        }
    }

    fun markCompleted() {
        stepFirstView.state = ScheduleStepState.COMPLETED
        stepSecondView.state = ScheduleStepState.COMPLETED
    }

    fun advanceStep() {
        stepFirstView.state = ScheduleStepState.COMPLETED
        stepSecondView.state = ScheduleStepState.ACTIVATED
    }

    /**
     * Only the text changes; the color still comes from the step's current state.
     */
    fun setStepDesc(step: ScheduleStep, desc: String) {
        getStepView(step).desc.text = desc
    }
}
