/*
 * Draws a two-step progress indicator, each step an icon TextView plus a description. Each holder
 * pairs a step with its views, and assigning its state runs the StepState enum to restyle the icon
 * and recolor the description. Construction starts with step one activated and step two idle;
 * advanceToSecond and completeAll move the steps forward, and setStepDesc changes a step's label.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleStep
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class ScheduleStepsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  @WemeetModule(name = "app")
  private class StepViewHolder(
    private val step: ScheduleStep,
    private val icon: TextView,
    val desc: TextView,
  ) {
    /**
     * Assigning restyles at once, even when the value is unchanged, so setting the same state
     * again reapplies it.
     */
    var state: StepState = StepState.NONE
      set(value) {
        field = value
        value.applyStepStyle(icon, step)
        value.applyTextColor(desc)
      }
  }

  /**
   * Lazy so findViewById runs only after inflate in init; touching these holders before inflate
   * would look up views that do not exist yet.
   */
  private val stepFirstView by lazy {
    StepViewHolder(
      ScheduleStep.FIRST,
      findViewById(R.id.iconStepOne),
      findViewById(R.id.descStepOne),
    )
  }

  private val stepSecondView by lazy {
    StepViewHolder(
      ScheduleStep.SECOND,
      findViewById(R.id.iconStepTwo),
      findViewById(R.id.descStepTwo),
    )
  }

  init {
    inflate(context, R.layout.schedule_steps_view, this)
    // Must follow inflate, since this first access creates the holders.
    stepFirstView.state = StepState.ACTIVATED
    stepSecondView.state = StepState.NONE
  }

  @WemeetModule(name = "app")
  private enum class StepState(@ColorRes private val textColorRes: Int) {
    NONE(R.color.schedule_meeting_type_disabled),
    ACTIVATED(R.color.schedule_meeting_type_selected) {
      override fun applyStepStyle(view: TextView, step: ScheduleStep) {
        super.applyStepStyle(view, step)
        // isActivated is set but never cleared, and COMPLETED sets isSelected without clearing it,
        // so these flags accumulate as a step moves forward.
        view.isActivated = true
      }
    },
    COMPLETED(R.color.schedule_meeting_type_selected) {
      override fun applyStepStyle(view: TextView, step: ScheduleStep) {
        view.isSelected = true
        // A completed step drops its number and is marked selected instead.
        view.text = ""
      }
    };

    open fun applyStepStyle(view: TextView, step: ScheduleStep) {
      // Shows the ordinal plus one, so an ordinal of 0 shows "1".
      view.text = "${step.ordinal + 1}"
    }

    fun applyTextColor(view: TextView) {
      view.setTextColor(view.context.getColorCompat(textColorRes))
    }
  }

  private fun getStepView(step: ScheduleStep): StepViewHolder {
    // There is no else branch, so this when must cover every ScheduleStep value.
    return when (step) {
      ScheduleStep.FIRST -> stepFirstView
      ScheduleStep.SECOND -> stepSecondView
    }
  }

  fun setStepDesc(step: ScheduleStep, desc: String) {
    getStepView(step).desc.text = desc
  }

  fun advanceToSecond() {
    stepFirstView.state = StepState.COMPLETED
    stepSecondView.state = StepState.ACTIVATED
  }

  fun completeAll() {
    stepFirstView.state = StepState.COMPLETED
    stepSecondView.state = StepState.COMPLETED
  }
}
