/*
 * Hosts the in-meeting member list panel: it inflates its layout into this FrameLayout and serves
 * as an MVVM view, a bottom sheet panel and a container for search results. The view model pushes
 * values through the VMProperty methods, which drive the chat mode setting view, the close
 * listener and the lock-state label. Attached search lists are linked to the member menu dialog
 * held in the same layout.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.isPortrait
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.coroutines.ViewModelScope
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchListView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UserChatModeSettingView
import viewbinding.FragmentUserListMeetingBinding

@WemeetModule(name = "member")
class UserListMeetingFragmentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, InMeetingSearchResultView.SearchListContainer, BottomSheetPanel {
    val binding = FragmentUserListMeetingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until setCloseListener is called; close pushes that arrive before then are
     * dropped.
     */
    private var closeListener: UserListCloseListener? = null

    override val searchListlayoutId: Int = R.layout.member_search_result_list

    override fun getViewModelScope(): ViewModelScope? = getViewModelScope(this)

    /**
     * Neither a back nor a close button is given to the panel.
     */
    override fun getPanelBackButton(): View? = null

    override fun getPanelCloseButton(): View? = null

    override val viewModelType: Int
        get() = 806373298

    fun setCloseListener(fragment: UserListCloseListener) {
        this.closeListener = fragment
    }

    @VMProperty(name = 287992854)
    fun onRecordSettingViewBack(value: Boolean) {
        // The pushed value is ignored; every push sends a back action to the chat mode setting
        // view in this layout.
        val setting: UserChatModeSettingView = findViewById(R.id.userListMeetingUserChatMode)
        setting.handleBack(0)
    }

    @VMProperty(name = 457578654)
    fun onRecordSettingViewClose(value: Boolean) {
        // Close is forwarded only in portrait and only when a listener has been set.
        if (isPortrait()) closeListener?.onClose()
    }

    override fun attachSearchList(list: SearchListView) {
        // The list must be an InMeetingUserSearchResultListView, or the cast throws
        // ClassCastException.
        val memberMenuDialogView: InMeetingMemberMenuDialogView = findViewById(R.id.memberMenuDialog)
        (list as InMeetingUserSearchResultListView).setMemberMenuDialogView(memberMenuDialogView)
    }

    interface UserListCloseListener {
        fun onClose()
    }

    @VMProperty(name = 802675676)
    fun updateLockState(lockState: Boolean) {
        val tvLockState: TextView = findViewById(R.id.lockStateDes)
        // When unlocked, the label is cleared to an empty string rather than hidden.
        tvLockState.text = if (lockState) context.getString(com.tencent.wemeet.module.base.R.string.tv_meeting_lock_short_des) else ""
    }
}
