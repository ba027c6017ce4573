/*
 * Hosts the share layout in a full-size window pinned to the bottom of the screen, with a
 * transparent status bar and background. initView sets up the window; the tap-outside finish and
 * the transparency come from the calls at its end. onPause runs the CLOSE transition with zero
 * values on every pause. The layout id defaults to meeting_sharing_activity but can be passed
 * through the constructor.
 */
package com.tencent.wemeet.module.invite.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.base.BaseActivity

class MeetingSharingActivity(@LayoutRes private val layoutId: Int = R.layout.meeting_sharing_activity) :
    BaseActivity() {

    override fun onPreInit(savedInstanceState: Bundle?) {
        super.onPreInit(savedInstanceState)

    }

    override fun getLayoutId(): Int = layoutId

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }

    override fun initView() {
        super.initView()
        window.apply {
            // This flag is needed for the statusBarColor assignment below to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT

            setGravity(Gravity.BOTTOM)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // 设置点击外部区域可取消
            setFinishOnTouchOutside(true)
            // 设置屏幕区域以外为透明
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

}
