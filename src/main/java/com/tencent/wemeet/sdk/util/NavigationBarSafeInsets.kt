package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.graphics.Rect
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Insets that content must keep clear of: the navigation bar and any display cutout. Empty when
 * the activity has no attached window yet.
 */
fun NavigationBarUtil.getSafeInsets(activity: Activity?): Rect {
    val decor = activity?.window?.decorView ?: return Rect()
    val insets = ViewCompat.getRootWindowInsets(decor) ?: return Rect()
    val i = insets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout())
    return Rect(i.left, i.top, i.right, i.bottom)
}
