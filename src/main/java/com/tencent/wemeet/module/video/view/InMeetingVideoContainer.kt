/*
 * Hosts the in-meeting video pager (a recycler view), a page dot indicator and a custom-layout
 * container that is created lazily, and answers the corner-button and stateful-view interfaces for
 * them. onFinishInflate binds the layout and installs a callback, so the recycler view reports
 * page counts, page type, two-page mode and big-view data back here. The container then forwards
 * these to the indicator, the custom container and whichever rotate or lock buttons exist. Those
 * buttons are inflated on request and kept in nullable fields, so forwards to them are dropped
 * until they exist. binding is lateinit, so any override that touches it needs inflation to have
 * finished.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.video.binding.InMeetingVideoContainerBinding
import com.tencent.wemeet.ktextensions.offsetToAbove
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.provider.CornerButtonProvider
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "video")
class InMeetingVideoContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attrs, style), CornerButtonProvider, MVVMStatefulView {

    /**
     * Passed to each speaker view as it is added, so the view can read the stored bottom inset and
     * its own top offset inside this container.
     */
    interface PositionProvider {
        fun getPosition(): Int
        fun getChildOffsetTop(view: View): Int
    }

    /**
     * Last value given to setBottomInset, 0 until then, and read only through positionProvider.
     */
    private var position = 0

    private lateinit var binding: InMeetingVideoContainerBinding
    private lateinit var inMeetingVideosRecyclerView: InMeetingVideosRecyclerView

    override val viewModelMetadata = ViewModelMetadata.ofApp(369)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = InMeetingVideoContainerBinding.bind(this)
        inMeetingVideosRecyclerView = binding.inMeetingVideosRecyclerView
        // Maps recycler view events onto sibling views; any event that arrives before its target
        // view exists is ignored by the safe calls.
        binding.inMeetingVideosRecyclerView.setCallback(object : InMeetingVideosRecyclerView.Callback {
            override fun onPageChanged(count: Int, index: Int) {
                updatePages(count, index)
            }

            override fun updateBigView(data: Variant.Map) {
                customContainer?.onBigViewDataChange(data)
            }

            override fun clearVideos() {
                customContainer?.notifyBigViewInfo()
            }

            // Only the legacy rotate button reacts here; the unified button is driven by
            // setPageType instead.
            override fun setToggleFixed(requestToShow: Boolean) {
                rotateButtonLegacy?.setRequestToShow(requestToShow)
            }

            override fun setTwoPageMode(twoGap: Boolean) {
                showCustomLayout(twoGap)
            }

            // The lock button is shown only while the pager is on its first page.
            override fun setFirstPage(firstPage: Boolean) {
                lockButton?.setViewVisible(firstPage)
            }

            override fun setPageType(type: VideoViewType) {
                rotateButtonUnified?.onVideoItemScrolled(type)
            }

            // Every speaker view shares one positionProvider; its initializer runs during
            // construction, so it is already set when inflation finishes.
            override fun onSpeakerViewAdded(view: InMeetingVideoProvider.InMeetingSpeakerView) {
                view.setRelayData(positionProvider)
            }

        })
        binding.pageCircleIndicator.setCurrentPageDrawable(BaseR.drawable.indi_se)
        binding.pageCircleIndicator.setOtherPageDrawable(BaseR.drawable.indi_unse)
        // layout type 3 is shown in the custom container
        if (binding.inMeetingVideosRecyclerView.restoreLayoutType == 3) {
            // showCustomLayout builds the container on first use, so restoring this layout creates
            // it now rather than waiting for setTwoPageMode.
            showCustomLayout(true)
        }
    }

    /**
     *设置当前page和总页数
     */
    private fun updatePages(count: Int, index: Int) {
        binding.pageCircleIndicator.setPages(count, index)
        // Dots appear only for two or more pages: count 3, index 0 shows them, while count 1 hides
        // them.
        binding.pageCircleIndicator.setVisible(count > 1)
    }

    override fun hasButton(currentPosition: Int): Boolean {
        // The recycler view takes priority; the custom container is asked only when the recycler
        // view is hidden, and the result is false when neither is visible or the container was
        // never created.
        return if (binding.inMeetingVideosRecyclerView.isVisible()) {
            binding.inMeetingVideosRecyclerView.isRootPageScrollEnabled(currentPosition)
        } else if (customContainer?.isVisible() == true) {
            customContainer!!.canScroll(currentPosition)
        } else {
            false
        }
    }

    override fun setCornerPosition(progress: Float, offset: Float) {
        // progress is not used; only offset moves the indicator vertically.
        binding.pageCircleIndicator.translationY = offset
    }

    override fun getTapCallback() = Runnable {
        binding.inMeetingVideosRecyclerView.onRotateClick()
    }

    override fun setBottomInset(bottomInset: Int) {
        // Stored for positionProvider.getPosition, which reads it at call time, so speaker views
        // see later updates.
        position = bottomInset
    }

    override fun setStyle(leftBulletMaxTop: Int) {
        // Subtracting this view's top moves the value into local coordinates, for example 800 -
        // 200 = 600.
        val offset = leftBulletMaxTop - top
        binding.pageCircleIndicator.offsetToAbove(offset)
    }

    override fun setButtonIndex(bulletMaxTop: Int) {
        val videosView = binding.inMeetingVideosRecyclerView
        // Children without a speaker view are skipped. Each speaker view gets bulletMaxTop minus
        // its summed top offset; if the speaker view is not a View, that offset is 0 and the full
        // value is passed.
        for (i in 0 until videosView.childCount) {
            val speakerView = (videosView.getChildAt(i) as? InMeetingVideoProvider)?.getInMeetingSpeakerView() ?: continue
            speakerView.passOnBulletMaxTop(bulletMaxTop - getChildViewOffsetTop(speakerView as? View))
        }
    }

    /**
     * Each call inflates a fresh parentless button and replaces the field. The cast throws
     * ClassCastException if the layout root is not the expected type. The sibling overrides below
     * follow the same pattern for the unified rotate button and the lock button.
     */
    override fun addTapListener(cornerButton: InMeetingCornerButtonProvider.CornerButton) {
        rotateButtonLegacy =
            LayoutInflater.from(context).inflate(R.layout.video_layout_rotate_toggle_button_legacy, null)
                .apply {
                    if (this is InMeetingCornerButtonProvider) {
                        cornerButton.bindView(this)
                        registerButton(cornerButton)
                    }
                    (this as RotateButtonBase).bindClickListener()
                } as RotateButtonLegacy
    }

    override fun removeTapListener(cornerButton: InMeetingCornerButtonProvider.CornerButton) {
        rotateButtonUnified =
            LayoutInflater.from(context).inflate(R.layout.video_layout_rotate_toggle_button_unified, null)
                .apply {
                    if (this is InMeetingCornerButtonProvider) {
                        cornerButton.bindView(this)
                        registerButton(cornerButton)
                    }
                    (this as RotateButtonBase).bindClickListener()
                } as RotateButtonUnified
    }

    override fun removeCollectListener(cornerButton: InMeetingCornerButtonProvider.CornerButton) {
        lockButton =
            LayoutInflater.from(context).inflate(R.layout.video_layout_rotate_lock_button, null)
                .apply {
                    if (this is InMeetingCornerButtonProvider) {
                        cornerButton.bindView(this)
                        registerButton(cornerButton)
                    }
                } as LockButton
    }

    override fun setCollectVisibleVideoCallback(callback: CornerButtonProvider.VisibleVideoCallback?) {
        binding.inMeetingVideosRecyclerView.setCollectVisibleVideoCallback(callback)
    }

    /**
     * Both rotate buttons trigger the same onRotateClick that getTapCallback runs.
     */
    private fun <T: RotateButtonBase> T.bindClickListener(): T {
        setOnClickListener {
            binding.inMeetingVideosRecyclerView.onRotateClick()
        }
        return this
    }

    override fun setVisibilityFlags(enter: Boolean, finished: Boolean) {
        // Only the legacy button receives the immersive state, and only while the transition is
        // not finished.
        if (!finished) {
            rotateButtonLegacy?.setImmersiveState(enter)
        }
    }

    override fun attachTo(pipContainer: ViewGroup) {
        // Moves the recycler view into the picture-in-picture container; detachFrom must follow
        // before the view can return here.
        removeView(inMeetingVideosRecyclerView)
        pipContainer.addView(inMeetingVideosRecyclerView)
    }

    override fun detachFrom(pipContainer: ViewGroup) {
        pipContainer.removeView(inMeetingVideosRecyclerView)
        // Index 0 puts the view back under the indicator and custom wrapper in FrameLayout drawing
        // order.
        addView(inMeetingVideosRecyclerView, 0)
    }

    private var rotateButtonUnified: RotateButtonUnified? = null

    private var rotateButtonLegacy: RotateButtonLegacy? = null

    private var lockButton: LockButton? = null
    private var customContainer: InMeetingVideosCustomContainer? = null

    /**
     * Inflates the container without attaching it, then adds it to the wrap at full size. Its page
     * counts go to the same indicator, and its clicks and copied big-view data go back into the
     * recycler view.
     */
    private fun createCustomLayout() {
        logInfo("", "InMeetingVideoContainer.kt", "createCustomLayout", 92)

        val view = LayoutInflater.from(context).inflate(
            R.layout.video_custom_container_inner, binding.inMeetingVideosCustomContainerWrap, false
        )
        customContainer = (view as InMeetingVideosCustomContainer)

        val lp = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        binding.inMeetingVideosCustomContainerWrap.addView(view, lp)
        binding.inMeetingVideosCustomContainerWrap.setVisible(true)

        customContainer?.setCallback(object : InMeetingVideosCustomContainer.Callback {
            override fun onPageCountChanged(count: Int, index: Int) {
                updatePages(count, index)
            }

            override fun onVideoItemClicked(data: Variant.Map, index: Int) {
                binding.inMeetingVideosRecyclerView.onCustomViewDoubleClick(data, index)
            }

            override fun onBigViewInfoCopied(data: Variant.Map) {
                binding.inMeetingVideosRecyclerView.updateCustomLayoutBigView(data)
            }

        })
    }

    private fun showCustomLayout(show: Boolean) {
        // The container is created once and then only shown or hidden; hiding never removes it.
        if (show && customContainer == null) {
            createCustomLayout()
        }
        binding.inMeetingVideosCustomContainerWrap.setVisible(show)
    }

    /**
     * Sums the top offsets from [view] up to this container; 0 if [view] is not inside it.
     */
    private fun getChildViewOffsetTop(view: View?): Int {
        var offset = 0
        var parent: View? = view
        // Walks up the parents, adding each top, and stops after the ancestor whose parent is this
        // container. For example, a speaker view at top 40 inside an item at top 300 gives 340.
        while (parent != null) {
            offset += parent.top
            if (parent.parent == this) {
                break
            }
            parent = parent.parent as? View?
        }
        // The chain ended without reaching this container, or view was null, so the method logs
        // and returns 0.
        if (parent == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "InMeetingVideoContainer.kt", "getChildViewOffsetTop", 125)
            return 0
        }
        return offset
    }

    override fun dismiss() {
        // dismiss reattaches the pager adapter and hide detaches it, while show only schedules a
        // visibility update.
        inMeetingVideosRecyclerView.attachAdapterIfNeeded()
    }

    override fun show() {
        inMeetingVideosRecyclerView.updateVisibleLater()
    }

    override fun hide() {
        inMeetingVideosRecyclerView.detachAdapterIfNeeded()
    }

    private val positionProvider = object : PositionProvider {
        override fun getPosition(): Int {
            return position
        }

        override fun getChildOffsetTop(view: View): Int {
            return getChildViewOffsetTop(view)
        }
    }
}
