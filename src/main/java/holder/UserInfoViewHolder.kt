package holder

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingHandupMemberMenuDialogView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.memberitemview.InMeetingHandupListUserInfoItemView

/**
 * One user row of the raised-hands list. The row carries only its index and type (1 panelist,
 * 2 attendee); the item view asks its view model for the user at that index. A change
 * notification for the row opens the member menu with the user the row shows.
 */
class UserInfoViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
    private var menuDialog: InMeetingHandupMemberMenuDialogView? = null

    fun setMemberMenuDialogView(view: InMeetingHandupMemberMenuDialogView?) {
        menuDialog = view
    }

    override fun onBind(position: Int, item: Any?) {
        val data = item as? Variant.Map ?: return
        (itemView as? InMeetingHandupListUserInfoItemView)?.setUserIndexValue(data.getInt("index"), data.getInt("type"))
    }

    override fun onItemChanged(position: Int, item: Any?) {
        super.onItemChanged(position, item)
        val dialog = menuDialog ?: return
        dialog.userInfo = (itemView as? InMeetingHandupListUserInfoItemView)?.userInfo ?: return
        if (dialog.userItemClickable) {
            dialog.show()
        }
    }
}
