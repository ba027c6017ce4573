/*
 * Watches a view tree and gives every view that lacks an accessibility delegate one shared
 * delegate. That delegate forwards accessibility events from visible views to listeners held in
 * the companion object. attach stores the root and subscribes to global layout changes. Each
 * layout pass launches, once the activity is resumed, a fresh walk over the tree. Listeners added
 * through addListener are shared by all instances.
 */
package com.tencent.wemeet.sdk.motionmonitor

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MotionMonitor(
    activity: AppCompatActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var rootView: View? = null

    /**
     * Tied to the activity lifecycle, so launched walks wait while it is not resumed and end with
     * the activity.
     */
    private val scope: LifecycleCoroutineScope = activity.lifecycleScope

    private var job: Job? = null

    /**
     * 注册布局变化监听器，以便在视图层次结构发生变化时收到通知。
     */
    private fun registerLayoutListener() {
        val vto = rootView?.viewTreeObserver
        // A dead observer rejects new listeners, so nothing is registered in that case.
        if (vto != null && vto.isAlive) {
            vto.addOnGlobalLayoutListener(this)
        }
    }

    /**
     * Breadth-first: the root comes first, then each level's children in index order, and the walk
     * stops when the queue is empty.
     */
    private fun applyDelegatesToTree() {
        var current = rootView
        val queue = LinkedList<View>()
        while (current != null) {
            // Views that already have a delegate keep it and so never report through this monitor.
            if (!ViewCompat.hasAccessibilityDelegate(current)) {
                current.accessibilityDelegate = ViewAccessibilityDelegate
            }
            if (current is ViewGroup) {
                for (i in 0 until current.childCount) {
                    current.getChildAt(i)?.let {
                        queue.add(it)
                    }
                }
            }
            current = queue.poll()
        }
    }

    /**
     * 将 MotionMonitor 附加到特定的视图根。
     *
     * 该方法注册了一个布局监听器，以便在视图层次结构发生变化时收到通知。
     */
    fun attach(targetViewRoot: View) {
        rootView = targetViewRoot
        registerLayoutListener()
    }

    override fun onGlobalLayout() {
        scope.launchWhenResumed {
            // A walk from an earlier layout pass that is still active is cancelled before the new
            // one is launched.
            if (job?.isActive == true) {
                job?.cancel()
            }
            job = launch(Dispatchers.Main) {
                try {
                    applyDelegatesToTree()
                } catch (e: Throwable) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "$e", null, "MotionMonitor.kt", "invokeSuspend", 85)
                }
            }
        }
    }

    private object ViewAccessibilityDelegate : View.AccessibilityDelegate() {

        override fun sendAccessibilityEvent(host: View, eventType: Int) {
            super.sendAccessibilityEvent(host, eventType)
            // The superclass still sends the event; only listener notification is skipped for
            // INVISIBLE or GONE views.
            if (host.visibility != View.VISIBLE) return
            notifyListeners(host, eventType)
        }
    }
    companion object {
        /**
         * One set serves every monitor, so a listener hears all monitored trees, and adding it
         * twice keeps one entry.
         */
        private val listeners = HashSet<ViewVisibilityListener>()

        fun addListener(listener: ViewVisibilityListener) {
            listeners.add(listener)
        }

        private fun notifyListeners(view: View, eventType: Int) {
            listeners.forEach { listener ->
                listener.onVisibilityChanged(view, eventType)
            }
        }
    }
}
