/*
 * Shows browser content in a bottom sheet that rises over a transparent, undimmed window, and ends
 * the activity only once the sheet reaches the hidden state. onCreateSafely inflates the sheet
 * layout, starts the sheet hidden, and calls setupBottomSheet, which moves the window content into
 * the sheet and posts the expand. Every close path (finish(), a tap on the sheet root, or the
 * close broadcast) only hides the sheet. The state callback then calls finishActivity, which runs
 * super.finish. The broadcast receiver is registered in onCreateSafely and removed in onDestroy.
 */
package com.tencent.wemeet.module.activityspace.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.components.webcore.R
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.view.DensityUtil
import layouts.LobbyBottomSheetBinding
import layouts.LobbyBottomSheetBrowserBinding

class LobbyBottomSheetActivity : GestureBrowserActivity() {
    companion object {}

    private lateinit var binding: LobbyBottomSheetBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    private fun hideKeyboardAndClearFocus() {
        KeyboardUtil.hideKeyboard(this)
        this.currentFocus?.clearFocus()
        return
    }

    /**
     * This is the real finish path, called only from the hidden-state callback; it must bypass the
     * overridden finish(), which would just hide the sheet again instead of ending the activity.
     */
    private fun finishActivity() {
        hideKeyboardAndClearFocus()
        super.finish()
        return
    }

    private fun setupBottomSheet() {
        adjustWindowLayout()
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 5 is BottomSheetBehavior.STATE_HIDDEN, so the activity ends here however the
                // sheet was hidden: by drag, tap, finish() or the broadcast.
                if (newState == 5) finishActivity()
            }
        })
        binding.sheetRoot.setOnClickListener { bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN) }
        // Posted so the expand runs after the sheet is laid out, moving it up from the hidden
        // state set in onCreateSafely.
        binding.sheetRoot.post { bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED) }
        return
    }

    // Moves the original window content into the bottom sheet container.
    private fun adjustWindowLayout() {
        val decor = window.decorView as ViewGroup
        val mainContent = decor.getChildAt(0)
        decor.removeView(mainContent)
        decor.addView(binding.sheetRoot)
        binding.sheetContainer.addView(mainContent)
        // Example: a 2400 px screen at 3x density gives a 2364 px container; the content height
        // also subtracts the navigation bar and 55 dp, e.g. 2400 − 36 − 120 − 165 = 2079 px.
        binding.sheetContainer.layoutParams.height = ScreenUtil.getScreenHeight(binding.sheetContainer.context) - DensityUtil.dp2px(12)
        binding.sheetContent.layoutParams.height = ScreenUtil.getScreenHeight(binding.sheetContent.context) - DensityUtil.dp2px(12) - NavigationBarUtil.getNavigationBarHeight() - DensityUtil.dp2px(55)
        // Color 0 is fully transparent, so the translucent window shows through around the sheet.
        findViewById<View>(R.id.flContainer)?.setBackgroundColor(0)
        return
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        ReceiverMonitor.registerReceiver(baseContext, mBroadcastReceiver, IntentFilter("com.tencent.wemeet.app.action_close_lobby_activity"))
        window.setDimAmount(0f)
        binding = LobbyBottomSheetBinding.inflate(layoutInflater)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheetContainer)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        setupBottomSheet()
        return
    }

    // Hides the sheet; the activity really finishes once the sheet reports the hidden state.
    override fun finish() {
        hideKeyboardAndClearFocus()
        // Stops the window taking focus while the sheet is hiding, so input cannot bring the
        // keyboard back before the callback finishes the activity.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        return
    }

    override fun onDestroy() {
        ReceiverMonitor.unregisterReceiver(baseContext, mBroadcastReceiver)
        super.onDestroy()
        return
    }

    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.tencent.wemeet.app.action_close_lobby_activity" -> {
                    // Uses the same close path as finish(): hiding the sheet fires the state
                    // callback that ends the activity.
                    bottomSheetBehavior.setState(5)
                    return
                }
            }
        }
    }

    override val browserViewCreator: () -> LobbyBottomSheetBrowser = {
        LobbyBottomSheetBrowserBinding.inflate(layoutInflater).root as LobbyBottomSheetBrowser
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    fun isFloatingWindow(): Boolean {
        return true
    }
}
