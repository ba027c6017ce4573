/*
 * Shows a list of options from view-model data inside an inflated settings layout.
 * updateMemberShipList copies the incoming list, rebuilds items with one MembershipItem per entry
 * and refreshes the adapter, which works on that same items list. Each row shows its content text
 * and a check mark when checked, and a tap sends the row's stored map to the view model with
 * action 0. The back row reports to the callback given to setCallBack, while setCloseListener
 * separately shows or hides a close icon.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "app")
class MembershipMenuView
    (context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    override val viewModelType: Int get() = 0x83

    // Keeps the last copied list; items is rebuilt from it on each update.
    private var membershipList: Variant.List = Variant.newList()

    // The same instance is given to the adapter, so clearing and refilling it changes what the
    // adapter shows; the adapter must be notified after each change.
    private val items = mutableListOf<MembershipItem>()

    private var adapter: MembershipAdapter

    private var callback: MembershipMenuCallback? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_membership_setting, this, true)
        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            callback?.onClose()
        }
        // The adapter has to exist before it is attached to the RecyclerView just below.
        adapter = MembershipAdapter(items)
        findViewById<RecyclerView>(R.id.rv_membership_setting).apply {
            adapter = this@MembershipMenuView.adapter
        }
        // Rows stack vertically in their normal, non-reversed order.
        findViewById<RecyclerView>(R.id.rv_membership_setting).layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
    }

    @VMProperty(name = 180052)
    fun updateMemberShipList(value: Variant.List) {
        // Each update replaces all rows at once, so a full data-set refresh follows instead of
        // per-item notifications.
        this.membershipList = value.copy()
        items.clear()
        for (variant in membershipList) {
            items.add(MembershipItem(variant.asMap().copy()))
        }
        adapter.notifyDataSetChanged()
    }

    @WemeetModule(name = "app")
    data class MembershipItem(val info: Variant.Map) {
        var content: String = ""
            private set
        var checked: Boolean = false
            private set

        init {
            content = info.getString("content")
            checked = info.getBoolean("checked")
        }
    }

    fun setCloseListener(l: OnClickListener?) {
        // Passing null hides the icon and clears its click listener; any other listener shows it.
        findViewById<ImageView>(R.id.close).visibility =
            if (l == null) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.close).setOnClickListener(l)
    }

    fun setCallBack(callback: MembershipMenuCallback) {
        this.callback = callback
    }

    @WemeetModule(name = "app")
    interface MembershipMenuCallback {
        fun onClose()
    }

    @WemeetModule(name = "app")
    private inner class MembershipAdapter(private val data: MutableList<MembershipItem>) :
        RecyclerView.Adapter<MembershipViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembershipViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_mode, parent, false)
            return MembershipViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Full bind: sets the text, shows the check mark only for checked rows and decides the
         * divider.
         */
        override fun onBindViewHolder(holder: MembershipViewHolder, position: Int) {
            val itemInfo = data[position]
            holder.titleView.text = itemInfo.content
            if (itemInfo.checked) {
                holder.checkedIcon.visibility = View.VISIBLE
            } else {
                holder.checkedIcon.visibility = View.GONE
            }
            when {
                // With three rows, rows 0 and 1 show a divider and row 2 hides it; with a single
                // row, position 0 matches first, so its divider stays visible.
                position == 0 -> {
                    holder.divider.visibility = View.VISIBLE
                }
                position == (data.size - 1) -> {
                    holder.divider.visibility = View.GONE
                }
                else -> {
                    holder.divider.visibility = View.VISIBLE
                }
            }
            holder.itemView.setOnClickListener {
                // The position is captured at bind time and read from items, the same list the
                // adapter holds, so the row's whole info map goes to the view model.
                this@MembershipMenuView.getViewModel().handle(0, items[position].info)
            }
        }

        override fun onBindViewHolder(
            holder: MembershipViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // A partial bind with payloads only sets the selected state from the first payload,
            // treating anything but a Boolean as false, while an empty payload list falls through
            // to the full bind.
            if (payloads.isNotEmpty()) {
                holder.itemView.isSelected = payloads.first() as? Boolean ?: false
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }

        override fun onViewRecycled(holder: MembershipViewHolder) {
            super.onViewRecycled(holder)
            // Clears the tag so a recycled row carries none of its old data into its next bind.
            holder.itemView.tag = null
        }
    }

    /**
     * 菜单列表项的ViewHolder；
     */
    @WemeetModule(name = "app")
    private class MembershipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkedIcon: ImageView = itemView.findViewById(R.id.item_checked)
        val titleView: TextView = itemView.findViewById(R.id.item_title)
        val divider: View = itemView.findViewById(R.id.divider)
    }
}
