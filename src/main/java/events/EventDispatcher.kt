package events

import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus, reached through getInstance() or getDefault(): every call goes to
 * greenrobot's default EventBus, so subscribers registered here or on EventBus.getDefault() get
 * the same events. dispatch and publish are other names for post.
 */
class EventDispatcher private constructor(private val bus: EventBus) {

    fun register(subscriber: Any) = bus.register(subscriber)

    fun unregister(subscriber: Any) = bus.unregister(subscriber)

    fun isRegistered(subscriber: Any): Boolean = bus.isRegistered(subscriber)

    fun post(event: Any) = bus.post(event)

    fun postSticky(event: Any) = bus.postSticky(event)

    fun removeStickyEvent(event: Any): Boolean = bus.removeStickyEvent(event)

    fun dispatch(event: Any) = bus.post(event)

    fun publish(event: Any) = bus.post(event)

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { EventDispatcher(EventBus.getDefault()) }

        @JvmStatic
        fun getInstance(): EventDispatcher = instance

        @JvmStatic
        fun getDefault(): EventDispatcher = instance
    }
}
