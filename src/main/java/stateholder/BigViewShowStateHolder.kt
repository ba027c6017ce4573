package stateholder

import com.tencent.wemeet.sdk.provider.StateFlowProvider

/**
 * Looked up on the in-meeting activity's provider registry by the custom video layout: whether the
 * big view is being shown (true hides the custom pages unless the big view is their first page,
 * false shows them again); null until a first value is known.
 */
interface BigViewShowStateHolder : StateFlowProvider<Boolean?>
