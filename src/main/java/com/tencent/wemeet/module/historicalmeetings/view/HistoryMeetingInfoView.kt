/*
 * Renders a past meeting's detail screen as an MVVM view group. The view model pushes a list of
 * cell maps into onUiDataUpdate, which splits it at the item whose id is 35 into an upper and a
 * lower RecyclerView. Each list has its own AdapterImpl, which picks a view holder from the cell's
 * id. User actions go back to the view model as numeric handle(...) calls, some with a Variant
 * payload. Scrolling the NestedScrollView builds up scrollY, and past a threshold taken from the
 * title cell the header shows the meeting subject. A global layout listener, added on ON_CREATE
 * and removed on ON_DESTROY, decides whether the promotion strip is shown.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import ixlaza.binding.AiAssistantChatRecordBinding
import ixlaza.binding.AppHeaderBinding
import ixlaza.binding.AppListBinding
import ixlaza.binding.HistoricalMeetingsDetailCellOperateBannerBinding
import ixlaza.binding.WmHistoricalMeetingsDetailCellCarbonBannerBinding
import ixlaza.binding.CollectButtonBinding
import ixlaza.binding.CollectMeetingBinding
import ixlaza.binding.DocItemBinding
import ixlaza.binding.FeeItemBinding
import ixlaza.binding.HistoryMeetingDetailBinding
import ixlaza.binding.IdeaItemBinding
import ixlaza.binding.LiveMeetingItemBinding
import ixlaza.binding.MeetingAttendeeBinding
import ixlaza.binding.RecordCellBinding
import ixlaza.binding.RecordItemsBinding
import ixlaza.binding.ReportTipBinding
import ixlaza.binding.SummaryHeaderBinding
import ixlaza.binding.TimeItemsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.ktextensions.setCornersBackgroundColor
import com.tencent.wemeet.ktextensions.setLeftCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.module.historicalmeetings.view.holder.ViewHolderTortaRaSummary
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.RouterNavigator
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import app.util.LocaleUtil
import com.tencent.wemeet.sdk.base.router.WeMeetRouterNavigator
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.coroutines.AppScope
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.isViewVisible
import com.tencent.wemeet.sdk.view.setTopMargin
import com.tencent.wemeet.sdk.view.show
import com.tencent.wemeet.sdk.view.textWidth
import com.tencent.wemeet.sdk.view.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import binding2.SpanFactory
import textmeasure.measureTotalWidth
import java.io.File

/**
 * 历史会议页面
 */
@WemeetModule(name = "historical_meetings")
class HistoryMeetingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs), MVVMViewGroup<HistoryMeetingInfoView>, View.OnClickListener {

    override val viewModelMetadata = ViewModelMetadata(337845358)

    /**
     * Scroll offset, in pixels, at which the header starts showing the subject. The title holder
     * sets it from the title's bottom when it binds; until then it stays 0, and both header
     * updaters treat 0 as "not known yet".
     */
    private var scrollThreshold = 0f

    /**
     * Running scroll offset built from the deltas the scroll listener reports. It starts at 0 to
     * match the scroll view's initial top position and is never read back from the view itself.
     */
    private var scrollY = 0

    /**
     * Every cell from the latest onUiDataUpdate, in arrival order, including the id-35 item.
     * Adapter positions from the lower list are mapped back into this list before onItemClicked
     * indexes it.
     */
    private val meetingItems = mutableListOf<MeetingItem>()

    /**
     * Inflated with this view as parent inside the property initializer, so every child view
     * exists before onFinishInflate runs.
     */
    private val binding: HistoryMeetingDetailBinding =
        HistoryMeetingDetailBinding.inflate(LayoutInflater.from(context), this)

    private var meetingRoomInfo = ""

    /**
     * Meeting subject copied from the title cell. The header shows it once the scroll passes
     * scrollThreshold, and it is compared with the header's current text so setMiddleText runs
     * only on a change.
     */
    private var middleText = ""

    /**
     * Wires the header, the bottom buttons, both lists, the scroll listener and the retry button.
     * It must run before any view-model property arrives, because the adapter getters cast the
     * adapters that are installed here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.historyMeetingDetailHeader.apply {
            // The subject in the header starts fully transparent; updateScrollHeader starts its
            // fade-in animator only from alpha 0.
            middleView.alpha = 0f
            setMiddleTextSize(
                DimenUtil.getDimensionPixelSize(
                    com.tencent.wemeet.module.base.R.dimen.schedule_common_text_size
                ).toFloat()
            )
            setLeftClickListener(onBackClickListener)
            setRightImage(
                true,
                com.tencent.wemeet.sdk.util.R.drawable.more_normal,
                com.tencent.wemeet.sdk.util.R.string.abt_common_more
            )
            setRightImageClickLister(onMoreClickListener)
        }

        // The bottom text gets a plain listener and the reschedule button a throttled one. Both
        // route to onClick, which tells them apart by view id.
        binding.historyMeetingBottomText.setOnClickListener(this)

        binding.historyMeetingAgainSchedule.setOnThrottleClickListener(this)

        // Each list gets its own adapter instance. beforeAdapter and afterAdapter later cast these
        // back to AdapterImpl, so this has to happen before updateListData is ever called.
        setupAdapter(binding.historyMeetingDetailListBefore)
        setupAdapter(binding.historyMeetingDetailListAfter)

        // Only the difference between new and old offsets is added. Example: moving from 200 to
        // 260 adds 60, so scrollY tracks the total offset as long as it began at 0.
        binding.historyMeetingNestScrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, newScrollY: Int, _: Int, oldScrollY: Int ->
            scrollY += newScrollY - oldScrollY

            // In the dark theme the header gets a fixed background and the subject appears without
            // animation; in the light theme the background fades with the scroll and the subject
            // fades in.
            if (AppThemeUtil.isDarkTheme()) {
                updateHeaderState()
            } else {
                updateScrollHeader()
            }
        }

        // The retry button on the error layout is throttled to one click per 1000 ms so repeated
        // taps do not fire several reload requests.
        binding.loadingAgainTV.setOnThrottleClickListener(1000) {
            getViewModel().handle(1094094)
        }
    }

    /**
     * Dark-theme header update. It always sets the same background color and switches the subject
     * between fully shown and hidden in one step, with no animator.
     */
    private fun updateHeaderState() {
        binding.headerLayout.setBackgroundColor(
            getColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_senary)
        )
        // The threshold must be non-zero, so nothing is revealed before the title cell has
        // reported a real bottom position.
        if (scrollY >= scrollThreshold && scrollThreshold != 0f) {
            if (binding.historyMeetingDetailHeader.middleText != middleText) {
                binding.historyMeetingDetailHeader.setMiddleText(middleText)
            }
            binding.historyMeetingDetailHeader.middleView.alpha = 1f
        } else {
            binding.historyMeetingDetailHeader.middleView.alpha = 0f
        }
    }

    /**
     * State 3 carries the error message and the retry label in its payload; only then are those
     * texts filled in.
     */
    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)
        if (value.state == 3) {
            binding.errorStateTv.text = (value.data.asMap().getString(
                "HistoryMeetingDetailStateErrorFields_kStringErrorMsg"
            ))
            binding.loadingAgainTV.text = (value.data.asMap().getString(
                "HistoryMeetingDetailStateErrorFields_kStringLoadAgainMsg"
            ))
        }
        // Any state other than 3 shows the content (scroll view, bottom text, header's more
        // button) and hides the error layout; state 3 does the reverse.
        updateVisible(value.state != 3)
    }

    /**
     * Adds the global layout listener when the activity is created and removes the same instance
     * when it is destroyed, so the listener does not outlive the screen.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE ->
                binding.historyMeetingLLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

            Lifecycle.Event.ON_DESTROY ->
                binding.historyMeetingLLayout.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)

            else -> {}
        }
    }

    /**
     * Receives the full cell list from the view model, rebuilds meetingItems and the split flags
     * from scratch, then redistributes the cells to both adapters.
     */
    @VMProperty(name = 881960627)
    fun onUiDataUpdate(meetingList: Variant.List) {
        // The flags are reset before scanning so a split point from an earlier list cannot survive
        // into a list that has no id-35 item.
        meetingItems.clear()
        hasMeetingEndItem = false
        meetingEndIndex = 0
        hasRecordItem = false
        meetingList.forEachIndexed { index, variant ->
            val item = MeetingItem(variant.asMap())
            meetingItems.add(item)
            LogTag.DEFAULT.e("hmKP: item_id=${item.id}")
            // If several items have id 35, each one overwrites the index, so the last one decides
            // where the lists split.
            if (item.id == 35) {
                meetingEndIndex = index
                hasMeetingEndItem = true
            }
            // hasRecordItem is read by the live-record holder to show its divider and drop its top
            // margin.
            if (item.id == 20 || item.id == 35) {
                hasRecordItem = true
            }
        }
        updateListData()
    }

    /**
     * Splits meetingItems around the id-35 item. Example: ids [0, 1, 35, 20, 27] give
     * meetingEndIndex 2, so the upper list gets [0, 1], the lower list gets [20, 27], and the
     * id-35 item itself is in neither list.
     */
    private fun updateListData() {
        if (hasMeetingEndItem && meetingItems.size >= meetingEndIndex + 1) {
            beforeAdapter.setData(meetingItems.subList(0, meetingEndIndex))
            afterAdapter.clearItems()
            // When the id-35 item is the last one, the lower list stays empty after being cleared.
            if(meetingItems.size > meetingEndIndex + 1) {
                afterAdapter.setData(meetingItems.subList(meetingEndIndex + 1, meetingItems.size))
            }
        } else {
            // With no end item, every item goes to the upper list and the lower adapter is
            // cleared.
            beforeAdapter.setData(meetingItems)
            afterAdapter.clearItems()
        }
    }

    /**
     * The header's back button closes the hosting activity directly, without asking the view
     * model.
     */
    private val onBackClickListener: View.OnClickListener = View.OnClickListener {
        getActivity().finish()
    }

    /**
     * The header's more button only notifies the view model; the sheet itself appears later
     * through onShowMoreActionSheet.
     */
    private val onMoreClickListener: View.OnClickListener = View.OnClickListener {
        getViewModel().handle(851290075)
    }

    /**
     * Set by updateScrollableState from the current layout: true when the lower list ends far
     * enough above the bottom of the scroll view.
     */
    private var promotionVisible = false
    /**
     * Latest promotion payload from onShowPromotionTips. It stays null until the first one
     * arrives, and the strip is never shown while it is null.
     */
    private var promotionData: Variant.Map? = null

    /**
     * Results of the scan in onUiDataUpdate. meetingEndIndex is meaningful only when
     * hasMeetingEndItem is true, and getValidAdapterPosition also uses it to map lower-list
     * positions.
     */
    private var hasMeetingEndItem = false
    private var meetingEndIndex = 0
    private var hasRecordItem = false

    /**
     * Shared by the collect cell and the not-join cell. It fills the collect label and its
     * background from one map, and both views send the same action when tapped.
     */
    private fun doUpdateCollectTvStates(collectText: TextView, collectInfo: Variant.Map,
                                        collectBackgroundView: View) {
        collectText.setOnThrottleClickListener {
            getViewModel().handle(880582)
        }
        collectText.visible(collectInfo.getBoolean(
            "HistoryMeetingDetailCellMeetingCollectFields_kBooleanCellMeetingCollectMeetingCollectBtnVisible"
        ))
        collectText.text = collectInfo.getString(
            "HistoryMeetingDetailCellMeetingCollectFields_kStringCellMeetingCollectMeetingCollectContent"
        )
        collectText.setTextColor(collectInfo.resolveColor(collectText.context,
                "HistoryMeetingDetailCellMeetingCollectFields_kStringCellMeetingCollectMeetingCollectContentColorToken"
        ))
        // The icon on the left shows whether the meeting is already collected, read from the same
        // map as the label.
        collectText.setLeftCompoundDrawablesWithIntrinsicBounds(if (collectInfo.getBoolean(
                "HistoryMeetingDetailCellMeetingCollectFields_kBooleanCellMeetingCollectMeetingIsCollected"
        )) {R.drawable.wm_historical_meetings_collected} else R.drawable.wm_historical_meetings_collect)
        // The label and its background share one visibility flag, so they always appear or
        // disappear together.
        collectBackgroundView.visible(collectInfo.getBoolean(
            "HistoryMeetingDetailCellMeetingCollectFields_kBooleanCellMeetingCollectMeetingCollectBtnVisible"
        ))
        collectBackgroundView.setOnThrottleClickListener {
            getViewModel().handle(880582)
        }
        collectBackgroundView.setCornersBackgroundColor(
                collectInfo.resolveColor(
                        collectBackgroundView.context,
                        "HistoryMeetingDetailCellMeetingCollectFields_kStringCellMeetingCollectMeetingCollectBgColorToken"
                ),
                com.tencent.wemeet.uikit.R.dimen.uikit_dimen_8
        )
    }

    /**
     * Shows or hides the promotion strip only when the wanted state differs from the current one.
     * The view model is notified, and the tip text rendered, only on the hidden-to-visible change.
     * A new payload that arrives while the strip stays visible is stored but not rendered.
     */
    private fun updatePromotionTips() {
        val promoVisibleNow = binding.clPromotion.visibility == View.VISIBLE
        val shouldShowPromo = promotionVisible && promotionData != null
        if (!promoVisibleNow && shouldShowPromo) {
            getViewModel().handle(179036)
            binding.clPromotion.visibility = View.VISIBLE
            // shouldShowPromo has just checked promotionData for null, so the non-null assertion
            // holds here.
            showPromotionTips(promotionData!!)
        } else if (promoVisibleNow && !shouldShowPromo) {
            binding.clPromotion.visibility = View.GONE
        }
    }

    /**
     * Fills the promotion tip from its payload. When a highlight is provided, only the characters
     * from start to end become a link; otherwise the whole text is clickable. The arrow icon sends
     * the same action.
     */
    private fun showPromotionTips(data: Variant.Map) {
        val text = data.getString(
            "HistoryMeetingDetailShowPromotionTipsFields_kStringRawText"
        )
        val start = data.getInt(
            "HistoryMeetingDetailShowPromotionTipsFields_kIntegerStartPosition"
        )
        val end = data.getInt(
            "HistoryMeetingDetailShowPromotionTipsFields_kIntegerEndPosition"
        )
        val highlight = data.getString(
            "HistoryMeetingDetailShowPromotionTipsFields_kStringHighLightText"
        )

        // All three conditions are needed for the span path. An empty highlight or a negative
        // position falls back to making the whole TextView clickable.
        if (highlight.isNotEmpty() && start >= 0 && end >= 0) {
            binding.tvPromotionTip.text = SpanFactory.clickableSpanSafety(
                context,
                text,
                start,
                end,
                "#006FFF".toColorOrDefault(),
                500
            ) {
                getViewModel().handle(911040)
            }
            // ClickableSpan only receives touches when the TextView uses LinkMovementMethod. The
            // transparent highlight color removes the tinted background that would otherwise flash
            // on the span when pressed.
            binding.tvPromotionTip.movementMethod = LinkMovementMethod()
            binding.tvPromotionTip.highlightColor = Color.TRANSPARENT
        } else {
            binding.tvPromotionTip.text = text
            binding.tvPromotionTip.setOnThrottleClickListener(View.OnClickListener {
                getViewModel().handle(911040)
            }, 500)
        }

        binding.ivPromotionArrow.setOnThrottleClickListener(View.OnClickListener {
            getViewModel().handle(911040)
        }, 500)
        // The arrow's click listener is set before its visibility, so it is in place even when the
        // arrow is hidden.
        binding.ivPromotionArrow.visibility =
            if (data.getBoolean(
                    "HistoryMeetingDetailShowPromotionTipsFields_kBooleanShowArrowIcon"
                )
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * The casts succeed only after setupAdapter has installed an AdapterImpl on each list in
     * onFinishInflate.
     */
    private val afterAdapter
        get() = binding.historyMeetingDetailListAfter.adapter as AdapterImpl

    private val beforeAdapter
        get() = binding.historyMeetingDetailListBefore.adapter as AdapterImpl

    private fun setupAdapter(recyclerView: RecyclerView) {
        recyclerView.adapter = AdapterImpl()
    }

    /**
     * Shows either the content or the error layout, never both; the header's more button follows
     * the content.
     */
    private fun updateVisible(visible: Boolean) {
        with(binding) {
            historyMeetingNestScrollView.visible(visible)
            historyMeetingBottomText.visible(visible)
            historyMeetingDetailHeader.setRightImageVisible(visible)
            errorLayout.visible(!visible)
        }
    }

    /**
     * Indents only the first line by leadingMargin, because the second argument of
     * LeadingMarginSpan.Standard sets the other lines to 0. The span covers the whole text, which
     * leaves room for labels drawn on the title's first line.
     */
    private fun buildLeadingMarginText(leadingMargin: Int, text: String): SpannableString {
        val spannableString = SpannableString(text)

        spannableString.setSpan(
            LeadingMarginSpan.Standard(leadingMargin, 0),
            0,
            text.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    /**
     * Builds an action sheet with one button per entry in params. Tapping an entry sends that
     * entry's id to the view model, and any button tap dismisses the sheet.
     */
    private fun showModifyMeetingActionSheet(params: Variant) {
        // When no sheet can be created for this view, nothing is shown and the request is dropped.
        val actionSheet = ActionSheetHolder.create(this) ?: return
        params.asList().forEach {
            // Each button's lambda captures its own map, so a tap reports the id of the entry it
            // was built from.
            val item = it.asMap().copy()
            // Entries flagged destructive get style 1; every other entry gets style 3.
            val style = if (item.getBoolean("destructive")) 1 else 3
            actionSheet.addButton(item.getString("title"), 0, style, 0, listener = { _, _, _ ->
                getViewModel().handle(
                    257407183,
                    Variant.CREATOR.ofMap("id" to item.getInt("id"))
                )
            })
        }
        // This listener dismisses the sheet after any button press, separately from the per-button
        // listeners added above.
        actionSheet.setOnButtonClickListener { _, _, _ -> actionSheet.dismiss() }

        actionSheet.addCancelButton(com.tencent.wemeet.module.base.R.string.cancel)
        actionSheet.showAnimated()
    }

    /**
     * Hides the view when the value is empty and leaves its old text in place; a non-empty value
     * shows the view and replaces the text.
     */
    private fun TextView.textUpdateIfNotEmpty(value: CharSequence) {
        visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        if (value.isNotEmpty()) {
            text = value
        }
    }

    @VMProperty(name = 1097560166)
    fun onRoomCountUpdate(data: Variant.Map) {
        // Stores the room info string from the view model in meetingRoomInfo.
        meetingRoomInfo = data.getString("meeting_room_info")
    }

    /**
     * Kept between updates so that each password payload refreshes the same dialog; it is cleared
     * when the view model hides the dialog.
     */
    private var pwdInputDialog: JoinPwdInputDialog? = null

    @VMProperty(name = 497791)
    fun onPwdDialogChanged(data: Variant.Map) {
        onPwdUpdate(data)
    }

    /**
     * When dialog_visible is false, the dialog is dismissed and dropped, so the next visible
     * payload builds a fresh one. Otherwise the existing dialog is reused or created, then
     * refreshed.
     */
    private fun onPwdUpdate(data: Variant.Map) {
        if (!data.getBoolean("dialog_visible")) {
            pwdInputDialog?.dismiss()
            pwdInputDialog = null
            return
        }

        if (pwdInputDialog == null) {
            pwdInputDialog = JoinPwdInputDialog(context)
        }
        updateDialog(data)
        // Forwards every edit of the password field to the view model as a string, after the
        // payload has been applied.
        pwdInputDialog?.addTextChangedListener(object : JoinPwdInputDialog.OutsideTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                getViewModel().handle(
                    631413,
                    Variant.CREATOR.ofString(s.toString())
                )
            }
        })
    }

    /**
     * Applies every field of the payload to the dialog: texts, button callbacks, the error hint,
     * enabled states, loading, the input filter and letter support. It then shows the dialog if
     * needed and focuses the password field.
     */
    private fun updateDialog(dialogParams: Variant.Map) {
        pwdInputDialog?.run {
            setTitle(dialogParams.getString("dialog_title"))
            setHint(dialogParams.getString("dialog_edittext_hint"))
            // The view model receives the button taps; the positive and negative buttons send
            // different action codes.
            positiveBtn(
                    dialogParams.getString("dialog_positive_text"),
                    false
            ) { _, _ ->
                getViewModel().handle(136015)
            }
            negativeBtn(
                    dialogParams.getString("dialog_negative_text")
            ) { _, _ ->
                getViewModel().handle(648178)
            }
            setErrorHint(dialogParams.getString("dialog_err_pwd"))
            setErrorHintVisibility(dialogParams.getBoolean("dialog_err_pwd_visible"))
            negativeBtnEnable(dialogParams.getBoolean("dialog_negative_enable"))
            positiveBtnEnable(dialogParams.getBoolean("dialog_positive_enable"))
            setLoading(dialogParams.getBoolean("dialog_loading_visible"))

            setPasswordInputFilter(dialogParams.getString("match_regular"))
            setSupportLetter(dialogParams.getBoolean("en_letter_enable"))

            // show() runs only if the dialog is not already showing, so repeated payloads refresh
            // the open dialog instead of opening it again.
            if (pwdInputDialog?.isShowing == false) {
                show()
            }

            // The remember-password data is applied after the dialog is shown, and the password
            // field is focused last.
            setRememberPasswordData(dialogParams)
            passwordRequestFocus()
        }
    }

    @VMProperty(name = 45142982)
    fun onShowMoreActionSheet(data: Variant) {
        // Forwards the sheet entries from the view model to showModifyMeetingActionSheet.
        showModifyMeetingActionSheet(data)
    }

    @VMProperty(name = 166052)
    fun onShowPromotionTips(params: Variant.Map) {
        // Stores the payload, then lets updatePromotionTips decide whether the strip actually
        // appears; the layout check in promotionVisible must also pass.
        promotionData = params.copy()
        updatePromotionTips()
    }

    /**
     * Fills the password only into a dialog that is currently showing. A dismissed dialog just
     * logs, and a null dialog does nothing.
     */
    @VMProperty(name = 378766)
    fun onAutoFillPassword(pwd: String) {
        pwdInputDialog?.let {
            if (it.isShowing) {
                it.setPassword(pwd)
                return
            }
            LogTag.DEFAULT.e("no need to fill pwd when dialog dismiss")
        }
    }

    /**
     * Drives the bottom bar from the meeting state. State 3 hides the whole bar; any other state
     * fills the bottom text and the reschedule button.
     */
    @VMProperty(name = 47298805)
    fun onMeetingStateUpdate(data: Variant.Map) {
        LogTag.DEFAULT.e("reschedule_meeting, data=$data")
        val meetingState = data.getInt("meeting_state")

        val visible = meetingState != 3
        binding.historyMeetingBottomLayout.visible(visible)

        if (visible) {
            binding.historyMeetingBottomText.text = data.getString("all_text")
            binding.historyMeetingBottomText.setTextColor(data.resolveColor(
                    context,
                    "color_token"
            ))
            // When the reschedule button is shown, the bottom text is visible only if enable is
            // true; when the button is hidden, the text is always visible.
            binding.historyMeetingBottomText.visible(
                if (data.getBoolean("reschedule_btn_show")) data.getBoolean("enable") else true
            )

            // A disabled state passes resource 0, which removes the bottom text's background.
            val bgId = if (data.getBoolean("enable")) {
                R.drawable.wm_historical_meetings_btn_meeting_state_bg
            } else {
                0
            }
            binding.historyMeetingBottomText.setBackgroundResource(bgId)

            binding.historyMeetingAgainSchedule.let {
                it.visible(data.getBoolean("reschedule_btn_show"))
                it.text = data.getString("reschedule_btn_text")
                it.setTextColor(data.resolveColor(
                        context,
                        "reschedule_btn_color_str"
                ))
            }
        }
    }

    // 再次预定，文本点击
    override fun onClick(v: View) {
        // Matching is by view id, so any other view that uses this listener produces no action.
        when {
            v.id == R.id.historyMeetingBottomText ->
                getViewModel().handle(130291578)

            v.id == R.id.historyMeetingAgainSchedule ->
                getViewModel().handle(518584616)
        }
    }

    /**
     * Merges an update into the cell whose data has the same "id" string, copying every key from
     * the incoming map over the stored one. It then re-splits the lists. If no cell matches, the
     * lists are still refreshed with unchanged data.
     */
    @VMProperty(name = 430359)
    fun onCellCloudRecordChanged(map: Variant.Map) {
        meetingItems.find {
            it.data.getString("id") == map.getString("id")
        }?.let {
            for (entry in map) {
                it.data.set(entry.key, entry.value)
            }
        }

        updateListData()
    }

    /**
     * Opens the full-subject screen with the subject passed as an extra. An empty subject is
     * logged and ignored.
     */
    @VMProperty(name = 937581207)
    fun onViewFullText(subject: String) {
        if (subject.isEmpty()) {
            LogTag.DEFAULT.d("hmKP: subject is null")
            return
        }
        // The builder's result is cast to Intent, so a builder that returns anything else throws
        // here.
        ModuleBase.meetingSubjectDetailIntentBuilder.invoke(getActivity()).let {
            val intent = it as Intent
            intent.putExtra("meeting_subject", subject)
            ContextCompat.startActivity(getActivity(), intent, null)
            // Replaces the default activity transition with a fade in and fade out.
            getActivity().transitionWithVersionCheck(TransitionType.OPEN,
                    android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * Pops the navigation stack back to the home page when the router knows that scheme; otherwise
     * it pops everything.
     */
    @VMProperty(name = 1198324844)
    fun onPopUntilHomeForSDK(data: Variant) {
        val navigator = WeMeetRouterNavigator
        val scheme = "wemeet://page/home"
        val value = Variant.CREATOR.ofMap("scheme" to scheme)
        val action =
            if (navigator.querySchemeExists(scheme)) RouterNavigator.NavigationPopAction.PopUntil
            else RouterNavigator.NavigationPopAction.PopAll
        navigator.navigatePop(
            RouterNavigator.NavigatorPop(
                value,
                action,
                null,
                null,
            ))
    }

    /**
     * Takes extension views from the MVVM framework and adds only the record extension to its
     * container; all other extension ids are ignored. Each call adds views, and nothing here
     * removes earlier ones.
     */
    override fun onChildViewsChanged(childrenItems: List<ExtensionViewItem>) {
        LogTag.DEFAULT.e("hmKP_ext = ${childrenItems.size} ")
        childrenItems.forEach { item ->
            LogTag.DEFAULT.e("hmKP_ext = ${item.properties.extensionId()} ")
            when (item.properties.extensionId()) {
                "extension:record.historical_meeting" -> {
                    binding.layoutRecordExtensionContainer.addView(item.view)
                }
            }
        }
    }

    /**
     * Adapter used by both lists. The view type of a row is its MeetingItem id, so the holder
     * class follows directly from the cell id.
     */
    private inner class AdapterImpl : BaseListAdapter<Any?>() {

        override fun getItemViewType(position: Int): Int {
            return (getItem(position) as MeetingItem).id
        }

        override fun createViewHolder(
            inflater: BaseListAdapter.Inflater,
            viewType: Int
        ): BindableViewHolder<*> {
            // Ids without a case fall through to CommonViewHolder. Id 35 never gets here, because
            // updateListData keeps that item out of both lists.
            return when (viewType) {
                0 -> ViewHolderMeetingTitle(
                    inflater.inflate(R.layout.historical_meetings_detail_cell_title)
                )

                1 -> ViewHolderDescription(
                    inflater.inflate(R.layout.historical_meetings_detail_cell_description)
                )

                4 -> CollectViewHolder(
                    inflater.inflate(R.layout.wm_historical_meetings_detail_cell_collect)
                )

                11 -> ViewHolderMeetingFee(
                    inflater.inflate(R.layout.historical_meetings_detail_cell_fee)
                )

                20 -> ViewHolderCloudRecord(
                    inflater.inflate(R.layout.historical_meetings_detail_cell_cloud_record)
                )

                27 -> ViewHolderLiveRecord(
                    inflater.inflate(R.layout.historical_meetings_detail_cell_live_record)
                )

                14 -> ViewHolderMeetingDoc(
                    inflater.inflate(R.layout.historical_meetings_detail_cell_doc)
                )

                // The first callback maps the holder to a meetingItems index before clicking. The
                // second passes its position to onItemClicked unchanged, so that value must
                // already be an index into meetingItems.
                15 -> ViewHolderTortaRaSummary(
                    inflater.inflate(R.layout.wm_historical_meetings_detail_cell_melvitro_ai_summary),
                    { viewHolder: BindableViewHolder<*> ->
                        getValidAdapterPosition(viewHolder)?.let { onItemClicked(it) }
                    },
                    { _: BindableViewHolder<*>, position: Int ->
                        onItemClicked(position)
                    }
                )

                16 -> ViewHolderMeetingAiAssistantChatRecord(
                    inflater.inflate(R.layout.wm_historical_meetings_detail_cell_ai_assistant_chat_record)
                )

                17 -> ViewHolderMeetingChatRecord(
                    inflater.inflate(R.layout.historical_meetings_detail_cell_chat_record)
                )

                18 -> ViewHolderMeetingIdea(
                    inflater.inflate(R.layout.historical_meetings_detail_cell_idea)
                )

                30 -> NotJoinViewHolder(
                    inflater.inflate(R.layout.historical_meetings_detail_cell_not_join)
                )

                31 -> ViewHolderAppList(
                    inflater.inflate(R.layout.historical_meetings_detail_cell_app_list)
                )

                32 -> ViewHolderMeetingReport(
                    inflater.inflate(R.layout.historical_meetings_detail_cell_report)
                )

                33 -> ViewHolderOperateBanner(
                    inflater.inflate(R.layout.historical_meetings_detail_cell_operate_banner)
                )

                34 -> ViewHolderCarbonBanner(
                    inflater.inflate(R.layout.wm_historical_meetings_detail_cell_carbon_banner)
                )

                else -> CommonViewHolder(
                    inflater.inflate(R.layout.historical_meetings_detail_cell_common)
                )
            }
        }
    }

    /**
     * Base for cells with a standard header. bindCellHeader fills title, count, description, arrow
     * and optional tag from the cell's "header" map.
     */
    abstract class HeaderViewHolderBase(
        itemView: View
    ) : BindableViewHolder<Any?>(itemView) {

        fun bindCellHeader(cellHeader: SummaryHeaderBinding, extra: Variant.Map) {
            // Without a "header" map the header views are left as they are, so a recycled holder
            // keeps the texts from its previous item.
            val header = extra.getMap("header") ?: return
            cellHeader.title.text =
                header.getString("HistoryMeetingDetailCellHeaderFields_kStringCellHeaderCellTitle")
            cellHeader.number.text =
                header.getString("HistoryMeetingDetailCellHeaderFields_kStringCellHeaderCellTotalNumber")
            cellHeader.desc.text =
                header.getString("HistoryMeetingDetailCellHeaderFields_kStringCellHeaderCellDesc")
            cellHeader.arrow.visible(
                header.getBoolean("HistoryMeetingDetailCellHeaderFields_kBooleanCellHeaderShowRightArrow")
            )
            // The tag is shown only when its key exists; otherwise it is hidden, so a recycled
            // holder never keeps a stale tag.
            if (header.has("HistoryMeetingDetailCellHeaderFields_kStringCellHeaderCellTag")) {
                cellHeader.tag.text =
                    header.getString("HistoryMeetingDetailCellHeaderFields_kStringCellHeaderCellTag")
                cellHeader.tag.show()
                return
            }
            cellHeader.tag.gone()
        }
    }

    /**
     * Base whose bindItem makes the whole row clickable. A tap maps the holder's position through
     * getValidAdapterPosition and calls onItemClicked; taps with no valid position are dropped.
     */
    private abstract inner class ClickableViewHolderBase(
        itemView: View
    ) : BindableViewHolder<Any?>(itemView), View.OnClickListener {
        override fun onClick(view: View) {
            getValidAdapterPosition(this)?.let { position ->
                onItemClicked(position)
            }
        }

        protected open fun bindItem(
            position: Int,
            item: MeetingItem
        ) {
            itemView.setOnClickListener(this)
        }
    }

    /**
     * Base for simple title and content rows, used by CommonViewHolder. Subclasses can override
     * isArrowHidden and contentBackgroundRes to change the arrow and the content background.
     */
    private abstract inner class TextViewHolderBase(
        itemView: View
    ) : BindableViewHolder<Any?>(itemView), View.OnClickListener {

        private val titleView: TextView = itemView.findViewById(R.id.historyMeetingTitle)

        private val contentView: TextView = itemView.findViewById(R.id.historyMeetingContent)

        override fun onBind(position: Int, data: Any?) {
            bindItem(position, data as MeetingItem)
        }

        override fun onClick(view: View) {
            getValidAdapterPosition(this)?.let { position ->
                onItemClicked(position)
            }
        }

        protected open fun bindItem(position: Int, item: MeetingItem) {
            // Rows flagged with hasGroupSpace get the shared group spacing as top margin; every
            // other row gets 0.
            val groupSpace = if (item.hasGroupSpace) {
                resources.getDimensionPixelOffset(
                    com.tencent.wemeet.module.base.R.dimen.schedule_common_group_space
                )
            } else {
                0
            }

            // The right arrow appears only for clickable items that do not hide it; resource 0
            // clears the drawable.
            val rightIcon = if (item.isClickable && !isArrowHidden) {
                com.tencent.wemeet.module.base.R.drawable.icon_right_arrow
            } else {
                0
            }

            titleView.text = item.title
            contentView.setTextOrHide(item.subtitle)

            contentView.setTextColor(item.textColor)
            contentView.setBackgroundResource(
                contentBackgroundRes
            )
            contentView.setRightCompoundDrawablesWithIntrinsicBounds(
                rightIcon
            )
            // The margin is set on every bind, so a recycled row loses its group spacing when the
            // new item has none.
            itemView.setTopMargin(groupSpace)
            itemView.isClickable = item.isClickable
            itemView.setOnClickListener(this)
        }

        open val isArrowHidden: Boolean
            get() = false

        open val contentBackgroundRes: Int
            get() = 0
    }

    /**
     * Numeric font loaded once from the app's assets the first time a time row needs it, then
     * reused by every description holder of this view.
     */
    private val tCloudNumberFontPath = "fonts${File.separator}TCloudNumber-Regular.ttf"
    private val tCloudNumberTypeFace by lazy {
        Typeface.createFromAsset(
            AppGlobals.application.assets,
            tCloudNumberFontPath
        )
    }

    private inner class CommonViewHolder(
        itemView: View
    ) : TextViewHolderBase(itemView)

    /**
     * The collect cell's whole row is hidden or shown with the same flag that controls its button,
     * then the label and background are filled by doUpdateCollectTvStates.
     */
    private inner class CollectViewHolder(
        itemView: View
    ) : BindableViewHolder<Any?>(itemView) {
        internal val binding = CollectButtonBinding.bind(itemView)
        override fun onBind(position: Int, item: Any?) {
            bindCollect(position, item as MeetingItem)
        }

        internal fun bindCollect(position: Int, item: MeetingItem) {
            itemView.visible(item.data.getBoolean(
                "HistoryMeetingDetailCellMeetingCollectFields_kBooleanCellMeetingCollectMeetingCollectBtnVisible"
            ))
            doUpdateCollectTvStates(binding.collectText, item.data, binding.background)
        }
    }

    /**
     * One ArgbEvaluator is created on first use and reused for every scroll event.
     */
    private val evaluator: ArgbEvaluator by lazy { ArgbEvaluator() }

    /**
     * Fades the header subject from 0 to 1 over 300 ms at a steady rate. setAutoCancel(true) makes
     * a newly started animator with the same target and property cancel this one.
     */
    private val enterAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.historyMeetingDetailHeader.middleView, "alpha", 0f, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
            setAutoCancel(true)
        }
    }

    /**
     * Light-theme header update. The background goes from transparent to opaque white in
     * proportion to the scroll, and the subject fades in once the threshold is passed.
     */
    private fun updateScrollHeader() {
        // Example: scrollY 150 with threshold 300 gives 0.5. Any offset at or beyond the threshold
        // clamps to 1, and any negative value clamps to 0.
        val fraction = (scrollY / scrollThreshold).coerceIn(0.0f, 1.0f)
        // The colors run from 0x0 (transparent black) to -0x1 (opaque white), so a fraction of 0.5
        // gives roughly half-transparent white. evaluate returns Any, so a non-Int result ends the
        // update without repainting.
        val color = evaluator.evaluate(fraction, 0x0, -0x1) as? Int ?: return

        binding.headerLayout.setBackgroundColor(color)

        if (scrollY >= scrollThreshold && scrollThreshold != 0f) {
            // The animator starts only from a fully hidden subject and never while already
            // running, so continued scrolling does not restart the fade.
            if (binding.historyMeetingDetailHeader.middleView.alpha == 0f && !enterAnimator.isRunning) {
                enterAnimator.start()
            }
            if (binding.historyMeetingDetailHeader.middleText != middleText) {
                binding.historyMeetingDetailHeader.setMiddleText(middleText)
            }
        } else {
            // Scrolling back above the threshold hides the subject at once, with no fade-out.
            binding.historyMeetingDetailHeader.middleView.alpha = 0f
        }
    }

    /**
     * Runs on every global layout of the content layout to decide again whether the promotion
     * strip fits.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateScrollableState()
    }

    /**
     * Binds the title cell: type labels, subject, meeting code and password, remark, start time,
     * owner, attendees and the optional host and subscribe block. It also records the subject and
     * the scroll threshold that the header relies on.
     */
    internal inner class ViewHolderMeetingTitle(
        itemView: View
    ) : BindableViewHolder<Any?>(itemView) {
        /**
         * The click listeners for the member list, export, host, subscribe and owner are attached
         * once when the holder is created, not on each bind.
         */
        internal val binding = MeetingAttendeeBinding.bind(itemView).apply {
            meetingAttendeeContent.setOnThrottleClickListener {
                getViewModel().handle(
                    ViewModel337845358.Action.ACTION_MEMBER_LIST
                )
            }
            exportMember.setOnThrottleClickListener {
                getViewModel().handle(
                    ViewModel337845358.Action.ACTION_EXPORT_MEMBER
                )
            }
            meetingHost.setOnThrottleClickListener {
                getViewModel().handle(
                    ViewModel337845358.Action.ACTION_HOST_CLICK
                )
            }
            subscribeLayout.setOnThrottleClickListener {
                getViewModel().handle(
                    ViewModel337845358.Action.ACTION_SUBSCRIBE
                )
            }
            ownerLayout.setOnThrottleClickListener {
                getViewModel().handle(
                    ViewModel337845358.Action.ACTION_OWNER_CLICK
                )
            }
        }
        /**
         * Five fixed avatar slots, filled in order from the attendee list.
         */
        private val attendeeAvatarViewList by lazy {
            arrayListOf(
                binding.attendeeAvatar1,
                binding.attendeeAvatar2,
                binding.attendeeAvatar3,
                binding.attendeeAvatar4,
                binding.attendeeAvatar5,
            )
        }

        override fun onBind(position: Int, data: Any?) {
            bindTitle(position, data as MeetingItem)
        }

        internal fun bindTitle(position: Int, item: MeetingItem) {
            LogTag.DEFAULT.e("hmKP: bind title, id=${item.id}")
            with(binding) {
                meetingTypeFlag.setTextOrHide(
                    item.data.getString(
                        "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingTypeFlags"
                    )
                )
                meetingLabel.setTextOrHide(
                    item.data.getString(
                        "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingType"
                    )
                )
                meetingLabel2.apply {
                    visible(
                        item.data.getBoolean(
                            "HistoryMeetingDetailCellTitleFields_kBooleanCellTitleIsInternalMeeting"
                        )
                    )
                    text = item.data.getString(
                        "HistoryMeetingDetailCellTitleFields_kStringCellTitleInternalMeetingType"
                    )
                }
                tvPayMeetingIcon.apply {
                    visible(
                        item.data.getBoolean(
                            "HistoryMeetingDetailCellTitleFields_kBooleanCellTitleIsPayMeeting"
                        )
                    )
                    text = item.data.getString(
                        "HistoryMeetingDetailCellTitleFields_kStringCellTitlePayMeetingType"
                    )
                }

                // Tapping the title, including a long one shown in full, sends its action with a
                // 500 ms throttle.
                meetingTitle.setOnThrottleClickListener(500) {
                    getViewModel().handle(
                        ViewModel337845358.Action.ACTION_2_2_77
                    )
                }

                // When the labels are too wide, the title is attached below the first visible
                // label. Otherwise its top is attached to the parent's top, so it starts on the
                // labels' line.
                val constraintSet = ConstraintSet().apply {
                    clone(meetingTitleLayout)
                    clear(R.id.meetingTitle, ConstraintSet.TOP)
                    connect(
                        R.id.meetingTitle,
                        ConstraintSet.TOP,
                        if (isTitleTooWide) getFirstLabelId() else ConstraintSet.PARENT_ID,
                        if (isTitleTooWide) ConstraintSet.BOTTOM else ConstraintSet.TOP
                    )
                }
                constraintSet.applyTo(meetingTitleLayout)

                middleText = item.data.getString(
                    "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingSubject"
                )
                // The indent matches the layout branch: 0 when the title sits below the labels,
                // otherwise calcTitleWidth pixels so the first line starts after them.
                meetingTitle.text = buildLeadingMarginText(
                    if (isTitleTooWide) 0 else calcTitleWidth(),
                    middleText
                )

                // The threshold is the title's current bottom. Before the first layout this is 0,
                // which both header updaters treat as not set.
                scrollThreshold = meetingTitle.bottom.toFloat()

                meetingCode.text = item.data.getString(
                    "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingCode"
                )
                copyIcon.setOnThrottleClickListener(500) {
                    getViewModel().handle(
                        ViewModel337845358.Action.ACTION_2_2_99
                    )
                }
                meetingPassword.text = item.data.getString(
                    "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingPassword"
                )
                val isPasswordVisible = item.data.getBoolean(
                    "HistoryMeetingDetailCellTitleFields_kBooleanCellTitleMeetingPasswordVisible"
                )
                meetingPassword.visible(isPasswordVisible)
                copyIconPassword.visible(isPasswordVisible)
                copyIconPassword.setOnThrottleClickListener(500) {
                    getViewModel().handle(
                        ViewModel337845358.Action.ACTION_2_2_99
                    )
                }
                // Example at 3x density: code 400 px plus password 300 px plus 90 dp (270 px) is
                // 970 px. On a 1080 px wide screen that fits, so the password stays on the code's
                // line.
                val codeWidth = meetingCode.textWidth() + meetingPassword.textWidth() + DensityUtil.dp2px(90)
                // When the total exceeds the screen width, the password moves under the code,
                // starts at the parent's edge with no margin, and the divider is hidden.
                val isPasswordOnNewLine = codeWidth > com.tencent.wemeet.sdk.util.DensityUtil.getScreenWidth()
                LogTag.DEFAULT.e(
                    "hmKP: meetingCodeLayoutWidth=$codeWidth, ScreenWidthPixel=${com.tencent.wemeet.sdk.util.DensityUtil.getScreenWidth()}"
                )
                dividerLine.visible(
                    !isPasswordOnNewLine &&
                            item.data.getBoolean(
                                "HistoryMeetingDetailCellTitleFields_kBooleanCellTitleMeetingPasswordVisible"
                            )
                )
                (meetingPassword.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = if (isPasswordOnNewLine) R.id.meetingCode else ConstraintSet.UNSET
                    startToStart = if (isPasswordOnNewLine) ConstraintSet.PARENT_ID else R.id.dividerLine
                    marginStart = if (isPasswordOnNewLine) 0 else DensityUtil.dp2px(8)
                    meetingPassword.layoutParams = this
                }

                // A missing remark or modify text counts as empty, and a missing enable flag
                // counts as false.
                val remark: CharSequence = if (item.data.has(
                        "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingRemark"
                    )
                ) {
                    item.data.getString(
                        "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingRemark"
                    )
                } else {
                    ""
                }
                val addRemark: CharSequence = if (item.data.has(
                        "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingRemarkModifyText"
                    )
                ) {
                    item.data.getString(
                        "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingRemarkModifyText"
                    )
                } else {
                    ""
                }
                val modifyEnable = if (item.data.has(
                        "HistoryMeetingDetailCellTitleFields_kBooleanCellTitleMeetingRemarkModifyEnable"
                    )
                ) {
                    item.data.getBoolean(
                        "HistoryMeetingDetailCellTitleFields_kBooleanCellTitleMeetingRemarkModifyEnable"
                    )
                } else {
                    false
                }
                tvRemark.text = remark
                tvRemark.visible(remark.isNotEmpty())
                tvAddRemark.text = addRemark
                // With no remark, only the add prompt can show; with a remark, only the edit
                // button can. Either one appears only when editing is enabled.
                tvAddRemark.visible(remark.isEmpty() && modifyEnable)
                btnEditRemark.visible(remark.isNotEmpty() && modifyEnable)
                tvAddRemark.setOnThrottleClickListener(500) {
                    getViewModel().handle(
                        ViewModel337845358.Action.ACTION_2_2_124
                    )
                }
                btnEditRemark.setOnThrottleClickListener(500) {
                    getViewModel().handle(
                        ViewModel337845358.Action.ACTION_2_2_124
                    )
                }
                val beginTime: String = item.data.getString(
                    "HistoryMeetingDetailCellTitleFields_kStringCellTitleBeginTime"
                )
                meetingBeginTime.text = beginTime
                // The start time becomes clickable only when its measured width is larger than the
                // screen width minus 32 dp.
                val width = meetingBeginTime.measureTotalWidth(beginTime)
                if (
                    width > (
                            com.tencent.wemeet.sdk.util.DensityUtil.getScreenWidth() - DimenUtil.dpToPx(32F)
                            )
                ) {
                    meetingBeginTime.setOnThrottleClickListener(500) {
                        getViewModel().handle(
                            ViewModel337845358.Action.ACTION_2_2_103
                        )
                    }
                } else {
                    // A start time that fits gets its listener removed, so a recycled holder does
                    // not keep the click from an earlier long time.
                    meetingBeginTime.setOnClickListener(null)
                }
                ownerLayout.visible(
                    item.data.getString(
                        "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingOwnerContent"
                    ).isNotEmpty()
                )
                meetingOwner.text = item.data.getString(
                    "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingOwnerContent"
                )
                meetingOwnerLabel.text = item.data.getString(
                    "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingOwnerTitle"
                )
                // The owner avatar is bound from its own map whether or not the owner row is
                // visible.
                ownerAvatar.bind(
                    item.data.get(
                        "HistoryMeetingDetailCellTitleFields_kPtrCellTitleOwnerAvatarInfo"
                    ).asMap()
                )
                // ownerLayout.isEnabled follows the clickable flag, so a disabled owner row does
                // not trigger its listener.
                ownerLayout.isEnabled = item.data.getBoolean(
                    "HistoryMeetingDetailCellTitleFields_kBooleanCellTitleMeetingOwnerAvatarClickable"
                )

                val isMemberListVisible = item.data.getBoolean(
                    "HistoryMeetingDetailCellTitleFields_kBooleanCellTitleMemberListVisible"
                )
                attendeeLayout.visible(isMemberListVisible)
                meetingAttendeeLabel.text = item.data.getString(
                    "HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingMemberTitle"
                )

                // Only the slots at the list's indices are made visible and bound; slots past the
                // list's length are not touched here.
                item.data.get(
                    "HistoryMeetingDetailCellTitleFields_kPtrCellTitleAttendeeAvatarInfoList"
                ).asList().forEachIndexed { index, variant ->
                    attendeeAvatarViewList[index].apply {
                        visible(true)
                        bind(variant.asMap())
                    }
                }

                val isExportMembersVisible = item.data.getBoolean(
                    "HistoryMeetingDetailCellTitleFields_kBooleanCellTitleMemberListExportMembersVisible"
                )

                exportMember.visible(isExportMembersVisible)
                exportMemberDivider.visible(isExportMembersVisible)

                val isMemberListClickable = item.data.getBoolean(
                    "HistoryMeetingDetailCellTitleFields_kBooleanCellTitleMemberListClickable"
                )
                meetingAttendeeContent.isEnabled = isMemberListClickable

                // The arrow drawable is tied to the same flag that enables the member list.
                if (isMemberListClickable) {
                    joinMember.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.wm_historical_meetings_icon_arrow_right,
                        0
                    )
                } else {
                    joinMember.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                joinMember.setTextOrHide(
                    item.data.getString(
                        "HistoryMeetingDetailCellTitleFields_kStringCellTitleMemberListContent"
                    )
                )

                // The host and subscribe block is filled only when this map exists; otherwise
                // hostLayout is left unchanged.
                val activityInfo = item.data
                    .getMap(
                        "HistoryMeetingDetailCellTitleFields_kPtrCellTitleActivityAccountInfo"
                    )?.copy()

                activityInfo?.let {
                    hostLayout.visible(true)
                    subscribeLayout.visible(
                        !it.getBoolean(
                            "HistoryMeetingDetailCellActivityFields_kBooleanCellActivityIsHiddenSubscribe"
                        )
                    )

                    // 订阅按钮是否加载状态
                    if (it.has(
                            "HistoryMeetingDetailCellActivityFields_kBooleanCellActivityIsSubscribeLoading"
                        )
                    ) {
                        val isLoading = it.getBoolean(
                            "HistoryMeetingDetailCellActivityFields_kBooleanCellActivityIsSubscribeLoading"
                        )
                        subscribeLoading.visible(isLoading)
                        subscribeText.visible(!isLoading)
                    }
                    meetingHostLabel.text = it.getString(
                        "HistoryMeetingDetailCellActivityFields_kStringCellActivityMeetingHostTitle"
                    )
                    meetingHost.text = it.getString(
                        "HistoryMeetingDetailCellActivityFields_kStringCellActivityMeetingHostName"
                    )
                    val hostAccountInfo = it
                        .getMap(
                            "HistoryMeetingDetailCellActivityFields_kPtrCellActivityHostAccountInfo"
                        )?.copy()

                    hostAccountInfo?.let { info ->
                        hostAvatar.bind(info)
                    }
                    // Subscribed and unsubscribed states differ in label, background drawable and
                    // text color.
                    if (it.getBoolean(
                            "HistoryMeetingDetailCellActivityFields_kBooleanCellActivityIsSubscribedActivity"
                        )
                    ) {
                        // 已订阅
                        subscribeText.text = it.getString(
                            "HistoryMeetingDetailCellActivityFields_kStringCellActivityActivitySubscribedTitle"
                        )
                        subscribeLayout.setBackgroundResource(R.drawable.historical_meetings_btn_subscribed_bg)
                        subscribeText.setTextColor(getColor(com.tencent.wemeet.sdk.util.R.color.wm_k21))
                    } else {
                        // 未订阅
                        subscribeText.text = it.getString(
                            "HistoryMeetingDetailCellActivityFields_kStringCellActivityActivityUnsubscribedTitle"
                        )
                        subscribeLayout.setBackgroundResource(R.drawable.historical_meetings_btn_subscribe_bg)
                        subscribeText.setTextColor(getColor(com.tencent.wemeet.sdk.util.R.color.wm_b3))
                    }
                }
            }
        }

        /**
         * Estimates the width taken by the label chips before the title. Example outside Chinese
         * locales with two labels totaling 6 characters: 6 × uikit_dimen_7 + 2 × uikit_dimen_12
         * pixels.
         */
        private fun calcTitleWidth(): Int {
            val titleLength = (
                    binding.meetingTypeFlag.text.length +
                            binding.meetingLabel2.text.length +
                            binding.meetingLabel.text.length +
                            binding.tvPayMeetingIcon.text.length
                    )

            // The width per character is uikit_dimen_14 in Chinese locales and uikit_dimen_7
            // elsewhere.
            val orientationWidth = (if (LocaleUtil.isChineseLocale()) {
                DimenUtil.getDimensionPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_14)
            } else {
                DimenUtil.getDimensionPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_7)
            })

            // Each non-empty label then adds uikit_dimen_12 on top of its character width.
            var distance = titleLength * orientationWidth
            if (binding.meetingLabel.text.isNotEmpty()) {
                distance += DimenUtil.getDimensionPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_12)
            }
            if (binding.meetingTypeFlag.text.isNotEmpty()) {
                distance += DimenUtil.getDimensionPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_12)
            }
            if (binding.meetingLabel2.text.isNotEmpty()) {
                distance += DimenUtil.getDimensionPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_12)
            }
            if (binding.tvPayMeetingIcon.text.isNotEmpty()) {
                distance += DimenUtil.getDimensionPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_12)
            }
            return distance
        }

        /**
         * Returns the first label with text, checked in the order meetingLabel, meetingTypeFlag,
         * meetingLabel2, tvPayMeetingIcon; with no label it returns 0.
         */
        private fun getFirstLabelId(): Int {
            return when {
                binding.meetingLabel.text.isNotEmpty() -> R.id.meetingLabel
                binding.meetingTypeFlag.text.isNotEmpty() -> R.id.meetingTypeFlag
                binding.meetingLabel2.text.isNotEmpty() -> R.id.meetingLabel2
                binding.tvPayMeetingIcon.text.isNotEmpty() -> R.id.tvPayMeetingIcon
                else -> 0
            }
        }

        /**
         * Recomputed on every read. The labels count as too wide when their estimated width is
         * greater than 100 dp in pixels.
         */
        private val isTitleTooWide
            get() = calcTitleWidth() > DimenUtil.dpToPx(100f)
    }

    /**
     * Default record cover, used as placeholder and error image and when no cover has been
     * downloaded.
     */
    private val recordCoverRes = R.drawable.record_cover

    /**
     * Binds the cloud-record cell: header, cover with conversion and download states, up to two
     * minute rows, and the replay-setting row.
     */
    private inner class ViewHolderCloudRecord(
        itemView: View
    ) : HeaderViewHolderBase(itemView) {
        internal val binding = RecordCellBinding.bind(itemView)

        /**
         * clipToOutline makes the cover's drawing follow the view's outline.
         */
        init {
            binding.recordCover.clipToOutline = true
        }

        /**
         * The cover and both minute rows share this one listener, so they all send the same
         * action.
         */
        private val coverClickListener = View.OnClickListener {
            getViewModel().handle(587829)
        }

        /**
         * Used only for downloaded covers: scales the image to 24% around the point (-3, -2). It
         * is created on first use and shared by every later bind of this holder.
         */
        private val scaleMatrix: Matrix by lazy {
            Matrix().apply {
                postScale(0.24f, 0.24f, -3f, -2f)
            }
        }

        override fun onBind(position: Int, data: Any?) {
            bindRecord(position, data as MeetingItem)
        }

        internal fun bindRecord(position: Int, item: MeetingItem) {
            with(binding) {
                bindCellHeader(cellHeader, item.data)

                cellHeader.container.setOnThrottleClickListener {
                    getViewModel().handle(
                        ViewModel337845358.Action.ACTION_2_2_25
                    )
                }

                recordCover.setOnThrottleClickListener(coverClickListener)

                // Until conversion completes, the cell shows the loading spinner and the wording
                // from the data over the default cover, and the play icon is hidden.
                if (item.data.getBoolean(
                        "HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordCloudFileConvertComplete"
                    )
                ) {
                    recordCoverLoading.visible(false)
                    loadingTips.visible(false)
                    recordCoverPlay.visible(true)
                    // A downloaded cover is loaded by Glide from its path with rounded corners and
                    // shown through scaleMatrix; otherwise the default cover is set.
                    if (item.data.getBoolean(
                            "HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordCoverDownloaded"
                        )
                    ) {
                        Glide.with(recordCover.context)
                            .load(item.data.getString(
                                "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordCoverPath")
                            )
                            .placeholder(recordCoverRes)
                            .error(recordCoverRes)
                            .transform(
                                RoundedCorners(
                                    DimenUtil.getDimensionPixelSize(R.dimen.historical_meetings_record_cover_radius)
                                )
                            )
                            .into(recordCover)
                        // MATRIX scale type is set so that imageMatrix takes effect.
                        recordCover.scaleType = ImageView.ScaleType.MATRIX
                        recordCover.imageMatrix =
                            scaleMatrix
                    } else {
                        recordCover.setImageDrawable(getDrawable(recordCoverRes))
                        // requestLayout is posted instead of called directly, so it runs after the
                        // current bind has finished.
                        recordCover.postDelayed({
                            recordCover.requestLayout()
                        }, 0)
                    }
                    recordCover.clipToOutline = true
                } else {
                    recordCoverLoading.visible(true)
                    loadingTips.visible(true)
                    loadingTips.text = item.data.getString(
                        "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordCloudFileConvertWording")
                    recordCoverPlay.visible(false)
                    recordCover.setImageDrawable(getDrawable(recordCoverRes))
                    recordCover.postDelayed({
                        recordCover.requestLayout()
                    }, 0)
                }

                minute1.visible(item.data.getBoolean(
                    "HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordMinutesFirstVisible")
                )
                // The speaker and content are filled only for a visible minute row; a hidden row
                // keeps its old texts.
                if (minute1.isViewVisible()) {
                    minute1.setOnThrottleClickListener(coverClickListener, 500)
                    minute1.msgSenderName.text = item.data.getString(
                        "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordSpeaker1")
                    minute1.msgContent.text = item.data.getString(
                        "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordContent1")
                }

                minute2.visible(item.data.getBoolean(
                    "HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordMinutesSecondVisible")
                )
                if (minute2.isViewVisible()) {
                    minute2.setOnThrottleClickListener(coverClickListener, 500)
                    minute2.msgSenderName.text = item.data.getString(
                        "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordSpeaker2")
                    minute2.msgContent.text = item.data.getString(
                        "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordContent2")
                }

                replaySetting.visible(item.data.getBoolean(
                    "HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordReplaySettingVisible")
                )
                replayTitle.text = item.data.getString(
                    "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordReplaySettingTitle")
                replayDesc.text = item.data.getString(
                    "HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordReplaySettingContent")
                replaySetting.setOnThrottleClickListener(500) {
                    getViewModel().handle(
                        ViewModel337845358.Action.ACTION_2_2_4
                    )
                }
            }
        }
    }

    /**
     * Binds the live-record cell. Its header, title, description and cover all lead to view-model
     * actions.
     */
    private inner class ViewHolderLiveRecord(
        itemView: View
    ) : HeaderViewHolderBase(itemView) {
        internal val binding = LiveMeetingItemBinding.bind(itemView)

        private val clickListener = View.OnClickListener {
            getViewModel().handle(179836)
        }

        override fun onBind(position: Int, data: Any?) {
            bindLiveRecord(position, data as MeetingItem)
        }

        internal fun bindLiveRecord(position: Int, item: MeetingItem) {
            with(binding) {
                bindCellHeader(header, item.data)

                // When the list has a record item, this cell shows its divider and drops its top
                // margin. Nothing here reverses that when there is no record item.
                if (hasRecordItem) {
                    divider.visible(true)
                    liveRoot.setTopMargin(0)
                }

                header.container.setOnThrottleClickListener(500) {
                    getViewModel().handle(
                        ViewModel337845358.Action.ACTION_2_2_77
                    )
                }

                val data = item.data
                liveDesc.text = data.getString(
                    "HistoryMeetingDetailCellLiveInfoFields_kStringDesc"
                )

                liveTitle.text = data.getString(
                    "HistoryMeetingDetailCellLiveInfoFields_kStringTitle"
                )
                // Title, description and cover share one listener and one 500 ms throttle.
                liveTitle.setOnThrottleClickListener(clickListener, 500)
                liveDesc.setOnThrottleClickListener(clickListener, 500)
                liveCover.setOnThrottleClickListener(clickListener, 500)
            }
        }
    }

    /**
     * Binds the not-join cell: a description, plus the collect controls when a collect_info map is
     * present.
     */
    private inner class NotJoinViewHolder(
        itemView: View
    ) : HeaderViewHolderBase(itemView) {
        internal val binding = CollectMeetingBinding.bind(itemView)
        override fun onBind(position: Int, item: Any?) {
            bindNotJoin(position, item as MeetingItem)
        }

        internal fun bindNotJoin(position: Int, item: MeetingItem) {
            with(binding) {
                desc.text = item.data.getString(
                    "HistoryMeetingDetailCellNotJoinTipsFields_kStringDesc")
                val collectInfo = item.data
                    .getMap("collect_info")
                collectInfo?.let {
                    doUpdateCollectTvStates(tvNotJoinCollect, it, bgView)
                }
            }
        }
    }

    /**
     * Report cell whose text comes from report_text. Its click listener is attached once when the
     * binding is created.
     */
    private inner class ViewHolderMeetingReport(
        itemView: View
    ) : BindableViewHolder<Any?>(itemView) {
        internal val binding = ReportTipBinding.bind(itemView).apply {
            tvReport.setOnThrottleClickListener {
                getViewModel().handle(
                    ViewModel337845358.Action.ACTION_2_2_27
                )
            }
        }

        override fun onBind(position: Int, data: Any?) {
            bindReport(position, data as MeetingItem)
        }

        internal fun bindReport(position: Int, item: MeetingItem) {
            binding.tvReport.text = item.data.getString("report_text")
        }
    }

    /**
     * Binds the chat-record preview with up to two sender and message rows; the whole row sends
     * one action.
     */
    private inner class ViewHolderMeetingChatRecord(
        itemView: View
    ) : HeaderViewHolderBase(itemView) {
        internal val binding = RecordItemsBinding.bind(itemView)

        override fun onBind(position: Int, data: Any?) {
            bindChatRecord(position, data as MeetingItem)
        }

        internal fun bindChatRecord(position: Int, item: MeetingItem) {
            itemView.setOnThrottleClickListener {
                getViewModel().handle(
                    ViewModel337845358.Action.ACTION_2_2_17
                )
            }
            with(binding) {
                bindCellHeader(cellHeader, item.data)

                // Each sender and message field hides itself when its string is empty.
                recordItem1.apply {
                    msgSenderName.textUpdateIfNotEmpty(
                        item.data.getString(
                            "HistoryMeetingDetailCellChatRecordFields_kStringMsgSender1")
                    )
                    msgContent.textUpdateIfNotEmpty(
                        item.data.getString(
                            "HistoryMeetingDetailCellChatRecordFields_kStringMsgContent1")
                    )
                }
                recordItem2.apply {
                    msgSenderName.textUpdateIfNotEmpty(
                        item.data.getString(
                            "HistoryMeetingDetailCellChatRecordFields_kStringMsgSender2")
                    )
                    msgContent.textUpdateIfNotEmpty(
                        item.data.getString(
                            "HistoryMeetingDetailCellChatRecordFields_kStringMsgContent2")
                    )
                }
            }
        }
    }

    /**
     * Binds the idea cell: header, content limited to a line count from the data, and an image
     * when one has been downloaded.
     */
    private inner class ViewHolderMeetingIdea(
        itemView: View
    ) : HeaderViewHolderBase(itemView) {
        internal val binding = IdeaItemBinding.bind(itemView)

        init {
            binding.image.clipToOutline = true
        }

        override fun onBind(position: Int, data: Any?) {
            bindIdea(position, data as MeetingItem)
        }

        internal fun bindIdea(position: Int, item: MeetingItem) {
            itemView.setOnThrottleClickListener(500) {
                getViewModel().handle(
                    ViewModel337845358.Action.ACTION_2_2_186
                )
            }
            with(binding) {
                bindCellHeader(cellHeader, item.data)

                val data = item.data
                // The content's maxLines comes straight from the data.
                val contentLineNum = data.getInt(
                    "HistoryMeetingDetailCellIdeaFields_kIntegerContentLineNum")
                content.maxLines = contentLineNum
                content.text = data.getString(
                    "HistoryMeetingDetailCellIdeaFields_kStringContent")

                // The image view is shown, and the image loaded, only when the downloaded flag is
                // true; otherwise it is hidden and no load starts.
                val hasImage = data.getBoolean(
                    "HistoryMeetingDetailCellIdeaFields_kBooleanImagePathDownloaded")
                image.visible(hasImage)

                if (data.getBoolean("HistoryMeetingDetailCellIdeaFields_kBooleanImagePathDownloaded")) {
                    GlideImageLoader.loadImage(
                        image.context,
                        data.getString(
                            "HistoryMeetingDetailCellIdeaFields_kStringImagePath"),
                        ImageViewTarget(image, R.drawable.record_cover)
                    )
                }
            }
        }
    }

    /**
     * Binds the app toolbar cell: a header plus up to four app slots, each with a title, an icon
     * and a click that reports the slot index.
     */
    internal inner class ViewHolderAppList(
        itemView: View
    ) : HeaderViewHolderBase(itemView) {
        internal val binding = AppListBinding.bind(itemView).apply {
            // The root's top padding is set to 0 once, when the binding is created.
            root.updatePadding(top = 0)
        }
        /**
         * Four slot bindings, created on first use and indexed in the same order as app_list.
         */
        private val viewArray by lazy {
            arrayListOf(
                AppHeaderBinding.bind(binding.appFirst.root),
                AppHeaderBinding.bind(binding.appSecond.root),
                AppHeaderBinding.bind(binding.appThird.root),
                AppHeaderBinding.bind(binding.appFourth.root),
            )
        }

        override fun onBind(position: Int, data: Any?) {
            bindAppList(position, data as MeetingItem)
        }

        internal fun bindAppList(position: Int, item: MeetingItem) {
            with(binding) {
                bindCellHeader(cellHeader, item.data)

                cellHeader.container.setOnThrottleClickListener(500) {
                    getViewModel().handle(
                        ViewModel337845358.Action.ACTION_2_2_72
                    )
                }

                // A missing app_list key leaves every slot untouched.
                val list =
                    item.data.getOrNull("app_list")?.asList()?.copy()

                list?.forEachIndexed { index, variant ->
                    viewArray[index].container.apply {
                        visible(true)
                        // The slot index goes with the action, so the view model can tell which
                        // app was tapped.
                        setOnThrottleClickListener(500) {
                            getViewModel().handle(
                                ViewModel337845358.Action.ACTION_2_2_72,
                                Variant.CREATOR.ofInt(index)
                            )
                        }

                        val apItem = variant.asMap()
                        viewArray[index].appTitle.text =
                            apItem.getString(
                                "HistoryMeetingDetailToolbarAppListFields_kStringToolbarItemName"
                            )

                        val isNative = apItem.getBoolean(
                            "HistoryMeetingDetailToolbarAppListFields_kBooleanToolbarItemIsNative"
                        )

                        // Native apps use a local icon: type 1 gets the vote icon and every other
                        // type the transcription icon. Other apps load a remote icon, with the
                        // vote icon as the target's fallback.
                        if (isNative) {
                            viewArray[index].appIcon.setImageResource(
                                when (
                                    apItem.getInt(
                                        "HistoryMeetingDetailToolbarAppListFields_kIntegerToolbarItemIconType"
                                )
                                ) {
                                    1 -> com.tencent.wemeet.module.base.R.drawable.ic_vote
                                    else -> R.drawable.wm_historical_meetings_ic_transcription
                                }
                            )
                        } else {
                            GlideImageLoader.load(
                                viewArray[index].appIcon.context,
                                apItem.getString(
                                    "HistoryMeetingDetailToolbarAppListFields_kStringToolbarItemIcon"),
                                ImageViewTarget(viewArray[index].appIcon,
                                    com.tencent.wemeet.module.base.R.drawable.ic_vote
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the fee cell; the fee description's enlarged touch area and click listener are set
     * once when the binding is created.
     */
    private inner class ViewHolderMeetingFee(
        itemView: View
    ) : HeaderViewHolderBase(itemView) {
        internal val binding = FeeItemBinding.bind(itemView).apply {
            // The tap area of the fee description is widened beyond its drawn bounds.
            feeDesc.expandTouchArea()
            feeDesc.setOnThrottleClickListener {
                getViewModel().handle(
                    ViewModel337845358.Action.ACTION_2_2_133
                )
            }
        }

        override fun onBind(position: Int, data: Any?) {
            bindFee(position, data as MeetingItem)
        }

        internal fun bindFee(position: Int, item: MeetingItem) {
            with(binding) {
                bindCellHeader(cellHeader, item.data)

                feeTitle.text = item.data.getString(
                    "HistoryMeetingDetailCellMeetingFeeFields_kStringCellMeetingFeePayMeetingFeeTitle")
                fee.text = item.data.getString(
                    "HistoryMeetingDetailCellMeetingFeeFields_kStringCellMeetingFeePayMeetingFee")
                feeDesc.text = item.data.getString(
                    "HistoryMeetingDetailCellMeetingFeeFields_kStringCellMeetingFeePayMeetingFeeDesc")
            }
        }
    }

    /**
     * Binds the join-time and elapsed-time rows. Through ClickableViewHolderBase the whole row
     * reports a tap by position.
     */
    private inner class ViewHolderDescription(
        itemView: View
    ) : ClickableViewHolderBase(itemView) {
        internal val binding = TimeItemsBinding.bind(itemView).apply {
            // Both time values use the numeric font; the typeface is applied once when the holder
            // is created.
            joinItem.content.typeface = tCloudNumberTypeFace
            elapsedItem.content.typeface = tCloudNumberTypeFace
        }
        override fun onBind(position: Int, item: Any?) {
            bindItem(position, item as MeetingItem)
        }

        override fun bindItem(
            position: Int,
            item: MeetingItem
        ) {
            // The base call attaches the row click before the two time rows are filled.
            super.bindItem(position, item)
            with(binding) {
                joinItem.apply {
                    icon.setImageResource(R.drawable.wm_historical_meetings_ic_join_time)
                    content.text = item.data.getString(
                        "HistoryMeetingDetailCellDescFields_kStringCellMeetingDescJoinTimeContent"
                    )
                    title.text = item.data.getString(
                        "HistoryMeetingDetailCellDescFields_kStringCellMeetingDescJoinTimeTitle"
                    )
                }

                elapsedItem.apply {
                    icon.setImageResource(R.drawable.wm_historical_meetings_ic_eplased_time)
                    title.text = item.data.getString(
                        "HistoryMeetingDetailCellDescFields_kStringCellMeetingDescElapsedTimeTitle"
                    )
                    content.text = item.data.getString(
                        "HistoryMeetingDetailCellDescFields_kStringCellMeetingDescElapsedTimeContent"
                    )

                    val showMore = item.data.getBoolean(
                        "HistoryMeetingDetailCellDescFields_kBooleanCellMeetingDescElapsedTimeMoreVisible")
                    title.setRightCompoundDrawablesWithIntrinsicBounds(
                        if (showMore) R.drawable.wm_historical_meetings_join_list_more_arrow else 0
                    )
                    // The title gets its click listener only when the more arrow is shown; nothing
                    // here removes an earlier listener when it is not.
                    if (showMore) {
                        title.setOnThrottleClickListener(500) {
                            getViewModel().handle(
                                ViewModel337845358.Action.ACTION_2_2_66
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the document cell, which shows either one document (icon, title, creator, update time)
     * or an add-document prompt.
     */
    private inner class ViewHolderMeetingDoc(
        itemView: View
    ) : HeaderViewHolderBase(itemView) {
        internal val binding = DocItemBinding.bind(itemView)

        /**
         * Document types 1, 2 and 3 map to excel, ppt and pdf icons; any other value, including 0,
         * uses the word icon.
         */
        private fun getDocIconRes(type: Int): Int {
            return when (type) {
                1 -> R.drawable.doc_type_excel
                2 -> R.drawable.doc_type_ppt
                3 -> R.drawable.doc_type_pdf
                else -> R.drawable.doc_type_word
            }
        }

        /**
         * The document fields and the prompt are mutually exclusive: the prompt shows exactly when
         * the document fields are hidden.
         */
        private fun updateAddDocVisibility(showAddDoc: Boolean) {
            with(binding) {
                icon.visible(!showAddDoc)
                title.visible(!showAddDoc)
                createName.visible(!showAddDoc)
                createTime.visible(!showAddDoc)
                emptyDesc.visible(showAddDoc)
            }
        }

        override fun onBind(position: Int, data: Any?) {
            bindDoc(position, data as MeetingItem)
        }

        /**
         * The whole cell sends one action however it is bound; the content shown depends on the
         * add-document flag.
         */
        internal fun bindDoc(position: Int, item: MeetingItem) {
            itemView.setOnThrottleClickListener(500) {
                getViewModel().handle(
                    ViewModel337845358.Action.ACTION_2_2_189
                )
            }
            with(binding) {
                bindCellHeader(cellHeader, item.data)

                val showAddDoc = item.data.getBoolean(
                    "HistoryMeetingDetailCellDocFields_kBooleanShowAddDoc"
                )
                updateAddDocVisibility(showAddDoc)
                if (showAddDoc) {
                    emptyDesc.text = item.data.getString(
                        "HistoryMeetingDetailCellDocFields_kStringAddDocTips")
                } else {
                    icon.setImageResource(
                        getDocIconRes(
                            item.data.getInt(
                                "HistoryMeetingDetailCellDocFields_kIntegerDocType"
                            )
                        )
                    )
                    title.text = item.data.getString(
                        "HistoryMeetingDetailCellDocFields_kStringDocTitle")
                    createName.text = item.data.getString(
                        "HistoryMeetingDetailCellDocFields_kStringDocDesc")
                    createTime.text = item.data.getString(
                        "HistoryMeetingDetailCellDocFields_kStringDocUpdateTime")
                }
            }
        }
    }

    /**
     * Binds the operations banner: a circle-cropped image, an optional close button and a tap on
     * the whole row.
     */
    internal inner class ViewHolderOperateBanner(
        itemView: View
    ) : BindableViewHolder<Any?>(itemView) {
        internal var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
        internal val binding = HistoricalMeetingsDetailCellOperateBannerBinding.bind(itemView)

        override fun onBind(position: Int, data: Any?) {
            bindBanner(position, data as MeetingItem)
        }

        internal fun bindBanner(position: Int, item: MeetingItem) {
            with(binding) {
                if (item.data.has(
                        "HistoryMeetingDetailCellOperateBannerFields_kStringImagePath")
                ) {
                    val url = item.data.getString(
                        "HistoryMeetingDetailCellOperateBannerFields_kStringImagePath"
                    )

                    // The Glide load is started from a coroutine on the main dispatcher in
                    // AppScope, so it runs after this bind returns.
                    AppScope.launch(Dispatchers.Main) {
                        banner.apply {
                            Glide.with(context).load(url).circleCrop().into(banner)
                        }
                    }
                }
                // The close button's visibility changes only when the flag exists; without it, the
                // button keeps its previous visibility.
                if (item.data.has(
                        "HistoryMeetingDetailCellOperateBannerFields_kBooleanShowClose")
                ) {
                    close.visible(
                        item.data.getBoolean(
                            "HistoryMeetingDetailCellOperateBannerFields_kBooleanShowClose"
                        )
                    )
                }

                // The close button's touch area is widened and its listener set only while it is
                // visible.
                if (close.isViewVisible()) {
                    close.expandTouchArea(30)
                    close.setOnThrottleClickListener {
                        getViewModel().handle(
                            ViewModel337845358.Action.ACTION_2_2_76
                        )
                    }
                }

                itemView.setOnThrottleClickListener {
                    getViewModel().handle(
                        ViewModel337845358.Action.ACTION_2_2_136
                    )
                }
            }
        }
    }

    /**
     * Binds the carbon banner from an icon URL and a text; tapping the layout sends one action.
     */
    private inner class ViewHolderCarbonBanner(
        itemView: View
    ) : BindableViewHolder<Any?>(itemView) {
        internal val binding = WmHistoricalMeetingsDetailCellCarbonBannerBinding.bind(itemView)
        override fun onBind(position: Int, data: Any?) {
            bindBanner(position, data as MeetingItem)
        }

        private fun bindBanner(
            position: Int,
            data: MeetingItem
        ) {
            with(binding) {
                val bgUrl = data.data.getString(
                    "HistoryMeetingDetailCellCarbonBannerFields_kStringIconUrl"
                )
                LogTag.DEFAULT.e("hmKP: icnUrl=$bgUrl")
                // The image target is given resource 0, so no local placeholder is set.
                GlideImageLoader.load(
                    context,
                    bgUrl,
                    ImageViewTarget(ivBanner, 0)
                )
                tvBanner.text = data.data.getString(
                    "HistoryMeetingDetailCellCarbonBannerFields_kStringText"
                )

                layoutCarbon.setOnThrottleClickListener {
                    getViewModel().handle(
                        ViewModel337845358.Action.ACTION_2_2_37
                    )
                }
            }
        }
    }

    /**
     * Binds the AI assistant chat preview: one or two rows built from content_array, with a tap on
     * the whole cell sending one action.
     */
    private inner class ViewHolderMeetingAiAssistantChatRecord(
        itemView: View
    ) : HeaderViewHolderBase(itemView) {
        internal val binding = AiAssistantChatRecordBinding.bind(itemView)

        override fun onBind(position: Int, data: Any?) {
            bindAssistantChatRecord(position, data as MeetingItem)
        }

        internal fun bindAssistantChatRecord(position: Int, item: MeetingItem) {
            itemView.setOnThrottleClickListener(500) {
                getViewModel().handle(
                    ViewModel337845358.Action.ACTION_2_2_122
                )
            }
            with(binding) {
                bindCellHeader(cellHeader, item.data)

                val content = item.data.get("content_array").asList()

                // With exactly one entry, the first row is hidden and the second row shows that
                // entry with its sender icon.
                if (content.size == 1) {
                    val cellItem = content.get(0).asMap().copy()
                    aiChatItem1.visibility = View.GONE
                    GlideImageLoader.load(
                        context,
                        cellItem.getString("HistoryMeetingDetailCellAssistantChatRecordFields_kStringSenderIconPath"),
                        ImageViewTarget(aiChatItem2.aiChatAvatar, 0)
                    )
                    aiChatItem2.aiChatSymbol.text = "："
                    aiChatItem2.aiChatContent.maxLines =
                        cellItem.getInt("HistoryMeetingDetailCellAssistantChatRecordFields_kIntegerSenderContentMaxLine")

                    aiChatItem2.aiChatContent.text =
                        cellItem.getString("HistoryMeetingDetailCellAssistantChatRecordFields_kStringSenderContent")
                    return
                }
                // Otherwise entries 0 and 1 are used and any further entries are ignored. The
                // first row shows the assistant avatar view in place of an image, with content in
                // bold.
                val cellItem = content.get(0).asMap().copy()
                val cellItemSecond = content.get(1).asMap().copy()
                aiChatItem1.visibility = View.VISIBLE
                aiChatItem1.aiChatAvatar.visibility = View.GONE
                // The assistant avatar view is shown instead of the image avatar, with its corp
                // icon hidden.
                aiChatItem1.aiChatAvatarView.apply {
                    visibility = View.VISIBLE
                    showAssistantAvatar()
                    setVisibilityCorpIcon(View.GONE)
                }

                aiChatItem1.aiChatSymbol.text = "："
                aiChatItem1.aiChatContent.maxLines =
                    cellItem.getInt("HistoryMeetingDetailCellAssistantChatRecordFields_kIntegerSenderContentMaxLine")
                aiChatItem1.aiChatContent.text =
                    cellItem.getString("HistoryMeetingDetailCellAssistantChatRecordFields_kStringSenderContent")

                // Only the first row's content is set to bold; the second row's typeface is not
                // changed here.
                aiChatItem1.aiChatContent.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)

                GlideImageLoader.load(
                    context,
                    cellItemSecond.getString("HistoryMeetingDetailCellAssistantChatRecordFields_kStringSenderIconPath"),
                    ImageViewTarget(aiChatItem2.aiChatAvatar, 0)
                )
                aiChatItem2.aiChatSymbol.text = "："
                aiChatItem2.aiChatContent.maxLines =
                    cellItemSecond.getInt("HistoryMeetingDetailCellAssistantChatRecordFields_kIntegerSenderContentMaxLine")

                aiChatItem2.aiChatContent.text =
                    cellItemSecond.getString("HistoryMeetingDetailCellAssistantChatRecordFields_kStringSenderContent")
            }
        }
    }

    /**
     * adapterPosition is NO_POSITION while a holder is being laid out or after its item is
     * removed. Clicks in that state are dropped. Positions in the lower list are mapped to their
     * index in meetingItems.
     */
    private fun getValidAdapterPosition(viewHolder: BindableViewHolder<*>): Int? {
        val adapterPosition = viewHolder.adapterPosition
        return if (adapterPosition != RecyclerView.NO_POSITION) {
            if (viewHolder.itemView.parent === binding.historyMeetingDetailListAfter) {
                // Example: meetingEndIndex 2 and lower-list position 0 give 3, the first item
                // after the id-35 item in meetingItems.
                adapterPosition + meetingEndIndex + 1
            } else {
                adapterPosition
            }
        } else {
            null
        }
    }

    /**
     * Wraps one cell map from the view model. Only id and data come from the map; the other
     * properties are fixed values used by TextViewHolderBase.
     */
    class MeetingItem(
        item: Variant.Map
    ) {
        /**
         * The id is read once and becomes the row's view type in AdapterImpl.
         */
        val id: Int = item.getInt("id")
        val title: String = ""
        val subtitle: String = ""
        val textColor: Int = Color.BLACK

        val isClickable: Boolean = true

        /**
         * Holders read the cell fields from this copy, and onCellCloudRecordChanged writes its
         * updates into it.
         */
        val data: Variant.Map = item.copy()

        val hasGroupSpace: Boolean = false
    }

    /**
     * Sends the id of the item at this index in meetingItems; callers must pass an index already
     * mapped from a lower-list position.
     */
    private fun onItemClicked(itemPosition: Int) {
        getViewModel().handle(
                37613319,
                Variant.CREATOR.ofMap("id" to meetingItems[itemPosition].id)
        )
    }

    /**
     * Decides from current measurements whether the promotion strip fits, then applies the result
     * through updatePromotionTips.
     */
    private fun updateScrollableState() {
        promotionVisible = with(binding) {
            historyMeetingDetailListAfter.let {
                // Example at 3x density: lower list at y 900 with height 300 plus 80 dp (240 px)
                // is 1440. That fits a scroll view 1600 px tall, so the strip may show.
                it.y + it.measuredHeight + DensityUtil.dp2px(80) <= historyMeetingNestScrollView.measuredHeight
            }
        }
        updatePromotionTips()
    }
}
