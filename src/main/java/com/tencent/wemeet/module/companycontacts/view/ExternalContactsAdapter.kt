/*
 * Adapter for the external contacts list. The row count comes from the view's listCount, and every
 * row uses one layout. Items carry no data, so getItem returns Unit.
 */
package com.tencent.wemeet.module.companycontacts.view

import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import java.lang.ref.WeakReference

internal class ExternalContactsAdapter(view: CompanyContactsExternalContactsView) : BaseListAdapter<Any>() {

    private val contactsView = view
    private val viewRef = WeakReference(view)

    override fun getItemCount(): Int {
        // Returns 0 once the view has been collected, so the list shows no rows.
        val view = viewRef.get() ?: return 0
        return view.listCount
    }

    override fun onCreateViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
        return ExternalContactsItemHolder(inflater.inflate(R.layout.wm_company_contacts_external_contacts_item), contactsView)
    }

    override fun getItem(position: Int): Any {
        // onItemBound runs each time getItem is called for a position. It does nothing here.
        onItemBound(position)
        return Unit
    }

    open fun onItemBound(position: Int) {
    }
}
