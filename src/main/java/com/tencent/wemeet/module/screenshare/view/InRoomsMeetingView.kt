/*
 * Bridges a view model and EventBus without drawing anything. The view subscribes to the default
 * bus only while a view model is attached. When VM property 484636 arrives as true, it posts a
 * RoomsScreenShareEvent. Each InMeetingShareCancelEvent is turned into action 412335 on the view
 * model.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import event.InMeetingShareCancelEvent
import app.model.RoomsScreenShareEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "screen_share")
class InRoomsMeetingView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context,
    attributes,
    defStyleAttr
), MVVMStatefulView {
    override val viewModelMetadata get(): ViewModelMetadata = ViewModelMetadata(228702414)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMStatefulView>.onViewModelAttached(vm)
        // Registering on attach and unregistering on detach means cancel events are delivered only
        // while viewModel is available to handle them.
        EventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super<MVVMStatefulView>.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    @VMProperty(name = 484636)
    fun startScreenShareOnRooms(start: Boolean) {
        logInfo("start = $start", "InRoomsMeetingView.kt", "startScreenShareOnRooms", 30)
        LogTag.DEFAULT
        // A false value is logged and posts nothing.
        if (start) {
            EventBus.getDefault().post(RoomsScreenShareEvent())
        }
    }

    /**
     * MAIN mode delivers on the Android main thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInMeetingShareCancelEvent(event: InMeetingShareCancelEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, event.toString(), null, "InRoomsMeetingView.kt", "onInMeetingShareCancelEvent", 39)
        viewModel.handle(412335)
    }
}
