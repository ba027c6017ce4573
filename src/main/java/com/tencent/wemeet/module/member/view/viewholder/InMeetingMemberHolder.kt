/*
 * Binds a member row from a Variant.Map and opens a per-member menu dialog when the item changes.
 * onBind leads to bindUserInfo, which passes an index or the full info map to an item view
 * implementing UserInfoItemContract. onItemChanged leads to showMenu, which gives user info to the
 * dialog from setMenuDialog; without that dialog nothing is shown.
 */
package com.tencent.wemeet.module.member.view.viewholder

import android.view.View
import com.tencent.wemeet.module.member.view.InMeetingMemberMenuDialogView
import com.tencent.wemeet.module.member.view.itemview.UserInfoItemContract
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class InMeetingMemberHolder constructor(itemView: View) : BindableViewHolder<Any>(itemView) {
    /**
     * Items must be Variant.Map; any other type throws on the cast.
     */
    override fun onBind(position: Int, item: Any) {
        bindUserInfo(position, item as Variant.Map)
    }

    override fun onItemChanged(position: Int, item: Any) {
        showMenu(position, item as Variant.Map)
    }

    protected open fun bindUserInfo(position: Int, item: Variant.Map) {
        if (itemView is UserInfoItemContract) {
            // An index entry takes priority: only the index is passed, the map is never stored,
            // and onUserInfoChanged does not run.
            if (item.has("index")) {
                (itemView as UserInfoItemContract).setUserIndexValue(Variant.ofInteger(item.getInteger("index")))
                return
            }
            if (item.has("user_index")) {
                (itemView as UserInfoItemContract).setUserIndexValue(Variant.ofInteger(item.getInteger("user_index")))
                return
            }
            (itemView as UserInfoItemContract).setUserInfoMap(item)
            (itemView as UserInfoItemContract).onUserInfoChanged(item)
        }
    }

    private var menuDialog: InMeetingMemberMenuDialogView? = null
    private var menuCallback: (() -> Unit)? = null
    fun setMenuDialog(menuDialog: InMeetingMemberMenuDialogView?) {
        this.menuDialog = menuDialog
    }

    fun setMenuCallback(callback: (() -> Unit)?) {
        this.menuCallback = callback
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
                    // After the index is set, the view's own userInfo is read back and replaces
                    // the raw item as the dialog's data.
                    userInfo = (itemView as UserInfoItemContract).userInfo
                }
                menuDialog.userInfo = userInfo
            }
            // The callback runs before show, and neither runs when the dialog marks the item as
            // not clickable.
            if (menuDialog.userItemClickable) {
                menuCallback?.invoke()
                menuDialog.show()
            }
        }
    }
}
