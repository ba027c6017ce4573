/*
 * Wires a CornerButtonView child to a CornerButtonProvider received over EventBus, passing tap,
 * visible-video collection and visibility-refresh callbacks between them. The child is captured as
 * it is added, and the controller comes from a sticky event once the view registers on attach.
 * bindCallbacks runs on both events, so whichever arrives second completes the wiring. A remove
 * event or a detach drops the controller.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.tencent.wemeet.module.provider.CornerButtonView
import com.tencent.wemeet.module.provider.CornerButtonProvider
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata

import org.greenrobot.eventbus.EventBus

import pf.EventListener
import pf.RemoveMeetingVideoEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 会议中小窗视频容器
 */
@WemeetModule(name = "app")
internal class InMeetingSmallVideoContainerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), MVVMViewGroup<InMeetingSmallVideoContainerView> {

    /**
     * Set only by the sticky add event and nulled by clearState, so every use goes through a
     * null-safe call.
     */
    private var videoController: CornerButtonProvider? = null
    var smallVideoProvider: CornerButtonView? = null
        private set

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(324)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveMeetingVideo(event: RemoveMeetingVideoEvent) {
        clearState()
    }

    /**
     * Sticky, so an event posted before this view registered on attach is still delivered at
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAddMeetingVideo(event: EventListener) {
        videoController = event.videoController
        bindCallbacks()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Only CornerButtonView children are kept, and a later one replaces an earlier one.
        if (child is CornerButtonView) {
            smallVideoProvider = child
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    /**
     * State is cleared before unregistering, so no callback binding between the controller and
     * the child view outlives the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearState()
        EventBus.getDefault().unregister(this)
    }

    override fun onChildViewsChangedEnd() {
        bindCallbacks()
    }

    private fun bindCallbacks() {
        smallVideoProvider?.setOnTapCallback(videoController?.tapCallback)
        videoController?.setCollectVisibleVideoCallback(smallVideoProvider?.iCollectVisibleVideoCallback)
        // The lambda reads the field when it runs, so after clearState it does nothing.
        smallVideoProvider?.setVisibleRefresher {
            videoController?.show()
        }
    }

    /**
     * The callbacks are cleared before the controller is dropped, because nulling it first would
     * skip the controller-side reset.
     */
    private fun clearState() {
        smallVideoProvider?.setOnTapCallback(null)
        videoController?.setCollectVisibleVideoCallback(null)
        videoController = null
    }
}
