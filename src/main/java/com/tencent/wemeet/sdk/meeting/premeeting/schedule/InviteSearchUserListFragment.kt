/*
 * Fragment for searching users to invite. Its root view is an InviteSearchUserListView that gets a
 * reference back to the fragment. The keyboard opens on the search field once the view exists. A
 * search_scope argument of 0 makes it call setSearchScope on the list view.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.util.KeyboardUtil

/**
 * 邀请搜索人员列表
 */
class InviteSearchUserListFragment : InviteUserFragmentBase() {
    companion object

    /**
     * The cast only works after the view is created and when the layout root is this type.
     */
    private val searchUserListView: InviteSearchUserListView
        get() = view as InviteSearchUserListView

    override fun getLayoutId() = R.layout.fragment_search_invite_user

    /**
     * 邀请页来源：搜索人员
     */
    override fun getInvitePageType() = 1

    override fun refreshList() {
        searchUserListView.confirmSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchUserListView.setFragmentRef(this)
        val etSearch = view.findViewById<EditText>(R.id.etSearch)
        // 主动拉起键盘
        KeyboardUtil.showKeyboard(etSearch)
        // No arguments gives null and a missing key gives 2, so only an explicit 0 matches.
        if (arguments?.getInt("search_scope", 2) == 0) {
            view.findViewById<InviteSearchUserListView>(R.id.searchUserView).setSearchScope()
        }
    }

}
