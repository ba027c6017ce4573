/*
 * Hosts the history meeting list screen as a ConstraintLayout bound to a view model. Taps and
 * search-box events go out as integer action codes through getViewModel().handle. The view model
 * pushes titles, list data and search visibility back through the @VMProperty methods. The
 * searching flag is set by the search field's focus listener. It controls whether typing reaches
 * the view model and whether applyEmptyVisibility may change the empty tip and header. The manage
 * and cancel titles stay empty strings until handleUiData runs, so an earlier handleMeetingData
 * call sets empty header text.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.wheel.listener.OnClearClickListener
import com.tencent.wemeet.sdk.util.InputUtils
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.view.ViewHelper
import kotlinx.android.synthetic.main.activity_history_meeting.view.*

@WemeetModule(name = "app")
class HistoryMeetingView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), View.OnClickListener,
    MVVMView<StatefulViewModel> {

    // True only while the search field has focus. It is assigned at the end of the focus listener,
    // so code inside that listener still sees the previous value.
    private var searching = false
    // Set by the clear button and reset on the next text change while searching. While set, an
    // empty query does not send action 570017 with value 1. So if the clear tap empties the field,
    // only value 2 is sent for it.
    private var headerEnabled = false
    private var manageButtonTitle: String = ""
    private var cancelButtonTitle: String = ""

    override val viewModelType: Int get() = 143

    // The synthetic view references are usable only after inflation, so all listeners are wired
    // here.
    override fun onFinishInflate() {
        super.onFinishInflate()
        historyMeetingClearAll.setOnClickListener(this)
        historyMeetingDelete.setOnClickListener(this)
        btHistoryMeetingEmptyPicTip.setOnClickListener(this)
        historyMeetingMantle.setOnClickListener(this)
        tvHistoryMeetingSearchCancel.setOnClickListener(this)
        // The right header button starts disabled. It is enabled later by applyEmptyVisibility or
        // setHeaderEnable, and its tap sends action 3.
        historyMeetingHeaderView.apply {
            setMiddleTextSize(DensityUtil.getDimenPx(R.dimen.schedule_common_text_size).toFloat())
            setLeftClickListener(View.OnClickListener { this@HistoryMeetingView.getActivity().finish() })
            setRightTextColor(ContextCompat.getColor(context, R.color.wm_b3))
            setRightTextSize(DensityUtil.getDimenPx(R.dimen.schedule_common_text_size).toFloat())
            setRightTextImage(0)
            enableRight(false)
            setRightTextClickLister(View.OnClickListener { this@HistoryMeetingView.getViewModel().handle(3) })
            setLeftClickListener(View.OnClickListener { this@HistoryMeetingView.getActivity().finish() })
        }

        // Needs the list adapter to be set before inflation finishes, or the !! throws. Only
        // onChanged is overridden, so item-range notifications never run the empty check.
        rvHistoryMeetingList.adapter!!.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                applyEmptyVisibility(rvHistoryMeetingList.adapter!!.itemCount == 0)
            }
        })

        // Focus moves the search bar up over the header and shows the overlay and cancel button.
        // Losing focus puts the bar back under the header and hides the keyboard.
        etHistoryMeetingSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                layoutHistoryMeetingSearch.getViewModel()
                    .handle(570017, Variant.ofInt(0))
                tvHistoryMeetingSearchCancel.visibility = View.VISIBLE
                setHeaderEnable(false)
                (layoutHistoryMeetingSearch.layoutParams as LayoutParams).apply {
                    topToBottom = LayoutParams.UNSET
                    topToTop = R.id.viewHistoryMeeting
                }
                layoutHistoryMeetingSearch.requestLayout()
                historyMeetingMantle.visibility = View.VISIBLE
                etHistoryMeetingSearch.setBackgroundResource(R.drawable.history_list_input_focus_bg)
            } else {
                tvHistoryMeetingSearchCancel.visibility = GONE
                setHeaderEnable(true)
                InputUtils.hideInput(this)
                (layoutHistoryMeetingSearch.layoutParams as LayoutParams).apply {
                    topToTop = LayoutParams.UNSET
                    topToBottom = R.id.historyMeetingHeaderView
                }
                layoutHistoryMeetingSearch.requestLayout()
                historyMeetingMantle.visibility = View.GONE
                etHistoryMeetingSearch.setBackgroundResource(R.drawable.user_list_input_bg)
            }
            searching = hasFocus
        }
        etHistoryMeetingSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (searching) {
                    // The overlay stays over the list only while the query is empty, so results
                    // show once the user types.
                    historyMeetingMantle.visibility = if (s.toString().isEmpty()) View.VISIBLE else GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each change sends the whole current text, not the changed range, as action 570015.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (searching) {
                    layoutHistoryMeetingSearch.getViewModel().handle(570015,
                        Variant.ofString(etHistoryMeetingSearch.text.toString()))
                    if (TextUtils.isEmpty(etHistoryMeetingSearch.text.toString()) && !headerEnabled) {
                        layoutHistoryMeetingSearch.getViewModel()
                            .handle(570017, Variant.ofInt(1))
                    }
                    headerEnabled = false
                }
            }
        })
        // The flag set here is read and cleared by onTextChanged above.
        etHistoryMeetingSearch.setOnClearClickListener(OnClearClickListener {
            headerEnabled = true
            layoutHistoryMeetingSearch.getViewModel().handle(570017, Variant.ofInt(2))
        })
    }

    // List actions are passed through unchanged, with their own code and parameters, to this
    // view's view model.
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        historyMeetingListView.setViewModelActionListener(object : ViewModelActionListener {
            override fun onViewModelAction(actionCode: Int, params: Variant.Map) {
                getViewModel().handle(actionCode, params)
            }
        })
    }

    // The cancel and overlay branches call clearFocus before setText(""). Blurring first sets
    // searching to false, so clearing the text sends no empty 570015 query. Only cancel also sends
    // 570017 with value 3.
    override fun onClick(view: View) {
        when (view.id) {
            R.id.historyMeetingClearAll -> {
                getViewModel().handle(5)
            }
            R.id.historyMeetingDelete -> {
                getViewModel().handle(4)
            }
            R.id.btHistoryMeetingEmptyPicTip -> {
                getViewModel().handle(8)
            }
            R.id.tvHistoryMeetingSearchCancel -> {
                etHistoryMeetingSearch.clearFocus()
                etHistoryMeetingSearch.setText("")
                layoutHistoryMeetingSearch.getViewModel().handle(570017, Variant.ofInt(3))
                layoutHistoryMeetingSearch.getViewModel().handle(570016)
            }
            R.id.historyMeetingMantle -> {
                etHistoryMeetingSearch.clearFocus()
                etHistoryMeetingSearch.setText("")
                layoutHistoryMeetingSearch.getViewModel().handle(570016)
            }
        }
    }

    // Edit mode turns off drag on the list, swaps the right header text to the cancel title,
    // disables the left and middle header parts and shows the bottom bar. Leaving edit mode
    // reverses each of these steps.
    private fun setEditMode(editMode: Boolean) {
        historyMeetingListView.setDragEnabled(!editMode)
        if (editMode) {
            historyMeetingHeaderView.setRightText(cancelButtonTitle)
            historyMeetingHeaderView.apply {
                setLeftEnable(false)
                enableMiddle(false)
            }
            bottom_content.visibility = View.VISIBLE
        } else {
            historyMeetingHeaderView.setRightText(manageButtonTitle)
            historyMeetingHeaderView.apply {
                setLeftEnable(true)
                enableMiddle(true)
            }
            bottom_content.visibility = View.GONE
        }
    }

    // Stores the manage and cancel titles for later setEditMode calls and starts the header in the
    // non-edit title.
    @VMProperty(name = 310027)
    fun handleUiData(uiData: Variant.Map) {
        historyMeetingHeaderView.setMiddleText(uiData.getString("view_title"))
        manageButtonTitle = uiData.getString("manage_button_title")
        cancelButtonTitle = uiData.getString("cancel_button_title")
        historyMeetingClearAll.text = uiData.getString("clear_all_button_title")
        historyMeetingDelete.text = uiData.getString("delete_button_title")
        historyMeetingHeaderView.setRightText(manageButtonTitle)
    }

    // Applies one list snapshot. The refresh flag follows has_more, and the same is_edit value
    // drives the list, the edit mode and the bottom margin.
    @VMProperty(name = 310025)
    fun handleMeetingData(meetingData: Variant.Map) {
        historyMeetingListView.setSwipeRefreshingEnabled(meetingData["has_more"].asBoolean())
        historyMeetingListView.refreshList(meetingData["meeting_list"].asList(),
            meetingData["action_type"].asInt(), meetingData["is_edit"].asBoolean())
        setEditMode(meetingData["is_edit"].asBoolean())
        historyMeetingDelete.text = meetingData["delete_text"].asString()
        historyMeetingDelete.isEnabled = meetingData["delete_enable"].asBoolean()
        // In edit mode the list gets a bottom margin of the bottom-bar height. For example,
        // is_edit true gives history_meeting_bottom_height, and false gives 0.
        ViewHelper.setViewBottomMargin(historyMeetingListView, if (meetingData["is_edit"]
                .asBoolean()
        ) resources.getDimension(R.dimen.history_meeting_bottom_height).toInt() else 0)
        // guid_content and show_guid are optional. When either key is missing, the tip button
        // keeps its previous text or visibility.
        if (meetingData.has("guid_content")) {
            btHistoryMeetingEmptyPicTip.text = meetingData.getString("guid_content")
        }
        // State 0 uses the picture empty tip and hides the search-empty text. State 1 does the
        // reverse. Any other state changes neither.
        when (meetingData.getInt("state")) {
            0 -> { // 主态
                tvHistoryMeetingSearchEmpty.visibility = View.GONE
                tvHistoryMeetingEmptyPicTip.text = meetingData.getString("no_item_text")
                layoutHistoryMeetingEmptyPicTip.visibility = if (meetingData["no_item"]
                        .asBoolean()
                ) View.VISIBLE else View.GONE
            }
            1 -> { // 搜索态
                layoutHistoryMeetingEmptyPicTip.visibility = View.GONE
                tvHistoryMeetingSearchEmpty.text = meetingData.getString("no_item_text")
                tvHistoryMeetingSearchEmpty.visibility = if (meetingData["no_item"]
                        .asBoolean()
                ) View.VISIBLE else View.GONE
            }
        }
        if (meetingData.has("show_guid")) {
            val guidVisibility =
                if (!meetingData["show_guid"].asBoolean()) View.GONE else View.VISIBLE
            btHistoryMeetingEmptyPicTip.visibility = guidVisibility
        }
    }

    // Same name as the next method. Kotlin tells them apart by parameter type: this one shows or
    // hides the whole search bar.
    @VMProperty(name = 310028)
    fun handleSearchSwitch(searchVisibility: Variant.Map) {
        layoutHistoryMeetingSearch.visibility = if (searchVisibility.getBoolean("visible")) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // Shows or hides only the search loading indicator.
    @VMProperty(name = 310029)
    fun handleSearchSwitch(visibility: Boolean) {
        layoutSearchLoading.visibility = if (visibility) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // While searching, only the recycler is toggled. The empty picture tip, the list view and the
    // header right button are left for handleMeetingData and the focus listener to control. For
    // example, zero items outside search shows the tip and disables the right button.
    private fun applyEmptyVisibility(showEmpty: Boolean) {
        rvHistoryMeetingList.visibility = if (showEmpty) GONE else View.VISIBLE
        if (!searching) {
            layoutHistoryMeetingEmptyPicTip.visibility = if (showEmpty) View.VISIBLE else GONE
            historyMeetingListView.visibility = if (showEmpty) GONE else View.VISIBLE
            historyMeetingHeaderView.setRightEnable(!showEmpty)
        }
    }

    // Enables or disables all three header parts together. The focus listener calls it so the
    // header can't be used while the search bar covers it.
    private fun setHeaderEnable(enable: Boolean) {
        historyMeetingHeaderView.setRightEnable(enable)
        historyMeetingHeaderView.setLeftEnable(enable)
        historyMeetingHeaderView.setMiddleEnable(enable)
    }
}
