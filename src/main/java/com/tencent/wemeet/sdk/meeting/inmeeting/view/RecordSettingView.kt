/*
 * A recording-settings panel that lists mode options from its view model in a RecyclerView and
 * reports the tapped option back. The view model pushes the option list through userListMenu
 * (property 210010), which refills the shared items list with RecordModeItem wrappers. It pushes a
 * selected tab id through checkUpdate (property 210012), which checks only the matching items.
 * Both rebuild the adapter over items. Tapping a row sends that item's map with action 0, while
 * the back row and the optional close icon go to listeners set by the host.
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
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "app")
class RecordSettingView : ConstraintLayout, MVVMView<StatefulViewModel> {

    /**
     * Assigned only in userListMenu and checkUpdate, so it stays uninitialised until the view
     * model has pushed one of them.
     */
    private lateinit var mAdapter: ModeAdapter
    private var callback:BackClickListener? = null

    override val viewModelType get(): Int = 130

    @WemeetModule(name = "app")
    data class RecordModeItem(val info: Variant.Map) {
        val wording = info.getString("wording")
        var checked = info.getBoolean("checked")
        val selectedTabId = info.getInt("selected_tab_id")
    }
    /**
     * The layout is inflated into this view before the back row is looked up, since that row only
     * exists after inflation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_record_setting, this, true)
        (findViewCached(R.id.back) as LinearLayout).setOnClickListener {
            callback?.onBackClick()
        }
    }

    private var viewCache: HashMap<Int, View>? = null
    private var userList: Variant.List = Variant.newList()
    private val items = mutableListOf<RecordModeItem>()

    @VMProperty(name = 210010)
    fun userListMenu(value: Variant.List) {
        userList = value.copy()
        // Clearing first makes a repeated push replace the options instead of appending to them.
        items.clear()
        for (item in userList ) {
            items.add(RecordModeItem(item.asMap().copy()))
        }
        mAdapter = ModeAdapter(items)
        (findViewCached(R.id.rv_setting) as RecyclerView).adapter = mAdapter
        (findViewCached(R.id.rv_setting) as RecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter.notifyDataSetChanged()
    }

    @VMProperty(name = 210012)
    fun checkUpdate(updateId: Int) {
        items.forEach {
            // Example: with selectedTabIds 1, 2 and 3 and updateId 2, only the second item is
            // checked; an id that matches none unchecks every item.
            it.checked = it.selectedTabId == updateId
        }
        // checkUpdate creates its own adapter, so it does not depend on userListMenu having run
        // first.
        mAdapter = ModeAdapter(items)
        (findViewCached(R.id.rv_setting) as RecyclerView).adapter = mAdapter
        (findViewCached(R.id.rv_setting) as RecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter.notifyDataSetChanged()
    }

    fun setCallBack(callback: BackClickListener) {
        this.callback = callback
    }

    /**
     * A null listener hides the close icon; a non-null one shows it and receives its clicks.
     */
    fun setCloseClickListener(l: View.OnClickListener?) {
        (findViewCached(R.id.close) as ImageView).visibility = if (l != null) View.VISIBLE else View.GONE
        (findViewCached(R.id.close) as ImageView).setOnClickListener(l)
    }

    // Looks each view up once and caches it by id
    private fun findViewCached(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        var view = viewCache!!.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }

    @WemeetModule(name = "app")
    private class ModeItemHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val checkedIcon: ImageView = itemView.findViewById(R.id.item_checked)
        val titleView: TextView = itemView.findViewById(R.id.item_title)
        val divider: View = itemView.findViewById(R.id.divider)
    }

    @WemeetModule(name = "app")
    private inner class ModeAdapter(private val data: List<RecordModeItem>) : RecyclerView.Adapter<ModeItemHolder>(){

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModeItemHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_mode, parent, false)
            return ModeItemHolder(itemView)
        }


        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: ModeItemHolder, position: Int) {
            val item = data[position]
            holder.titleView.text = item.wording
            if (item.checked) {
                holder.checkedIcon.visibility = View.VISIBLE
            } else {
                holder.checkedIcon.visibility = View.GONE
            }
            // Only the last row hides its divider, and only when it is not also row 0.
            if (position == 0) {
                holder.divider.visibility = View.VISIBLE
            } else if (position == data.size - 1) {
                holder.divider.visibility = View.GONE
            } else {
                holder.divider.visibility = View.VISIBLE
            }

            // A click changes nothing locally; the check mark moves only when checkUpdate is
            // pushed.
            holder.itemView.setOnClickListener {
                getViewModel<StatefulViewModel>(this@RecordSettingView)
                    .handle(0,
                        items[position].info)
            }

        }

        override fun onBindViewHolder(
            holder: ModeItemHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // A non-empty payload list means a partial update: only the first payload is read, as
            // a selection flag that defaults to false when it is not a Boolean, and full rebinding
            // is skipped.
            if (payloads.isNotEmpty()) {
                val isSelected = payloads.first() as? Boolean ?: false
                holder.itemView.isSelected = isSelected
                return
            }
            // With no payloads, the base implementation falls through to the two-argument
            // onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)

        }

        override fun onViewRecycled(holder: ModeItemHolder) {
            super.onViewRecycled(holder)
            holder.itemView.tag = null
        }

    }

    @WemeetModule(name = "app")
    interface BackClickListener {
        fun onBackClick()
    }
}
