/*
 * Shows a vertical, scrollable list of members built from Variant items, with each row inflated by
 * MemberAdapter and bound through SelectMemberViewHolder. Callers push a fresh list through
 * updateMembers. The adapter diffs that list against the current one with DiffCallback, so only
 * the changed rows are rebound. Row clicks go to whatever listener setOnItemClickListener installs
 * on the adapter.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView
import member.list.SelectMemberViewHolder

@WemeetModule(name = "member")
class SelectMembersRecyclerView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    style: Int = 0
) : PoolSizeableRecyclerView(context, attributes, style) {

    private val adapter: BaseListAdapter<Any>
    private val diffCallback = DiffCallback()

    /**
     * Every item must be a Variant, or the casts in both overrides throw ClassCastException.
     * Content equality is plain Variant equality.
     */
    class DiffCallback : BaseBindableAdapter.DiffItemCallback {
        override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
            return isSameUser(oldItem as Variant, newItem as Variant)
        }

        override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
            return areContentsEqual(oldItem as Variant, newItem as Variant)
        }

        fun areContentsEqual(oldItem: Variant, newItem: Variant): Boolean {
            return oldItem == newItem
        }

        // Rows match on user_index alone only when neither item has support_webapp_share.
        // Otherwise both values must also match. For example, two items with user_index 3 but
        // flags 0 and 1 count as different rows, so the row is removed and inserted rather than
        // updated.
        fun isSameUser(oldItem: Variant, newItem: Variant): Boolean {
            if (!oldItem.asMap().has("support_webapp_share") && !newItem.asMap().has("support_webapp_share")) {
                return oldItem.asMap().getInteger("user_index") == newItem.asMap().getInteger("user_index")
            }
            return oldItem.asMap().getInteger("user_index") == newItem.asMap().getInteger("user_index") &&
              oldItem.asMap().getInteger("support_webapp_share") == newItem.asMap().getInteger("support_webapp_share")
        }
    }

    class MemberAdapter: BaseListAdapter<Any>() {
        override fun createViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
            val view = inflater.inflate(R.layout.open_app_share_select_member_item_container) as SelectMemberItemView
            return SelectMemberViewHolder(view)
        }
    }

    init {
        layoutManager = LinearLayoutManager(context)
        // With no item animator, diff updates apply without change or move animations.
        itemAnimator = null
        adapter = MemberAdapter()
        setAdapter(adapter)
    }

    fun updateMembers(data: ArrayList<Variant>) {
        // The Variant list is copied into a new ArrayList<Any> to match the adapter's item type,
        // so the caller's list object is not passed to the adapter.
        adapter.updateItems(ArrayList<Any>(data), diffCallback)
    }

    fun setOnItemClickListener(listener: BaseBindableAdapter.OnItemClickListener) {
        adapter.setItemClickListener(listener)
    }
}
