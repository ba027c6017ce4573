package com.tencent.wemeet.sdk.splash

import android.os.Bundle
import android.view.WindowManager
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity

@WemeetModule(name = "app")
class SplashActivity(private val layoutId: Int = R.layout.activity_splash) : BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        //translucent navigation bar
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // The flag is added before super.onPreCreate, so the window already carries it when the base
        // setup runs.
        super.onPreCreate(savedInstanceState)
    }

    /**
     * Swipe-back is off, so the splash cannot be swiped away.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isStatusBarLightMode(): Boolean {
        return true
    }


}
