package app.model

/**
 * Posted when the user touches the in-meeting panels (top panel buttons, the speaker video); the
 * video list listens for it to refresh its hide-panel state.
 */
class MainVideoTouchEvent
