/*
 * Lists contact search results in a vertical RecyclerView. All rows share one adapter that builds
 * ContactViewHolder rows from search_contacts_list_item. setContacts swaps in the whole data set
 * at once, and each row binds its nickname, department and avatar from a Variant.Map. setViewModel
 * only stores the model. A changed row hides the soft keyboard.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.util.KeyboardUtil

@WemeetModule(name = "app")
class SearchContactsListView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    private var viewModel: StatefulViewModel? = null
    /**
     * The factory lambda wraps each inflated row view in a new ContactViewHolder.
     */
    private val adapter = ViewHolderAdapter<Variant.Map>(
        { itemView: View -> ContactViewHolder(itemView) },
        R.layout.search_contacts_list_item
    )

    init {
        layoutManager = LinearLayoutManager(context)
        // With no item animator, replacing the data redraws rows directly, without change
        // animations.
        itemAnimator = null
        setAdapter(adapter)
    }

    // No select listener is ever stored, so this always yields null
    private fun clearListener(): OnSelectItemListener? {
        return null
    }

    fun setViewModel(contactsViewModel: StatefulViewModel) {
        viewModel = contactsViewModel
    }

    fun setOnSelectItemListener(listener: OnSelectItemListener) {
    }

    fun setContacts(contacts: List<Variant.Map>) {
        // toMutableList hands the adapter a new list, so later changes to the caller's list do not
        // reach it; the maps inside are still shared.
        adapter.replaceAll(contacts.toMutableList())
    }

    companion object

    interface OnSelectItemListener {
        fun onItemSelected(index: Int)
    }
    private inner class ContactViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {

        private val nameView = itemView.findViewById<TextView>(R.id.tvSearchContactsName)
        private val departmentView = itemView.findViewById<TextView>(R.id.tvSearchContactsDepartment)
        private val avatarView = itemView.findViewById<AvatarView>(R.id.ivAvatar)

        /**
         * Binding goes through bindItem, which writes into the item map as well as the views.
         */
        override fun onBind(position: Int, item: Variant.Map) {
            bindItem(position, item)
        }

        /**
         * The adapter's item-changed callback is routed to onItemClick.
         */
        override fun onItemChanged(position: Int, item: Variant.Map) {
            onItemClick(position, item)
        }

        protected fun bindItem(position: Int, item: Variant.Map) {
            nameView.text = item.getString("nickname")
            departmentView.text = item.getString("department")
            val englishName = item.getString("english_name")
            // Copies english_name into the same map under "app_uid" before setUser reads it. For
            // example, english_name "x" makes app_uid "x". The map held by the adapter is changed
            // in place.
            item["app_uid"] = englishName
            avatarView.setUser(item)
        }

        fun onItemClick(position: Int, item: Variant.Map) {
            KeyboardUtil.hide(this@SearchContactsListView)
            // The returned value is discarded.
            clearListener()
        }
    }
}
