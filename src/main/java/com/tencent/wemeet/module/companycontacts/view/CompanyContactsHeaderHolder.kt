/*
 * Fills the contact-count header row from the list view's own data, not from the bound value.
 * onBind only casts data to Unit, and bindTitle reads the header item at the same position.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.view.View
import companycontacts.binding.ContactsCountBinding
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import java.lang.ref.WeakReference

internal class CompanyContactsHeaderHolder(itemView: View, archView: ArchListView) : BindableViewHolder<Any?>(itemView) {
    private val binding = ContactsCountBinding.bind(itemView)
    private val archViewRef = WeakReference(archView)

    override fun onBind(position: Int, data: Any?) {
        bindTitle(position, data as Unit)
    }

    protected open fun bindTitle(position: Int, item: Unit) {
        // Each lookup may yield null. Binding then stops and tvCount keeps its earlier text.
        val archView = archViewRef.get() ?: return
        val layoutItem = archView.getItem(position) ?: return
        val companyContactsItem = layoutItem.asHeaderCountItem() ?: return
        binding.tvCount.text = companyContactsItem.headerCountText
    }
}
