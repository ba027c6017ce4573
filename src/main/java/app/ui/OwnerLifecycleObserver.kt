/*
 * Routes each of the six DefaultLifecycleObserver callbacks into onLifecycleEvent with the
 * matching Lifecycle.Event, so an implementer handles every state change in one method, for
 * instance with a when over the event. ON_ANY is never passed from these callbacks.
 */
package app.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

interface OwnerLifecycleObserver : DefaultLifecycleObserver {
    fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event)

    override fun onCreate(owner: LifecycleOwner) {
        onLifecycleEvent(owner, Lifecycle.Event.ON_CREATE)
    }

    override fun onStart(owner: LifecycleOwner) {
        onLifecycleEvent(owner, Lifecycle.Event.ON_START)
    }

    override fun onResume(owner: LifecycleOwner) {
        onLifecycleEvent(owner, Lifecycle.Event.ON_RESUME)
    }

    override fun onPause(owner: LifecycleOwner) {
        onLifecycleEvent(owner, Lifecycle.Event.ON_PAUSE)
    }

    override fun onStop(owner: LifecycleOwner) {
        onLifecycleEvent(owner, Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onLifecycleEvent(owner, Lifecycle.Event.ON_DESTROY)
    }
}
