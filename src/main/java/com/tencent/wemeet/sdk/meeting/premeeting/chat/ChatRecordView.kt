/*
 * Shows a meeting's chat record list, bound to a StatefulViewModel of type 46. After inflation it
 * wires the header's back and clear-all buttons and pull-to-refresh to view-model calls. When the
 * view model attaches, the intent extras are forwarded to it and the list view receives the
 * meeting id and the view model. The view model then pushes the header texts, the message list and
 * the clear result through VMProperty callbacks, which switch between the empty view and the list.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.HeaderView

// Chatting record.
@WemeetModule(name = "app")
class ChatRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Views are wired here because the child views can only be found once inflation has finished.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // update meeting if from bundle
        getActivity().intent?.extras?.toVariant()?.let {
            getViewModel().handle(5, it)
            findViewById<ChatRecordListView>(R.id.chatRecordListView).setMeetingId(it.getString("meeting_id"))
        }
        // This is set even without extras, so the list view gets the view model in every case.
        findViewById<ChatRecordListView>(R.id.chatRecordListView).setChattingViewModel(getViewModel())
    }

    private fun initViews() {
        with(findViewById<HeaderView>(R.id.headerView)) {
            setLeftBtn(R.drawable.back_normal)
            setLeftClickListener {
                getActivity().finish()
            }
            setRightTextImage(0)
            setRightTextColor(ContextCompat.getColor(context, R.color.main_theme_red))
            setRightClickListener {
                requestClearAll()
            }
        }

        // Pull-to-refresh sends action 2; the spinner stays on until onUpdateMsgList delivers a
        // list.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
            getViewModel().handle(2)
        }
    }

    @VMProperty(name = 130046)
    fun onBindUiData(data: Variant.Map) {
        findViewById<HeaderView>(R.id.headerView).setMiddleText(data.getString("record_title"))
        findViewById<HeaderView>(R.id.headerView).setRightText(data.getString("record_clear_all"))
        findViewById<TextView>(R.id.emptyView).text = data.getString("record_empty")
    }

    @VMProperty(name = 130044)
    fun onUpdateMsgList(newValue: Variant.Map) {
        // Every list update stops the spinner, whether or not a refresh caused it.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        findViewById<ChatRecordListView>(R.id.chatRecordListView).updateMessages(newValue)

        // The count is checked after updateMessages, so it reflects the new list; zero items shows
        // the empty view in place of the list.
        if (findViewById<ChatRecordListView>(R.id.chatRecordListView).itemCount == 0) {
            findViewById<TextView>(R.id.emptyView).visibility = View.VISIBLE
            findViewById<ChatRecordListView>(R.id.chatRecordListView).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.emptyView).visibility = View.GONE
            findViewById<ChatRecordListView>(R.id.chatRecordListView).visibility = View.VISIBLE
        }
    }

    @VMProperty(name = 130045)
    fun onClearMsgList(clearRet: Boolean) {
        // On success the screen is emptied and the activity closes; on failure only a log line is
        // written and the list stays as it was.
        if (clearRet) {
            findViewById<TextView>(R.id.emptyView).visibility = View.VISIBLE
            findViewById<ChatRecordListView>(R.id.chatRecordListView).visibility = View.GONE
            findViewById<ChatRecordListView>(R.id.chatRecordListView).clearMessages()
            getActivity().finish()
        } else {
            WeMeetLog.i("Log", "clear msg list error")
        }
    }

    override val viewModelType: Int get() {
        return 46
    }

    // Event handlers

    private fun requestClearAll() {
        // The result of the clear-all request comes back later through onClearMsgList.
        getViewModel().handle(3)
    }
}
