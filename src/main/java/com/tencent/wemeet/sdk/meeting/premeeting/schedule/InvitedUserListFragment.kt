/*
 * Hosts the invited-user list for invite page type 1. Its layout's root must be an
 * InvitedUserListView, since the getter casts the root view to that type. After creation the
 * fragment hands itself to that view, and list refreshes and back presses are delegated to it.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.os.Bundle
import android.view.View

import com.tencent.wemeet.sdk.R

class InvitedUserListFragment : InviteUserFragmentBase() {

    override fun getInvitePageType(): Int {
        return 1
    }


    override fun getLayoutId(): Int = R.layout.fragment_invited_user_list

    private val invitedListView: InvitedUserListView
        get() = view as InvitedUserListView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        invitedListView.setFragmentRef(this)
    }

    override fun refreshList() {
        invitedListView.syncInvitedUsers()
    }

    override fun isBackHandled(): Boolean {
        return invitedListView.onBackPressed()
    }

}
