package app.model

/**
 * Posted when the cloud record status view is tapped; the toolbar leaves immersive mode on it.
 */
class CloudRecordClickEvent
