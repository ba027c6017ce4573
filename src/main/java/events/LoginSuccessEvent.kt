package events

/**
 * Posted on EventBus when a sign-in has finished; the sign-in screens that subscribe close themselves.
 */
class LoginSuccessEvent
