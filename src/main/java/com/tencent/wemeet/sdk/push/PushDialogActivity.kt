/*
 * Shows a layout, wm_view_push_dialog by default, as a dialog-like activity. The window is
 * centered, sized to its content and given a transparent background.
 */
package com.tencent.wemeet.sdk.push

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class PushDialogActivity(
    private val layoutResId: Int = R.layout.wm_view_push_dialog
) :
    BaseActivity() {
    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        // Applied after super.afterCreate, so these window settings come after whatever the base
        // class sets. The safe call skips them when window is null.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

}
