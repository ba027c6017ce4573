package provider

import com.tencent.wemeet.sdk.provider.StateFlowProvider

/**
 * Looked up on the in-meeting activity's provider registry by the video list: whether the screen
 * may follow the device's orientation (the list hands each value to its orientation controller).
 */
interface OrientationEnabledProvider : StateFlowProvider<Boolean>
