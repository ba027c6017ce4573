package pipstate

import com.tencent.wemeet.sdk.provider.StateFlowProvider

/**
 * Looked up on the in-meeting activity's provider registry by the custom video page: whether the
 * meeting is in picture-in-picture mode (the page re-measures only outside it); null until known.
 */
interface StateFlowHolder : StateFlowProvider<Boolean?>
