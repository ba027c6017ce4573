/*
 * Lets the user pick an integer with a stepper inside a full-width dialog anchored to the bottom
 * of the screen, then confirm or cancel the choice. Callers must call setup first, because it
 * stores the range, inflates the layout into this view, binds the buttons and builds the dialog.
 * Only after that can show() display the dialog. Confirm passes the stepper's current value to the
 * ConfirmClickListener, and cancel hides the view, calls onCancel and closes the dialog. Taps on a
 * disabled stepper button are forwarded to OnDisabledClickedListener.
 */
package com.tencent.wemeet.module.schedulemeeting.view.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.module.periodmeeting.view.widget.StepperView
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil

@WemeetModule(name = "schedule_meeting")
class NumberStepperPickerLayout(ctx: Context) : LinearLayout(ctx) {

    /*
    布局
     */
    private lateinit var tvNumPickPositive: TextView
    private lateinit var tvNumPickNegative: TextView
    private lateinit var stepperView: StepperView


    /*
    最大最小值，默认值
     */
    private var minValue = 1
    private var maxValue = 50
    private var defaultValue = 1

    private var dialog: Dialog? = null

    /**
     * 确定、取消事件回调
     */
    interface ConfirmClickListener {
        fun onConfirm(value: Int)
        fun onCancel()
    }

    interface OnDisabledClickedListener {
        fun onDisabledClicked(isMinus: Boolean)
    }

    private var disabledClickedListener: OnDisabledClickedListener? = null
    private var confirmClickListener:ConfirmClickListener? = null


    private fun createDialog(contentView: View) {
        // The dialog is built only once, so calling setup again keeps the existing dialog and its
        // content view.
        if (null == dialog) {
            dialog = Dialog(
                context,
                BaseR.style.custom_dialog2
            ).apply {
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                setContentView(contentView)

                window?.let {
                    it.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dp(140f)
                    )
                    it.setWindowAnimations(BaseR.style.picker_view_slide_anim)
                    it.setGravity(Gravity.BOTTOM)
                    it.setDimAmount(0.5f)
                }
            }
        }
    }

    private fun inflateLayout(context: Context) {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_number_stepper_picker, this, true)
        contentView?.apply {
            bindViews()
            createDialog(this)
        }
    }


    private fun bindViews() {
        tvNumPickPositive = findViewById(R.id.tvNumPickPositive)
        tvNumPickNegative = findViewById(R.id.tvNumPickNegative)
        stepperView = findViewById(R.id.stepper)
        // The argument order is default value first, then minimum, then maximum.
        stepperView.setRange(defaultValue, minValue, maxValue)
        tvNumPickPositive.setOnClickListener { onPositiveClick(it) }
        tvNumPickNegative.setOnClickListener { onNegativeClick(it) }
        // Forwards the stepper's disabled-button taps without changing isMinus. Nothing happens if
        // no listener is set.
        stepperView.setOnDisabledClickedListener(object: StepperView.OnDisabledClickedListener {
            override fun onDisabledClick(isMinus: Boolean) {
                disabledClickedListener?.onDisabledClicked(isMinus)
            }
        })
    }


    /**
     * Confirm does not dismiss the dialog, so the listener or the caller has to call dismiss().
     */
    private fun onPositiveClick(view: View?) {
        //确认事件回调
        val confirmClickListener = confirmClickListener
        if (confirmClickListener != null) {
            if (confirmClickListener != null) {
                confirmClickListener.onConfirm(stepperView.getValue())
            }
        }

    }

    private fun onNegativeClick(view: View?) {
        val confirmClickListener = confirmClickListener
        // Cancel does nothing unless a ConfirmClickListener is set.
        if (confirmClickListener != null) {
            visibility = GONE
            confirmClickListener?.onCancel()
            dialog?.apply {
                dismiss()
            }
        }
    }

    fun dismiss() {
        dialog?.let {
            it.dismiss()
        }
    }


    fun setup(defaultValue: Int,minValue:Int,maxValue:Int) {
        this.defaultValue = defaultValue
        this.minValue = minValue
        this.maxValue = maxValue
        inflateLayout(context)
    }

    /**
     * If setup was not called, dialog is null and only the visibility changes.
     */
    fun show() {
        visibility = VISIBLE
        dialog?.apply {
            show()
        }
        // Posts resetStepperView to run 100 ms later on this view's message queue.
        postDelayed({
            resetStepperView()
        }, 100)
    }

    private fun resetStepperView(){
        KeyboardUtil.hideKeyboard(stepperView)
    }

    fun setConfirmClickListener(confirmClickListener: ConfirmClickListener) {
        this.confirmClickListener = confirmClickListener
    }

    fun setOnDisabledClickedListener(listener: OnDisabledClickedListener) {
        disabledClickedListener = listener
    }
}
