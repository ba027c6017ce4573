/*
 * A RelativeLayout, marked for the schedule_meeting module, that holds picker bounds of 1 to 50
 * with a step of 1, a current value that starts at -1, and a dialog reference that only this class
 * can assign.
 */
package com.tencent.wemeet.module.periodmeeting.view.widget

import android.app.Dialog
import android.content.Context
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "schedule_meeting")
class NumPickerLayout : RelativeLayout {

    private var minValue = 1
    private var maxValue = 50
    private var step = 1

    var dialog: Dialog? = null
        private set

    private var currentValue = -1

    internal var confirmClickListener: ConfirmClickListener?
        get() = null
        set(value) {}

    constructor(ctx: Context) : super(ctx)

    fun setConfirmClickListener(confirmClickListener: ConfirmClickListener) {
    }

    interface ConfirmClickListener
}
