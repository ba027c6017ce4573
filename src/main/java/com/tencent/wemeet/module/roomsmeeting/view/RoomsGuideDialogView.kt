/*
 * Turns the guide data from the view model, plus a cast dialog event, into an on-screen guide
 * dialog. The view listens on the default event bus only while a view model is attached.
 * showMailInputDialog stores the latest map. Each CastDialogEvent then builds a
 * RoomsMeetingSettingGuideDialog from that map. The dialog's play and link clicks go back to the
 * view model as handle calls, and its confirm click closes it. The map has to arrive before the
 * event is handled.
 */
package com.tencent.wemeet.module.roomsmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.dimen.dp
import com.tencent.wemeet.sdk.event.CastDialogEvent
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "rooms_meeting")
class RoomsGuideDialogView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), MVVMStatefulView {

    /**
     * Latest guide map. onCastDialogEvent reads it with !!, so it must be set before an event is
     * handled.
     */
    private var pendingData: Variant.Map? = null
    /**
     * The dialog on screen, cleared once the user acknowledges it.
     */
    private var settingGuideDialog: RoomsMeetingSettingGuideDialog? = null

    override val viewModelMetadata get() = ViewModelMetadata(655057045)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // Registration comes before super. Because the subscriber is sticky, a CastDialogEvent
        // posted earlier is delivered as soon as this runs.
        EventBus.getDefault().register(this)
        super.onViewModelAttached(vm)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 等待弹窗事件
     */
    @VMProperty(name = 278162)
    @Suppress("unused")
    fun showMailInputDialog(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "RoomsGuideDialogView.kt", "showMailInputDialog", 62)
        // Only stored here; the dialog itself is created later, when a CastDialogEvent arrives.
        pendingData = data.copy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onCastDialogEvent(event: CastDialogEvent) {
        val myActivity = activity
        val callback = object : RoomsMeetingSettingGuideDialog.GuideDialogCallback {
            override fun onKnowClicked(dialog: RoomsMeetingSettingGuideDialog) {
                dialog.dismiss()
                settingGuideDialog = null
            }

            override fun onPlayClicked() {
                // 视频播放
                viewModel.handle(381964)
            }

            override fun onLinkClicked() {
                // 链接点击事件
                viewModel.handle(1080091)
            }
        }

        // A new dialog is built for each event, from a copy of the pending map.
        settingGuideDialog = RoomsMeetingSettingGuideDialog(
            myActivity,
            callback,
            pendingData!!.copy()
        )
        settingGuideDialog?.show()
        // The size is applied after show(), which gives the window a fixed 288 by 400 dp.
        settingGuideDialog?.window?.setLayout(288.dp, 400.dp)
        // Removing the sticky event stops it being redelivered, and the dialog reopened, the next
        // time this view registers.
        EventBus.getDefault().removeStickyEvent(event)
    }
}
