package events

/**
 * Posted when a sign-in request has ended, successfully or not.
 */
class LoginFinishLoadingEvent
