/*
 * A bottom-sheet panel that shows a single-choice list built from a Variant.Map and reports the id
 * of the row the user taps. setData reads the title and the "list" entries into SelectItem
 * objects, installs a new SelectAdapter and stores the callback. Each row keeps its position in
 * its tag, and a tap sends that position to dispatchItemClick. dispatchItemClick moves the
 * selected flag between items and rebinds only the two affected rows. setData must run before any
 * tap, because the adapter is lateinit.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import invite.binding.InviteMraSelectBinding
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel

@WemeetModule(name = "invite")
class InviteMraSelectView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), BottomSheetPanel {

    interface Callback {
        fun onItemSelected(id: Long)
    }

    private val binding = InviteMraSelectBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reading it before setData throws UninitializedPropertyAccessException; each setData call
     * replaces it with a fresh adapter.
     */
    private lateinit var adapter: SelectAdapter

    private var callback: Callback? = null

    init {
        binding.selectDataList.layoutManager = LinearLayoutManager(context)
    }

    // Moves the check mark from the currently selected row to the tapped one and reports its id.
    private fun dispatchItemClick(newPos: Int) {
        // The selection lives only in the items' selected flags. For rows 0 to 2 with row 1
        // selected, a tap on row 2 clears row 1, sets row 2 and reports row 2's id. Tapping the
        // row that is already selected clears and resets the same flag and still fires the
        // callback.
        val oldPos = adapter.items.indexOfFirst { it.selected }
        adapter.items[oldPos].selected = false
        adapter.items[newPos].selected = true

        // Only the two rows whose check mark changed are rebound, not the whole list.
        adapter.notifyItemChanged(oldPos)
        adapter.notifyItemChanged(newPos)
        callback?.onItemSelected(adapter.items[newPos].id)
    }

    fun setData(data: Variant.Map, callback: Callback) {
        binding.title.text = data.getString("SelectNavigationAreaFields_kStringTitle")
        // Each element of "list" is read as a map and parsed once into a SelectItem. The result is
        // a mutable ArrayList so the adapter can index it and flip flags in place.
        val list = data["list"].asList().mapTo(ArrayList()) {
            SelectItem(it.asMap())
        }
        adapter = SelectAdapter(list)
        binding.selectDataList.adapter = adapter
        this.callback = callback
    }

    /**
     * Only a back button is exposed to the bottom sheet; there is no close button.
     */
    override fun getPanelBackButton(): View? = binding.back
    override fun getPanelCloseButton(): View? = null

    /**
     * Fields are parsed from the map once, at construction. equals and hashCode use only that map,
     * so changing selected later does not affect equality.
     */
    internal class SelectItem(private val info: Variant.Map) {

        val id: Long

        var title: String = ""
            private set

        var subtitle: String = ""
            private set

        var selected: Boolean

        init {
            id = info.getInteger("SelectContentFields_kIntegerListId")
            title = info.getString("SelectContentFields_kStringListTitle")
            // The subtitle is optional. Without the key it stays "", and the row hides its
            // subtitle view.
            if (info.has("SelectContentFields_kStringListSubtitle")) {
                subtitle = info.getString("SelectContentFields_kStringListSubtitle")
            }
            selected = info.getBoolean("SelectContentFields_kBooleanListSelected")
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectItem) return false

            if (info != other.info) return false

            return true
        }

        override fun hashCode(): Int {
            return info.hashCode()
        }

        override fun toString(): String {
            return "SelectItem(info=$info)"
        }
    }

    /**
     * Declared inner so that row clicks can call the outer view's dispatchItemClick.
     */
    internal inner class SelectAdapter(val items: ArrayList<SelectItem>) :
        RecyclerView.Adapter<SelectAdapter.SelectViewHolder>() {

        inner class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.tvPrimaryTitle)
            val subtitleView: TextView = itemView.findViewById(R.id.tvSecondaryTitle)
            val checkImage: ImageView = itemView.findViewById(R.id.ivCheckImg)
            val dividerView: View = itemView.findViewById(R.id.bottom_diver)
            var rootView: View = itemView
                private set
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.view_item_single_select,
                parent, false
            )

            // The listener is set once per holder, but holders are reused for other positions. The
            // position is therefore read from the tag at click time rather than captured here.
            itemView.setOnClickListener { v ->
                dispatchItemClick(v.tag as Int)
            }

            return SelectViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
            // Refreshed on every bind so the tag always matches the position this row currently
            // shows.
            holder.rootView.tag = position
            holder.titleView.text = items[position].title
            // INVISIBLE keeps the check image's space, so rows without a check mark keep the same
            // layout.
            holder.checkImage.visibility = if (items[position].selected) View.VISIBLE else View.INVISIBLE

            if (items[position].subtitle.isNotEmpty()) {
                holder.subtitleView.visibility = View.VISIBLE
                holder.subtitleView.text = items[position].subtitle
            } else {
                holder.subtitleView.visibility = View.GONE
            }

            // Only the last row hides its divider; with 3 items, the row at position 2 shows none.
            holder.dividerView.visibility = if (position == items.size - 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }
}
