package app.model

/**
 * Event posted on the event bus to close the user's own screen share from the half-screen window.
 */
class ChatHalfScreenProvider
