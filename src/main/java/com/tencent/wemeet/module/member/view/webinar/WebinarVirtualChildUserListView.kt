/*
 * Shows virtual child users in a recycler list where each row is an inflated item view that
 * receives its user map on bind. On a click, the holder tells the row's view model when one is
 * attached, then asks the row to show its menu through the holder's controller. The adapter is set
 * in init and has only one view type.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * WebinarVirtualChildUserListView
 *
 * 虚拟子用户列表View
 */
@WemeetModule(name = "member")
class WebinarVirtualChildUserListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebinarBaseRecyclerView(context, attrs, defStyleAttr) {
    companion object {
    }

    /**
     * Written only in onConfigurationChanged, and it starts at 0, so the first change logs an old
     * orientation of 0.
     */
    private var lastOrientation = 0

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onConfigurationChanged new orientation=${newConfig.orientation}" +
                " old orientation =$lastOrientation", null, "WebinarVirtualChildUserListView.kt", "onConfigurationChanged", 55)
        if (newConfig.orientation != lastOrientation) {
            lastOrientation = newConfig.orientation
        }
    }

    inner class ChildUserViewHolder(itemView: View)
        : WebinarBaseRecyclerView.ClickableItemViewHolder(itemView) {

        override fun bindItem(position: Int, item: Variant) {
            // Assumes the layout root is a WebinarVirtualChildUserInfoItemView; any other root
            // makes the cast below throw ClassCastException.
            val userInfoMap = item.asMap()
            (itemView as WebinarVirtualChildUserInfoItemView).setVirtualUserInfoMap(userInfoMap)
        }

        override fun onItemClick(position: Int, item: Variant) {
            // The row view must implement WebinarClickableItem, or this cast throws.
            val itemView = itemView as WebinarClickableItem
            itemView.apply {
                if (viewModel.attached) {
                    // notify the view model that a virtual child user item was clicked
                    viewModel.handle(611749563)
                }
                item.asMap()
                // Passes the whole item as the index and leaves position at its default of -1.
                itemView.showMenu(controller, item)
            }
        }
    }

    private inner class ChildUserAdapter : BaseListAdapter<Any>() {
        override fun createViewHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> {
            // getItemViewType always returns 0, so this adapter never reaches the throwing branch.
            return when (viewType) {
                0 -> ChildUserViewHolder(inflater.inflate(R.layout.wm_member_webinar_virtual_child_user_info_item))
                else -> throw IllegalArgumentException()
            }
        }

        override fun getItemViewType(position: Int): Int {
            return 0
        }
    }

    private val childUserAdapter = ChildUserAdapter()

    /**
     * Depends on childUserAdapter being declared above, because initializers and init blocks run
     * in declaration order.
     */
    init {
        adapter = childUserAdapter
    }

}
