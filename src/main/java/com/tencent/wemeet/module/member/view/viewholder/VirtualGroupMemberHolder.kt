/*
 * Binds a virtual group row and opens the member menu for it when the item changes. bindUserInfo
 * finds the row's child user list and gives it the virtual menu dialog held here, so
 * setVirtualMenuDialog must run before binding for the children to receive it. showMenu gives user
 * info to the dialog from setMenuDialog and shows it when the item is clickable.
 */
package com.tencent.wemeet.module.member.view.viewholder

import android.view.View
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.InMeetingMemberMenuDialogView
import com.tencent.wemeet.module.member.view.InMeetingVirtualChildUserListView
import com.tencent.wemeet.module.member.view.VirtualMemberMenuDialogView
import com.tencent.wemeet.module.member.view.itemview.UserInfoItemContract
import com.tencent.wemeet.module.member.view.itemview.InMeetingVirtualGroupUserInfoItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class VirtualGroupMemberHolder (itemView: View): BindableViewHolder<Any>(itemView) {
    override fun onBind(position: Int, item: Any) {
        bindUserInfo(position, item as Variant.Map)
    }
    override fun onItemChanged(position: Int, item: Any) {
        showMenu(position, item as Variant.Map)
    }

    protected open fun bindUserInfo(position: Int, item: Variant.Map) {
        if (itemView is InMeetingVirtualGroupUserInfoItemView) {
            // Only group item views are bound; any other view gets neither the dialog nor the
            // index.
            val virtualUserListView = itemView.findViewById<InMeetingVirtualChildUserListView>(R.id.virtual_user_list) as InMeetingVirtualChildUserListView
            // Passed on every bind, so a null virtual dialog is handed to the child list as well.
            virtualUserListView.setVirtualMemberMenuDialogView(virtualMenuDialog)
            // Only the index is passed; the item map itself is never given to the view here.
            if (item.has("index")) {
                (itemView as UserInfoItemContract).setUserIndexValue(Variant.ofInteger(item.getInteger("index")))
            }
        }
    }
    private var menuDialog: InMeetingMemberMenuDialogView? = null

    private var virtualMenuDialog: VirtualMemberMenuDialogView? = null
    private var menuCallback: (() -> Unit)? = null
    fun setMenuDialog(menuDialog: InMeetingMemberMenuDialogView?) {
        this.menuDialog = menuDialog
    }

    fun setMenuCallback(callback: (() -> Unit)?) {
        this.menuCallback = callback
    }

    fun setVirtualMenuDialog(menuDialog: VirtualMemberMenuDialogView?) {
        this.virtualMenuDialog = menuDialog
    }

    open fun showMenu(position: Int, item: Variant.Map) {
        // Calls the base onItemChanged, since this class's override would route back into
        // showMenu.
        super.onItemChanged(position, item)
        var userInfo: Variant.Map? = item
        menuDialog?.let { menuDialog ->
            if (itemView is UserInfoItemContract) {
                if (item.has("index")) {
                    (itemView as UserInfoItemContract).setUserIndexValue(Variant.ofInteger(item.getInteger("index")))
                    // Reads back the view's userInfo after the index is set and gives that to the
                    // dialog instead of the raw item.
                    userInfo = (itemView as UserInfoItemContract).userInfo
                }
                menuDialog.userInfo = userInfo
            }
            // With no menu dialog set, or a non-clickable item, neither the callback nor show
            // runs.
            if (menuDialog.userItemClickable) {
                menuCallback?.invoke()
                menuDialog.show()
            }
        }
    }
}
