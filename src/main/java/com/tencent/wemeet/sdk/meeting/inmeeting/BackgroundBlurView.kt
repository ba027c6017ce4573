package com.tencent.wemeet.sdk.meeting.inmeeting

/**
 * The screen that hosts AiSettingsView's camera preview: AiSettingsView hands it the camera the
 * view model picked and the mirror switch's value.
 */
interface BackgroundBlurView {
    fun switchCamera(cameraID: String)

    fun setMirrorHorizontal(value: Boolean)
}
