/*
 * Shows the member selection layout and, after creation, keeps a reference to its search members
 * container.
 */
package com.tencent.wemeet.module.member.activity

import android.os.Bundle
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.openappshare.SearchMembersContainerView
import com.tencent.wemeet.sdk.base.BaseActivity

class SelectMembersActivity(private val layoutId: Int = R.layout.open_app_share_select_members_activity): BaseActivity() {

    private lateinit var searchMembersContainer: SearchMembersContainerView

    override fun getLayoutId(): Int = layoutId

    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        // findViewById only works if the inflated layout contains a view with this id, since the
        // lateinit field needs a non-null view.
        searchMembersContainer = findViewById(R.id.searchMembersContainer)
    }


}
