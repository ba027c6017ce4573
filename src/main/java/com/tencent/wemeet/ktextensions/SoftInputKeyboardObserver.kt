/*
 * Tracks the soft keyboard height for one activity and tells the registered listeners when it
 * changes. On construction it records the current height and registers for the activity lifecycle
 * and for global layout callbacks on the content view. Each layout pass works out the height again
 * and notifies listeners only when it differs from the stored value. onDestroy removes the layout
 * callback and removes the activity from the shared observers map.
 */
package com.tencent.wemeet.ktextensions

import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

internal class SoftInputKeyboardObserver(private val activity: AppCompatActivity) : DefaultLifecycleObserver,
    ViewTreeObserver.OnGlobalLayoutListener {

    private var lastInvisibleHeight: Int
    /**
     * A copy-on-write list lets a listener add or remove listeners while notification is running,
     * without a concurrent modification error.
     */
    private val listeners = CopyOnWriteArrayList<OnSoftInputChangedListener>()
    private val contentView = activity.requireViewById<View>(android.R.id.content)

    init {
        lastInvisibleHeight = activity.getContentViewInvisibleHeight()
        activity.lifecycle.addObserver(this)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun addListener(listener: OnSoftInputChangedListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnSoftInputChangedListener) {
        listeners.remove(listener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // This removes the entry that getOrCreateObserver stored for this activity.
        observers.remove(activity)
    }

    override fun onGlobalLayout() {
        val height = activity.getContentViewInvisibleHeight()
        if (lastInvisibleHeight != height) {
            listeners.forEach { listener ->
                listener.onSoftKeyboardHeightChanged(height)
            }
            // The new height is stored after the loop, so during a callback this field still holds
            // the previous height.
            lastInvisibleHeight = height
        }
    }

}
