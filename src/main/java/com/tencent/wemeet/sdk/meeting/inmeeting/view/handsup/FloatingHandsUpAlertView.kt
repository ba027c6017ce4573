/*
 * An inline hands-up alert whose title and two button labels come from a Variant map, with taps
 * forwarded to a FloatingHandsUpAlertCallback. The binding is created in onFinishInflate, so
 * showAlert works only after the view has been inflated from XML; before that, the lateinit
 * binding throws. The confirm button calls onConfirm, while the cancel button and a tap on the
 * view itself call onCancel.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.HandsUpAlertBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class FloatingHandsUpAlertView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private lateinit var binding: HandsUpAlertBinding


    /**
     * Replaced on each showAlert call; taps before the first call do nothing.
     */
    private var callback: FloatingHandsUpAlertCallback? = null

    fun showAlert(data: Variant.Map, callback: FloatingHandsUpAlertCallback) {
        binding.tvAlertTitle.text = data.getString("hands_down_title")
        binding.tvHandsDown.text = data.getString("hands_down_text")
        binding.tvCancel.text = data.getString("hands_down_cancel")

        this.callback = callback
    }

    fun setAlertVisible(visible: Boolean) {
        // GONE also removes the alert from layout, so it takes up no space.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = HandsUpAlertBinding.inflate(LayoutInflater.from(context), this)

        binding.tvHandsDown.setOnThrottleClickListener {
            callback?.onConfirm()
        }

        binding.tvCancel.setOnThrottleClickListener {
            callback?.onCancel()
        }
        // Tapping outside the buttons dismisses the alert like cancel
        setOnThrottleClickListener {
            callback?.onCancel()
        }
    }
}
