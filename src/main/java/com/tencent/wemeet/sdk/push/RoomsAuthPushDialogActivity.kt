/*
 * Shows the rooms auth push layout as a small centered dialog on a transparent window. Each new
 * intent sent to the running instance refreshes its RoomsAuthPushDialogView.
 */
package com.tencent.wemeet.sdk.push

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class RoomsAuthPushDialogActivity @JvmOverloads constructor(
    private val layoutResId: Int = R.layout.wm_view_rooms_auth_push_dialog
) : BaseActivity() {

    override fun getLayoutId() = layoutResId

    /**
     * The window is adjusted after super.afterCreate, which runs first on every create.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        // 透明背景、自适应大小并居中显示
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The safe call means nothing happens when the view is missing from the layout, for
        // example when another layoutResId is used.
        findViewById<RoomsAuthPushDialogView>(R.id.pushView)?.refresh()
    }
}
