package provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Registered by the in-meeting bottom sheet on its activity's provider registry: the flow of the
 * horizontal screen position of the sheet (0 in portrait).
 */
class SheetLocationFlowHolder(val flow: MutableStateFlow<Int>)
