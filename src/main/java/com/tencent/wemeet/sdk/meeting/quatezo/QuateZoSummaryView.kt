/*
 * Shows a meeting summary screen with a header, meeting details, a list of recorded videos and
 * action buttons, all filled from maps the view model pushes through the @VMProperty methods.
 * Inflation sets up the header and the video list adapter first. Attaching the view model then
 * forwards the launching activity's intent extras and keeps them in intentParams for the history
 * link. UI data sets the texts, the button layout and the clickable history hint, while the video
 * data and video list data size and toggle the video section. User clicks only send ids, sometimes
 * with an item map, to the view model, and the export hint bubble is closed by the next touch on
 * this layout.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil

import app.binding2.QuateZoSummaryBinding
import app.binding2.MeetingItemBinding

/**
 * Root layout of the summary screen, which inflates QuateZoSummaryBinding into itself and acts as
 * the MVVM view for a StatefulViewModel.
 */
@WemeetModule(name = "app")
class QuateZoSummaryView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    val binding = QuateZoSummaryBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Intent extras converted when the view model attaches; this stays null when the activity has
     * no extras, and then a tap on the history link does nothing.
     */
    private var intentParams: Variant.Map? = null
    /**
     * Starts as an empty map and is replaced on each onReceiveSharingData call.
     */
    private var sharingData: Variant.Map = Variant.CREATOR.newMap()
    /**
     * Shows the export hint bubble; its isShowing and close() drive the touch handling below.
     */
    private val bubbleHelper = TopBubbleView.BubbleController()


    /**
     * Called from onFinishInflate, and it must run before any video list data arrives, since
     * onReceiveVideoListData uses mAdapter. The video section stays hidden until
     * onReceiveVideoData makes it visible.
     */
    private fun initialContentView(){
        // Each row inflates item_video_info and is bound by VideoItemHolder.
        mAdapter = ViewHolderAdapter({ VideoItemHolder(it) }, R.layout.item_video_info)
        binding.videoListPlaceholder.visibility = View.GONE
        binding.rvListVideo.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@QuateZoSummaryView.activity)
        }
        binding.apply {
            tvExportMemberList.setOnClickListener(::onExportClick)
            btnBackHome.setOnClickListener(::onHomeClick)
            btnRebookMeeting.setOnClickListener(::onScheduleClick)
        }
    }

    /**
     * This is lateinit, so reading it before initialContentView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ViewHolderAdapter<Any?>

    /**
     * The header starts with no back action and a share icon on the right, which onReceiveUiData
     * later shows or hides. The text size is 16dp converted to pixels, and the color is opaque
     * white.
     */
    fun initHeader() {
        binding.header.apply {
            setLeftImageVisible(false)
            setLeftEnable(false)
            setRightImage(true, R.drawable.bg_icon_live_share)
            setMiddleTextSize(DimenUtil.dpToPx(16f).toFloat())
            setMiddleTextColor(0xFFFFFFFF.toInt())
            setRightClickListener(::onShareClick)
        }
    }

    /**
     * Binds one video row; rows hold Variant.Map items, and the cast throws ClassCastException for
     * anything else.
     */
    inner class VideoItemHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = MeetingItemBinding.bind(itemView)

        override fun onBind(position: Int, data: Any?) {
            bindItem(position, data as Variant.Map)
        }

        /**
         * An item change goes through bindItemAndReport rather than calling bindItem directly.
         */
        override fun onItemChanged(position: Int, data: Any?) {
            bindItemAndReport(position, data as Variant.Map)
        }


        /**
         * Fills the row from the item's fields. The status picks which views show: 0, 1 or 2 show
         * the progress bar and status text and hide the duration, while 3 hides them, shows the
         * duration and sets the thumbnail background. Any other value leaves these views as they
         * were.
         */
        protected fun bindItem(position: Int, item: Variant.Map) {
            binding.apply {
                tvTitle.text = item.getString("MeetingSummaryVideoItemsFields_kStringVideoItemTitle")
                tvExtentOfCompetence.text = item.getString("MeetingSummaryVideoItemsFields_kStringVideoItemDescription")
                tvSetPermission.text = item.getString("MeetingSummaryVideoItemsFields_kStringVideoItemButtonTitle")
                tvStatusText.text = item.getString("MeetingSummaryVideoItemsFields_kStringVideoItemStatusText")
                val colorStr = item.getString("MeetingSummaryVideoItemsFields_kStringVideoItemButtonColor")
                tvSetPermission.setTextColor(colorStr.toColorOrDefault())
                // The listener captures this item, so a click reports the map that was bound at
                // that time.
                tvSetPermission.setOnClickListener {
                    onItemClick(item,it)
                }
                tvMeetingTime.text = item.getString("MeetingSummaryVideoItemsFields_kStringVideoItemDuration")
                tvSetPermission.isVisible = item.getBoolean("MeetingSummaryVideoItemsFields_kBooleanVideoItemButtonVisible")
                val status = item.getInteger("MeetingSummaryVideoItemsFields_kIntegerVideoItemStatus").toInt()
                when (status) {
                    VideoStatus.kVideoStatusNew, VideoStatus.kVideoStatusConverting, VideoStatus.kVideoStatusConvertFailure -> {
                        pbLoading.isVisible = true
                        tvStatusText.isVisible = true
                        tvMeetingTime.isVisible = false
                    }
                    VideoStatus.kVideoStatusConvertSuccess -> {
                        pbLoading.isVisible = false
                        tvStatusText.isVisible = false
                        tvMeetingTime.isVisible = true
                        iVThumbnail.setBackgroundResource(R.drawable.back_iv_thumbnail)
                    }
                }
            }
        }

        /**
         * Runs the base class change handling, then hands the item to the view model.
         */
        fun bindItemAndReport(position: Int, item: Variant.Map) {
            super.onItemChanged(position, item)
            viewModel.handle(137642, item)
        }
    }

    companion object {
        /**
         * Status codes matched against the item's integer status field in bindItem.
         */
        object VideoStatus {
            const val kVideoStatusNew = 0
            const val kVideoStatusConverting = 1
            const val kVideoStatusConvertFailure = 2
            const val kVideoStatusConvertSuccess = 3
        }
    }

    /**
     * Header and content setup run here, after inflation, once the child views from the binding
     * exist.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initHeader()
        initialContentView()
    }

    /**
     * While the bubble shows, returning true takes the touch away from the children, so it reaches
     * onTouchEvent below instead of the tapped control.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val showing = bubbleHelper.isShowing
        return super.onInterceptTouchEvent(ev) || showing
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // close() runs for every touch that reaches this layout, and its boolean result is
        // reported as handled when the base class did not handle the event.
        val handled = bubbleHelper.close()
        return super.onTouchEvent(event) || handled
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Called after super.onLayout, so the bubble controller works with the positions from the
        // finished pass.
        bubbleHelper.restoreAnchor()
    }

    @VMProperty(name = 475047)
    fun onReceiveSharingData(data: Variant.Map) {
        // Stores the result of copy() rather than the passed map itself.
        sharingData = data.copy()
    }
    
    /**
     * Receives the main summary fields and rebuilds the texts, the button layout and the history
     * link each time it is called.
     */
    @VMProperty(name = 782471)
    fun onReceiveUiData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive ui data:$data", null, "QuateZoSummaryView.kt", "onReceiveUiData", 98)
        binding.apply {
            header.setMiddleText(data.getString("MeetingSummaryUiDataFields_kStringNavigationTitle"))
            meetingTitle.text = data.getString("MeetingSummaryUiDataFields_kStringSubject")
            meetingCode.text = data.getString("MeetingSummaryUiDataFields_kStringMeetingCode")
            meetingStatus.text = data.getString("MeetingSummaryUiDataFields_kStringMeetingStatus")
            meetingCreator.text = data.getString("MeetingSummaryUiDataFields_kStringCreator")
            tvBeginTimeTitle.text = data.getString("MeetingSummaryUiDataFields_kStringBeginTimeTitle")
            tvStartTime.text = data.getString("MeetingSummaryUiDataFields_kStringBeginTimeValue")
            tvDurationTimeTitle.text = data.getString("MeetingSummaryUiDataFields_kStringDurationTimeTitle")
            tvMeetingTime.text = data.getString("MeetingSummaryUiDataFields_kStringDurationTimeValue")
            tvMemberCountTitle.text = data.getString("MeetingSummaryUiDataFields_kStringMemberCountTitle")
            tvMeetingNumberOfPeople.text = data.getString("MeetingSummaryUiDataFields_kStringMemberCountValue")
            tvExportMemberList.text = data.getString("MeetingSummaryUiDataFields_kStringExportTitle")
            btnBackHome.text = data.getString("MeetingSummaryUiDataFields_kStringHomeTitle")
            btnRebookMeeting.text = data.getString("MeetingSummaryUiDataFields_kStringScheduleTitle")
            val hint = data.getString("MeetingSummaryUiDataFields_kStringExportHint")
            // The listener captures this call's hint, so a later update replaces it with the new
            // text.
            binding.ivTips.setOnClickListener { onExportHintClick(hint, it) }
            data.getBoolean("MeetingSummaryUiDataFields_kBooleanShareButtonVisible").let { visible->

                binding.header.apply {
                    setRightImageVisible(visible)
                    setRightEnable(visible)
                }
            }
            // With scheduling, the button area is 120dp, the home button's bottom margin is 6dp
            // and the schedule button shows. Without it, they are 80dp and 16dp and the schedule
            // button is gone. Assigning layoutParams back requests a new layout.
            data.getBoolean("MeetingSummaryUiDataFields_kBooleanScheduleButtonVisible").let {scheduleVisible->
                val layoutParams = binding.btnBackHome.layoutParams as LayoutParams
                if (scheduleVisible) {
                    binding.vBtn.layoutParams.height = DensityUtil.dp2px(120)
                    layoutParams.bottomMargin = DensityUtil.dp2px(6)
                    binding.btnRebookMeeting.visibility = VISIBLE
                }else{
                    binding.vBtn.layoutParams.height = DensityUtil.dp2px(80)
                    layoutParams.bottomMargin = DensityUtil.dp2px(16)
                    binding.btnRebookMeeting.visibility = GONE
                }
                binding.btnBackHome.layoutParams = layoutParams
            }
            val backHomeTip = data.getString("MeetingSummaryUiDataFields_kStringHistoryHint")
            val highLighted = data.getString("MeetingSummaryUiDataFields_kStringHistoryHintHightlight")
            // Gives the start of the clickable, colored part of the tip. Example: the tip "Open
            // history" with the highlight "history" gives index 5 and a range from 5 up to 12.
            val highLightedIndex = backHomeTip.indexOf(highLighted)

            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Acts only once intentParams exists: it sends the saved extras to the view
                    // model and closes the activity.
                    intentParams?.let {
                        viewModel.handle(245120, it)
                        activity.finish()
                    }
                }
            }
            val spannableStringBuilder = SpannableStringBuilder().append(backHomeTip)
            val colorSpan = ForegroundColorSpan("#FF006FFF".toColorOrDefault())
            // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of the range join the
            // span, but not text added at its end.
            spannableStringBuilder.setSpan(clickSpan, highLightedIndex, highLightedIndex + highLighted.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvDesc.text = spannableStringBuilder
            spannableStringBuilder.setSpan(colorSpan, highLightedIndex, highLightedIndex + highLighted.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
            binding.tvDesc.text = spannableStringBuilder
        }

    }

    /**
     * Shows the video section and anchors the description under it instead of at the parent's
     * bottom.
     */
    @VMProperty(name = 372102)
    fun onReceiveVideoData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive ui data:$data", null, "QuateZoSummaryView.kt", "onReceiveVideoData", 158)
        binding.apply {
            videoListPlaceholder.visibility = VISIBLE
            tvTitle.text = data.getString("MeetingSummaryVideoDataFields_kStringSectionTitle")
            tvPlaceholderDescription.text = data.getString("MeetingSummaryVideoDataFields_kStringPlaceholderDescription")
            data.getBoolean("MeetingSummaryVideoDataFields_kBooleanPlaceholderVisible").also {
                llNoVideo.visibility = if (it) VISIBLE else GONE
                if (it) {
                    // 245dp is the same height used for two or more videos in
                    // onReceiveVideoListData.
                    videoListPlaceholder.layoutParams.height = DensityUtil.dp2px(245)
                }
            }
            val layoutParams = tvDesc.layoutParams as LayoutParams

            layoutParams.topToBottom = R.id.videoListPlaceholder
            // Clearing the bottom constraint and margin lets tvDesc move with the video section's
            // height.
            layoutParams.bottomToBottom = LayoutParams.UNSET
            layoutParams.bottomMargin = 0
            tvDesc.layoutParams = layoutParams
        }
    }

    /**
     * Resizes and fills the list. Example: an empty list hides the list and shows the no-video
     * view, one item gives a 122dp section, and three items give 245dp.
     */
    @VMProperty(name = 891018)
    fun onReceiveVideoListData(items: Variant.List){
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive video items data:$items", null, "QuateZoSummaryView.kt", "onReceiveVideoListData", 175)
        if (items.isNotEmpty()){
            if (items.sizeDeprecated() <= 1) binding.videoListPlaceholder.layoutParams.height = DensityUtil.dp2px(122)
            else binding.videoListPlaceholder.layoutParams.height = DensityUtil.dp2px(245)
            // Each item is copied before it reaches the adapter, which replaces all of its rows.
            mAdapter.replaceAll(items.map { it.copy() }.toMutableList<Any?>())
            binding.llNoVideo.visibility = GONE
            binding.rvListVideo.visibility = VISIBLE
        }else{
            binding.rvListVideo.visibility = GONE
            binding.llNoVideo.visibility = VISIBLE
        }
    }

    /**
     * Fixed model type id that this view reports through the MVVMView interface.
     */
    override val viewModelType: Int get() {
        return 208
    }

    /**
     * Reads the activity's intent extras as a Variant, sends them to the view model and keeps them
     * for the history link; with no extras, nothing is sent.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        intentParams = activity.intent.extras?.toVariant()?.also {
            viewModel.handle(416459, it)
        }
    }

    /**
     * Each click handler from here down only sends an id to the view model and changes no views
     * itself.
     */
    private fun onExportClick(view: View) {
        viewModel.handle(608267)
    }

    private fun onShareClick(view: View) {
        viewModel.handle(632755)
    }

    private fun onHomeClick(view: View) {
        viewModel.handle(631865)

    }

    private fun onScheduleClick(view: View) {
        viewModel.handle(894805)
    }

    /**
     * Shows the hint text in the summaryTip bubble, anchored at the tapped icon; the next touch on
     * this layout closes it.
     */
    private fun onExportHintClick(hint: String, anchor: View) {
        bubbleHelper.show(binding.summaryTip, anchor, hint)
    }

    /**
     * Sends the tapped row's item map to the view model.
     */
    private fun onItemClick(item: Variant.Map, view: View) {
        viewModel.handle(631194, item)
    }

}
