/*
 * Shows selected member entries in a vertical list and passes delete taps from each row outward.
 * Every row view the adapter creates reports its deletes to this list, which forwards them to the
 * listener set through setOnDeleteIconClickListenr. With no listener set, taps are dropped.
 * updateMembers hands a new item list to the adapter.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView
import member.list.SelectedMemberViewHolder

@WemeetModule(name = "member")
internal class SelectedMembersRecyclerView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttrs: Int = 0
) : PoolSizeableRecyclerView(context, attr, defStyleAttrs), SelectedMemberItemView.OnDeleteClickListener {
    private val adapter = object : BaseListAdapter<Any>() {
        override fun createViewHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> {
            // The cast fails at runtime if the root of this layout is not a
            // SelectedMemberItemView.
            val view = inflater.inflate(R.layout.open_app_share_selected_member_item_container) as SelectedMemberItemView
            view.setOnDeleteClickListener(this@SelectedMembersRecyclerView)
            return SelectedMemberViewHolder(view)
        }
    }


    init {
        layoutManager = LinearLayoutManager(context)
        // With no item animator, list updates appear without animated changes.
        itemAnimator = null
        setAdapter(adapter)
    }

    fun updateMembers(data: ArrayList<Variant>) {
        adapter.setItems(data)
    }

    override fun onDeleteClick(data: Variant?) {
        deleteIconClickListener?.onDeleteIconClick(data)
    }

    /**
     * This stays null until setOnDeleteIconClickListenr is called, and until then the safe call in
     * onDeleteClick ignores the tap.
     */
    private var deleteIconClickListener: DeleteIconClickListener? = null

    interface DeleteIconClickListener {
        fun onDeleteIconClick(data: Variant?)
    }

    fun setOnDeleteIconClickListenr(listener: DeleteIconClickListener) {
        this.deleteIconClickListener = listener;
    }
}
