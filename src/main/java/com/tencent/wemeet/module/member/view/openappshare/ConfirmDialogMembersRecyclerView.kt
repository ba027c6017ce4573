/*
 * Shows up to seven member avatars in one horizontal row for the share confirmation dialog. The
 * init block sets a horizontal layout and the adapter, then adds a transparent divider sized so
 * the avatars spread across the dialog width minus its margins. updateMembers keeps the first
 * seven entries, wraps each as item data and marks the last one shown when more members exist,
 * then passes the list to the adapter.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.openappshare.dialog.ShareConfirmDialog
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView
import member.list.MemberViewHolder

@WemeetModule(name = "member")
class ConfirmDialogMembersRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PoolSizeableRecyclerView(context, attrs, defStyleAttr) {

    class MembersAdapter : BaseListAdapter<Any>() {
        override fun createViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
            return MemberViewHolder(inflater.inflate(R.layout.open_app_share_confirm_dialog_member_item))
        }
    }

    private val membersAdapter: BaseListAdapter<Any>

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        itemAnimator = null
        membersAdapter = MembersAdapter()
        adapter = membersAdapter

        // Spread the avatars evenly over the width left by the dialog margins
        val dividerWidth = ((ShareConfirmDialog.getDialogWidth()
                - 2 * context.resources.getDimensionPixelSize(R.dimen.dialog_share_confirm_member_margin)
                - max * context.resources.getDimensionPixelSize(R.dimen.dialog_share_confirm_avatar_width))
                / (max - 1))
        addItemDecoration(
            com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration.Builder(context)
                .size(dividerWidth)
                .color(Color.TRANSPARENT)
                .build()
        )
    }

    /**
     * The list must not be empty, because last() throws on an empty list. For example, 9 entries
     * keep the first 7, and the seventh gets isMore true because 9 > 7.
     */
    fun updateMembers(data: ArrayList<Variant.Map>) {
        val members = mutableListOf<MemberViewHolder.MemberItemData>().apply {
            data.mapIndexedNotNull { index, it ->
                if (index < max) {
                    it
                } else {
                    null
                }
            }.forEach {
                this.add(MemberViewHolder.MemberItemData(false, it))
            }
            this.last().isMore = data.size > max
        }

        membersAdapter.setItems(members)
    }

    companion object {
        /**
         * This caps how many avatars are shown. It also sets the gap count in the divider width:
         * seven avatars leave six gaps, and integer division drops any leftover pixels.
         */
        private const val max = 7
    }
}
