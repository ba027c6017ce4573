/*
 * Shows the select-join-mode layout as a dialog-style activity: after creation, its window is
 * centered with a transparent background and a transparent status bar, so only the layout's own
 * content is drawn.
 */
package com.tencent.wemeet.module.joinmeeting.activity

import android.os.Bundle
import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager

import com.tencent.wemeet.module.joinmeeting.R

import com.tencent.wemeet.sdk.base.BaseActivity

class SelectJoinModeDialogActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.select_join_mode_dialog_view
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupTransparentWindow()
    }

    private fun setupTransparentWindow() {
        getWindow().apply {
            // The status bar color set on the next line only takes effect while this flag is on.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
