/*
 * Shows a settings guide dialog when a sticky ScreenShareSizeProvider event arrives on the main
 * thread, but only once the view model has delivered its UI data through the property handler. The
 * view subscribes to the default EventBus while its view model is attached. If the event comes
 * before the data, it is parked in pendingEvent and replayed when the data arrives. Dialog button
 * clicks are forwarded to the view model as numeric actions.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import android.view.WindowManager
import android.widget.FrameLayout
import app.model.ScreenShareSizeProvider
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import org.greenrobot.eventbus.EventBus as AppEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "screen_share")
class RoomsGuideDialogView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle),
    MVVMStatefulView {
    override val viewModelMetadata get(): ViewModelMetadata = ViewModelMetadata(533603291)

    /**
     * Last dialog shown, cleared when its close callback runs.
     */
    private var guideDialog: RoomsMeetingSettingGuideDialog? = null
    private var uiData: Variant.Map? = null
    /**
     * Holds at most one waiting event; a later event overwrites an earlier one.
     */
    private var pendingEvent: ScreenShareSizeProvider? = null

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onCastDialogEvent(event: ScreenShareSizeProvider) {

        val activity = getActivity()

        val cb = object : RoomsMeetingSettingGuideDialog.GuideCallback {
            override fun onClose(dialog: RoomsMeetingSettingGuideDialog) {
                dialog.dismiss()
                // Dropping the reference lets the next event build a fresh dialog.
                guideDialog = null
            }

            override fun onLinkClick() {
                getViewModel().handle(1080091)
            }

            override fun onPlayClick() {
                getViewModel().handle(381964)
            }

        }


        // Requires the view-model property to have been delivered first; if no data has arrived
        // yet, the event stays pending and is handled once the property arrives.
        val variant = uiData?.copy() ?: run {
            pendingEvent = event
            return
        }
        // Each handled event builds a new dialog from the current UI data.
        guideDialog = RoomsMeetingSettingGuideDialog(activity, cb, variant)
        guideDialog!!.show()
        // Width is fixed at 288 dp converted to pixels, and height follows the content.
        guideDialog?.window?.setLayout(DensityUtil.dpToPx(288), WindowManager.LayoutParams.WRAP_CONTENT)
        // The sticky event has been handled; drop it so it is not delivered again
        AppEventBus.getDefault().removeStickyEvent(event)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // Registering here can deliver a stored sticky event at once, before any data has arrived,
        // which takes the pending path.
        AppEventBus.getDefault().register(this)
        super.onViewModelAttached(vm)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        AppEventBus.getDefault().unregister(this)
    }

    @VMProperty(name = 278162)
    fun showMailInputDialog(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$data", null, "RoomsGuideDialogView.kt", "showMailInputDialog", 67)
        uiData = data.copy()
        pendingEvent?.let {
            // Cleared before the replay, so the replay sees no leftover pending event; since
            // uiData is now set, the replay shows the dialog.
            pendingEvent = null
            onCastDialogEvent(it)
        }
    }
}
