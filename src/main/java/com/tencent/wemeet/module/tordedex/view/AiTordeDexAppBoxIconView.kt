/*
 * Shows an icon with a title and red dot that is driven by a view model. Clicks on the view are
 * sent to the view model as an action. The view model pushes data back through the two annotated
 * properties. updateUI sets the title, red dot path and enabled styling from a Variant.Map.
 * showGuide opens or dismisses a guide dialog on the hosting AppCompatActivity. The binding is
 * created in onFinishInflate, so updateUI must not run before inflation finishes.
 */
package com.tencent.wemeet.module.tordedex.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.tordedex.binding.AppBoxIconBinding
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.logFault
import com.tencent.wemeet.sdk.util.log.logInfo

@WemeetModule(name = "sim_interpret")
class AiTordeDexAppBoxIconView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(325536174)

    /**
     * Assigned in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AppBoxIconBinding
    /**
     * Holds the guide dialog that is showing, so that a later showGuide(false) can dismiss it.
     */
    var guideDialog: GuideDialogFragment? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The listener is on the whole view, so a tap anywhere inside it sends action 493507 to
        // the view model.
        setOnClickListener(this::handleClick)
        binding = AppBoxIconBinding.bind(this)
    }

    private fun handleClick(view: View) {
        this.getViewModel().handle(493507)
    }

    @VMProperty(name = 355236)
    fun updateUI(map: Variant.Map) {
        binding.text.text = map.getString("AiTordeDexAppBoxIconUiDataFields_kStringTitle")
        binding.redDot.setRedDotPath(map.getString("AiTordeDexAppBoxIconUiDataFields_kStringRedDotPath"))
        // The disabled state uses a separate icon drawable and white text with alpha 0x4D, about
        // 30% opacity.
        if (map.getBoolean("AiTordeDexAppBoxIconUiDataFields_kBooleanEnable")) {
            binding.icon.setImageDrawable(getDrawable(R.drawable.wm_sim_interpret_icon_ai_sim_interpret_status))
            binding.text.setTextColor(Color.WHITE)
        } else {
            binding.icon.setImageDrawable(getDrawable(R.drawable.wm_sim_interpret_icon_ai_sim_interpret_status_disable))
            binding.text.setTextColor("#4Dffffff".toColorOrDefault())
        }
    }

    @VMProperty(name = 216704)
    fun showGuide(show: Boolean) {
        if (show) {
            // Only an AppCompatActivity supplies the supportFragmentManager that the dialog needs;
            // any other host only logs a fault.
            val activity = context.asActivity()
            if (activity is AppCompatActivity) {
                // Showing waits until the window is attached, and the activity state is checked
                // again inside because it may have finished while waiting.
                activity.postOnUiThreadAfterWindowAttached {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // The lambda given to the dialog sets the field back to null.
                        guideDialog = GuideDialogFragment {
                            guideDialog = null
                        }
                        guideDialog?.showSafely(activity.supportFragmentManager, "GuideDialogFragment")
                        logInfo("[ai_sim_interpret] show android guide view: ${guideDialog.hashCode()}")
                    } else {
                        logInfo("[ai_sim_interpret] skip show guide, activity is finishing or destroyed")
                    }
                }
            } else {
                val activity = this.getActivity()
                logFault("[ai_sim_interpret] show guide fail, activity not support: $activity")
            }
        } else {
            // If no dialog is held, Kotlin's null hashCode logs 0 and the safe call skips the
            // dismiss.
            logInfo("[ai_sim_interpret] dismiss android guide view: ${guideDialog.hashCode()}")
            guideDialog?.dismissAllowingStateLoss()
        }
    }
}
