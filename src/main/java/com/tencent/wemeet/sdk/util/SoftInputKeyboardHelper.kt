/*
 * Keeps at most one SoftInputKeyboardHeightObserver per activity, weakly keyed. Any of the three
 * entry points creates it on first use, stopObserving included.
 */
package com.tencent.wemeet.sdk.util

import androidx.appcompat.app.AppCompatActivity
import java.util.WeakHashMap

object SoftInputKeyboardHelper {
    internal val observers = WeakHashMap<AppCompatActivity, SoftInputKeyboardHeightObserver>()

    private fun getOrCreateObserver(activity: AppCompatActivity): SoftInputKeyboardHeightObserver? {
        val existed = observers[activity]
        if (existed != null) {
            return existed
        }
        // 页面已销毁或正在结束时不创建新的Observer
        if (!activity.isDestroyed && !activity.isFinishing) {
            return SoftInputKeyboardHeightObserver(activity).also { observers[activity] = it }
        }
        return null
    }

    @JvmStatic
    fun addListener(activity: AppCompatActivity, listener: KeyboardHeightListener) {
        getOrCreateObserver(activity)?.setListener(listener)
    }

    @JvmStatic
    fun startObserving(activity: AppCompatActivity) {
        getOrCreateObserver(activity)?.show()
    }

    @JvmStatic
    fun stopObserving(activity: AppCompatActivity) {
        getOrCreateObserver(activity)?.clearListener()
    }
}
