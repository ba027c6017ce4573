package com.tencent.wemeet.sdk.meeting.inmeeting.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Shows the department view that the WeWork link SDK built for a member full screen, in the same
 * style as the member's full info; a tap anywhere closes it. The view is taken out of any parent
 * it still has.
 */
fun UserInfoFullScreenDialog.showWeworkOrgInfo(orgView: View) {
    (orgView.parent as? ViewGroup)?.removeView(orgView)
    val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    val root = FrameLayout(context).apply {
        addView(orgView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        ))
        setOnClickListener { dialog.dismiss() }
    }
    dialog.setContentView(root, ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    ))
    dialog.show()
}
