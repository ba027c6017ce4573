/*
 * Layout that looks up its hosting BaseActivity when created and can cancel an action sheet. No
 * code in this file assigns actionSheet, so cancelActionSheet does nothing until it is set.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.findActivity
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

@WemeetModule(name = "app")
class SettingChatModeView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var actionSheet: ActionSheet? = null
    private var activity: BaseActivity? = null
    private var modeList = Variant.CREATOR.newList()

    init {
        val activity = context.findActivity()
        if (activity is BaseActivity) {
            this.activity = activity
        }
    }

    fun cancelActionSheet() {
        // The sheet is cancelled only when it exists and is showing. A sheet that was never
        // created or is already closed is left alone.
        if (actionSheet != null && actionSheet!!.isShowing()) {
            actionSheet!!.cancel()
        }
    }
}
