/*
 * Lists contact search results vertically, each row with an avatar, a nickname, an optional
 * department and a selection icon. setSearchResults hands a copy of the results to the adapter.
 * Click handling is delegated to the adapter's own item click listener rather than to the holder.
 * Each row reads its fields from the Variant.Map it is bound to.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.view.EllipsizeTextView
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "app")
internal class ScheduleInviteUserSearchListView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    companion object {
    }

    /**
     * Rows are SearchUserViewHolder instances inflated from search_contacts_list_item.
     */
    private val adapter = ViewHolderAdapter({ itemView -> SearchUserViewHolder(itemView) }, R.layout.search_contacts_list_item)

    init {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null
        setAdapter(adapter)
    }


    fun setSearchResults(data: List<Variant.Map>) {
        // toMutableList makes a fresh mutable copy typed as Any?, so later changes to the caller's
        // list do not reach the adapter.
        adapter.replaceAll(data.toMutableList<Any?>())
    }

    /**
     * Clicks go through the adapter's listener; this view adds no checks of its own.
     */
    fun setOnItemClickListener(listener: BaseBindableAdapter.OnItemClickListener) {
        adapter.setItemClickListener(listener)
    }

    private inner class SearchUserViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val avatar = itemView.findViewById<AvatarView>(R.id.ivAvatar)
        private val selectState = itemView.findViewById<ImageView>(R.id.ivSelectState)
        private val nameView = itemView.findViewById<TextView>(R.id.tvSearchContactsName)
        private val departmentView = itemView.findViewById<EllipsizeTextView>(R.id.tvSearchContactsDepartment)

        override fun onBind(position: Int, data: Any?) {
            bindItem(position, data as Variant.Map)


        }

        protected fun bindItem(position: Int, item: Variant.Map) {
            avatar.setUser(item)
            avatar.clearGrayScale()
            nameView.text = item.getString("nickname")
            // only a string-typed department is shown
            val department: CharSequence = if (item.has("department") && item.get("department").type() == 2) {
                item.getString("department")
            } else {
                ""
            }
            departmentView.setContent(department)
            // An empty department hides the line, so a row without one shows only the nickname.
            setVisible(departmentView, department.isNotEmpty())

            // Unlike the invited list, the icon is shown for every search result regardless of any
            // mode.
            selectState.visibility = View.VISIBLE
            // select_status 0, 1 and 2 choose the normal, pressed and disabled icons; any other
            // value passes resource id 0.
            selectState.setImageResource(when (item.getInt("select_status")) {
                0 -> R.drawable.wm_schedule_contacts_select_normal
                1 -> R.drawable.wm_schedule_contacts_select_press
                2 -> R.drawable.wm_schedule_contacts_select_disable
                else -> 0
            })
        }
    }
}
