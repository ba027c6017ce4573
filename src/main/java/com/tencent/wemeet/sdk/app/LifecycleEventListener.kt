/*
 * Adapts every DefaultLifecycleObserver callback into one onLifecycleEvent call carrying the
 * matching Lifecycle.Event, so implementers handle all six events in a single method.
 */
package com.tencent.wemeet.sdk.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

interface LifecycleEventListener : DefaultLifecycleObserver {

    /**
     * Receives ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP or ON_DESTROY; the default
     * overrides below never pass ON_ANY.
     */
    fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event)

    override fun onCreate(owner: LifecycleOwner) {
        onLifecycleEvent(owner, Lifecycle.Event.ON_CREATE)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onLifecycleEvent(owner, Lifecycle.Event.ON_DESTROY)
    }

    override fun onPause(owner: LifecycleOwner) {
        onLifecycleEvent(owner, Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume(owner: LifecycleOwner) {
        onLifecycleEvent(owner, Lifecycle.Event.ON_RESUME)
    }

    override fun onStart(owner: LifecycleOwner) {
        onLifecycleEvent(owner, Lifecycle.Event.ON_START)
    }

    override fun onStop(owner: LifecycleOwner) {
        onLifecycleEvent(owner, Lifecycle.Event.ON_STOP)
    }
}
