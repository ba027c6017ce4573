/*
 * Fragment for the WeWork redirect. It reads the session key, open user id, edit flag, meeting id
 * and page type from its arguments, logs the meeting id, then hands all of them to its
 * InvitedCorporateUserListView. Refreshes are passed to that view.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class InvitedCorporateUserListFragment : InviteUserFragmentBase() {
    /**
     * The cast throws if the root view is absent or of another type, so this works only once the
     * view exists.
     */
    private val listView: InvitedCorporateUserListView get() = view as InvitedCorporateUserListView

    override fun getLayoutId(): Int = R.layout.fragment_invited_corporate_user_list

    override fun getInvitePageType(): Int {
        return 2;
    }

    override fun refreshList() {
        listView.syncInviteListToViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When arguments are missing: empty strings for the key and id, false for canEdit and 0
        // for meetingId.
        val weWorkSessionKey = arguments?.getString("WeWorkSessionKey") ?: "";
        val weWorkOpenUserId = arguments?.getString("WeWorkOpenUserId") ?: "";
        val canEdit = arguments?.getBoolean("canEdit") ?: false;
        val meetingId = arguments?.getLong("MeetingId") ?: 0L;

        // A preview launch stores 0 here, and a keyed launch stores the caller's page type.
        val preview = arguments?.getInt("invite_page_type") ?: 0;


        LoggerHolder.log(6, LogTag.DEFAULT.name, "wework contact preview init, meetingId: ${meetingId.toString()}", null, "InvitedCorporateUserListFragment.kt", "onViewCreated", 380)
        listView.bindFragment(this, preview, weWorkSessionKey, weWorkOpenUserId, canEdit, meetingId)


    }
}
