/*
 * Base for the schedule-meeting time pickers built on TimePickerView; subclasses only supply
 * title. It uses the rounded top-bar layout, sets title into tvTitle and wires both image buttons
 * to the picker's own click handling. It also turns off the top bar and selection clamping. On
 * dismiss it detaches itself from its parent, so each show needs it added again.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView

@WemeetModule(name = "schedule_meeting")
abstract class BaseSchedulePickerView @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : TimePickerView(context, attributeSet, defaultStyle) {
    /**
     * Resolved lazily from this module's R, while the buttons below use ids from the base module's
     * R.
     */
    protected val tvTitle by lazy {
        findViewById<View>(com.tencent.wemeet.module.schedulemeeting.R.id.tvTitle) as TextView
    }

    abstract val title: String

    override fun getLayoutTopBarId(): Int {
        return R.layout.core_time_picker_topbar_round
    }

    override fun initButtons(context: Context?) {
        val btnSubmit = findViewById<View>(com.tencent.wemeet.module.base.R.id.btnSubmit) as ImageView
        val btnCancel = findViewById<View>(com.tencent.wemeet.module.base.R.id.btnCancel) as ImageView
        // Both buttons share this view as their click listener, each marked with its own tag.
        btnSubmit.tag = "submit"
        btnCancel.tag = "cancel"
        btnSubmit.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
    }

    override fun initTitle(context: Context?) {
        tvTitle.text = title
    }

    override fun isTopBarEnabled(): Boolean {
        return false
    }

    override fun shouldClampSelection(): Boolean {
        return false
    }

    /**
     * The removal runs after super.dismiss and does nothing when the parent is not a ViewGroup.
     */
    override fun dismiss() {
        super.dismiss()
        (parent as? ViewGroup)?.removeView(this)
    }
}
