/*
 * Shows the selected members layout, with a layout id that defaults to that screen.
 */
package com.tencent.wemeet.module.member.activity

import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.base.BaseActivity

class SelectedMembersActivity(private val layoutId: Int = R.layout.open_app_share_selected_members_activity): BaseActivity() {

    override fun getLayoutId(): Int = layoutId
}
