/*
 * A list of in-meeting virtual child users in which each item is a Variant.Map bound into an item
 * view. The list installs a one-type adapter at construction, and each holder it creates gets the
 * menu dialog view held at that moment. A full bind hands the map to the item view. An item change
 * copies the item view's user info into the dialog and shows it when the dialog allows clicks.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View

import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.itemview.UserInfoItemContract
import com.tencent.wemeet.module.member.view.itemview.InMeetingVirtualChildUserInfoItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseUserListView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 会中虚拟人列表
 */
@WemeetModule(name = "member")
class InMeetingVirtualChildUserListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : BaseUserListView<Variant.Map>(context, attrs, defStyle) {

    /**
     * Read only when a holder is created, so holders made before a later setter call keep the
     * dialog they were given.
     */
    private var memberMenuDialogView: VirtualMemberMenuDialogView? = null

    /**
     * Starts at 0 and is read only by the log message below.
     */
    private var lastOrientation = 0
    private val adapter = VirtualChildUserAdapter()

    init {
        setAdapter(adapter)
    }

    fun setVirtualMemberMenuDialogView(view: VirtualMemberMenuDialogView?) {
        memberMenuDialogView = view
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "onConfigurationChanged new orientation=${newConfig.orientation} old orientation =$lastOrientation",
            null, "InMeetingVirtualChildUserListView.kt", "onConfigurationChanged", 62
        )
        // Only records the new orientation; no layout or adapter state reacts to it here.
        if (newConfig.orientation != lastOrientation) {
            lastOrientation = newConfig.orientation
        }

    }

    private inner class VirtualChildUserAdapter : BaseListAdapter<Any>() {
        /**
         * Every position reports type 0, so only the first branch of onCreateViewHolder is reached
         * and the else branch throws for any other type.
         */
        override fun getItemViewType(position: Int): Int {
            return 0
        }

        override fun onCreateViewHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> {
            return when (viewType) {
                0 -> VirtualChildUserViewHolder(
                    inflater.inflate(R.layout.wm_member_in_meeting_virtual_child_user_info_item)
                ).apply {
                    this.setMenuDialogView(memberMenuDialogView)
                }

                else -> throw IllegalArgumentException()
            }
        }


    }

    /**
     * 与会者界面上的成员显示
     */
    inner class VirtualChildUserViewHolder(itemView: View) : BindableViewHolder<Any>(itemView) {

        private var menuDialogView: VirtualMemberMenuDialogView? = null
        private var clickListener: (() -> Unit)? = null

        override fun onBind(position: Int, data: Any) {
            bindUserInfoMap(position, data as Variant.Map)
        }

        override fun onItemChanged(position: Int, data: Any) {
            bindUserItem(position, data as Variant.Map)
        }

        /**
         * Only item views implementing UserInfoItemContract get the map; any other view is left
         * unchanged.
         */
        protected fun bindUserInfoMap(position: Int, item: Variant.Map) {
            itemView.let {
                if (it is UserInfoItemContract) {
                    it.userInfo = item
                }
            }
        }

        fun bindUserItem(position: Int, item: Variant.Map) {
            super.onItemChanged(position, item)
            menuDialogView?.let { p ->
                (this.itemView as? InMeetingVirtualChildUserInfoItemView)?.let {
                    p.userInfo = it.userInfo
                }

                // The click listener and the dialog fire only when the dialog reports itself
                // clickable.
                if (p.userItemClickable) {
                    clickListener?.invoke()
                    p.show()
                }
            }
        }

        fun setMenuDialogView(menuDialogView: VirtualMemberMenuDialogView?) {
            this.menuDialogView = menuDialogView
        }
    }

    companion object
}
