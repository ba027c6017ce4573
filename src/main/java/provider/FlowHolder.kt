package provider

import com.tencent.wemeet.sdk.provider.FlowProvider
import kotlinx.coroutines.flow.Flow

/**
 * Registered by the in-meeting activity on its provider registry: the top panel's height each
 * time it changes; the audio tiles take it as their top margin.
 */
class FlowHolder(private val heights: Flow<Int>) : FlowProvider<Int> {
    override fun getFlow(): Flow<Int> = heights
}
