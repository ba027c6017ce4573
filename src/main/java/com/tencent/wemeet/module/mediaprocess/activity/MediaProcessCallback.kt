package com.tencent.wemeet.module.mediaprocess.activity

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * What the beauty panel (AiSettingsView) hands to the screen that hosts it: the mirror state
 * (render_mirror_with_perspective, mirror_on), the mirror button's texts, the camera the view model
 * picked, and the immersive mode switch.
 */
interface MediaProcessCallback {
    fun onEventReceived(value: Variant.Map)

    fun onConfigUpdated(value: Variant.Map)

    fun onTitleChanged(cameraID: String)

    fun onSwitchChanged(immersive: Boolean)
}
