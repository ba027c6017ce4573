/*
 * Shows or hides a dismissible tip banner from view-model property updates, and reports taps on
 * its link and close button back to the view model. The constructor inflates a layout holding a
 * WMMessage and keeps a reference to it. The two annotated handlers copy the text, the icon flags
 * and the link text from the incoming map into that widget. Each call also builds a fresh map with
 * the message's integer token and rebinds both click listeners to it, so a tap always reports the
 * token from the most recent show or update.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.uikit.widget.message.WMMessage

@WemeetModule(name = "app")
class InMeetingMessageTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(275)

    private val messageView: WMMessage

    init {
        inflate(context, R.layout.view_in_meeting_transcription_tips, this)
        // This must run after inflate, because findViewById searches only the children that the
        // layout has just added to this view.
        messageView = findViewById(R.id.tipsTranscription)
    }

    @VMProperty(name = 830011)
    fun onMessageShow(data: Variant.Map) {
        LogTag.DEFAULT
        val isShow = data.getBoolean("InmeetingMessageShowMessageFields_kBooleanIsShow")
        // When the show flag is false, the view goes GONE and no other field is read. The widget
        // keeps its old text and listeners until the next show or update.
        if (!isShow) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        messageView.messageText = data.getString("InmeetingMessageShowMessageFields_kStringContent")
        messageView.showCloseIcon = data.getBoolean("InmeetingMessageShowMessageFields_kBooleanHasClose")
        messageView.showInfoIcon = data.getBoolean("InmeetingMessageShowMessageFields_kBooleanHasIcon")
        messageView.actionText = data.getString("InmeetingMessageShowMessageFields_kStringLinkContent")
        // The action link is shown only when link text is present, and hidden otherwise.
        if (messageView.actionText.isNotEmpty()) {
            messageView.showActionText = true
        } else {
            messageView.showActionText = false
        }
        // A new map is built on every call, and the lambdas below capture this local. For example,
        // a show with token 3 followed by an update with token 4 means that tapping close sends 4.
        val token = Variant.CREATOR.newMap()
        token["token"] = data.getInteger("InmeetingMessageShowMessageFields_kIntegerToken")
        messageView.actionTextClickListener = {
            this@InMeetingMessageTipsView.viewModel.handle(
                737205, token
            )
        }
        // Close taps go through OnThrottleClickListener with the value 300, while the link tap
        // uses a plain lambda with no throttle.
        messageView.closeBtnClickListener = (OnThrottleClickListener({
            this@InMeetingMessageTipsView.viewModel.handle(
                763819, token
            )
        }, 300))
    }

    @VMProperty(name = 397720)
    fun onMessageUpdate(data: Variant.Map) {
        LogTag.DEFAULT
        // This map has no visibility flag, so an update always makes the view visible, even if an
        // earlier show call hid it.
        this.visibility = View.VISIBLE
        messageView.messageText = data.getString("InmeetingMessageUpdateMessageFields_kStringContent")
        messageView.showCloseIcon = data.getBoolean("InmeetingMessageUpdateMessageFields_kBooleanHasClose")
        messageView.showInfoIcon = data.getBoolean("InmeetingMessageUpdateMessageFields_kBooleanHasIcon")
        messageView.actionText = data.getString("InmeetingMessageUpdateMessageFields_kStringLinkContent")
        if (messageView.actionText.isNotEmpty()) {
            messageView.showActionText = true
        } else {
            messageView.showActionText = false
        }
        // The token is read from the Update-prefixed key but sent under the same "token" key and
        // the same action ids as in onMessageShow. The view model therefore receives taps from
        // either handler in the same form.
        val token = Variant.CREATOR.newMap()
        token["token"] = data.getInteger("InmeetingMessageUpdateMessageFields_kIntegerToken")
        messageView.actionTextClickListener = {
            this@InMeetingMessageTipsView.viewModel.handle(
                737205, token
            )
        }
        messageView.closeBtnClickListener = (OnThrottleClickListener({
            this@InMeetingMessageTipsView.viewModel.handle(
                763819, token
            )
        }, 300))
    }
}
