/*
 * Binds one external contacts row and forwards its clicks, by list position, to the list view.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.view.View
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import companycontacts.binding.ExternalContactsItemBinding
import java.lang.ref.WeakReference

class ExternalContactsItemHolder(itemView: View, view: CompanyContactsExternalContactsView) : BindableViewHolder<Any?>(itemView) {

    private val binding = ExternalContactsItemBinding.bind(itemView)
    /**
     * Holds the list view weakly so the holder does not keep it reachable. Clicks that arrive
     * after it is collected are ignored.
     */
    private val viewRef = WeakReference(view)

    override fun onBind(position: Int, data: Any?) {
        bindItem(position, data!! as Unit)
    }

    protected fun bindItem(position: Int, item: Unit) {
        binding.itemView.notifyItemClicked(position)
        // The position captured here is the one passed to onBind for this binding.
        binding.itemView.setOnThrottleClickListener {
            viewRef.get()?.onItemClick(position)
        }
    }
}
