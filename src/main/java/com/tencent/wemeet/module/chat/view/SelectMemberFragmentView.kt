/*
 * Provides the bottom-sheet content for choosing a private-chat recipient. It wraps an inflated
 * layout whose bottomSheet child supplies the panel buttons and updates, and it releases that
 * child when detached. setCallback hands the caller's callback to the sheet through
 * CallbackForwarder. setActivity enables hiding the soft keyboard when a touch starts and the
 * input field check passes.
 */
package com.tencent.wemeet.module.chat.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetContent
import com.tencent.wemeet.sdk.util.SoftInputHelper
import com.tencent.wemeet.sdk.view.gone
import java.lang.ref.WeakReference
import v9.SelectMemberFragmentBinding

@WemeetModule(name = "chat")
class SelectMemberFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BottomSheetContent {

    interface Callback {
        fun onConfirm()

        fun onDismiss()
    }

    private val binding = SelectMemberFragmentBinding.inflate(LayoutInflater.from(context), this)

    override fun onPanelUpdate() {
        binding.bottomSheet.onPanelUpdate()
    }

    override fun getPanelBackButton(): View? {
        return null
    }

    override fun getPanelCloseButton(): View? {
        return binding.bottomSheet.getPanelCloseButton()
    }

    override fun onDetachedFromWindow() {
        // The sheet is released before the superclass detaches the view.
        binding.bottomSheet.release()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The sheet's back button is hidden, which matches getPanelBackButton returning null.
        binding.bottomSheet.getPanelBackButton()?.let { it.gone() }
    }

    /**
     * Held weakly so this view does not keep a finished activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null

    fun setCallback(callback: Callback) {
        binding.bottomSheet.setCallback(CallbackForwarder(callback))
    }

    fun getBinding() = binding

    fun setActivity(activity: Activity?) {
        activityRef = activity?.let { WeakReference(it) }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked. If the input check passes, the activity is still alive and
        // the keyboard is showing, the keyboard is hidden. Every event still goes on to the
        // superclass.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val activity = activityRef?.get()
            if (EditTextTouchChecker.check(binding.etInputMsg, ev) && activity != null) {
                if (SoftInputHelper.isSoftInputVisible(activity)) {
                    SoftInputHelper.hideSoftInput(binding.etInputMsg)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
