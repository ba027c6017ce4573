/*
 * Keeps one SoftInputKeyboardObserver per AppCompatActivity in a weak map and creates it lazily
 * the first time a listener is added or removed. It also measures the soft keyboard height from
 * the root window insets of the activity's content view. Both listener functions go through
 * getOrCreateObserver, so they share the same observer for a given activity.
 */
@file:JvmName("SoftInputKeyboardObserverKt")

package com.tencent.wemeet.ktextensions

import android.app.Activity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.WeakHashMap

/**
 * The map is keyed weakly by activity. It is internal, so other files in the module can read it.
 */
internal val observers = WeakHashMap<AppCompatActivity, SoftInputKeyboardObserver>()

private fun AppCompatActivity.getOrCreateObserver(): SoftInputKeyboardObserver? {
    return observers[this]
        ?: if (!isDestroyed && !isFinishing) {
            SoftInputKeyboardObserver(this).apply {
                observers[this@getOrCreateObserver] = this
            }
        } else {
            null
        }
}

fun AppCompatActivity.addSoftInputKeyboardListener(listener: OnSoftInputChangedListener) {
    getOrCreateObserver()?.addListener(listener)
}

fun AppCompatActivity.removeSoftInputKeyboardListener(listener: OnSoftInputChangedListener) {
    // Removal also goes through getOrCreateObserver, so it can create an observer when none exists
    // yet.
    getOrCreateObserver()?.removeListener(listener)
}

/**
 * This gives Java callers a name that differs from the extension function's.
 */
@JvmName("getContentViewInvisibleHeightOf")
fun getContentViewInvisibleHeight(activity: Activity): Int = activity.getContentViewInvisibleHeight()

// Height of the visible soft keyboard above the system bars, 0 when it is hidden.
fun Activity.getContentViewInvisibleHeight(): Int {
    val contentView = findViewById<ViewGroup>(android.R.id.content)
    if (contentView == null) {
        LoggerHolder.log(
            1,
            LogTag.DEFAULT.name,
            "content view not found, the height of keyboard may be wrong",
            null,
            "SoftInputKeyboardObserver.kt",
            "getContentViewInvisibleHeight",
            23
        )
        return 0
    }
    // If the view has no root insets yet, for example before it is attached, the result is 0.
    val insetsCompat = ViewCompat.getRootWindowInsets(contentView) ?: return 0
    if (!insetsCompat.isVisible(WindowInsetsCompat.Type.ime())) {
        return 0
    }
    val visibleInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.ime())
    val systemBarsInsets =
        insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
    val barHeight = systemBarsInsets.bottom
    // For example, an IME bottom inset of 900 and a system bar bottom of 120 give 780.
    return visibleInsets.bottom - barHeight
}
