/*
 * Hosts a web page in a gesture-enabled web view activity with a back-arrow icon and no refresh
 * button, and sends the hardware back key to the page's nav-bar listeners unless it is pressed
 * twice within 500 ms. onKeyDown asks isRapidBackPress, and a main-handler callback clears the
 * click state 500 ms after the first press.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.os.SystemClock
import android.view.KeyEvent
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.components.webview.view.WebViewNavBar

class ScheduleMeetingVirtualBgSettingActivity : GestureUIWebViewActivity() {
    // 连续点击计数
    private var lastClickTime = 0L
    private var clickCount = 0

    // 重置点击状态的回调
    private val resetClickRunnable = Runnable {
        lastClickTime = 0L
        clickCount = 0
    }

    override fun initNavBarButtons() {
        getNavBar()?.let {
            it.setRefreshBtnVisible(false)
            it.setBackIcon(R.drawable.btn_selector_webview_bottom_btn_back)
        }
    }

    override fun configureNavBarAfterInit() {
        val navBar = getRootLayout()?.findViewById<WebViewNavBar>(R.id.webHeaderView)
        // navBar is looked up before super runs, and the settings are applied after it, so they
        // override whatever the base configuration sets on the same view.
        super.configureNavBarAfterInit()

        navBar?.let {
            it.setRefreshBtnVisible(false)
            it.setBackIcon(R.drawable.btn_selector_webview_bottom_btn_back)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 500ms内的重复按下不交给网页处理
            if (isRapidBackPress()) {
                // 导航栏注册了事件"5"的监听时交给网页处理
                if (getNavBar()?.hasJsListener("5") == true) {
                    dispatchNavBarEvent("5")
                    return true
                }

                // 导航栏注册了事件"1"的监听时交给网页处理
                if (getNavBar()?.hasJsListener("1") == true) {
                    dispatchNavBarEvent("1")
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 500ms内再次按下返回键时返回false，
     * 否则记录本次按下并返回true，500ms后重置计数
     */
    private fun isRapidBackPress(): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        val defaultInterval = 500L
        // Example: a press at 1000 ms records 1000 and count 1 and returns true; a press at 1300
        // ms gives 300 < 500 and 1 + 1 >= 2, so it returns false and the key goes to super. A
        // rapid press updates neither the time nor the reset, so the reset still fires at 1500 ms.
        if (currentTime - lastClickTime < defaultInterval && clickCount + 1 >= 2) {
            return false
        }

        lastClickTime = currentTime
        clickCount++

        getMainHandler().removeCallbacks(resetClickRunnable)
        getMainHandler().postDelayed(resetClickRunnable, defaultInterval)
        return true
    }

    companion object
}
