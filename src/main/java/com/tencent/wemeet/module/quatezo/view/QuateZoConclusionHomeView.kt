/*
 * Renders an after-meeting conclusion panel whose content arrives from a view model through the
 * VMProperty callbacks: onMapUiData fills the title, info row, continue-meeting and pay area and
 * close style; onArrayContentList fills a RecyclerView of operation cards;
 * onChildViewsChangedIterate places extension views into three containers. Each change can feed
 * computeNeedHeight, which sums fixed dp heights for the visible sections, and
 * updateDialogHeightWithAni then grows layoutAni toward that target with a 200 ms ValueAnimator. A
 * global layout listener on clSummarize reruns the height update whenever measured text line
 * counts or the info row's wrapping change. When the applied height first equals the target,
 * updateAniHeight notifies the view model once. Close buttons and touches outside the content rect
 * go to closeConclusionView, while touches inside stop a countdown whose seconds are kept across
 * save and restore in a Bundle.
 */
package com.tencent.wemeet.module.quatezo.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.quatezo.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewTreeAttachOrder
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import databinding.AfterMeetingConclusionBinding
import quatezo.databinding.AiAssistantCardBinding
import quatezo.databinding.CallQualityBinding
import quatezo.databinding.CommonCardBinding
import kotlinx.coroutines.launch

@WemeetModule(name = "after_meeting")
class QuateZoConclusionHomeView @JvmOverloads constructor(
    context:Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0
):QuateZoConclusionTargetView(context, attrs, defStyleAttr), MVVMViewGroup<QuateZoConclusionHomeView> {
    /**
     * The layout is inflated with this view as its parent, so the bound views live inside this
     * ConstraintLayout from construction onward.
     */
    private val binding = AfterMeetingConclusionBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = OperationAdapter()
    /**
     * These line counts start at 1. The layout listener only replaces them with a measured count
     * above 1 that differs from the stored one, so they feed computeNeedHeight at 20 dp or 24 dp
     * per line.
     */
    private var continueTextLines = 1
    private var continueSubTextLines = 1
    private var titleLines = 1
    private var isParticipant = false
    private var feedbackDone = false
    /**
     * Holds the info row's wrapped state from the last layout pass, so that a change in either
     * direction triggers a height recompute.
     */
    private var lastDoubleLine = false
    /**
     * Holds the size of the last content list. It sets the RecyclerView height at 52 dp per card
     * and decides which cards draw a bottom divider.
     */
    private var benefitCount = 0
    /**
     * Both values come from onCloseBtnText. isCountDown gates stopCountDown, and countDownSeconds
     * is what saveInstanceState writes.
     */
    private var isCountDown = false
    private var countDownSeconds = 0
    /**
     * A one-shot latch, so that the view model hears about the panel reaching its target height
     * only the first time.
     */
    private var conclusionShowEnd = false
    private var heightAnimator:ValueAnimator? = null
    /**
     * lastNeedHeight is the last target in pixels, and currentHeight is the last height written to
     * layoutAni. Both start at 0, so the first animation grows from zero.
     */
    private var lastNeedHeight = 0
    private var currentHeight = 0
    /**
     * Runs after each layout pass of clSummarize. Each block compares a freshly measured value
     * with the stored one, stores the new value and recomputes the height. Several blocks may fire
     * in one pass, but a repeated identical target is skipped inside updateDialogHeightWithAni.
     */
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val continueTextLayout = binding.tvContinueMeetingTip.layout
        // The text layout is null until the TextView has been measured, so nothing is recorded
        // before the first pass.
        if (continueTextLayout != null && continueTextLayout.lineCount > 1 && continueTextLines != continueTextLayout.lineCount) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "am_tag: continue text lines from $continueTextLines to ${continueTextLayout.lineCount} ",
                null, "QuateZoConclusionHomeView.kt", "onGlobalLayoutListener\$lambda\$7", 83
            )
            continueTextLines = continueTextLayout.lineCount
            updateDialogHeightWithAni()
        }
        val continueSubTextLayout = binding.tvContinueMeetingSubTip.layout
        if (continueSubTextLayout != null && continueSubTextLayout.lineCount > 1 && continueSubTextLines != continueSubTextLayout.lineCount) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "am_tag: continue sub text lines from $continueSubTextLines to ${continueSubTextLayout.lineCount} ",
                null, "QuateZoConclusionHomeView.kt", "onGlobalLayoutListener\$lambda\$7", 91
            )
            continueSubTextLines = continueSubTextLayout.lineCount
            updateDialogHeightWithAni()
        }

        val titleLayout = binding.tvTitle.layout
        if (titleLayout != null && titleLayout.lineCount > 1 && titleLines != titleLayout.lineCount) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "am_tag: title text lines from $titleLines to ${titleLayout.lineCount} ",
                null, "QuateZoConclusionHomeView.kt", "onGlobalLayoutListener\$lambda\$7", 99
            )
            titleLines = titleLayout.lineCount
            updateDialogHeightWithAni()
        }
        // Unlike the text checks, this comparison also reacts to the row going back to one line,
        // in which case computeNeedHeight drops its extra 30 dp.
        if (binding.timeMemCarbon.root.isWrapped() != lastDoubleLine) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "am_tag: TimeMemCarbon zone is double line",
                null, "QuateZoConclusionHomeView.kt", "onGlobalLayoutListener\$lambda\$7", 106
            )
            lastDoubleLine = binding.timeMemCarbon.root.isWrapped()
            updateDialogHeightWithAni()
        }
    }

    override val viewModelMetadata get() = ViewModelMetadata.of(788424581)
    override fun getAttachOrder() = ViewTreeAttachOrder.ChildFirst
    /**
     * In this class countDownSeconds is only assigned in onCloseBtnText, so the saved value is the
     * last one the view model pushed.
     */
    fun saveInstanceState(outState: Bundle) {
        outState.putInt("currentSeconds", countDownSeconds)
    }

    fun restoreInstanceState(savedInstanceState: Bundle) {
        // Bundle.getInt yields 0 when the key is absent, so a bundle without the key sends 0
        // seconds.
        val currentSeconds = savedInstanceState.getInt("currentSeconds")
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "am_tag: currentSeconds=$currentSeconds",
            null, "QuateZoConclusionHomeView.kt", "restoreInstanceState", 188
        )
        // The restored seconds are handed back to the view model inside launchWhenAttached on the
        // view-model scope, rather than applied locally.
        getViewModelScope().launchWhenAttached {
            viewModel.handle(524704706, Variant.ofMap("seconds" to currentSeconds))
        }
    }

    /**
     * The layout listener is added on ON_CREATE and removed on ON_DESTROY. Keeping the pair
     * matters because the listener captures this view and its binding. Other events are ignored.
     */
    override fun onActivityLifecycleEvent(event:Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                binding.clSummarize.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
            }

            Lifecycle.Event.ON_DESTROY -> {
                binding.clSummarize.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
            }

            else -> {
            }
        }
    }

    /**
     * Hidden views use GONE rather than INVISIBLE, so they give up their layout space as well.
     */
    private fun setViewsVisible(views:List<View>, visible:Boolean) {
        for (view in views) {
            if (visible) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * This is shared by the three close controls and by a touch outside the content rect. The
     * request goes to the view model; this method does not remove any view itself.
     */
    fun closeConclusionView() {
        getViewModelScope().launchWhenAttached {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "am_tag: closeConclusionView ",
                null, "QuateZoConclusionHomeView.kt", "invokeSuspend", 200
            )
            viewModel.handle(105355135)
        }
    }
    /**
     * Called once from onFinishInflate. The cast requires clSummarize to sit directly in a
     * ConstraintLayout, otherwise it throws ClassCastException.
     */
    fun updateContentViewLocation() {
        val contentView = binding.clSummarize
        // When activity split is not supported, the content gets a fixed 420 dp width, its top is
        // pinned to the parent and it uses the pad background. Otherwise it spans the parent width
        // with the top constraint unset.
        if (!SplitWindowManager.isActivitySplitSupported(activity)) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "am_tag: is_pad",
                null, "QuateZoConclusionHomeView.kt", "updateContentViewLocation", 214
            )
            contentView.layoutParams.width = DensityUtil.dp2px(420)
            (contentView.layoutParams as ConstraintLayout.LayoutParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            contentView.setBackgroundResource(R.drawable.wm_after_meeting_conclusion_home_pad_bg)
        } else {
            contentView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            (contentView.layoutParams as ConstraintLayout.LayoutParams).topToTop = ConstraintLayout.LayoutParams.UNSET
            contentView.setBackgroundResource(R.drawable.wm_after_meeting_conclusion_home_bg)
        }
    }
    /**
     * Each entry is turned into an OperationItem, with "" , 0 or false used for any missing key.
     * Example: three entries give benefitCount 3, a RecyclerView of 156 dp, and 172 dp added to
     * the computed height.
     */
    @SuppressLint("NotifyDataSetChanged")
    @VMProperty(name = 119650)
    fun onArrayContentList(data:Variant.List) {
        // An empty list is only logged here. The method still runs to the end, hiding the
        // RecyclerView and setting benefitCount to 0.
        if (data.sizeDeprecated() == 0) {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name,
                "am_tag data empty...",
                null, "QuateZoConclusionHomeView.kt", "onArrayContentList", 457
            )
        }
        val list = data.copy()
        setViewsVisible(listOf(binding.rvBenefit), list.isNotEmpty())
        val operations = mutableListOf<OperationItem>()
        for ((index, item) in list.withIndex()) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "am_tag item=$item",
                null, "QuateZoConclusionHomeView.kt", "onArrayContentList", 463
            )
            val itemString = if (item.asMap().has("QuateZoConclusionContentListFields_kStringItemContent"))
                item.asMap().getString("QuateZoConclusionContentListFields_kStringItemContent") else ""
            // A missing type becomes 0, which matches none of the companion constants, so
            // OperationAdapter gives that entry the common card.
            val itemType = if (item.asMap().has("QuateZoConclusionContentListFields_kIntegerItemType"))
                item.asMap().getInt("QuateZoConclusionContentListFields_kIntegerItemType") else 0
            val itemDesc = if (item.asMap().has("QuateZoConclusionContentListFields_kStringItemDesc"))
                item.asMap().getString("QuateZoConclusionContentListFields_kStringItemDesc") else ""
            val isFeedbackDone = if (item.asMap().has("QuateZoConclusionContentListFields_kBooleanItemIsFeedbackDone"))
                item.asMap().getBoolean("QuateZoConclusionContentListFields_kBooleanItemIsFeedbackDone") else false
            val iconPath = if (item.asMap().has("QuateZoConclusionContentListFields_kStringItemIconPath"))
                item.asMap().getString("QuateZoConclusionContentListFields_kStringItemIconPath") else ""
            val iconUrl = if (item.asMap().has("QuateZoConclusionContentListFields_kStringItemIconUrl"))
                item.asMap().getString("QuateZoConclusionContentListFields_kStringItemIconUrl") else ""
            val likeTips = if (item.asMap().has("QuateZoConclusionContentListFields_kStringItemFeedbackLikeTips"))
                item.asMap().getString("QuateZoConclusionContentListFields_kStringItemFeedbackLikeTips") else ""
            val dislikeTips = if (item.asMap().has("QuateZoConclusionContentListFields_kStringItemFeedbackDislikeTips"))
                item.asMap().getString("QuateZoConclusionContentListFields_kStringItemFeedbackDislikeTips") else ""
            operations.add(
                OperationItem(
                    itemString, itemType, itemDesc, isFeedbackDone, iconPath, iconUrl, likeTips, dislikeTips
                )
            )
        }
        // benefitCount must be set before setItems and the height update. Both the divider rule in
        // the view holders and computeNeedHeight read it.
        benefitCount = data.sizeDeprecated()
        adapter.setItems(operations)
        updateDialogHeightWithAni()
    }

    /**
     * The same text goes on both close labels. A non-empty text shows the top label and hides the
     * top icon, and an empty text does the reverse.
     */
    @VMProperty(name = 719990)
    fun onCloseBtnText(data:Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "am_tag: CloseBtnText=$data",
            null, "QuateZoConclusionHomeView.kt", "onCloseBtnText", 256
        )
        val text = if (data.has("text")) data.getString("text") else ""
        binding.tvBottomClose.text = text
        binding.tvTopClose.text = text
        ViewUtils.setVisible(binding.tvTopClose, text.isNotEmpty())
        ViewUtils.setVisible(binding.ivTopClose, text.isEmpty())
        // These keys are read without a has() check, unlike the text key.
        isCountDown = data.getBoolean("is_count_down")
        countDownSeconds = data.getInt("seconds")
    }

    /**
     * Only logs the payload; closing is requested through closeConclusionView instead.
     */
    @VMProperty(name = 350093)
    fun onCloseConclusionView(data:Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "am_tag close view $data",
            null, "QuateZoConclusionHomeView.kt", "onCloseConclusionView", 492
        )
    }

    /**
     * The view-wide feedbackDone flag overrides each item's own flag in
     * OperationFeedbackViewHolder. Rebinding the first card of ITEM_TYPE_FEEDBACK therefore
     * switches it to its done state when the flag is true.
     */
    @VMProperty(name = 835335)
    fun onFeedbackDone(finish:Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "am_tag finish ${finish.asBoolean()}",
            null, "QuateZoConclusionHomeView.kt", "onFeedbackDone", 497
        )
        feedbackDone = finish.asBoolean()
        val position = adapter.items.indexOfFirst {
            (it as OperationItem).itemType == ITEM_TYPE_FEEDBACK
        }
        adapter.notifyItemChanged(position)
    }


    /**
     * All figures are in dp and converted once at the end. Example: a one-line title gives 56; a
     * start time adds 34 for 90; a one-line tip plus a one-line sub-tip gives 20+20+2=42,
     * unchanged by a visible pay button's 28 dp minimum, and adds 42+36 for 168; the record
     * container adds 100 for 268; two cards add 2*52+16 for 388 dp.
     */
    private fun computeNeedHeight():Int {
        // 32 dp is the base added to the title lines. Later the same variable is reused as scratch
        // space for the continue-meeting block and the card list.
        var height = 32
        var dialogHeight = titleLines * 24 + height

        // 标题 + 参会人
        if (ViewUtils.isViewVisible(binding.timeMemCarbon.llStartTime) ||
            ViewUtils.isViewVisible(binding.timeMemCarbon.llParticipants)) {
            // Start time or participants add 34 dp. Through the else-if, the carbon item adds the
            // same 34 dp only when neither of them is visible, so this row is never counted twice.
            dialogHeight += 34
        } else if (ViewUtils.isViewVisible(binding.timeMemCarbon.llCarbon)) {
            // 标题 + 碳减排
            dialogHeight += 34
        }

        // 如果是双行，就多了一行高度
        if (binding.timeMemCarbon.root.isWrapped()) {
            dialogHeight += 30
        }

        if (ViewUtils.isViewVisible(binding.clContinueMeeting)) {
            val tipHeight = if (ViewUtils.isViewVisible(binding.tvContinueMeetingTip)) {
                continueTextLines * 20
            } else {
                0
            }
            val subTipHeight = if (ViewUtils.isViewVisible(binding.tvContinueMeetingSubTip)) {
                continueSubTextLines * 20
            } else {
                0
            }
            // The 2 dp gap is added only when both the tip and the sub-tip are visible.
            height = tipHeight + subTipHeight + if (tipHeight > 0 && subTipHeight > 0) {
                2
            } else {
                0
            }
            if (ViewUtils.isViewVisible(binding.tvPayBtn)) {
                height = Math.max(height, 28)
            }
            dialogHeight += height + 36
        }

        if (ViewUtils.isViewVisible(binding.quateZoRecordContainerView)) {
            dialogHeight += 100
        }

        if (ViewUtils.isViewVisible(binding.quateZoAiSummaryView)) {
            dialogHeight += 236
        }

        if (ViewUtils.isViewVisible(binding.quateZoConvertTMRView)) {
            dialogHeight += 68
        }

        // Besides returning the total, this sets the RecyclerView to exactly benefitCount*52 dp,
        // or hides it when the count is 0. Calling this method therefore changes layout.
        if (benefitCount > 0) {
            height = benefitCount * 52
            ViewUtils.setHeight(binding.rvBenefit, DensityUtil.dp2px(height))
            dialogHeight += height + 16
        } else {
            ViewUtils.hide(binding.rvBenefit)
        }

        return DensityUtil.dp2px(dialogHeight)
    }

    /**
     * Only growth is animated. Example: with currentHeight 300 px and a target of 500 px, the
     * animator drives updateAniHeight from 300 to 500 over 200 ms. A target of 250 px cancels any
     * running animation and leaves layoutAni at its current height.
     */
    private fun updateDialogHeightWithAni() {
        val needHeight = computeNeedHeight()
        // An unchanged target returns before touching the animator. This is what keeps the layout
        // listener's repeated calls from restarting the animation.
        if (lastNeedHeight == needHeight) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "am_tag: same need height, ani_running ignore",
                null, "QuateZoConclusionHomeView.kt", "updateDialogHeightWithAni", 269
            )
            return
        }
        // The target is stored before the shrink check, so a later call with the same smaller
        // target is also skipped by the equality test above.
        lastNeedHeight = needHeight

        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "am_tag: ani_running=${heightAnimator?.isRunning}, needHeight=$needHeight, currentHeight=$currentHeight",
            null, "QuateZoConclusionHomeView.kt", "updateDialogHeightWithAni", 273
        )
        // A running animator is cancelled so that two animators never write the height together.
        // currentHeight keeps the last frame's value, and the next animation starts from there.
        if (heightAnimator?.isRunning == true) {
            heightAnimator?.cancel()
        }
        if (needHeight <= currentHeight) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "am_tag: ani_running ignore",
                null, "QuateZoConclusionHomeView.kt", "updateDialogHeightWithAni", 279
            )
            return
        }
        heightAnimator = ValueAnimator.ofInt(currentHeight, needHeight)
        heightAnimator?.duration = 200
        heightAnimator?.addUpdateListener { animation ->
            updateAniHeight(animation.animatedValue as Int)
        }
        heightAnimator?.start()
    }

    /**
     * itemType chooses the view holder. isFeedbackDone, likeTips and dislikeTips are read only by
     * the feedback card.
     */
    data class OperationItem(
        val content:String,
        var itemType:Int,
        var itemDesc:String,
        var isFeedbackDone:Boolean,
        var iconPath:String,
        var iconUrl:String,
        var likeTips:String,
        var dislikeTips:String
    )

    /**
     * The view type is the item's own itemType, so every item in the adapter must be an
     * OperationItem or the cast in getItemViewType fails.
     */
    private inner class OperationAdapter : BaseListAdapter<Any>() {
        override fun createViewHolder(inflater:Inflater, viewType:Int):BindableViewHolder<*> {
            return when (viewType) {
                ITEM_TYPE_FEEDBACK -> {
                    OperationFeedbackViewHolder(inflater.inflate(R.layout.wm_after_meeting_operation_item_feedback))
                }

                ITEM_TYPE_COMMON_AI, ITEM_TYPE_AI_ASSISTANT -> {
                    OperationAiAssistantViewHolder(inflater.inflate(R.layout.wm_after_meeting_operation_item_ai_assistant))
                }

                else -> {
                    OperationCommonViewHolder(inflater.inflate(R.layout.wm_after_meeting_operation_item_common))
                }
            }
        }

        override fun getItemViewType(position:Int):Int {
            val item = getItem(position) as OperationItem
            return item.itemType
        }
    }

    /**
     * Shows the title, hides the description when it is empty, and loads icons into ivIcon. When
     * both iconPath and iconUrl are set, both loads are requested in that order into the same
     * target.
     */
    private inner class OperationCommonViewHolder(itemView:View):
        BindableViewHolder<Any>(itemView) {
        private val binding:CommonCardBinding = CommonCardBinding.bind(itemView)
        override fun onBind(position:Int, data:Any) {
            bindItem(position, data as OperationItem)
        }

        protected fun bindItem(position:Int, item:OperationItem) {

            binding.tvCommonTitle.text = item.content
            binding.tvCommonDesc.text = item.itemDesc
            ViewUtils.setVisible(binding.tvCommonDesc, item.itemDesc.isNotEmpty())
            // The throttled listener is rebuilt on each bind with the current item, so a recycled
            // row reports the item it now shows.
            itemView.setOnThrottleClickListener(500, OperationCommonClickListener(this@QuateZoConclusionHomeView, item))
            if (item.iconPath.isNotEmpty()) {
                GlideImageLoader.instance.load(
                    this@QuateZoConclusionHomeView.context, item.iconPath, ImageViewTarget(binding.ivIcon, 0)
                )
            }
            if (item.iconUrl.isNotEmpty()) {
                GlideImageLoader.instance.load(
                    this@QuateZoConclusionHomeView.context, item.iconUrl, ImageViewTarget(binding.ivIcon, 0)
                )
            }
            // The divider is hidden for a single card and for the last position. With benefitCount
            // 3, positions 0 and 1 show it and position 2 does not.
            ViewUtils.setVisible(
                binding.bottomLine, benefitCount > 1 && position != benefitCount - 1
            )
        }
    }

    /**
     * Type 5 gets the ask drawable and type 4 the SDK AI-assistant drawable, passed as
     * ImageViewTarget's resource argument. The loaded address prefers iconUrl and falls back to
     * iconPath.
     */
    private inner class OperationAiAssistantViewHolder(itemView:View):
        BindableViewHolder<Any>(itemView) {
        private val binding:AiAssistantCardBinding = AiAssistantCardBinding.bind(itemView)
        override fun onBind(position:Int, data:Any) {
            bindItem(position, data as OperationItem)
        }

        protected fun bindItem(position:Int, item:OperationItem) {

            binding.tvAIAssistantTitle.text = item.content
            binding.tvAIAssistantDesc.text = item.itemDesc
            val iconResId: Int = if (item.itemType == ITEM_TYPE_AI_ASSISTANT) {
                R.drawable.wm_after_meeting_ic_ask_melvitro
            } else {
                com.tencent.wemeet.sdk.util.R.drawable.ic_ai_assistant
            }
            ViewUtils.setVisible(binding.tvAIAssistantDesc, item.itemDesc.isNotEmpty())
            itemView.setOnThrottleClickListener(500, OperationAiAssistantClickListener(this@QuateZoConclusionHomeView,item))
            var iconUrl = item.iconUrl

            if (iconUrl.isEmpty()) {
                iconUrl = item.iconPath
                if (iconUrl.isEmpty()) {
                    iconUrl = ""
                }
            }
            GlideImageLoader.instance.loadImage(
                this@QuateZoConclusionHomeView.context, iconUrl, ImageViewTarget(binding.ivAIAssistantIcon, iconResId)
            )
            ViewUtils.setVisible(
                binding.bottomLine, benefitCount > 1 && position != benefitCount - 1
            )
        }
    }

    /**
     * The card shows the good and poor choices with the item's tips when neither the item nor the
     * view-wide feedbackDone flag says done. Otherwise it shows the done title and description.
     */
    private inner class OperationFeedbackViewHolder(itemView:View):
        BindableViewHolder<Any>(itemView) {
        private val binding:CallQualityBinding = CallQualityBinding.bind(itemView)
        override fun onBind(position:Int, data:Any) {
            bindItem(position, data as OperationItem)
        }

        protected fun bindItem(position:Int, item:OperationItem) {

            // update feedback content
            if (!item.isFeedbackDone && !(this@QuateZoConclusionHomeView.feedbackDone)) {
                ViewUtils.show(binding.llCallQualityGood)
                ViewUtils.show(binding.llCallQualityPoor)
                ViewUtils.show(binding.tvCallQualityTitle)
                binding.tvGood.text = item.likeTips
                binding.tvPoor.text = item.dislikeTips
                binding.tvCallQualityTitle.text = item.content
                ViewUtils.hide(binding.tvCallQualityContent)
                ViewUtils.hide(binding.tvDoneTitle)
                ViewUtils.hide(binding.llCallQualityContent)
            } else {
                ViewUtils.hide(binding.llCallQualityGood)
                ViewUtils.hide(binding.llCallQualityPoor)
                ViewUtils.hide(binding.tvCallQualityTitle)
                ViewUtils.show(binding.tvCallQualityContent)
                ViewUtils.show(binding.tvDoneTitle)
                ViewUtils.show(binding.llCallQualityContent)
                binding.tvDoneTitle.text = item.content
                binding.tvCallQualityContent.text = item.itemDesc
            }
            // The good and poor clicks are dispatched through two different listener types, and
            // both are recreated on every bind.
            binding.llCallQualityGood.setOnThrottleClickListener {
                OperationFeedbackClickListener(this@QuateZoConclusionHomeView).invoke(it)
            }
            binding.llCallQualityPoor.setOnThrottleClickListener {
                OperationFeedbackSecondaryClickListener(this@QuateZoConclusionHomeView).invoke(it)
            }

            if (item.iconPath.isNotEmpty()) {
                GlideImageLoader.instance.load(
                    this@QuateZoConclusionHomeView.context, item.iconPath, ImageViewTarget(binding.ivIcon, 0)
                )
            }
            if (item.iconUrl.isNotEmpty()) {
                GlideImageLoader.instance.load(
                    this@QuateZoConclusionHomeView.context, item.iconUrl, ImageViewTarget(binding.ivIcon, 0)
                )
            }

            ViewUtils.setVisible(binding.bottomLine, benefitCount > 1 && position != benefitCount - 1)
        }
    }

    /**
     * Wires the list, the three close controls, the carbon item and the click-rect listener before
     * the first layout, then applies the width and background rule.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "am_tag: onFinishInflate",
            null, "QuateZoConclusionHomeView.kt", "onFinishInflate", 128
        )

        binding.rvBenefit.layoutManager = LinearLayoutManager(binding.rvBenefit.context)
        binding.rvBenefit.adapter = adapter
        binding.tvBottomClose.setOnThrottleClickListener {
            closeConclusionView()
        }
        binding.tvTopClose.setOnThrottleClickListener {
            closeConclusionView()
        }
        binding.ivTopClose.setOnThrottleClickListener {
            closeConclusionView()
        }

        binding.timeMemCarbon.llCarbon.setOnThrottleClickListener {
            getViewModelScope().launch {
                handleCarbonClick()
            }
        }
        // The parent view calls this listener: getClickViews and getClickRect describe the touch
        // targets, and notifyOutsideTouch reports where a touch landed.
        setClickRectStateListener(object:ClickRectStateListener {
            override fun getClickViews():ArrayList<View> {
                return arrayListOf(binding.tvBottomClose, binding.tvTopClose, binding.ivTopClose)
            }

            override fun notifyOutsideTouch(isInside:Boolean) {
                // A touch inside the content only stops the countdown, while a touch outside asks
                // the view model to close.
                if (isInside) {
                    stopCountDown()
                } else {
                    (closeConclusionView())
                }
            }

            override fun getClickRect():Rect {
                val outRect = Rect()
                binding.clSummarize.getGlobalVisibleRect(outRect)
                // Shifted into this view's own coordinates, the space of the intercepted touches.
                val offset = Point()
                getGlobalVisibleRect(Rect(), offset)
                // Example: content visible from global (0,900) to (1080,1900), with this view's
                // global origin at (0,100), gives a local rect from (0,800) to (1080,1800).
                outRect.offset(-offset.x, -offset.y)
                return outRect
            }
        })
        updateContentViewLocation()
    }

    /**
     * Hides the whole time, participants and carbon row, not just the carbon item.
     */
    private fun handleCarbonClick() {
        ViewUtils.hide(binding.timeMemCarbon.root)
    }

    private fun handlePayClick() {
        ViewUtils.hide(binding.tvPayBtn)
    }

    /**
     * A missing visibility key yields null and the row is built normally; only an explicit false
     * hides the row and stops. The row stays visible if any of the participants, start-time or
     * carbon strings is non-empty.
     */
    private fun updateMeetingTimeMemCarbon(data:Variant.Map) {
        val hasResult = if (data.has("QuateZoConclusionUiDataFields_kBooleanBasicInfoVisible"))
            data.getBoolean("QuateZoConclusionUiDataFields_kBooleanBasicInfoVisible") else null
        if (hasResult == false) {
            ViewUtils.setVisible(binding.timeMemCarbon.root, false)
            return
        }

        // 参会人计数
        val peopleStr = if (data.has("QuateZoConclusionUiDataFields_kStringParticipant"))
            data.getString("QuateZoConclusionUiDataFields_kStringParticipant") else ""
        // 开始时间
        val startTimeStr = if (data.has("QuateZoConclusionUiDataFields_kStringStartTime"))
            data.getString("QuateZoConclusionUiDataFields_kStringStartTime") else ""
        // 碳减排信息
        val carbonData = if (data.has("QuateZoConclusionUiDataFields_kStringCarbonTitle"))
            data.getString("QuateZoConclusionUiDataFields_kStringCarbonTitle") else ""

        ViewUtils.setVisible(
            binding.timeMemCarbon.root,
            peopleStr.isNotEmpty() || startTimeStr.isNotEmpty() || carbonData.isNotEmpty()
        )

        // 参会人计数
        binding.timeMemCarbon.tvParticipants.text = peopleStr
        ViewUtils.setVisible(binding.timeMemCarbon.tvParticipants, peopleStr.isNotEmpty())
        ViewUtils.setVisible(binding.timeMemCarbon.ivParticipants, peopleStr.isNotEmpty())
        ViewUtils.setVisible(binding.timeMemCarbon.llParticipants, peopleStr.isNotEmpty())
        // The divider dot follows the participants' visibility here. The wrap listener below then
        // hides it whenever the row wraps onto two lines.
        ViewUtils.setVisible(binding.timeMemCarbon.timeDividerDot, peopleStr.isNotEmpty())

        // 会议时间
        binding.timeMemCarbon.tvStartTime.text = startTimeStr
        ViewUtils.setVisible(binding.timeMemCarbon.tvStartTime, startTimeStr.isNotEmpty())
        ViewUtils.setVisible(binding.timeMemCarbon.ivStartTime, startTimeStr.isNotEmpty())
        ViewUtils.setVisible(binding.timeMemCarbon.llStartTime, startTimeStr.isNotEmpty())
        // The listener is replaced on every call, so only the latest one reacts to wrapping.
        binding.timeMemCarbon.root.setWrapListener {
            ViewUtils.setVisible(binding.timeMemCarbon.timeDividerDot, !it)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "am_tag: TimeMemCarbon zone isDoubleLine = $it",
                null, "QuateZoConclusionHomeView.kt", "invoke", 446
            )
        }

        // 碳减排
        binding.timeMemCarbon.carbonText.text = carbonData
        ViewUtils.setVisible(binding.timeMemCarbon.llCarbon, carbonData.isNotEmpty())
    }

    /**
     * Builds the section visibilities but does not call updateDialogHeightWithAni itself. The
     * height follows through the layout listener or the next content list.
     */
    @VMProperty(name = 400028)
    fun onMapUiData(data:Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "am_tag: UiData=$data",
            null, "QuateZoConclusionHomeView.kt", "onMapUiData", 354
        )
        // The title key is read without a has() check, unlike most other keys.
        binding.tvTitle.text = data.getString("QuateZoConclusionUiDataFields_kStringTitle")

        // In default mode the height is set straight to 106 dp for a participant or 134 dp
        // otherwise, with no animation. All other sections and the top close frame are hidden, and
        // the method returns before the pay, close-style and info-row handling.
        if (data.getBoolean("QuateZoConclusionUiDataFields_kBooleanShowDefaultUi")) {
            ViewUtils.show(binding.dialogContent.rootView)
            isParticipant = data.getBoolean("QuateZoConclusionUiDataFields_kBooleanIsParticipant")
            updateAniHeight(DensityUtil.dp2px(if (isParticipant) 106 else 134))
            setViewsVisible(listOf(
                binding.timeMemCarbon.root,
                binding.rvBenefit,
                binding.clContinueMeeting,
                binding.quateZoRecordContainerView,
                binding.quateZoAiSummaryView,
                binding.quateZoConvertTMRView,
                binding.flTopClose
            ), false)
            return
        }
        ViewUtils.hide(binding.dialogContent.rootView)
        // The list is shown here unconditionally; onArrayContentList or computeNeedHeight hide it
        // again when there are no cards.
        ViewUtils.show(binding.rvBenefit)
        // These containers are only shown here, never hidden. A later payload with a false flag
        // leaves an earlier shown container visible.
        if (data.getBoolean("QuateZoConclusionUiDataFields_kBooleanCouldRecordVisible")) {
            ViewUtils.show(binding.quateZoRecordContainerView)
        }
        if (data.getBoolean("QuateZoConclusionUiDataFields_kBooleanAiSummaryVisible")) {
            ViewUtils.show(binding.quateZoAiSummaryView)
        }
        if (data.getBoolean("QuateZoConclusionUiDataFields_kBooleanGuideRoomsVisible")) {
            ViewUtils.show(binding.quateZoConvertTMRView)
        }
        val payContentText = if (data.has("QuateZoConclusionUiDataFields_kStringPayContentText"))
            data.getString("QuateZoConclusionUiDataFields_kStringPayContentText") else ""
        val payLinkText = if (data.has("QuateZoConclusionUiDataFields_kStringPayLinkText"))
            data.getString("QuateZoConclusionUiDataFields_kStringPayLinkText") else ""

        binding.tvContinueMeetingTip.text = payContentText
        binding.tvContinueMeetingSubTip.text = payLinkText

        ViewUtils.setVisible(
            binding.tvContinueMeetingTip,
            payContentText.isNotEmpty()
        )
        ViewUtils.setVisible(
            binding.tvContinueMeetingSubTip,
            payLinkText.isNotEmpty()
        )
        // The continue-meeting block is visible when either text is non-empty, which decides
        // whether computeNeedHeight counts it.
        ViewUtils.setVisible(
            binding.clContinueMeeting,
            payContentText.isNotEmpty() || payLinkText.isNotEmpty()
        )

        // 按钮
        val payBtnText = if (data.has("QuateZoConclusionUiDataFields_kStringPayButtonTitle"))
            data.getString("QuateZoConclusionUiDataFields_kStringPayButtonTitle") else ""
        binding.tvPayBtn.text = payBtnText
        ViewUtils.setVisible(binding.tvPayBtn, payBtnText.isNotEmpty())
        // The click listener is reattached on every payload; a click just hides the pay button.
        binding.tvPayBtn.setOnThrottleClickListener {
            getViewModelScope().launch {
                handlePayClick()
            }
        }

        val isCloseTop = data.getBoolean("QuateZoConclusionUiDataFields_kBooleanIsCloseTop")
        // INVISIBLE keeps the divider's space when the close control moves to the top. The bottom
        // and top close controls are mutually exclusive.
        binding.closeDivider.visibility = if (!isCloseTop) View.VISIBLE else View.INVISIBLE
        ViewUtils.setVisible(binding.tvBottomClose, !isCloseTop)
        ViewUtils.setVisible(binding.flTopClose, isCloseTop)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "am_tag: CloseBtn isTopCloseStyle=$isCloseTop",
            null, "QuateZoConclusionHomeView.kt", "onMapUiData", 414
        )
        // The info row is handled last and can return early on its own without affecting the
        // settings above.
        updateMeetingTimeMemCarbon(data)
    }

    /**
     * The record, summary and guide-rooms containers are cleared before new children are added.
     */
    override fun onChildViewsChangedStart() {
        binding.quateZoRecordContainerView.removeAllViews()
        binding.quateZoAiSummaryView.removeAllViews()
        binding.quateZoConvertTMRView.removeAllViews()
    }

    /**
     * Routes each extension view by its id string into its container, filling it in both
     * directions. The WRAP_CONTENT values passed to the constructor are overwritten in apply, and
     * unknown ids are ignored.
     */
    override fun onChildViewsChangedIterate(item:ExtensionViewItem, parent:QuateZoConclusionHomeView) {
        LogTag.DEFAULT
        when (item.properties.extensionId()) {
            "extension:after_meeting.record" -> {
                binding.quateZoRecordContainerView.addView(
                    item.view,
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                )
            }

            "extension:after_meeting.ai_summary" -> {
                binding.quateZoAiSummaryView.addView(
                    item.view,
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                )
            }

            "extension:after_meeting.guide_rooms" -> {
                binding.quateZoConvertTMRView.addView(
                    item.view,
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                )
            }

            else -> {

            }
        }
    }

   /**
    * Called on each animator frame and directly by the default-mode branch. Example: an animation
    * from 300 to 500 px reaches 500 == lastNeedHeight and notifies the view model once. The
    * default branch's direct set normally differs from lastNeedHeight, so it does not fire.
    */
   private fun updateAniHeight(height:Int) {
        currentHeight = height
        ViewUtils.setHeight(binding.layoutAni, currentHeight)
        if (currentHeight == lastNeedHeight && !conclusionShowEnd) {
            conclusionShowEnd = true
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "[android after meeting ai web] currentHeight == lastNeedHeight ConclusionViewShowEnd",
                null, "QuateZoConclusionHomeView.kt", "updateAniHeight", 295
            )
            getViewModelScope().launch {
                this@QuateZoConclusionHomeView.viewModel.handle(686503)
            }
        }
    }

    /**
     * Without an active countdown from onCloseBtnText, touches inside the content send nothing to
     * the view model.
     */
    private fun stopCountDown() {
        if (isCountDown) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "am_tag: clSummarize OnTouch",
                null, "QuateZoConclusionHomeView.kt", "stopCountDown", 174
            )
            getViewModelScope().launchWhenAttached {
                viewModel.handle(772046380)
            }
        }
    }

    /**
     * These values match the item type integers in the content list. Any other type falls back to
     * the common card.
     */
    companion object {
        private const val ITEM_TYPE_FEEDBACK = 3
        private const val ITEM_TYPE_COMMON_AI = 4
        private const val ITEM_TYPE_AI_ASSISTANT = 5
    }
}
