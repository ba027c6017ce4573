package app.model

/**
 * Event posted on the event bus when the view model asks for the rooms cast guide dialog; the
 * rooms guide view shows the dialog when it receives one.
 */
class ScreenShareSizeProvider
