/*
 * Extension functions on Activity that read or request orientation, set the content alpha and
 * status bar color, pick the transition-animation API by platform version, and read the hidden
 * ActivityInfo.isTranslucentOrFloating through reflection using the internal Window styleable
 * attributes. Each function stands alone and none share state.
 */
package com.tencent.wemeet.ktextensions

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.os.Build
import android.view.View
import android.view.WindowManager

import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.lang.reflect.Method

fun Activity.isLandScape(): Boolean {
    return this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

/**
 * [ActivityInfo.isTranslucentOrFloating]是隐藏方法，
 * 用反射的方式可以得到它的值。
 */
fun Activity.isTranslucentOrFloating(): Boolean {
    // Stays false whenever any reflection step throws, because runCatching swallows the exception
    // and it is only logged.
    var isTranslucentOrFloating = false
    val throwable = kotlin.runCatching {
        val styleableClass = classForNameOrNull("com.android.internal.R\$styleable")
        val windowField = styleableClass?.getField("Window")
        val styleable = windowField?.get(null)

        // If the internal styleable class or field is missing, styleable is null and this cast
        // throws, so the failure path is taken.
        val ta: TypedArray = obtainStyledAttributes(styleable as IntArray)
        val translucentMethod: Method = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
        translucentMethod.isAccessible = true
        // The hidden method is static, so the receiver is null. A result that is not a Boolean
        // maps to false.
        val result: Any? = ReflectMonitor.invoke(translucentMethod, null, ta)
        isTranslucentOrFloating = result as? Boolean ?: false
        translucentMethod.isAccessible = false
        ta.recycle() //回收
    }.exceptionOrNull()

    throwable?.run {
        LoggerHolder.d(LogTag.DEFAULT, "get is translucent or floating error $message")
    }
    return isTranslucentOrFloating
}

/**
 * 设置 activity ui 透明度
 */
fun Activity.setContentAlpha(alpha: Float) {
    requireViewById<View>(android.R.id.content).alpha = alpha
}

fun Activity.setDefaultOrientation(isCompactScreen: Boolean) {
    // Compact screens are locked to portrait. Otherwise the system chooses the orientation.
    this.requestedOrientation =
        if (isCompactScreen) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}

/**
 * 设置状态栏颜色。此为重载方法，以字符串值传入。
 */
fun Activity.setStatusBarColor(color: String) {
    window.apply {
        // The translucent flag must be cleared and bar-background drawing enabled, or
        // statusBarColor has no visible effect.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color.toColorOrDefault()
    }
}

/**
 * 设置状态栏颜色
 */
fun Activity.setStatusBarColor(@ColorRes color: Int) {
    window.apply {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Inside apply, this is the Window, so the Activity is named explicitly as the context
        // that resolves the color resource.
        statusBarColor = ContextCompat.getColor(this@setStatusBarColor, color)
    }
}

fun Activity.transitionWithVersionCheck(
    overrideType: TransitionType,
    @AnimRes enterAnim: Int,
    @AnimRes exitAnim: Int
) {
    // On API 34 and above, overrideType.value is passed to the platform. Older versions ignore the
    // type.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(overrideType.value, enterAnim, exitAnim)
    } else {
        overridePendingTransition(enterAnim, exitAnim)
    }
}
