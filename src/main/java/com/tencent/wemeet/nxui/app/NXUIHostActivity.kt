/*
 * Activity that hosts an NXViewRoot, inflates its navigator from navigatorContext at creation,
 * logs how long that took, and applies a soft-input mode passed in the intent. The setContentView
 * overrides record the content root. Its insets listener pads it by the system window insets when
 * applySystemWindowInsets is true and clears the padding otherwise. setDecorFitsSystemWindows
 * changes that flag, updates the window and requests new insets. Back presses use the activity's
 * own dispatcher, and the root is disposed in onDestroy.
 */
package com.tencent.wemeet.nxui.app

import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.tencent.wemeet.nxui.NXBackPressedHost
import com.tencent.wemeet.nxui.NXViewRoot
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * NXUI 路由宿主 Activity。
 */
open class NXUIHostActivity : BaseActivity(), NXBackPressedHost {

    companion object {}

    private abstract class HostHandle

    /**
     * 宿主根视图。
     */
    private var rootView: NXViewRoot? = null

    /**
     * 通过 setContentView 设置的内容根视图。
     */
    private var contentRoot: View? = null

    /**
     * 内容是否适配系统窗口 Inset。
     */
    private var decorFitsSystemWindows = true

    /**
     * 为 `true` 时按系统窗口 Inset 为内容根设置 padding，否则清空 padding。
     */
    open val applySystemWindowInsets: Boolean
        get() = decorFitsSystemWindows

    override fun getLayoutId(): Int {
        // This layout must contain the NXViewRoot with id container that onCreateSafely looks up.
        return R.layout.nxui_app_activity_nx_host
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        window.statusBarColor = Color.WHITE
        val drawableView = findViewById<NXViewRoot>(R.id.container)
        rootView = drawableView
        val start = System.nanoTime()
        drawableView.inflateNavigator(navigatorContext)
        // Example: 2,500,000 ns divided by 1,000,000 logs as 2.5ms.
        val duration = System.nanoTime() - start
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "nxui: duration[inflate]: " + duration.toDouble() / 1000000 + "ms",
            null,
            "NXUIHostActivity.kt",
            "onCreateSafely",
            65
        )
        // Read as a Long and narrowed to Int; a missing extra gives 0, which leaves the window's
        // mode unchanged.
        val softInputMode =
            intent.getLongExtra("soft_input_mode", 0L).toInt()
        if (softInputMode != 0) {
            window.setSoftInputMode(softInputMode)
        }

        // Installed only if a setContentView override has already recorded a content root.
        contentRoot?.setOnApplyWindowInsetsListener { v, insets ->
            if (applySystemWindowInsets) {
                val rect = Rect()
                v.computeSystemWindowInsets(insets, rect)
                v.setPadding(rect.left, rect.top, rect.right, rect.bottom)
            } else {
                v.setPadding(0, 0, 0, 0)
            }
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // 延迟 1 秒后解析宿主句柄
        lifecycleScope.launch {
            delay(1000)
            resolveHandle()
        }
    }

    private fun resolveHandle(): HostHandle? = null

    override fun setDecorFitsSystemWindows(fits: Boolean) {
        // The flag is stored before requestApplyInsets, so the listener reads the new value.
        decorFitsSystemWindows = fits
        WindowCompat.setDecorFitsSystemWindows(window, fits)
        // isNavigationBarContrastEnforced exists only from API 29 (Q).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = fits
        }
        contentRoot?.requestApplyInsets()
    }

    final override fun initStatusBar() {}

    /**
     * The dispatcher exposed through NXBackPressedHost is the activity's own.
     */
    override fun getBackPressedDispatcher(): OnBackPressedDispatcher = onBackPressedDispatcher

    override fun onDestroy() {
        super.onDestroy()
        // Disposed at once, unlike the bottom sheet's disposeLater.
        rootView?.dispose()
        rootView = null
    }

    override fun setContentView(layoutResID: Int) {
        // Inflated against contentView without attaching it, so that parent only supplies layout
        // params; routing through the View overload records contentRoot.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, contentView, false))
    }

    final fun needToolbar(): Boolean = false

    final fun isEdgeToEdge(): Boolean = true

    final override fun isSwipeBackEnabled(): Boolean = false

    override fun setContentView(view: View?) {
        super.setContentView(view)
        contentRoot = view
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        contentRoot = view
    }
}
