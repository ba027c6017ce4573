/*
 * Binds one member row. Each item is either a member whose map fills the avatar, or a "more"
 * placeholder that hides the avatar and shows the more icon. onBind casts the generic item to
 * MemberItemData, so the adapter must supply only that type.
 */
package member.list

import android.view.View
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.AvatarView

class MemberViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {

    private val avatarView: AvatarView? = itemView.findViewById(R.id.avAvatar)
    private val moreView: View? = itemView.findViewById(R.id.ivMore)

    data class MemberItemData(
        var isMore: Boolean,
        val memberData: Variant.Map
    )

    override fun onBind(position: Int, data: Any?) {
        bindItem(position, data as MemberItemData)
    }

    @Suppress("UNUSED_PARAMETER")
    protected fun bindItem(position: Int, item: MemberItemData) {
        if (item.isMore) {
            avatarView?.visibility = View.GONE
            moreView?.visibility = View.VISIBLE
        } else {
            // If the layout has no avatar view, neither view's visibility changes, so a recycled
            // row can keep the more icon.
            avatarView?.let {
                it.visibility = View.VISIBLE
                moreView?.visibility = View.GONE
                it.setUser(item.memberData)
            }
        }
    }

}
