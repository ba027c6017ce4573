package app.model

import android.content.Intent

/**
 * Event posted on the event bus once screen capture is authorized: the projection result and the
 * share options (enable, floating window) that the share icon hands on to the view model and xcast.
 */
class StartCaptureEvent(val enable: Boolean, val floating: Boolean, val resultCode: Int, val resultData: Intent?)
