// Stand-in for the Kotlin Android Extensions synthetic properties of fragment_user_list_chatting_bottom_sheet (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.fragment_user_list_chatting_bottom_sheet.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tencent.wemeet.app.R
import com.tencent.wemeet.sdk.meeting.inmeeting.view.ChatSettingView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingChatListView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.PrivateChatSelectMemberView

/**
 * These getters declare non-null types, so a view id absent from the inflated layout makes the
 * access itself throw NullPointerException; the plugin's synthetic properties are platform types
 * and return null there, leaving the failure to the first use of that null.
 */
val View.btSendMessage: TextView get() = findViewById(R.id.btSendMessage)
val View.ivSendMore: ImageView get() = findViewById(R.id.ivSendMore)
val View.etMeetingMessage: EditText get() = findViewById(R.id.etMeetingMessage)
val View.plusLayout: LinearLayout get() = findViewById(R.id.plusLayout)
val View.layout_msg_to: View get() = findViewById(R.id.layout_msg_to)
val View.sendToUserName: TextView get() = findViewById(R.id.sendToUserName)
val View.sendToUserDetail: View get() = findViewById(R.id.sendToUserDetail)
val View.layout_edit: View get() = findViewById(R.id.layout_edit)
val View.layout_edit_warper: View get() = findViewById(R.id.layout_edit_warper)
val View.view_bottom: View get() = findViewById(R.id.view_bottom)
val View.viewBottomParent: View get() = findViewById(R.id.viewBottomParent)
val View.disable_chat_tips_tv: TextView get() = findViewById(R.id.disable_chat_tips_tv)
val View.chatModeTips: TextView get() = findViewById(R.id.chatModeTips)
val View.chat_setting: View get() = findViewById(R.id.chat_setting)
val View.chat_title: TextView get() = findViewById(R.id.chat_title)
val View.message_list: InMeetingChatListView get() = findViewById(R.id.message_list)
val View.swipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayout)
val View.fl_unread_msg_tips_layout: View get() = findViewById(R.id.fl_unread_msg_tips_layout)
val View.tv_unread_msg_tips: TextView get() = findViewById(R.id.tv_unread_msg_tips)
val View.layoutRetry: View get() = findViewById(R.id.layoutRetry)
val View.tv_retry: TextView get() = findViewById(R.id.tv_retry)
val View.tv_network_error_tip: TextView get() = findViewById(R.id.tv_network_error_tip)
val View.ivNetworkTipClose: View get() = findViewById(R.id.ivNetworkTipClose)
val View.view_switcher: ViewSwitcher get() = findViewById(R.id.view_switcher)
val View.clPrivateChatSelect: View get() = findViewById(R.id.clPrivateChatSelect)
val View.private_chat_select_view: PrivateChatSelectMemberView get() = findViewById(R.id.private_chat_select_view)
val View.chat_setting_view: ChatSettingView get() = findViewById(R.id.chat_setting_view)
