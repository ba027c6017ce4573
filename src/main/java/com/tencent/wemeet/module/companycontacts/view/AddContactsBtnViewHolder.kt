/*
 * Binds the add-contacts button row of an ArchListView. On bind, it looks up the adapter item by
 * position and shows its add-button text. Throttled taps send event 244706 to the list's view
 * model.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.view.View
import companycontacts.binding.ContactsAddIconBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import java.lang.ref.WeakReference

class AddContactsBtnViewHolder(itemView: View, archView: ArchListView) :
    BindableViewHolder<Unit>(itemView) {
    private val binding = ContactsAddIconBinding.bind(itemView)
    /**
     * The list is held weakly; once it is collected, bind and click do nothing.
     */
    private val archViewRef = WeakReference(archView)

    override fun onBind(position: Int, item: Unit) {
        // Returns early if the list is gone, there is no item at this position, or the item is not
        // an add-button item.
        val adapterItem = (archViewRef.get()?.getItem(position) ?: return).asAddButtonItem() ?: return

        binding.tvTitle.text = adapterItem.addBtnText
        binding.root.setOnThrottleClickListener {
            (archViewRef.get() ?: return@setOnThrottleClickListener).viewModel?.handle(
                244706
            )

        }
    }
}
