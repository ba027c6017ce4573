/*
 * Shows the paired rooms controller screen, using the layout passed to the constructor, which
 * defaults to the paired layout. After the base creation step, it extends content under the status
 * bar and makes that bar transparent.
 */
package com.tencent.wemeet.module.roomscontroller.activity

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.roomscontroller.R
import com.tencent.wemeet.sdk.base.BaseActivity

class RoomsControllerPairedActivity(private val layoutId: Int = R.layout.activity_rooms_controller_paired) :
    BaseActivity() {

    /**
     * Super runs first, so the window and decor view are set up before their flags are changed.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // 内容延伸到透明状态栏下方
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setStatusBarColor(this, android.R.color.transparent)
    }

    override fun getLayoutId() = layoutId
}
