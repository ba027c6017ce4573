package com.tencent.wemeet.sdk.splash

import android.os.Bundle
import android.view.WindowManager
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * Opening guide screen. The layout can be swapped through the constructor, and getLayoutId returns
 * it.
 */
@WemeetModule(name = "app")
class NewUserGuideActivity(private val layoutId: Int = R.layout.activity_new_user_guide) : BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        //translucent navigation bar
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // The flag is added before super.onPreCreate, so it is already on the window when the base
        // setup runs.
        super.onPreCreate(savedInstanceState)
    }

    /**
     * Swipe-back is off, so a swipe cannot leave the guide.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isStatusBarLightMode(): Boolean {
        return true
    }


}
