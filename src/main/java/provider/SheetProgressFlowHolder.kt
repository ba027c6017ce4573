package provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Registered by the in-meeting bottom sheet on its activity's provider registry: the flow of the
 * sheet's slide progress.
 */
class SheetProgressFlowHolder(val flow: MutableStateFlow<Float>)
