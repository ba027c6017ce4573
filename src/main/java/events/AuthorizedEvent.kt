package events

/**
 * Posted sticky on EventBus once an account is signed in: its unique id and instance id, which
 * together name the user ("uniqueId_instanceId") for crash reports and settings.
 */
class AuthorizedEvent(val uniqueId: String, val instanceId: Int)
