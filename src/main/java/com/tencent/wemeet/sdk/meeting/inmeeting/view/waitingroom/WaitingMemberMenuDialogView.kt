/*
 * Dialog listing the actions a host can take on one waiting-room member, bound to view model type
 * 182. The view model fills it through two properties: one with the menu groups, the other with
 * the member's org info, which sets the title. A click on an item reports that item's id to the
 * view model as action 1 and closes the dialog. sendUserInfo passes a member map to the view model
 * as action 0.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.waitingroom

import android.content.Context
import android.util.AttributeSet

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseMemberView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView

@WemeetModule(name = "app")
class WaitingMemberMenuDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseMemberView(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel> {
    init {
        // The reported id is the same value parseMenuItem read from the menu data, so the view
        // model gets back the id it supplied.
        this.menuView.onMenuItemClickListener = object : MemberMenuView.OnMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MemberMenuView.MenuItem) {
                getViewModel().handle(
                    1,
                    Variant.ofInt(menuItem.id))
                dismiss()
            }
        }
    }

    @VMProperty(name = 260043)
    fun updateMenu(menu: Variant.List) {
        // Each element of the list becomes one group, and the whole menu is replaced on every
        // update.
        menuView.setMenu(MemberMenuView.Menu(menu.map { parseMenuGroup(it) }))
    }

    /**
     * The map is stored as userInfo and the title is rebuilt from it straight away.
     */
    @VMProperty(name = 260044)
    fun updateOrgInfo(info: Variant.Map) {
        userInfo = info
        updateTitle()
    }

    /**
     * Each group map is expected to hold its items as a list under "items".
     */
    private fun parseMenuGroup(group: Variant.Map): MemberMenuView.MenuGroup {
        val itemList = group.get("items").asList()
        return MemberMenuView.MenuGroup(itemList.map { parseMenuItem(it) })
    }

    /**
     * The item's id also picks its icon.
     */
    private fun parseMenuItem(item: Variant.Map): MemberMenuView.MenuItem {
        val id = item.getInt("id")
        return MemberMenuView.MenuItem(id, item.getString("title"), iconResId = getIconResId(id))
    }

    /**
     * Ids other than 0, 1 and 2 are logged as a fault and get 0, meaning no drawable.
     */
    private fun getIconResId(id: Int): Int {
        return when (id) {
            0 -> R.drawable.membermenu_grant // 人工审批入会
            1 -> R.drawable.membermenu_auto_grant // 自动审批入会
            2 -> R.drawable.membermenu_kickout // 踢出
            else -> {
                WeMeetLog.fault("Log", "unexpected id: $id")
                0
            }
        }
    }

    fun sendUserInfo(user: Variant.Map) {
        this.getViewModel().handle(0, user)
    }

    /**
     * If userInfo is null, the title set by super is left as is. For example, show_org_info true
     * with org_info_txt "Dept A" gives the title "Dept A". show_org_info true without org_info_txt
     * gives "", and so does a missing or false flag.
     */
    override fun updateTitle() {
        super.updateTitle()
        val userInfo = userInfo
        var title = ""
        if (userInfo != null) {
            val showOrgInfo =
                userInfo.has("show_org_info") && userInfo.getBoolean("show_org_info")
            title =
                if (showOrgInfo && userInfo.has("org_info_txt")) userInfo.getString(
                    "org_info_txt"
                ) else ""
            title = if (showOrgInfo) title else ""
            this.title = title
        }
    }

    override val viewModelType: Int get() = 182
}
