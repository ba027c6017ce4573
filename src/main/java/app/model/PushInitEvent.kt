package app.model

/**
 * Posted once the push service has registered.
 */
class PushInitEvent
