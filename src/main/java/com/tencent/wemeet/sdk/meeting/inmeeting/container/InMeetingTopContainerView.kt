/*
 * Tracks a DisplayItem child as the waiting-room provider and forwards calls to it. Adding a
 * DisplayItem stores it and sets currentView to WAITINGROOM. Removing a DisplayItem clears the
 * stored reference. setWaitingRoomVisible does nothing while no provider is stored.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import display.DisplayItem

@WemeetModule(name = "app")
internal class InMeetingTopContainerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), MVVMViewGroup<InMeetingTopContainerView> {

    /**
     * Holds the last DisplayItem child added. It becomes null when any DisplayItem is removed or
     * when clearWaitingRoomProvider is called.
     */
    var waitingRoomProvider: DisplayItem? = null
        private set

    var currentView: String? = null
        private set

    val WAITINGROOM = "waiting_room"

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(262)
    }

    // onViewAdded： 获取等候室的引用
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is DisplayItem) {
            waitingRoomProvider = child
            currentView = WAITINGROOM
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        // Logs at level 6 for every removed child, not only DisplayItem ones.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "top container: $child is removed", null, "InMeetingTopContainerView.kt", "onViewRemoved", 47)
        if (child is DisplayItem) {
            clearWaitingRoomProvider()
        }
    }

    fun clearWaitingRoomProvider() {
        waitingRoomProvider = null
    }

    fun setVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden container takes up no layout space.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setWaitingRoomVisible() {
        // The safe call makes this a no-op when no DisplayItem is stored.
        waitingRoomProvider?.setWaitingRoomVisible()
    }
}
