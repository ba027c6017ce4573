package provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Registered by the in-meeting bottom sheet on its activity's provider registry: the flow of the
 * sheet's width and height.
 */
class SheetSizeFlowHolder(val flow: MutableStateFlow<Pair<Int, Int>>)
