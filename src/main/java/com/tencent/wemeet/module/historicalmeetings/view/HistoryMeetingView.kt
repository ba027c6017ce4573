/*
 * Shows a list of past meetings and turns each user action into a numeric event for the bound view
 * model, then redraws itself from the values the view model pushes through the VMProperty methods.
 * onFinishInflate wires the header, the bottom select-all and delete buttons, the search box and
 * the banner. onViewModelAttached installs the list callback, and onViewModelDetached removes it.
 * The pushed data drives the list, the edit-mode bottom bar, the empty tips, and three popups: the
 * more-action sheet, the sync alert and the sync tip bubble. Shared flags (searchFocused, editing,
 * moreIconVisible) decide what the header's right button shows and what the back key and header
 * clicks do.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import callbacks.BinderCallback
import com.tencent.wemeet.ktextensions.setLeftCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.module.historicalmeetings.activity.HistoryMeetingActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.ResetableEditText
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.setMarginBottom
import com.tencent.wemeet.sdk.view.visibleOrGone
import ixlaza.binding.HistoryMeetingListBinding
import kotlinx.coroutines.launch
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.util.R as UtilR

/**
 * Screen view for the historical meetings module; search typing goes to the search layout's own
 * view model, while everything else goes to this view's view model.
 */
@WemeetModule(name = "historical_meetings")
class HistoryMeetingView : ConstraintLayout, MVVMStatefulView, View.OnClickListener {
    override val viewModelMetadata = ViewModelMetadata(762068032)
    /**
     * Inflates the list layout with this view as parent during construction, so every binding
     * field exists before onFinishInflate runs.
     */
    private val binding = HistoryMeetingListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * True while the search EditText has focus; the focus listener assigns it only after its other
     * steps. It gates updateEmptyState, the text watcher and back handling.
     */
    private var searchFocused = false
    /**
     * Copy of the last is_edit value seen by updateDeletePageState; while true, the header's right
     * button sends the manage event instead of the more-icon event.
     */
    private var editing = false
    /**
     * Set by the clear button and consumed by the next onTextChanged while focused, so clearing
     * does not also send the empty-text report.
     */
    private var skipTextChange = false // 是否跳过下一次的text change

    /**
     * Header titles for the two modes; they stay empty until handleUiData fills them.
     */
    private var manageButtonTitle = ""
    private var cancelButtonTitle = ""

    /**
     * Each popup is kept so its show method can dismiss the previous one first, leaving at most
     * one of each kind on screen.
     */
    private var moreActionDialog: IxlaZaListMoreActionDialog? = null
    private var syncAlert: HistoricalMeetingSyncAlert? = null
    private var syncTipsBubble: CustomArrowTipsBubble? = null
    /**
     * Set only by handleMoreIconVisible; it decides whether the header's right slot shows the more
     * icon or a text button.
     */
    private var moreIconVisible = false

    /**
     * Created once in addBannerView and placed inside emptyLayout; updateBannerData feeds it.
     */
    private var bannerView: HistoryMeetingBannerView? = null

    /**
     * Only the two-argument constructor exists, so the view is built from XML, which is what
     * triggers onFinishInflate.
     */
    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    )

    override fun onFinishInflate() {
        super.onFinishInflate()

        // These three buttons share onClick, which branches on the view id.
        binding.historyMeetingSelectAll.setOnClickListener(this)
        binding.historyMeetingDelete.setOnClickListener(this)
        binding.historyMeetingMantle.setOnClickListener(this)

        // The same dimension is used for both the middle title and the right button text.
        val textSize = DimenUtil.getDimension(BaseR.dimen.schedule_common_text_size)
        binding.historyMeetingHeaderView.apply {
            setMiddleTextSize(textSize)
            setDefaultAction(activity)
            setRightTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_primary))
            setMiddleTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
            setRightTextSize(textSize)
            setRightTextImage(0)
            // The right slot stays hidden until handleManageVisible or handleMoreIconVisible shows
            // it.
            setRightContainerVisible(false)
            // In normal mode with the more icon shown, a tap asks the view model to open the more
            // sheet. In every other case it sends the manage event, which is how edit mode is left
            // through the Cancel title.
            setRightTextClickLister {
                if (!editing && moreIconVisible) {
                    viewModel.handle(911697268)
                } else {
                    sendManageEvent()
                }
            }
            // The back arrow closes the host activity without going through onBackPressed.
            setLeftClickListener {
                activity.finish()
            }
        }
        // The search box and banner are set up after the header, once the binding children exist.
        bindSearchView()
        addBannerView()
    }

    /**
     * The list callback is installed here and cleared in onViewModelDetached, so list gestures
     * reach viewModel.handle only while a view model is attached.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        binding.historyMeetingListView.setCallback(object : HistoryMeetingListView.Callback {

            override fun onLoadMore() {
                viewModel.handle(192971559)
            }

            override fun onRefresh() {
                viewModel.handle(289640170)
            }

            // Click, delete and select all send the row position under item_index through
            // handleItemAction, each with its own event id.
            override fun onItemClick(position: Int) {
                handleItemAction(635113918, position)
            }

            override fun onItemDelete(position: Int) {
                handleItemAction(300597848, position)
            }

            override fun onItemSelect(position: Int) {
                handleItemAction(177153570, position)
            }

            override fun setLoadMoreState(showLoadingMore: Boolean, hasMore: Boolean) {
                updateEmptyState(showLoadingMore)
            }

            // Banner events raised from inside the list share their handlers with the standalone
            // banner view in emptyLayout.
            override fun onGuideTipsDismissed() {
                handleAiSummaryGuideTipsDismiss()
            }

            override fun onBannerClick() {
                handleBannerClick()
            }

            override fun onBannerClose() {
                handleBannerCloseClick()
            }
        })
    }

    /**
     * Runs function only when the flag is true and returns the flag unchanged, so chaining calls
     * with || stops at the first case that applied.
     */
    private fun runIfTrue(boolean: Boolean, function: () -> Unit): Boolean {
        if (boolean) {
            function()
        }
        return boolean
    }

    /**
     * handle back click
     * @return whether handled
     */
    fun onBackPressed() = runIfTrue(searchFocused) {
        // Back is handled in a fixed order. A focused search is reset first. Otherwise, if the
        // edit-mode bottom bar is showing, the manage event is sent. The function returns false
        // when neither applies, leaving the back press to the caller.
        resetSearch()
    } || runIfTrue(binding.bottomContent.isVisible()) {
        sendManageEvent()
    }

    /**
     * Removes the callback set in onViewModelAttached so the list stops forwarding events to a
     * detached view model.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        binding.historyMeetingListView.setCallback(null)
    }

    /**
     * Skipped while search is focused, because the search empty tips are then driven by
     * handleMeetingData. Example: showEmptyTip true shows the picture tip and emptyLayout and
     * hides the list; false does the reverse.
     */
    private fun updateEmptyState(showEmptyTip: Boolean) {
        if (!searchFocused) {
            binding.layoutHistoryMeetingEmptyPicTip.visibleOrGone(showEmptyTip)
            binding.emptyLayout.visibleOrGone(showEmptyTip)
            binding.historyMeetingListView.visibleOrGone(!showEmptyTip)
        }
    }

    /**
     * The banner spans emptyLayout's full width at its top, so it is seen only when emptyLayout is
     * visible.
     */
    private fun addBannerView() {
        val emptyViewParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = R.id.emptyLayout
            leftToLeft = R.id.emptyLayout
            rightToRight = R.id.emptyLayout
        }
        val view = HistoryMeetingBannerView(context)
        bannerView = view
        binding.emptyLayout.addView(
            view, emptyViewParams
        )
        // Routes to the same handlers as the list's banner callbacks, so both banner copies behave
        // alike.
        view.setCallback(object : HistoryMeetingBannerView.Callback {
            override fun onBannerClick() {
                handleBannerClick()
            }

            override fun onCloseClick() {
                handleBannerCloseClick()
            }
        })
    }

    /**
     * Each banner or guide-tip event is sent from a coroutine in viewModelScope rather than
     * directly on the click.
     */
    private fun handleAiSummaryGuideTipsDismiss() {
        viewModelScope.launch {
            viewModel.handle(984116063)
        }
    }

    private fun handleBannerClick() {
        viewModelScope.launch {
            viewModel.handle(922259976)
        }
    }

    private fun handleBannerCloseClick() {
        // Marks the list's own banner as clicked before the close event goes to the view model.
        binding.historyMeetingListView.setBannerClicked(true)
        viewModelScope.launch {
            viewModel.handle(526936555)
        }
    }

    /**
     * Rebuilds the more-action sheet from data, using its title and its item list.
     */
    private fun showMoreActionAlert(data: Variant.Map) {
        // Showing a dialog on a finishing or destroyed activity is skipped; the attempt is only
        // logged.
        if (activity.isFinishing || activity.isDestroyed) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "activity state skip show alert ", null,
                "HistoryMeetingView.kt", "showMoreActionAlert", 304
            )
            return
        }
        // Closes any sheet already open so repeated visible states do not stack sheets.
        dismissMoreActionDialog()
        // The cast requires the host activity to be HistoryMeetingActivity; any other host throws
        // ClassCastException here.
        moreActionDialog = IxlaZaListMoreActionDialog.show(
            activity as HistoryMeetingActivity, data
        ).apply {
            setSheetTitle(data.getString("title"))
            setItemSelectListener(object : OptionItemViewHolder.ItemSelectCallback {
                override fun onItemSelect(pos: Int, data: Variant.Map) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "hmKP: click item = $data", null,
                        "HistoryMeetingView.kt", "onItemSelect", 313
                    )
                    // Option type 0 enters manage mode through sendManageEvent, type 1 sends its
                    // own event, and any other type is only logged.
                    when (data.getInt("type")) {
                        0 -> {
                            this@HistoryMeetingView.sendManageEvent()
                        }
                        1 -> {
                            this@HistoryMeetingView.viewModel.handle(760979292)
                        }
                        else -> {
                            LoggerHolder.log(
                                3, LogTag.DEFAULT.name, "hmKP:  error type =" + data.getInt("type") + " ", null,
                                "HistoryMeetingView.kt", "onItemSelect", 322
                            )
                        }
                    }
                }
            })
            setDismissListener(object : IxlaZaListMoreActionDialog.MoreActionDismissCallback {
                override fun onDismissed() {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "hmKP: close more opt panel", null,
                        "HistoryMeetingView.kt", "onDialogDismiss", 329
                    )
                    // Reports every dismissal to the view model, however the sheet was closed.
                    this@HistoryMeetingView.viewModel.handle(216009477)
                }
            })
        }
    }

    /**
     * Uses dismissAllowingStateLoss so the sheet can be closed even after the activity state has
     * been saved, then drops the reference.
     */
    private fun dismissMoreActionDialog() {
        moreActionDialog?.dismissAllowingStateLoss()
        moreActionDialog = null
    }

    /**
     * Replaces any open sync alert with a new one. Its buttons only log and send the cancel or
     * confirm event; closing the alert is left to dismissSyncAlert.
     */
    private fun showSyncAlert(title: String, content: String, btnText: String) {
        dismissSyncAlert()
        syncAlert = HistoricalMeetingSyncAlert(context).apply {
            setAlertTitle(title)
            setAlertContent(content)
            setSyncText(btnText)
            addClickListener(object : HistoricalMeetingSyncAlert.SyncAlertCallback {
                override fun cancel() {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "hmKP: click cancel syncAlert", null,
                        "HistoryMeetingView.kt", "cancel", 284
                    )
                    viewModel.handle(88735160)
                }

                override fun confirm() {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "hmKP: click confirm syncAlert", null,
                        "HistoryMeetingView.kt", "confirm", 289
                    )
                    viewModel.handle(830618054)
                }
            })
        }.also { it.show() }
    }

    private fun dismissSyncAlert() {
        syncAlert?.dismiss()
        syncAlert = null
    }

    /**
     * Shows a tip bubble anchored to the header's right view, with a -15dp offset converted to
     * pixels. Any previous bubble is dismissed first.
     */
    private fun showSyncTips(content: String) {
        dismissSyncTips()
        syncTipsBubble = CustomArrowTipsBubble(
            context,
            Gravity.BOTTOM
        ).apply {
            setOffset(DensityUtil.dp2px(-15F))
            text = content
            // The close button reports to the view model and also dismisses the bubble and clears
            // the field itself, without waiting for handleSyncBubbleTipsState.
            onCloseListener = View.OnClickListener {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "hmKP: click cancel tips", null,
                    "HistoryMeetingView.kt", "showSyncTips\$lambda\$9\$lambda\$8", 257
                )
                viewModelScope.launch {
                    viewModel.handle(729854260)
                }
                dismiss()
                syncTipsBubble = null
            }
        }.also {
            it.show(activity, binding.historyMeetingHeaderView.rightView)
        }
    }

    private fun dismissSyncTips() {
        syncTipsBubble?.dismiss()
        syncTipsBubble = null
    }

    /**
     * Applies a full list update: rows, edit mode, delete button, select-all icon and empty tips.
     */
    @VMProperty(name = 57413317)
    fun handleMeetingData(result: Variant.Map) {
        binding.historyMeetingListView.updateMeetingList(
            result["meeting_list"].asList(),
            result["is_edit"].asBoolean()
        )
        // This runs after updateMeetingList because the non-edit path may call updateRightText,
        // which reads the adapter's item count and needs the new rows.
        updateDeletePageState(result["is_edit"].asBoolean())
        binding.historyMeetingDelete.text = result["delete_text"].asString()
        binding.historyMeetingDelete.isEnabled = result["delete_enable"].asBoolean()
        // A disabled delete button is dimmed to 30 percent alpha; an enabled one is fully opaque.
        binding.historyMeetingDelete.alpha = if (binding.historyMeetingDelete.isEnabled) {
            1.0F
        } else {
            0.3F
        }
        // In edit mode the list gets a bottom margin equal to the bottom bar height so its last
        // rows are not hidden; otherwise the margin is 0.
        binding.historyMeetingListView
            .setMarginBottom(if (result["is_edit"].asBoolean()) resources.getDimension(R.dimen.historical_meetings_bottom_height).toInt() else 0)
        val icon = if (result.getBoolean("is_selected_all")) {
            R.drawable.wm_historical_meetings_item_choosed
        } else {
            R.drawable.wm_historical_meetings_item_unchoose
        }
        binding.historyMeetingSelectAll.setLeftCompoundDrawablesWithIntrinsicBounds(icon)
        // State 0 is the normal list: the picture tip follows no_item only while search is
        // focused, and otherwise is left to updateEmptyState. State 1 shows the text-only search
        // empty tip. Example: state 1 with no_item true shows tvHistoryMeetingSearchEmpty and
        // hides the picture tip. Other state values change no tips.
        when (result.getInt("state")) {
            0 -> {
                binding.tvHistoryMeetingEmptyPicTip.text = result.getString("no_item_text")
                if (searchFocused) {
                    binding.layoutHistoryMeetingEmptyPicTip.visibility =
                        if (result["no_item"].asBoolean()) View.VISIBLE else View.GONE
                }
                binding.tvHistoryMeetingSearchEmpty.visibility = View.GONE
            }

            1 -> {
                binding.tvHistoryMeetingSearchEmpty.visibility =
                    if (result["no_item"].asBoolean()) View.VISIBLE else View.GONE
                binding.layoutHistoryMeetingEmptyPicTip.visibility = View.GONE
                binding.tvHistoryMeetingSearchEmpty.text = result.getString("no_item_text")
            }
        }
    }

    /**
     * Switches the header and bottom bar between edit and normal mode, and records the mode in
     * editing.
     */
    private fun updateDeletePageState(isEditState: Boolean) {
        editing = isEditState
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "hmKP: isEditState = $isEditState", null,
            "HistoryMeetingView.kt", "updateDeletePageState", 360
        )
        // Row dragging is turned off while rows are being selected for deletion.
        binding.historyMeetingListView.setDragEnabled(!isEditState)
        if (isEditState) {
            binding.historyMeetingHeaderView.setRightText(cancelButtonTitle)
            binding.historyMeetingHeaderView.setRightTextImage(0)
            // In edit mode the back arrow is disabled and hidden, so leaving goes through the
            // Cancel title or the back key.
            binding.historyMeetingHeaderView.setLeftEnable(false)
            binding.historyMeetingHeaderView.setLeftImageVisible(false)
            binding.bottomContent.visibility = View.VISIBLE
        } else {
            // Out of edit mode, the header shows the more icon when it is enabled; otherwise it
            // shows the manage title or nothing, depending on the row count.
            if (moreIconVisible) {
                binding.historyMeetingHeaderView.setRightText("")
                binding.historyMeetingHeaderView.setRightTextImage(
                    UtilR.drawable.more_normal, UtilR.string.abt_common_more
                )
            } else {
                updateRightText()
            }
            binding.historyMeetingHeaderView.setLeftEnable(true)
            binding.historyMeetingHeaderView.setLeftImageVisible(true)
            binding.bottomContent.visibility = View.GONE
        }
    }

    /**
     * One event shared by the header right button, back handling and sheet option type 0.
     */
    private fun sendManageEvent() {
        viewModel.handle(557071036)
    }

    // 初始化状态
    @VMProperty(name = 493418451)
    fun handleUiData(data: Variant.Map) {
        // The manage and cancel titles are stored rather than applied, because
        // updateDeletePageState and updateRightText choose between them later.
        binding.historyMeetingHeaderView.setMiddleText(data.getString("view_title"))
        manageButtonTitle = data.getString("manage_button_title")
        cancelButtonTitle = data.getString("cancel_button_title")
        binding.historyMeetingSelectAll.text = data.getString("select_all_button_title")
        binding.historyMeetingDelete.text = data.getString("delete_button_title")
        binding.historyMeetingListView.setItemQuickDeleteText(data.getString("item_quick_delete_button_title"))
    }

    @VMProperty(name = 962376965)
    fun handleManageVisible(data: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "hmKP: data = $data", null,
            "HistoryMeetingView.kt", "handleManageVisible", 454
        )
        binding.historyMeetingHeaderView.setRightContainerVisible(data.asBoolean())
    }

    @VMProperty(name = 1128355126)
    fun handleSyncBubbleTipsState(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "hmKP: data = $data", null,
            "HistoryMeetingView.kt", "handleSyncBubbleTipsState", 423
        )
        if (data.getBoolean("visible")) {
            showSyncTips(data.getString("content"))
        } else {
            dismissSyncTips()
        }
    }

    @VMProperty(name = 79881485)
    fun handleSyncAlertState(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "hmKP: data = $data", null,
            "HistoryMeetingView.kt", "handleSyncAlertState", 413
        )
        if (data.getBoolean("visible")) {
            showSyncAlert(
                data.getString("title"),
                data.getString("content"),
                data.getString("btn_text")
            )
        } else {
            dismissSyncAlert()
        }
    }

    @VMProperty(name = 408317741)
    fun handleMoreOptPanelState(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "hmKP: data = $data", null,
            "HistoryMeetingView.kt", "handleMoreOptPanelState", 433
        )
        if (data.getBoolean("visible")) {
            showMoreActionAlert(data.copy())
        } else {
            dismissMoreActionDialog()
        }
    }

    @VMProperty(name = 128027624)
    fun handleMoreIconVisible(data: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "hmKP: data = $data", null,
            "HistoryMeetingView.kt", "handleMoreIconVisible", 443
        )
        moreIconVisible = data.asBoolean()
        if (moreIconVisible) {
            binding.historyMeetingHeaderView.setRightText("")
            binding.historyMeetingHeaderView.setRightTextImage(
                UtilR.drawable.more_normal, UtilR.string.abt_common_more
            )
            binding.historyMeetingHeaderView.setRightContainerVisible(true)
        }
    }

    /**
     * Used while search is focused to hide the right slot and disable the back arrow, and to
     * restore them after.
     */
    private fun setHeaderEnable(enable: Boolean) {
        binding.historyMeetingHeaderView.apply {
            setRightContainerVisible(enable)
            setLeftEnable(enable)
            setLeftImageVisible(enable)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.historyMeetingSelectAll -> viewModel.handle(532107824)
            R.id.historyMeetingDelete -> viewModel.handle(41659434)
            // The cancel text reports type 3 when resetting search; a tap on the mantle resets
            // search without a report.
            R.id.tvHistoryMeetingSearchCancel -> resetSearch(3)
            R.id.historyMeetingMantle -> resetSearch()
        }
    }

    /**
     * Wires the search layout: focus changes move the box and toggle the header, text changes go
     * to the search view model, and clear, paste and commit actions are reported.
     */
    private fun bindSearchView() {
        val searchView = binding.layoutHistoryMeetingSearch
        val cancelView = searchView.binding.tvHistoryMeetingSearchCancel
        cancelView.setOnClickListener(this)
        with(searchView.binding.etHistoryMeetingSearch) {
            // On focus gain the search view model gets report 0, Cancel appears, the header is
            // hidden, and the box is re-anchored to the top of viewHistoryMeeting with the mantle
            // shown. Focus loss reverses each step and closes the keyboard.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    searchView.viewModel.handle(629205, Variant.ofInt(0))
                    cancelView.visibility = View.VISIBLE
                    setHeaderEnable(false)
                    (searchView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                        topToTop = R.id.viewHistoryMeeting
                    }
                    this@HistoryMeetingView.binding.layoutHistoryMeetingSearch.requestLayout()
                    this@HistoryMeetingView.binding.historyMeetingMantle.visibility = View.VISIBLE
                    this@HistoryMeetingView.binding.historyMeetingHeaderView.visibility = View.GONE
                } else {
                    this@HistoryMeetingView.binding.historyMeetingHeaderView.visibility = View.VISIBLE
                    cancelView.visibility = View.GONE
                    setHeaderEnable(true)
                    KeyboardUtil.closeKeyboard(this@HistoryMeetingView)
                    (searchView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                        topToBottom = R.id.historyMeetingHeaderView
                    }
                    searchView.requestLayout()
                    this@HistoryMeetingView.binding.historyMeetingMantle.visibility = View.GONE
                }
                // Assigned last, so the code above still sees the previous value.
                searchFocused = hasFocus
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // While searching, the mantle covers the list only when the query is empty,
                    // and it drops once typing begins.
                    if (searchFocused) {
                        this@HistoryMeetingView.binding.historyMeetingMantle.visibility =
                            if (s.toString().isEmpty()) View.VISIBLE else View.GONE
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                    // Every change sends the current text. An empty result also sends report 1,
                    // except right after the clear button. Example: clear sends report 2 and sets
                    // skipTextChange; the resulting empty text sends the query but not 1, and
                    // resets the flag.
                    if (searchFocused) {
                        searchView.viewModel.handle(
                            787942, Variant.ofString(text.toString())
                        )
                        if (TextUtils.isEmpty(text.toString()) && !skipTextChange) {
                            searchView.viewModel.handle(
                                629205,
                                Variant.ofInt(1)
                            )
                        }
                        skipTextChange = false
                    }
                }
            })
            setOnClearClickListener(object : BinderCallback {
                override fun onClear() {
                    skipTextChange = true //抛出去的事件 下一次会走触发text change要防止逻辑重复执行
                    searchView.viewModel.handle(
                        629205,
                        Variant.ofInt(2)
                    )
                }
            })
            // Paste sends the clipboard text and commit sends the committed string, both with the
            // same event; each is skipped when this view has no attached view model.
            setOnCutCopyPasteListener(object : ResetableEditText.CutCopyPasteListener {
                override fun onPaste() {
                    if (isViewModelAttached()) {
                        searchView.viewModel.handle(
                            130111,
                            Variant.ofString(
                                ClipboardUtil
                                    .getClipBoardContent(this@with.context)
                                    .toString()
                            )
                        )
                    }
                }

                override fun onTextCommitted(text: String) {
                    if (isViewModelAttached()) {
                        searchView.viewModel.handle(
                            130111,
                            Variant.ofString(text)
                        )
                    }
                }
            })
        }
    }

    @VMProperty(name = 1078111986)
    fun handleSearchVisible(show: Boolean) {
        // Each VMProperty setter below maps one pushed value directly onto one child view.
        binding.layoutHistoryMeetingSearch.visibility = if (show) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 341941934)
    fun handleRefreshEnable(enable: Boolean) {
        binding.historyMeetingListView.setRefreshEnabled(enable)
    }

    @VMProperty(name = 801630014)
    fun handleLoadMoreEnable(enable: Boolean) {
        binding.historyMeetingListView.setLoadMoreEnabled(enable)
    }

    @VMProperty(name = 623973751)
    fun handleLoadingState(show: Boolean) {
        binding.layoutSearchLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 771847226)
    fun handleSearchEnable(enable: Boolean) {
        binding.layoutHistoryMeetingSearch.setEditable(enable)
    }

    /**
     * Clears focus before emptying the text. The focus-lost path sets searchFocused false, so the
     * text watcher then skips its reports for the cleared text. After that it sends the reset
     * event and, when given, a report type such as 3 for Cancel.
     */
    private fun resetSearch(reportType: Int? = null) {
        val editText = binding.layoutHistoryMeetingSearch.binding.etHistoryMeetingSearch
        editText.clearFocus()
        editText.setText("")
        val searchViewModel = binding.layoutHistoryMeetingSearch.viewModel
        searchViewModel.handle(1004724)
        reportType?.let {
            searchViewModel.handle(
                629205,
                Variant.ofInt(it)
            )
        }
    }

    /**
     * Wraps the row position in a new map under item_index. Example: tapping row 2 sends the click
     * event with {item_index: 2}.
     */
    private fun handleItemAction(event: Int, position: Int) {
        viewModel.handle(
            event, Variant.newMap().apply {
                set("item_index", position)
            }
        )
    }

    /**
     * The same banner data goes to both the list and the banner view in emptyLayout, so whichever
     * is visible is current.
     */
    @VMProperty(name = 1204404929)
    fun updateHistoryBanner(data: Variant.Map) {
        updateListData(data)
        updateBannerData(data)
    }

    private fun updateListData(data: Variant.Map) {
        binding.historyMeetingListView.updateMeetingBanner(data)
    }

    private fun updateBannerData(data: Variant.Map) {
        bannerView?.updateMeetingBanner(data)
    }

    /**
     * With no rows, the right slot shows neither text nor image; otherwise it shows the manage
     * title. The adapter must already be set, because the non-null assertion throws when it is
     * not.
     */
    private fun updateRightText() {
        if (binding.historyMeetingListView.binding.rvHistoryMeetingList.adapter!!.itemCount == 0) {
            binding.historyMeetingHeaderView.setRightText("")
            binding.historyMeetingHeaderView.setRightTextImage(0)
        } else {
            binding.historyMeetingHeaderView.setRightText(manageButtonTitle)
            binding.historyMeetingHeaderView.setRightTextImage(0)
        }
    }
}
