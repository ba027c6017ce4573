/*
 * Adapts the shared wheel time picker to upload-log use with a rounded top bar layout, and wires
 * its image submit and cancel buttons to the picker's own click handling.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.Keep
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView

@WemeetModule(name = "account")
class UploadLogTimerPicker : TimePickerView {
    @Keep
    constructor(context: Context) : super(context)

    val isTitleVisible: Boolean
        get() = false

    override fun getLayoutTopBarId(): Int = R.layout.core_time_picker_topbar_round

    @Keep
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Both buttons share this view as their click listener and differ only by their tags, "submit"
     * and "cancel".
     */
    override fun initButtons(context: Context) {
        val submit: ImageView = findViewById(R.id.btnSubmit)
        val cancle: ImageView = findViewById(R.id.btnCancel)
        submit.tag = "submit"
        cancle.tag = "cancel"
        submit.setOnClickListener(this)
        cancle.setOnClickListener(this)
    }
}
