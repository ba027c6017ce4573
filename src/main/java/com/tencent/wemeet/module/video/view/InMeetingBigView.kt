/*
 * Keeps the picture-in-picture window of the in-meeting activity in step with the main video shown
 * by this view. Image size changes, bounds updates and calls to updatePIPAspect all reach the PIP
 * controller through the host activity, which is cast to InMeetingController. Outside PIP mode a
 * new aspect is applied at once. Inside it, a single coroutine job shows the overlay mask, waits
 * for an aspect, applies it no sooner than autoEnterDelay after the previous change, and watches
 * layout changes before hiding the mask. These paths share the job reference and the last update
 * time.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.util.Rational
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.PIPController
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.watchShared
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import app.torvirio.getBaseActivity
import app.provider.StateFlowHolderE

@WemeetModule(name = "video")
class InMeetingBigView(ctx: Context, attrs: AttributeSet?) : InMeetingVideosSpeakerView(ctx, attrs) {

    /**
     * 上次更新PIP画面比例的时间。
     */
    private var lastAspectUpdateTime = 0L
    /**
     * The running masked update, if any. It is cancelled when a new masked update starts or when
     * the shared state flow turns false, and set to null only when the job ends on its own.
     */
    private var aspectUpdateJob: Job? = null

    /**
     * Returns the first value emitted by [flow], or null if none arrives within [timeout] ms.
     */
    private suspend fun collectOne(flow: Flow<Any?>, timeout: Long): Any? {
        // Later emissions are ignored because complete has no effect once the deferred holds a
        // value. The collector is cancelled afterwards so that coroutineScope, which waits for its
        // children, can return. An emitted null looks the same as a timeout.
        return coroutineScope {
            val deferred = CompletableDeferred<Any?>()
            val job = launch {
                flow.collect {
                    deferred.complete(it)
                }
            }
            val result = withTimeoutOrNull(timeout) {
                deferred.await()
            }
            job.cancel()
            result
        }
    }

    /**
     * Has three cases: in PIP with a mask wanted, an asynchronous update; outside PIP, a direct
     * update; in PIP without a mask, nothing happens.
     */
    private fun updatePIPAspect(needShowMaskInPip: Boolean, getAspect: suspend CoroutineScope.() -> Rational) {
        val controller = (context.asActivity() as InMeetingController).pipController
        if (controller.isInPipMode() && needShowMaskInPip) {
            //stop the previous aspect update job first
            aspectUpdateJob?.cancel()
            //show mask while the aspect is being updated
            controller.overlayView?.setVisible(true)
            // getAspect runs inside this job, so any waiting it does keeps the mask up and can be
            // cancelled with the job.
            aspectUpdateJob = viewModelScope.launch {
                //有视频流但画面尚未显示时，先等待拉到第一帧
                if (mHasVideoStream && !mVideoVisible) {
                    LoggerHolder.log(prio = Log.ERROR) { "updatePIPAspect delay ${PIPController.showToastDelay}ms for pull first frame" }
                    delay(PIPController.showToastDelay)
                }
                val newAspect = getAspect()
                // An unchanged aspect ends the job early and leaves lastAspectUpdateTime as it
                // was.
                if (newAspect == controller.aspectRatio) {
                    controller.overlayView?.setVisible(false)
                    aspectUpdateJob = null
                    return@launch
                }
                val now = SystemClock.uptimeMillis()
                // Worked example: a last update at 1000 ms, an autoEnterDelay of 500 ms and now at
                // 1200 ms give a delayTime of 300 ms. A negative result means the interval has
                // already passed.
                var delayTime = lastAspectUpdateTime + PIPController.autoEnterDelay - now
                LoggerHolder.log(prio = Log.ERROR) { "updatePIPAspect newAspect $newAspect delayTime $delayTime" }
                if (delayTime > 0) {
                    //keep a minimum interval between two aspect updates
                    delay(delayTime)
                }
                controller.updatePipAspect(newAspect.numerator, newAspect.denominator)
                // The time is taken after the update is applied, so the next interval counts from
                // here.
                lastAspectUpdateTime = SystemClock.uptimeMillis()
                //保底机制，尝试重试判断是否进入PIP成功，这样才能决定是否需要显式关闭遮罩
                for (i in 0 until 3) {
                    val result = collectOne(mLayoutChangeFlow, PIPController.mayInPipDelay)
                    LoggerHolder.log(prio = Log.ERROR) { "updatePIPAspect wait layoutChange retry $i result: $result" }
                    if (result == true) {
                        if (mVideoVisible && i == 0) {
                            delay(PIPController.toastDelay)
                        }
                        break
                    } else {
                        //layout not changed yet, hide mask and refresh pip
                        controller.overlayView?.setVisible(false)
                        controller.updatePip()
                    }
                }
                //hide mask and clear the job reference
                controller.overlayView?.setVisible(false)
                aspectUpdateJob = null
            }
        } else if (!controller.isInPipMode()) {
            //not in pip mode, apply aspect directly
            if (mVideoVisible) {
                controller.updatePipAspect(mMainVideoSrcWidth, mMainVideoSrcHeight)
            } else {
                controller.resetDisplayRect()
                controller.updatePipAspect(1, 1)
            }
        }
    }

    /**
     * Does nothing on devices without auto-enter support. Otherwise it supplies the aspect lambda
     * used by the private overload.
     */
    override fun updatePIPAspect(needShowMaskInPip: Boolean) {
        if (!PIPController.isAutoEnterSupported()) {
            return
        }
        updatePIPAspect(needShowMaskInPip) aspect@{
            // With a stream whose frame is not yet visible, the current aspect is kept. With no
            // stream, the window falls back to 1:1.
            if (!mVideoVisible) {
                (context.asActivity() as InMeetingController).pipController.let { controller ->
                    if (mHasVideoStream) {
                        return@aspect controller.aspectRatio
                    } else {
                        //进入pip时重置一下禁视频的大小
                        controller.resetDisplayRect()
                        return@aspect Rational(1, 1)
                    }
                }
            }
            //最长等待enterDelay，等待画面尺寸变化
            collectOne(mImageSizeChangeFlow, PIPController.enterDelay)
                ?: LoggerHolder.log(prio = Log.ERROR) { "updatePIPAspect wait aspect timeout, going to use old aspect" }
            // The waited value itself is discarded. The source width and height are read after the
            // wait, so after a timeout the size already known is used.
            Rational(mMainVideoSrcWidth, mMainVideoSrcHeight)
        }
    }

    /**
     * Adds the is_main_big_view flag to the parent's parameters map.
     */
    override val viewParams get(): Variant {
        return super.viewParams.apply {
            asMap()["is_main_big_view"] = true
        }
    }

    /**
     * Copies the video bounds into the controller while video is visible, and clears the display
     * rect otherwise.
     */
    override fun updateMainVideoBounds() {
        super.updateMainVideoBounds()
        val controller = (context.asActivity() as InMeetingController).pipController
        if (mVideoVisible) {
            controller.updateDisplayRect(
                originVideoViewBounds.left,
                originVideoViewBounds.top,
                originVideoViewBounds.right,
                originVideoViewBounds.bottom
            )
        } else {
            controller.resetDisplayRect()
        }
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // Outside PIP, or without auto-enter support, each size change is applied directly. In
        // PIP, only visible video with a changed aspect starts a masked update. That update uses
        // the fixed new aspect instead of waiting for another size change.
        viewModelScope.launch {
            mImageSizeChangeFlow.collect {
                val controller = (context.asActivity() as InMeetingController).pipController
                if (!PIPController.isAutoEnterSupported()) {
                    controller.updatePipAspect(mMainVideoSrcWidth, mMainVideoSrcHeight)
                } else if (!controller.isInPipMode()) {
                    LoggerHolder.log(prio = Log.ERROR) { "updatePIPAspect not in pip" }
                    if (mVideoVisible) {
                        controller.updatePipAspect(mMainVideoSrcWidth, mMainVideoSrcHeight)
                    } else {
                        controller.resetDisplayRect()
                        controller.updatePipAspect(1, 1)
                    }
                } else if (mVideoVisible) {
                    val newAspect = Rational(mMainVideoSrcWidth, mMainVideoSrcHeight)
                    if (newAspect != controller.aspectRatio) {
                        LoggerHolder.log(prio = Log.ERROR) { "updatePIPAspect when imageSize Changed to $newAspect" }
                        updatePIPAspect(true) { newAspect }
                    }
                }
            }
        }
        // A false value from the shared state cancels any pending aspect update job.
        watchShared(
            ProviderRegistry.ServiceLocator(StateFlowHolderE::class.java)
                .resolve(this.getBaseActivity()) as StateFlowHolderE, viewModelScope
        ) {
            if (it == false) {
                aspectUpdateJob?.cancel()
            }
        }

        // Hides the overlay mask once the view is attached.
        viewModelScope.launchWhenAttached {
            (context.asActivity() as InMeetingController).pipController.overlayView?.setVisible(false)
        }
    }


}
