package systemui

/**
 * Told when a warm-up media view (video or image) enters or leaves full screen, so the screen
 * around it can hide or restore its header, tips and meeting info.
 */
interface FullScreenListener {
    fun onFullScreenChanged(isFullScreen: Boolean)
}
