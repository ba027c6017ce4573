/*
 * Row holder for an already selected member: onBind casts the item to Variant and hands it to the
 * SelectedMemberItemView's setMember; any other item type throws ClassCastException.
 */
package member.list

import com.tencent.wemeet.module.member.view.openappshare.SelectedMemberItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class SelectedMemberViewHolder(itemView: SelectedMemberItemView) : BindableViewHolder<Any?>(itemView) {

    override fun onBind(position: Int, data: Any?) {
        bindItem(position, data as Variant)
    }

    @Suppress("UNUSED_PARAMETER")
    protected fun bindItem(position: Int, item: Variant) {
        (itemView as SelectedMemberItemView).setMember(item)
    }

}
