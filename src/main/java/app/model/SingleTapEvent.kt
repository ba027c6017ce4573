package app.model

/**
 * Posted when a single tap lands on the video area, the whiteboard or a custom video page; the
 * in-meeting screen toggles its immersive mode on it.
 */
class SingleTapEvent
