/*
 * View holder for the list's load-more row. On bind it fetches its item from the owning
 * ArchListView by position and shows the text, an optional colour and an up or down arrow. On a
 * throttled click it sends an event to that list view's view model.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.view.View
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.ThemeColorUtil
import companycontacts.binding.TitleBinding
import java.lang.ref.WeakReference

/**
 * 加载更多条目的ViewHolder
 */
internal class LoadMoreViewHolder(itemView: View, archView: ArchListView) : BindableViewHolder<Unit>(itemView) {
    private val binding: TitleBinding = TitleBinding.bind(itemView)
    /**
     * A weak reference, so the holder does not keep the list view alive. Both onBind and the click
     * handler silently do nothing once the list view is gone.
     */
    private val archViewRef: WeakReference<ArchListView> = WeakReference(archView)

    override fun onBind(position: Int, item: Unit) {
        // The bound item is Unit, so the real data comes from getItem. Nothing is bound if the
        // list view is gone or the row is not a load-more item.
        val archView = archViewRef.get() ?: return
        val loadMoreItem =
            archView.getItem(position)?.asLoadMoreItem() ?: return

        loadMoreItem.let { it ->
            binding.tvTitle.text = it.loadMoreText
            // An empty colour string leaves the text colour unchanged.
            if (it.loadMoreTextColor.isNotEmpty()) {
                binding.tvTitle.setTextColor(ThemeColorUtil.getThemeColor(itemView.context, it.loadMoreTextColor))
            }
            // loadMoreEnable true shows the up arrow, and false shows the down arrow.
            val imageId = if (it.loadMoreEnable) {
                R.drawable.wm_company_contacts_icon_arrow_up
            } else {
                R.drawable.wm_company_contacts_icon_arrow_down
            }
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, imageId, 0)

            // Each bind replaces the previous listener. The list view is looked up again at click
            // time rather than captured.
            binding.root.setOnThrottleClickListener {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ArchListView.kt", "invoke", 483)
                archViewRef.get()?.getViewModel()?.handle(560717)
            }
        }
    }
}
