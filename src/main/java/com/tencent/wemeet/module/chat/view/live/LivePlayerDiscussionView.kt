/*
 * Hosts the live chat screen: a reversed message list, an edit field with a send button, a hint
 * text and an empty-state block. onFinishInflate binds the layout and registers this view as
 * InMeetingInputManager's edit view. From then on the adapter works on the manager's pending list,
 * and each refresh updates the rows and empty state. Listener callbacks are received only between
 * view-model attach and detach. Outgoing actions (send, enable, orientation, leaving) are all
 * passed to the child LiveChatSenderView.
 */
package com.tencent.wemeet.module.chat.view.live

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.livechat.ChatListAdapter
import app.meeting.input.InMeetingInputManager
import app.meeting.input.ScreenState
import chat.binding.LiveChatDiscussionBinding
import com.tencent.wemeet.module.base.R.integer
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.view.BaseInputFilter
import com.tencent.wemeet.sdk.view.MaxCharInputFilter
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "chat")
class LivePlayerDiscussionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), InMeetingInputManager.InputListener, MVVMView<StatefulViewModel>,
        InMeetingInputManager.EditView {

    /**
     * Set only in onFinishInflate. Any member that uses binding before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LiveChatDiscussionBinding
        private set

    private fun initViews() {
        val mgr = InMeetingInputManager
        mgr.setEditView(this@LivePlayerDiscussionView)
        // A cast never copies, so the adapter reads the same list that LiveChatReceiverView
        // appends to. Refreshing it is enough to show new messages.
        adapter = ChatListAdapter(mgr.getPendingItems() as ArrayList<ScreenState>, binding.chatList.context)
        // With reverseLayout true, position 0 sits at the bottom edge of the list.
        binding.chatList.layoutManager = LinearLayoutManager(binding.chatList.context, RecyclerView.VERTICAL, true)
        binding.chatList.adapter = adapter
        val filter: BaseInputFilter = MaxCharInputFilter(resources.getInteger(integer.live_player_max_length))
        filter.addTo(binding.chatEdt)
        binding.sendBtn.setOnClickListener {
            onSendClicked(it)
        }
        binding.chatTxt.movementMethod = LinkMovementMethod.getInstance()
        refreshEmptyState()
    }

    private fun onSendClicked(view: View) {
        // Text is trimmed before sending. Blank input is still sent, as an empty string. The field
        // is then cleared and the keyboard hidden.
        binding.liveChatView.sendMessage(binding.chatEdt.text.toString().trim())
        binding.chatEdt.setText("")
        KeyboardUtil.instance.hideKeyboard(this)
        refreshEmptyState()
    }

    private fun updateInputState(enable: Boolean, hint: SpannableStringBuilder) {
        // These views are looked up by id and null-checked on each call rather than read from
        // binding.
        val chatEdt = findViewById<EditText>(R.id.chatEdt)
        val chatTxt = findViewById<TextView>(R.id.chatTxt)
        val sendBtn = findViewById<Button>(R.id.sendBtn)
        chatEdt?.isEnabled = enable
        sendBtn?.isEnabled = enable
        // Only one of the edit field and the hint text is shown at a time. When disabled, chatTxt
        // shows the hint with any clickable span, and LinkMovementMethod keeps that span tappable.
        if (enable) {
            chatEdt?.visibility = VISIBLE
            chatTxt?.visibility = GONE
            chatEdt?.hint = hint
        } else {
            chatTxt?.visibility = VISIBLE
            chatEdt?.visibility = GONE
            chatTxt?.text = hint
        }
    }

    override fun onData(string: String) {
        val chatEdt = findViewById<EditText>(R.id.chatEdt)
        chatEdt?.setText(string)
    }

    override fun onStateChanged(isShow: Boolean, height: Int) {
        // Pads the bottom of the edit layout by the reported height. isShow is not used.
        findViewById<RelativeLayout?>(R.id.editLayout)?.setPadding(0, 0, 0, height)
    }

    override fun onRefresh() {
        adapter?.refresh()
        // Jumps to position 0, the bottom of the reversed list.
        findViewById<RecyclerView>(R.id.chatList)?.scrollToPosition(0)
        refreshEmptyState()
    }

    override fun setEditEnabled(enable: Boolean) {
        binding.liveChatView.setChatEnabled(enable)
    }

    override fun setEditVisibility(orientation: Int) {
        binding.liveChatView.onOrientationChanged(orientation)
    }

    override fun onHintChanged(enable: Boolean, hint: SpannableStringBuilder) {
        updateInputState(enable, hint)
    }

    override fun setEditHint(content: String) {
        // Sends content as a chat message through the sender view; the field's hint stays
        // unchanged.
        binding.liveChatView.sendMessage(content)
    }

    override fun getEditInputText(): String {
        return findViewById<EditText?>(R.id.chatEdt)?.text?.toString() ?: ""
    }

    override fun setEditInputText(text: String?) {
        findViewById<EditText?>(R.id.chatEdt)?.setText(text)
    }

    private var adapter: ChatListAdapter? = null

    /**
     * The initializer sets the backing field directly. Only later assignments, such as from
     * LiveChatReceiverView, run the setter and refresh.
     */
    var emptyDiscussion = ""
        set(value) {
            field = value
            refreshEmptyState()
        }

    /**
     * The placeholder block shows only when the pending list is empty, and the logo only when it
     * is not. The empty-discussion text is copied in on every call.
     */
    fun refreshEmptyState() {
        findViewById<LinearLayout?>(R.id.noChatLayout)?.let {
            it.setVisible(InMeetingInputManager.getPendingItems().isEmpty())
        }

        findViewById<ImageView?>(R.id.chatLogo)?.let {
            it.setVisible(InMeetingInputManager.getPendingItems().isNotEmpty())
        }

        findViewById<TextView?>(R.id.noChatTxt)?.let {
            it.text = emptyDiscussion
        }
    }

    override fun getEditLayout(): View {
        return binding.editLayout
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Bind first: initViews reads binding, and the send button and adapter are not ready until
        // it runs.
        binding = LiveChatDiscussionBinding.bind(this@LivePlayerDiscussionView)
        initViews()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Registering here and removing in onViewModelDetached means data, hint and refresh
        // callbacks reach this view only while a view model is attached.
        InMeetingInputManager.addListener(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        InMeetingInputManager.removeListener(this)
    }

    @VMProperty(name = 505554)
    fun willLeaveLive() {
        // Leaving the live is passed on as the sender view's no-data clear action.
        binding.liveChatView.notifyLiveStateCleared()
    }

    override val viewModelType: Int
        get() = 848424553

}
