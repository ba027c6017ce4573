/*
 * Binds a generic architecture list row by looking up its entry in the owning ArchListView and
 * passing that section's count and position to the row view.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.view.View
import companycontacts.binding.ArchNormalItemViewBinding
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import java.lang.ref.WeakReference

/**
 * 公司通讯录架构列表成员项，持有ArchNormalItemViewBinding
 */
internal class NormalItemViewHolder(itemView: View, archView: ArchListView) : BindableViewHolder<Unit>(itemView) {
    private val binding = ArchNormalItemViewBinding.bind(itemView)
    private val archViewRef = WeakReference(archView)

    override fun onBind(position: Int, item: Unit) {
        bindContact(position, item)
    }

    protected fun bindContact(position: Int, item: Unit) {
        // Binding stops here when the view has been collected or the entry is not a SectionItem,
        // which leaves the row showing whatever it was last bound to.
        val adjustedPosition = archViewRef.get()?.getItem(position) ?: return
        val sectionItem = adjustedPosition.asSectionItem() ?: return
        binding.itemView.updateLevelAndIndex(sectionItem.count, sectionItem.position)
        binding.itemView.deptClickCallback = WeakReference(archViewRef.get())
    }
}
