/*
 * Lays out an inner web browser view edge to edge. When it is inflated, it tells the activity
 * window not to fit system windows, so system-bar insets reach this view. On each insets pass, it
 * pads left and right by the system bars and pads the bottom by the navigation bar height when
 * that bar is visible. It then passes only the top system-bar inset on to its children.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.core.graphics.Insets
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.NavigationBarUtil

/**
 * 元宝Ai助手的内网web浏览器
 */
@WemeetModule(name = "melvitro_ai_assistant")
open class TortaRaAssistantDetailInnerBrowserView : TortaRaAssistantInnerBrowserView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onFinishInflate() {
        // Turning off decor fitting makes the window dispatch system-bar insets down to this view
        // instead of padding for them itself.
        WindowCompat.setDecorFitsSystemWindows(getActivity().window, false)
        super.onFinishInflate()
    }

    override fun onApplyWindowInsets(windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // 底部的padding：有底部手势返回栏，不用加； 有底部虚拟导航栏，要加
        (if(NavigationBarUtil.isNavigationBarVisible(getActivity().window)) NavigationBarUtil.getNavigationBarHeight() else 0).let {
            setPadding(systemBars.left, 0, systemBars.right, it)
        }
        // Left, right and bottom are already handled as padding above, so children see only the
        // top inset; for example, a 24-pixel status bar becomes Insets.of(0, 24, 0, 0).
        val processedInsets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, systemBars.top, 0, 0))
            .build()
        // toWindowInsets can return null, and in that case the incoming insets pass through
        // unchanged.
        return processedInsets.toWindowInsets() ?: windowInsets
    }
}
