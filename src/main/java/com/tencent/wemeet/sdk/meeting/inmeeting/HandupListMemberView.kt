/*
 * A hand-raise member list panel that is driven by a stateful view model. Properties pushed by the
 * model (list data, title, load-more state and row, empty state, hands-down button) are written
 * into the inflated binding. User actions go back to the model as handle calls: range queries and
 * load-more requests from the embedded list, and taps on the hands-down button. The binding is
 * created in onFinishInflate, and every binder reads it, so inflation must finish before any
 * property arrives. A hide request from the model is passed on to the listener given through
 * setCallback.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding2.HandupListMemberBinding

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class HandupListMemberView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, MeetingControlListener {

    private val tag = "HandupListMemberView"

    /**
     * Assigned only in onFinishInflate. Because it is lateinit, touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HandupListMemberBinding
        private set

    /**
     * Holds at most one listener, and setCallback replaces it. While it is null, hide requests are
     * dropped.
     */
    private var callback: MeetingEventListener? = null

    val stateEnd = 0x00
    val stateLoading = 0x01
    var mHasMoreData = false

    /**
     * Starts as stateEnd, but onHandupListLoadMoreState overwrites it with whatever integer the
     * view model sends, without checking it against the two constants above.
     */
    var mMoreDataState = stateEnd

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = HandupListMemberBinding.bind(this)
    }

    /**
     * Tells the MVVM layer which view model type this view binds to.
     */
    override val viewModelType get(): Int = 180

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
        // Registers this view as the list's MeetingControlListener, so list events come back
        // through onStatusChanged and onClosed.
        binding.inMeetingTab.setMemberMenuDialogView(binding.memberMenuDialog)
        binding.inMeetingTab.setCallback(this)
    }

    // Requests the raise-hand list starting at the given index.
    override fun onStatusChanged(index: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateData index = $index", null, "HandupListMeetingFragment.kt", "updateData", 136)
        val map = Variant.newMap()
        map.set("RaiseHandMemberListHandleQueryRaiseHandListWithRangeFields_kIntegerStart", index)
        viewModel.handle(305060, map)
    }

    /**
     * Asks the view model for the next batch with a fixed action and no arguments.
     */
    override fun onClosed() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loadMoreData", null, "HandupListMeetingFragment.kt", "loadMoreData", 131)
        viewModel.handle(612406)
    }

    @VMProperty(name = 854161)
    fun onBindList(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "HandupListMeetingFragment.kt", "onBindList", 73)
        binding.inMeetingTab.setData(data)
    }

    @VMProperty(name = 109277)
    fun onBindTitle(title: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "title = $title", null, "HandupListMeetingFragment.kt", "onBindTitle", 67)
        binding.titleDes.text = title.asString()
    }

    @VMProperty(name = 369466)
    fun onHandupListLoadMoreState(data: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "HandupListMeetingFragment.kt", "onHandupListLoadMoreState", 79)
        // Stores the state before passing it to the list, so the field matches what the list last
        // received.
        mMoreDataState = data
        binding.inMeetingTab.setMoreDataState(mMoreDataState)
    }

    @VMProperty(name = 385754)
    fun onHandupListHidePage(hide: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $hide", null, "HandupListMeetingFragment.kt", "onHandupListHidePage", 86)
        // Only a true value notifies the listener. A false value does nothing, so this view never
        // reopens the page by itself.
        if (hide) {
            callback?.onEvent()
        }
    }

    @VMProperty(name = 486657)
    fun onBindHanddownBtn(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "HandupListMeetingFragment.kt", "onBindHanddownBtn", 51)
        binding.handsDownBtn.text = data.getString("RaiseHandMemberListPutHandsDownBtnUIDataFields_kStringText")
        binding.handsDownBtn.setTextColor(data.resolveColorWithDefault(context, "RaiseHandMemberListPutHandsDownBtnUIDataFields_kIntegerTextColor"))
        // The integer font size goes through the TextView textSize setter, which reads it as
        // scaled pixels.
        binding.handsDownBtn.textSize = data.getInt("RaiseHandMemberListPutHandsDownBtnUIDataFields_kIntegerTextFontSize").toFloat()
        // The clickable flag enables or disables the button, so a disabled button ignores taps
        // even though a listener is set.
        binding.handsDownBtn.isEnabled = data.getBoolean("RaiseHandMemberListPutHandsDownBtnUIDataFields_kBooleanClickable")
        // Each bind installs a new listener that replaces the old one, so rebinding does not stack
        // handlers.
        binding.handsDownBtn.setOnClickListener {
            viewModel.handle(271182)
        }
    }

    @VMProperty(name = 210559)
    fun onLoadMoreUI(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "HandupListMeetingFragment.kt", "onLoadMoreUI", 94)
        val visible = data.getBoolean("RaiseHandMemberListLoadMoreUIFields_kBooleanVisible")
        val text = data.getString("RaiseHandMemberListLoadMoreUIFields_kStringMainText")
        binding.inMeetingTab.updateMoreDataItem(visible, text)
    }

    @VMProperty(name = 412059)
    fun onMeetingListVisibleChange(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "HandupListMeetingFragment.kt", "onMeetingListVisibleChange", 104)
        val show = data.getBoolean("RaiseHandMemberListShowEmptyViewFields_kBooleanShow")
        val text = data.getString("RaiseHandMemberListShowEmptyViewFields_kStringTipsText")
        // The empty-state layout and the list are shown one at a time. The tips text is written
        // only when the empty state is shown, so hiding it leaves the previous text in place.
        if (show) {
            binding.noHandupMemberLayout.visibility = View.VISIBLE
            binding.inMeetingTab.visibility = View.GONE
            binding.noHandupMemberTxt.text = text
        } else {
            binding.noHandupMemberLayout.visibility = View.GONE
            binding.inMeetingTab.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces any listener set before, so only the latest one is notified when
     * onHandupListHidePage receives true.
     */
    fun setCallback(callback: MeetingEventListener) {
        this.callback = callback
    }
}
