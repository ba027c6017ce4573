/*
 * Bridges the chat input UI and its view model. User actions (enable chat, send, orientation
 * change, leaving the live) go out as numbered handle calls carrying Variant maps. Hint data and
 * edit text coming back from the view model are passed to InMeetingInputManager, which hands them
 * to the registered edit view, LivePlayerDiscussionView. Hints arrive two ways: onBindUIData
 * builds a hint with an optional clickable, coloured range, and onStateChange builds a plain hint
 * for states 2 and 3.
 */
package com.tencent.wemeet.module.chat.view.live

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.meeting.input.InMeetingInputManager
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "chat")
class LiveChatSenderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * 开启/关闭聊天
     * @param enable true：开启聊天；false：关闭聊天。
     */
    fun setChatEnabled(enable: Boolean) {
        // Each action goes to the view model as a numeric handle id plus a one-key map. The key
        // strings must match what the view model reads.
        val data = Variant.CREATOR.ofMap().apply {
            set(
                "WatchLiveChatSenderEnableWatchLiveChatFields_kBooleanEnableChat", enable
            )
        }
        getViewModel().handle(291216, data)
    }

    /**
     * 发送直播消息
     * @param content 直播消息内容。
     */
    fun sendMessage(content: String) {
        val data = Variant.CREATOR.ofMap().apply {
            set(
                "WatchLiveChatSenderSendMessageWithLoginFields_kStringContent", content
            )
        }
        getViewModel().handle(1055878, data)
    }

    /**
     * 页面方向变化
     */
    fun onOrientationChanged(orientation: Int) {
        val data = Variant.CREATOR.ofMap().apply {
            set(
                "WatchLiveChatSenderWatchLiveRoomOrientationChangedFields_kIntegerOrientation",
                orientation
            )
        }
        getViewModel().handle(577202, data)
    }

    /**
     * 离开直播时通知 ViewModel
     */
    fun notifyLiveStateCleared() {
        // This is the only action sent with no data map.
        getViewModel().handle(429139)
    }

    @VMProperty(name = 356174)
    fun onBindUIData(data: Variant.Map) {
        val hint = data.get("WatchLiveChatSenderUiDataFields_kStringHint").asString()
        val hintStart =
                data.getInteger("WatchLiveChatSenderUiDataFields_kIntegerDescClickRangeStart").toInt()
        val hintEnd =
                data.getInteger("WatchLiveChatSenderUiDataFields_kIntegerDescClickRangeEnd").toInt()
        val msgSenderEnable =
                data.getBoolean("WatchLiveChatSenderUiDataFields_kBooleanMsgSenderEdittextEnable")
        val description = SpannableStringBuilder(hint)
        // The span is applied only when the range passes these checks. Example: hint "Tap to log
        // in" (13 chars) with start 7 and end 13 passes, so "log in" becomes clickable and
        // coloured. End 0, or end 14 on that same hint, leaves the hint plain.
        if (hint.length > hintStart && hint.length >= hintEnd && hintEnd > 0) {
            description.setSpan(
                ClickListenerSpan {
                    onHintClicked(it)
                }, hintStart, hintEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // With EXCLUSIVE_INCLUSIVE, text later inserted at the end of the range also takes the
            // colour.
            description.setSpan(
                ForegroundColorSpan(
                    context.resources.getColor(
                        com.tencent.wemeet.module.base.R.color.live_chat_item_name
                    )
                ), hintStart, hintEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        // Sent even when no span was added, so the input state and hint always refresh.
        InMeetingInputManager.notifyHintChanged(msgSenderEnable, description)
    }

    /**
     * One onClick(View) serves both ClickableSpan and View.OnClickListener. The span only reacts
     * to taps when the TextView showing it uses LinkMovementMethod, as chatTxt does in
     * LivePlayerDiscussionView.
     */
    class ClickListenerSpan(private val mListener: View.OnClickListener) : ClickableSpan(),
            View.OnClickListener {
        override fun onClick(v: View) {
            mListener.onClick(v)
        }

        override fun updateDrawState(ds: TextPaint) {
            // The clickable text takes the paint's link colour and is drawn without an underline.
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    private fun onHintClicked(view: View) {
        // A tap on the hint sends an empty message through the normal send action. The view model
        // decides what an empty send does.
        sendMessage("")
    }

    private fun applyHint(value: Variant.Map, msgSenderEnable: Boolean) {
        // Nothing happens when the state carries no "data" map or no "hint". This hint has no
        // clickable range.
        val uiData = value.getMap("data")
        val hint = uiData?.getString("hint")
        hint?.let {
            val sp = SpannableStringBuilder(hint)
            InMeetingInputManager.notifyHintChanged(msgSenderEnable, sp)
        }
    }

    @VMProperty(name = 462719)
    fun onInputEditText(data: String) {
        // The manager passes the text on to the edit view. In LivePlayerDiscussionView that is
        // onData, which replaces the field's contents.
        InMeetingInputManager.notifyData(data)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        isAttachedToWindow = true
    }

    override fun onStateChange(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, value.toString(), null, "LiveChatSenderView.kt", "onStateChange", 108)
        super.onStateChange(value)
        // State 2 shows the hint with input enabled and state 3 with input disabled. Any other
        // state changes no hint.
        when (value.getInt("state")) {
            2 -> {
                applyHint(value, true)
            }
            3 -> {
                applyHint(value, false)
            }
        }
    }

    private var isAttachedToWindow = false

    override val viewModelType: Int
        get() = 1065309314

}
