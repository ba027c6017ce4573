package event

/**
 * An event that the base SDK hands to the app through WeworkHost.setConfigObserver; the app posts
 * it on its event bus.
 */
interface AppEvent
