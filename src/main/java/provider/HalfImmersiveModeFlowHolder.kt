package provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Registered by the in-meeting bottom sheet on its activity's provider registry: the flow of the
 * half-immersive mode the sheet reports.
 */
class HalfImmersiveModeFlowHolder(val flow: MutableStateFlow<Int>)
