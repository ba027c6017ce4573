package provider

import com.tencent.wemeet.sdk.provider.StateFlowProvider

/**
 * Looked up on the in-meeting activity's provider registry by the video views: the current video
 * layout type (the list shows for 4; 3 is the custom two-page layout).
 */
interface VideoLayoutTypeProvider : StateFlowProvider<Int>
