/*
 * Relays foreground and background changes to registered AppStateListeners. The object subscribes
 * itself to the default EventBus only while at least one listener is registered. It then receives
 * the two events on the main thread and passes true or false to every listener.
 */
package com.tencent.wemeet.sdk.base.app

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationBackgroundEvent
import com.tencent.wemeet.sdk.app.ApplicationForegroundEvent
import com.tencent.wemeet.sdk.app.ApplicationState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The process's foreground state as AppGlobals tracks it (some activity started), handed on to
 * AppStateListeners when it changes.
 */
object ApplicationStatus {
    private val listeners = CopyOnWriteArrayList<AppStateListener>()

    fun hasVisibleActivities(): Boolean = AppGlobals.applicationState == ApplicationState.FOREGROUND

    /**
     * Synchronized so the empty check and the bus registration stay paired with the add;
     * addIfAbsent means a listener added twice is still called once.
     */
    @Synchronized
    fun registerApplicationStateListener(listener: AppStateListener) {
        if (listeners.isEmpty()) {
            EventBus.getDefault().register(this)
        }
        listeners.addIfAbsent(listener)
    }

    @Synchronized
    fun unregisterApplicationStateListener(listener: AppStateListener) {
        // Removing an unknown listener returns false, so the bus stays registered.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForeground(event: ApplicationForegroundEvent) {
        // Iterates a snapshot, so a listener may unregister itself inside its callback.
        listeners.forEach { it.onForegroundChanged(true) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackground(event: ApplicationBackgroundEvent) {
        listeners.forEach { it.onForegroundChanged(false) }
    }
}
