/*
 * Shows a single-choice list whose content and title come from a view model, and sends the user's
 * choice back to it. The view model pushes data into the two @VMProperty methods: one rebuilds the
 * shared items list and notifies the adapter, and the other sets up the header. items is the same
 * list instance the adapter holds, so any change to it shows up in the rows after a notify. The
 * adapter is created in onFinishInflate, so content must not arrive before inflation ends. Tapping
 * a row sends a select action with that row's id and then a close action.
 */
package com.tencent.wemeet.sdk.view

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
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.select.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import app.binding.SingleSelectBinding

class SingleSelectView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    /**
     * Wraps one map from the view model's list. The fields are read once at construction, and
     * equality and hashing depend only on the wrapped map.
     */
    class SelectItem(private val info: Variant.Map) {
        val id: Long
        val title: String
        val subtitle: String
        val isSelected: Boolean

        init {
            id = info.getInteger("SelectContentFields_kIntegerListId")
            title = info.getString("SelectContentFields_kStringListTitle")
            // If the subtitle key is missing, the subtitle is an empty string, which bindItem
            // treats as having no subtitle.
            subtitle = if (info.has("SelectContentFields_kStringListSubtitle")) {
                info.getString("SelectContentFields_kStringListSubtitle")
            } else ""
            isSelected = info.getBoolean("SelectContentFields_kBooleanListSelected")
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
     * This list is passed to ItemAdapter by reference, so it must be refilled in place and not
     * replaced with a new list.
     */
    private var items: ArrayList<SelectItem> = ArrayList()

    /**
     * Inflated with this view as the parent when the view is constructed, so the list and header
     * exist before onFinishInflate runs.
     */
    private val binding: SingleSelectBinding = SingleSelectBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Reading it before setupRecyclerView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ItemAdapter

    /**
     * The adapter is created only after inflation, so onDataListChange, which notifies it, must
     * not run before this.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupRecyclerView(context)
    }

    /**
     * 选择项
     */
    fun selectItem(currentIndex: Long) {
        // 将view事件转发给viewModel
        getViewModel<StatefulViewModel>(this).handle(
            WRViewModel.Action_Select_kMapSelect,
            Variant.ofMap(Pair("SelectSelectFields_kIntegerId", currentIndex))
        )
    }

    /**
     * 设置适配器
     * @param context
     */
    private fun setupRecyclerView(context: Context) {
        adapter = ItemAdapter(items)
        binding.selectDataList.layoutManager = LinearLayoutManager(context)
        binding.selectDataList.adapter = adapter
    }

    override val viewModelType: Int get() {
        return 192
    }

    @VMProperty(name = WRViewModel.Prop_Select_kMapContent)
    fun onDataListChange(data: Variant.Map) {
        // The rows come from the "list" entry of a copy of the map, and each element must be a map
        // to build a SelectItem.
        val param = data.copy()
        val list = param["list"].asList()
        // The list is refilled in place, then the adapter is notified to redraw the rows.
        items.clear()
        for (item in list) {
            items.add(SelectItem(item.asMap()))
        }
        adapter.notifyDataSetChanged()
    }

    @VMProperty(name = WRViewModel.Prop_Select_kMapNavigationArea)
    fun onTitleChange(data: Variant.Map) {
        val title = data.getString("SelectNavigationAreaFields_kStringTitle")
        // The header's default action is bound to the hosting activity before the title text is
        // set.
        binding.singleSelectHeader.also {
            it.setDefaultAction(getActivity(this))
            it.setMiddleText(title)
        }
    }

    /**
     * 设置列表中选项的信息
     *
     */
    inner class ItemAdapter(private val items: ArrayList<SelectItem>) :
        RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {
        /**
         * 一栏文字与选中按钮
         *
         */
        inner class ItemViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            /**
             * The child views are looked up once for each holder and then reused on every bind.
             */
            val primaryTitle: TextView = itemView.findViewById(R.id.tvPrimaryTitle)
            val secondaryTitle: TextView = itemView.findViewById(R.id.tvSecondaryTitle)
            val checkIcon: ImageView = itemView.findViewById(R.id.ivCheckImg)
            val bottomDivider: View = itemView.findViewById(R.id.bottom_diver)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val listItemView: View = layoutInflater.inflate(
                R.layout.view_item_single_select,
                parent, false
            )
            // 设置列表中的相关属性
            listItemView.setOnClickListener { v ->
                selectItem(items[v.tag as Int].id)
                // Rows are redrawn from the current list right after the select action is sent,
                // and the close action goes last, so the view model gets the selection before the
                // close.
                notifyDataSetChanged()
                getViewModel<StatefulViewModel>(this@SingleSelectView).handle(WRViewModel.Action_Select_kMapClose)
            }
            return ItemViewHolder(listItemView)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(
            holder: ItemViewHolder, position: Int
        ) {
            bindItem(holder, position)
        }

        fun bindItem(holder: ItemViewHolder, position: Int) {
            // The click listener set in onCreateViewHolder reads this tag to find the row's item,
            // so the tag must be reset on every bind because holders are recycled to other
            // positions.
            holder.itemView.tag = position
            val title = items[position].title
            holder.primaryTitle.text = title
            holder.checkIcon.visibility =
                if (items[position].isSelected) View.VISIBLE else View.GONE
            // An empty subtitle hides the view, so a recycled holder does not keep an earlier one.
            if (items[position].subtitle.isNotEmpty()) {
                val secondary = items[position].subtitle
                holder.secondaryTitle.visibility = View.VISIBLE
                holder.secondaryTitle.text = secondary
            } else {
                holder.secondaryTitle.visibility = View.GONE
            }
            // Only the last row hides its divider; with three items, rows 0 and 1 show it and row
            // 2 does not.
            holder.bottomDivider.visibility =
                if (position != items.size - 1) View.VISIBLE else View.GONE
        }
    }
}
