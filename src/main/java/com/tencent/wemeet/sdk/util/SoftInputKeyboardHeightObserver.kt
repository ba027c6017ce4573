/*
 * Ties a KeyboardHeightProvider to an activity's lifecycle: it is built in the constructor, and
 * listener and show calls are forwarded to it. On destroy, the activity is removed from
 * SoftInputKeyboardHelper.observers and the provider is released, so that map no longer holds a
 * destroyed activity.
 */
package com.tencent.wemeet.sdk.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class SoftInputKeyboardHeightObserver(private val activity: AppCompatActivity) :
    DefaultLifecycleObserver {

    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    init {
        activity.lifecycle.addObserver(this)
        keyboardHeightProvider = KeyboardHeightProvider(activity)
    }

    fun setListener(listener: KeyboardHeightListener) {
        keyboardHeightProvider?.setHeightObserver(listener)
    }

    fun clearListener() {
        keyboardHeightProvider?.setHeightObserver(null)
    }

    fun show() {
        keyboardHeightProvider?.show()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        SoftInputKeyboardHelper.observers.remove(activity)
        keyboardHeightProvider?.release()
    }
}
