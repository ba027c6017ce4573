package com.tencent.wemeet.sdk.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.core.view.WindowInsetsCompat

/**
 * Status bar and navigation bar helpers. Heights come from the system's dimensions, the insets
 * from the window's root insets (empty while the window is not attached yet). A "light" bar has
 * dark icons on a light background.
 */
@Suppress("DEPRECATION")
object NavigationBarUtil {

    @JvmStatic
    val instance: NavigationBarUtil
        get() = this

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun systemDimen(name: String): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getStatusBarHeight(): Int = systemDimen("status_bar_height")

    @JvmStatic
    fun statusBarHeight(): Int = getStatusBarHeight()

    /** How far content must stay below the top of the screen: the status bar. */
    @JvmStatic
    fun getTopOffset(): Int = getStatusBarHeight()

    @JvmStatic
    fun getNavigationBarHeight(): Int = systemDimen("navigation_bar_height")

    @JvmStatic
    fun navigationBarHeight(): Int = getNavigationBarHeight()

    private fun insetsOf(activity: Activity?, type: Int): Rect {
        val decor = activity?.window?.decorView ?: return Rect()
        val insets = ViewCompat.getRootWindowInsets(decor) ?: return Rect()
        val i = insets.getInsets(type)
        return Rect(i.left, i.top, i.right, i.bottom)
    }

    @JvmStatic
    fun getNavigationBarInsets(activity: Activity?): Rect =
        insetsOf(activity, WindowInsetsCompat.Type.navigationBars())

    @JvmStatic
    fun getStatusBarInsets(activity: Activity?): Rect =
        insetsOf(activity, WindowInsetsCompat.Type.statusBars())

    @JvmStatic
    fun isNavigationBarVisible(window: Window?): Boolean {
        val decor = window?.decorView ?: return false
        val insets = ViewCompat.getRootWindowInsets(decor) ?: return false
        return insets.isVisible(WindowInsetsCompat.Type.navigationBars()) &&
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0
    }

    @JvmStatic
    fun isNavBarVisible(window: Window?): Boolean = isNavigationBarVisible(window)

    private fun setFlag(activity: Activity?, flag: Int, on: Boolean) {
        val decor = activity?.window?.decorView ?: return
        val old = decor.systemUiVisibility
        decor.systemUiVisibility = if (on) old or flag else old and flag.inv()
    }

    /** Whether the navigation bar shows, as the last screen that set it ([activity]) reported. */
    @JvmStatic
    val navigationBarState = MutableLiveData<Boolean>()

    @JvmStatic
    fun updateNavigationBarStateLiveData(@Suppress("UNUSED_PARAMETER") activity: Activity?, visible: Boolean) {
        navigationBarState.value = visible
    }

    /**
     * Lays the content out stably, behind the navigation bar; [showBgColor] keeps the bar's own
     * background colour drawn under it.
     */
    @JvmStatic
    fun ensureStableLayoutNavHintShowNavigationBarBgColor(activity: Activity?, showBgColor: Boolean) {
        setFlag(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, true)
        if (showBgColor) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }

    @JvmStatic
    fun setNavigationBarColor(activity: Activity?, color: Int) {
        activity?.window?.navigationBarColor = color
    }

    @JvmStatic
    fun setLightNavigationBar(activity: Activity?, light: Boolean) =
        setFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light)

    @JvmStatic
    fun setLightStatusBar(activity: Activity?, light: Boolean) =
        setFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light)

    @JvmStatic
    fun setStatusBarStyle(activity: Activity?, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun setStatusBarLightStyle(activity: Activity?, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun setLightStatusBarIcon(activity: Activity?, light: Boolean) = setLightStatusBar(activity, light)

    /** Light or dark icons on both bars. */
    @JvmStatic
    fun setLightMode(activity: Activity?, light: Boolean) {
        setLightStatusBar(activity, light)
        setLightNavigationBar(activity, light)
    }

    @JvmStatic
    fun setNavigationBarVisible(activity: Activity?, visible: Boolean) {
        setFlag(
            activity,
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
            !visible
        )
    }

    @JvmStatic
    fun setSystemBarsVisible(activity: Activity?, visible: Boolean) {
        setNavigationBarVisible(activity, visible)
        setFlag(activity, View.SYSTEM_UI_FLAG_FULLSCREEN, !visible)
    }

    /** Content is laid out behind a transparent status bar (or back below it). */
    @JvmStatic
    fun setStatusBarTranslucent(activity: Activity?, translucent: Boolean) {
        val window = activity?.window ?: return
        setFlag(
            activity,
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE,
            translucent
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (translucent) window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setStatusBarTransparent(activity: Activity?, transparent: Boolean) =
        setStatusBarTranslucent(activity, transparent)

    /** Content is laid out behind both bars, which become transparent. */
    @JvmStatic
    fun setImmersive(activity: Activity?, immersive: Boolean) {
        val window = activity?.window ?: return
        setFlag(
            activity,
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE,
            immersive
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (immersive) {
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
    }

    @JvmStatic
    fun setImmersiveMode(activity: Activity?, immersive: Boolean) = setImmersive(activity, immersive)

    @JvmStatic
    fun setTransparent(activity: Activity?, transparent: Boolean) = setImmersive(activity, transparent)

    @JvmStatic
    fun setTransparentNavigationBar(activity: Activity?, transparent: Boolean) {
        val window = activity?.window ?: return
        setFlag(activity, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE, transparent)
        if (transparent) window.navigationBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setTransparentNavigation(activity: Activity?, transparent: Boolean) =
        setTransparentNavigationBar(activity, transparent)

    @JvmStatic
    fun setImmersiveNavigationBar(activity: Activity?, immersive: Boolean) =
        setTransparentNavigationBar(activity, immersive)

    @JvmStatic
    fun setStatusBarVisible(activity: Activity?, visible: Boolean) =
        setFlag(activity, View.SYSTEM_UI_FLAG_FULLSCREEN, !visible)

    /** Hides (or shows again) both system bars. */
    @JvmStatic
    fun setFullScreen(activity: Activity?, fullScreen: Boolean) = setSystemBarsVisible(activity, !fullScreen)
}
