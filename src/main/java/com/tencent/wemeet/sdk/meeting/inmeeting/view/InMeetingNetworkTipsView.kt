/*
 * Shows a bad-network banner while the view model reports it and hides it otherwise. The
 * constructor inflates the layout, keeps the WMMessage, and binds its close button once to the
 * dismiss-tips action. After that, property updates only toggle the visibility and replace the
 * text.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_network_tips.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.message.WMMessage

@WemeetModule(name = "app")
class InMeetingNetworkTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(248)

    private val messageView: WMMessage

    init {
        inflate(context, R.layout.view_in_meeting_network_tips, this)
        messageView = findViewById(R.id.tipsNetwork)
        // The view does not hide itself when close is tapped. It goes GONE only when a later
        // property update carries a false visible flag.
        messageView.closeBtnClickListener = View.OnClickListener { this@InMeetingNetworkTipsView.viewModel.handle(WRViewModel.Action_InMeetingNetworkTips_kMapDismissTips) }
    }

    @VMProperty(name = WRViewModel.Prop_InMeetingNetworkTips_kMapBadNetworkTips)
    fun onNetworkTipsUpdate(data: Variant.Map) {
        // Logs the whole incoming map at level 6 under the default tag, before any field is read.
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "InMeetingNetworkTipsView.kt", "onNetworkTipsUpdate", 37)
        val visible = data.getBoolean("InMeetingNetworkTipsBadNetworkTipsFields_kBooleanVisible")
        // A hidden banner keeps its old text, because the content is replaced only when the
        // visible flag is true.
        if (!visible) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        val content = data.getString("InMeetingNetworkTipsBadNetworkTipsFields_kStringContent")
        messageView.messageText = content
    }
}
