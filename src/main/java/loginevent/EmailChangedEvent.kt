package loginevent

/**
 * Carries the email address typed on one sign-in screen to the email code screen.
 */
class EmailChangedEvent(val email: String)
