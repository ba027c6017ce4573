package events

/**
 * Posted when a sign-in request starts; the account switch screen disables its content until it ends.
 */
class LoginStartLoadingEvent
