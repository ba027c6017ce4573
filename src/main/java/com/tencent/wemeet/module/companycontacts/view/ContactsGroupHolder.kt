/*
 * Fills a recent-contacts group row by looking up the item at the holder's position in a weakly
 * held ArchListView. It passes that item's position to the row view, and onBind only casts data to
 * Unit.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.view.View
import companycontacts.binding.ArchRecentContactsItemViewBinding
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import java.lang.ref.WeakReference

internal class ContactsGroupHolder(itemView: View, archView: ArchListView) : BindableViewHolder<Any?>(itemView) {
    private val binding = ArchRecentContactsItemViewBinding.bind(itemView)
    private val archViewRef = WeakReference(archView)

    override fun onBind(position: Int, data: Any?) {
        bindGroupName(position, data as Unit)
    }

    protected open fun bindGroupName(position: Int, item: Unit) {
        val archView = archViewRef.get() ?: return
        val layoutItem = archView.getItem(position)?: return
        val companyContactsItem = layoutItem.asRecentItem() ?: return
        // Any null lookup above returns early and leaves the previous position in place.
        binding.itemView.setPosition(companyContactsItem.position)
    }
}
