package androidx.window.layout

import android.app.Activity
import android.content.Context
import androidx.core.util.Consumer
import androidx.window.core.Version
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Implementation of [WindowBackend] that uses an [ExtensionInterfaceCompat] instance
 * as the backend.
 */
class WindowLayoutBackend internal constructor(
    var sidecar: ExtensionInterfaceCompat?
) : WindowBackend {

    /**
     * A copy-on-write list lets the sidecar listener iterate while registration adds or removes
     * wrappers, without a ConcurrentModificationException.
     */
    val callbacks = CopyOnWriteArrayList<CallbackWrapper>()

    init {
        sidecar?.setExtensionCallback(SidecarLayoutListener())
    }

    override fun registerLayoutChangeCallback(
        activity: Activity,
        executor: Executor,
        callback: Consumer<WindowLayoutInfo>
    ) {
        // The lock is held from the listener check through the add, so two threads registering the
        // same activity cannot both see no listener and both call the sidecar.
        lock.withLock {
            val sidecar = sidecar
            if (sidecar == null) {
                // With no backend, the callback gets one empty layout at once on the calling
                // thread, not on its executor, and it is not kept.
                callback.accept(WindowLayoutInfo(emptyList()))
                return
            }
            // This is checked before the add, because afterwards the new wrapper would always
            // count as an existing listener.
            val hasListener = hasActivityCallback(activity)
            val listener = CallbackWrapper(activity, executor, callback)
            callbacks.add(listener)
            if (hasListener) {
                // Posts the most recent value so the client is updated to the latest state.
                val newLayoutInfo = callbacks.firstOrNull {
                    // This takes the oldest wrapper for the activity. Its lastLayoutInfo stays
                    // null until a layout arrives, and in that case nothing is replayed.
                    activity == it.activity
                }?.lastLayoutInfo
                if (newLayoutInfo != null) {
                    listener.postLayoutInfo(newLayoutInfo)
                }
            } else {
                // Only the first callback for an activity reaches the sidecar. Later ones share
                // that registration.
                sidecar.b(activity)
            }
        }
    }

    override fun unregisterLayoutChangeCallback(callback: Consumer<WindowLayoutInfo>) {
        lock.withLock {
            // Early out if there is no backend.
            val sidecar = sidecar
            if (sidecar == null) return

            val listenersToRemove: MutableList<CallbackWrapper> = mutableListOf()
            for (listener in callbacks) {
                // This compares by identity, so a consumer registered for several activities loses
                // all of its wrappers.
                if (listener.consumer === callback) {
                    listenersToRemove.add(listener)
                }
            }

            // Wrappers are removed before unregisterActivity runs, so its check sees only the
            // wrappers that remain.
            callbacks.removeAll(listenersToRemove)
            for (listener in listenersToRemove) {
                unregisterActivity(listener.activity)
            }
        }
    }

    /**
     * Unregisters an [Activity] from [ExtensionInterfaceCompat] if there are no other links
     * registered to that activity.
     * @param activity the [Activity] that had a callback associated with it.
     */
    private fun unregisterActivity(activity: Activity) {
        if (callbacks.any { it.activity == activity }) {
            // There are other callbacks registered to the same [Activity], skip unregistering the
            // activity.
            return
        }
        sidecar?.c(activity)
    }

    private fun hasActivityCallback(activity: Activity): Boolean {
        val activityListener = callbacks.firstOrNull { it.activity == activity }
        return activityListener != null
    }

    internal inner class SidecarLayoutListener : ExtensionInterfaceCompat.ExtensionCallbackInterface {
        override fun onWindowLayoutChanged(
            activity: Activity,
            newLayout: WindowLayoutInfo
        ) {
            // This runs on the sidecar's calling thread. Each wrapper hands the value to its own
            // executor.
            for (listener in callbacks) {
                if (listener.activity == activity) {
                    listener.postLayoutInfo(newLayout)
                }
            }
        }
    }

    companion object {

        /**
         * A [Lock] to protect different threads from registering duplicate callbacks to
         * an [ExtensionInterfaceCompat].
         */
        private val lock = ReentrantLock()

        @Volatile
        private var instance: WindowLayoutBackend? = null

        fun getInstance(context: Context): WindowLayoutBackend {
            // Double-checked: the volatile read skips the lock once the instance exists.
            if (instance == null) {
                lock.withLock {
                    if (instance == null) {
                        // A null sidecar still yields the singleton, which then only reports empty
                        // layouts. Creation is never retried.
                        val sidecar = createBackend(context)
                        instance = WindowLayoutBackend(sidecar)
                    }
                }
            }
            return instance!!
        }

        fun createBackend(context: Context): ExtensionInterfaceCompat? {
            // Catching Throwable also covers Errors such as linkage failures, not just exceptions.
            try {
                if (isSupportedVersion(SidecarCompat.f.c())) {
                    val sidecarCompat = SidecarCompat(context)
                    if (!sidecarCompat.l()) {
                        return null
                    }
                    return sidecarCompat
                }
            } catch (e: Throwable) {
                // Any failure leaves the backend unavailable.
            }
            return null
        }

        /** Checks if the sidecar version on the device is supported. */
        fun isSupportedVersion(version: Version?): Boolean {
            if (version == null) return false

            val minimum = Version.g.a()
            val supported = version.d(minimum)
            // A non-negative result from comparing against the minimum counts as supported.
            return supported >= 0
        }
    }

    /**
     * Wrapper class to hold the information about the callback of a client.
     */
    class CallbackWrapper constructor(
        val activity: Activity,
        private val executor: Executor,
        val consumer: Consumer<WindowLayoutInfo>
    ) {
        var lastLayoutInfo: WindowLayoutInfo? = null

        fun postLayoutInfo(newLayoutInfo: WindowLayoutInfo) {
            // This is stored before the executor runs, so a later registration can replay it even
            // if delivery is still pending.
            lastLayoutInfo = newLayoutInfo
            executor.execute { consumer.accept(newLayoutInfo) }
        }
    }
}
