package provider

import com.tencent.wemeet.sdk.provider.FlowProvider

/**
 * Looked up on the in-meeting activity's provider registry by the video list: pages the list is
 * asked to scroll to.
 */
interface VideoPageProvider : FlowProvider<Int>
