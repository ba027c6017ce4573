package app.model

/**
 * Asks the screen on top to offer the system push dialog.
 */
class SystemPushDialogEvent
