/*
 * Supplies rows for the company contacts architecture list by reading the item list held by an
 * ArchListView and turning each item's viewType into a view holder. Counts and view types are read
 * through a weak reference, so a collected view yields zero rows, while each new holder is given
 * the view itself.
 */
package com.tencent.wemeet.module.companycontacts.view

import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import java.lang.ref.WeakReference

internal class ArchListAdapter(private val archView: ArchListView) : BaseListAdapter<Unit>() {
    private val archViewRef = WeakReference(archView)

    /**
     * Viewtype 3, and the -1 returned when the view is gone, have no branch of their own and fall
     * through to NormalItemViewHolder.
     */
    override fun onCreateViewHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> = when (viewType) {
        0 -> HeadViewHolder(inflater.inflate(R.layout.wm_company_contacts_arch_head_item), archView)
        1 -> LoadMoreViewHolder(
            inflater.inflate(
                R.layout.wm_company_contacts_arch_load_more_item
            ), archView
        )
        2 -> ContactsGroupHolder(
            inflater.inflate(R.layout.wm_company_contacts_arch_recent_contacts_item), archView
        )
        4 -> CompanyContactsHeaderHolder(
            inflater.inflate(R.layout.wm_company_contacts_arch_count_item),
            archView
        )
        5 -> AddContactsBtnViewHolder(
            inflater.inflate(R.layout.wm_company_contacts_add_contacts_new_item),
            archView
        )

        else -> NormalItemViewHolder(inflater.inflate(R.layout.wm_company_contacts_arch_normal_item), archView)
    }

    /**
     * Returns 0 when the view has been collected or its list is null.
     */
    override fun getItemCount(): Int {
        return archViewRef.get()?.mContactList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return archViewRef.get()?.getItem(position)?.viewType ?: -1
    }

    /**
     * Forwards to onItemChanged, whose body here is empty.
     */
    fun notifyChanged(position: Int) {
        onItemChanged(position)
    }

    open fun onItemChanged(position: Int) {
    }

}
