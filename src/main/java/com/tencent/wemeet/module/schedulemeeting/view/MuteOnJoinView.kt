/*
 * Shows a bottom-sheet list of options that a view model drives. Property callbacks set the title
 * and replace the rows. Tapping a row sends that item's id back to the view model and then calls
 * dismissSheet. The items list is shared by reference between this view and ItemAdapter, so
 * onDataListChange changes it in place. SelectItem reads the id, title, optional subtitle and
 * selected flag out of each entry map once, when it is constructed.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.fragment.MuteOnJoinFragment
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.select.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.view.ViewUtils
import schedule.binding.MuteOnJoinBinding

@WemeetModule(name = "schedule_meeting")
class MuteOnJoinView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), MVVMStatefulView {
    /**
     * This is the same instance that setupViews hands to ItemAdapter, so reassigning it instead of
     * changing it in place would leave the adapter showing the old rows.
     */
    private val items = arrayListOf<SelectItem>()
    private lateinit var adapter: ItemAdapter
    /**
     * The binding is attached to this view's existing children in onFinishInflate rather than
     * inflated. Property callbacks that arrive before that would find binding uninitialized.
     */
    private lateinit var binding: MuteOnJoinBinding

    // 关闭所在的底部弹窗
    private fun dismissSheet() {
        (getActivity() as? BaseBottomSheetFragment.BottomSheetHost)?.let {
            // When the activity is not a BottomSheetHost, the as? cast gives null and nothing is
            // called.
            MuteOnJoinFragment.show(it)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = MuteOnJoinBinding.bind(this)
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        adapter = ItemAdapter(items)
        binding.selectDataList.layoutManager = LinearLayoutManager(context)
        binding.selectDataList.adapter = adapter
        binding.cancel.setOnThrottleClickListener {
            dismissSheet()
        }
    }

    @VMProperty(name = WRViewModel.Prop_Select_kMapNavigationArea)
    fun onTitleChange(data: Variant.Map) {
        // Only the title field of the navigation-area map is used; nothing else in it is read.
        val title = data.getString("SelectNavigationAreaFields_kStringTitle")
        binding.title.text = title
    }

    @VMProperty(name = WRViewModel.Prop_Select_kMapContent)
    fun onDataListChange(data: Variant.Map) {
        // The map is copied before the list is taken from it. For example, a list of three entries
        // gives three SelectItems, and then every row is redrawn.
        val list = data
            .copy()
            .get("list")
            .asList()
        // The list is replaced in place, then the adapter is notified to redraw the rows.
        items.clear()
        list.forEach {
                items.add(SelectItem(it.asMap()))
            }
        adapter.notifyDataSetChanged()
    }

    fun onItemSelected(currentIndex: Long) {
        // The item's id is sent, not its row position, so the view model identifies the choice by
        // SelectContentFields_kIntegerListId.
        viewModel.handle(WRViewModel.Action_Select_kMapSelect, Variant.ofMap("SelectSelectFields_kIntegerId" to currentIndex))
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.ofApp(192)
    }

    inner class ItemAdapter(private val items: ArrayList<SelectItem>) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {
        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val titleView: TextView = itemView.findViewById(R.id.tvPrimaryTitle)
            private val subtitleView: TextView = itemView.findViewById(R.id.tvSecondaryTitle)
            private val checkIcon: ImageView = itemView.findViewById(R.id.ivCheckImg)
            private val divider: View = itemView.findViewById(R.id.dividerMuteOnJoinList)
            fun getTitleView() = titleView
            fun getSubtitleView() = subtitleView
            fun getCheckIcon() = checkIcon

            fun getItemView() = itemView
            fun getDivider() = divider
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.apply {
                getItemView().tag = position

                val title = items[position].getTitle()
                getTitleView().text = title

                getCheckIcon().visibility = if (items[position].isSelected()) {
                    View.VISIBLE
                } else View.GONE

                // 最后一项不显示分割线
                ViewUtils.setVisible(getDivider(), position != items.size - 1)

                // SelectItem leaves the subtitle as an empty string when the key is missing, and
                // that empty string is what counts here as having no subtitle.
                if (items[position].getSubtitle().isNotEmpty()) {
                    val subtitle = items[position].getSubtitle()
                    getSubtitleView().visibility = View.VISIBLE
                    getSubtitleView().text = subtitle
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.mute_on_join_item, parent, false)
                .apply { setOnClickListener { onItemClick(this@MuteOnJoinView, this@ItemAdapter, it) } }
            return ItemViewHolder(view)
        }

        private fun onItemClick(muteOnJoinView: MuteOnJoinView, itemAdapter: ItemAdapter, clickedView: View) {
            val position = clickedView.tag as Int
            // The check marks come from each SelectItem's selected flag, so they change only when
            // the view model pushes new content through onDataListChange.
            muteOnJoinView.onItemSelected(itemAdapter.items[position].getId())
            itemAdapter.notifyDataSetChanged()
            // dismissSheet runs after the selection has been sent, so the view model gets the id
            // before the sheet handling starts.
            muteOnJoinView.dismissSheet()
        }

        override fun getItemCount() = items.size
    }

    /**
     * Only info is a constructor property, so the generated equals, hashCode and toString use just
     * the source map and not the fields parsed from it.
     */
    data class SelectItem(private val info: Variant.Map) {
        private var id: Long
        private var title = ""
        private var subtitle = ""
        private var selected: Boolean

        init {
            id = info.getInteger("SelectContentFields_kIntegerListId")
            title = info.getString("SelectContentFields_kStringListTitle")
            // When this key is absent the subtitle stays an empty string.
            if(info.has("SelectContentFields_kStringListSubtitle")) {
                subtitle = info.getString("SelectContentFields_kStringListSubtitle")
            }
            selected = info.getBoolean("SelectContentFields_kBooleanListSelected")
        }

        fun getId(): Long = id
        fun getTitle(): String = title
        fun getSubtitle(): String = subtitle
        fun isSelected(): Boolean = selected
    }

}
