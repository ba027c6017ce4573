package app.model

/**
 * Event posted on the event bus when the view model starts sharing the screen to a rooms device.
 */
class RoomsScreenShareEvent
