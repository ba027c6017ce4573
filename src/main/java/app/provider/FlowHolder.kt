package app.provider

import android.graphics.Point
import com.tencent.wemeet.sdk.provider.FlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The in-meeting screen's touches, found through the activity's ProviderRegistry: the screen
 * position of each touch the activity dispatches, shared by the views of that activity; the status
 * extensions fold their expanded panels on a touch outside them.
 */
class FlowHolder : FlowProvider<Point> {
    val touches = MutableSharedFlow<Point>(extraBufferCapacity = 16)
    override fun getFlow(): Flow<Point> = touches
}
