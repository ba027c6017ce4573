package provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Registered by the in-meeting bottom sheet on its activity's provider registry: the flow of the
 * whether the sheet is showing.
 */
class SheetShowingFlowHolder(val flow: MutableStateFlow<Boolean>)
