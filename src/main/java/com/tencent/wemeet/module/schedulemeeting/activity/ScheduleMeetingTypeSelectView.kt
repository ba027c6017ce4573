/*
 * Shows a list of meeting types supplied by a view model, highlights the chosen one and sends that
 * choice back as a confirm action. The view model pushes the rows through updateSelectItems, which
 * rebuilds the list and takes the current choice from whichever row is flagged selected. The
 * adapter then renders each row with a holder picked by the row's type. Tapping a regular row
 * stores its type, redraws the list and clicks the next button in code, which disables the button
 * and sends the confirm map. The binding is created in onFinishInflate, so it has to exist before
 * onViewTreeInflated runs or any property update arrives.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.schedulemeeting.R as ScheduleR
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.schedule_select.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.uikit.headerveiw.WmWhiteHeaderView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.view.show
import databinding.ItemMeetingTypeSelectBinding
import databinding.ItemMeetingTypeSelectHintBinding
import databinding.ScheduleMeetingTypeSelectBinding
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolderAdapter as BaseRecyclerAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder

@WemeetModule(name = "schedule_meeting")
class ScheduleMeetingTypeSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * One row as read from a view model map; the three sign fields keep their defaults unless the
     * map carries a sign title.
     */
    data class MeetingTypeItem(
        val title: String,
        val desc: String,
        val type: Int,
        val isSelected: Boolean,
        var signTitle: String = "",
        var signBgColor: String = "#00CC6A",
        var signTitleColor: String = "#FFFFFF",
    ) {
        constructor(data: Variant.Map) : this(
            title = data.getString("ScheduleSelectSelectItemsFields_kStringScheduleSelectItemTitle"),
            desc = data.getString("ScheduleSelectSelectItemsFields_kStringScheduleSelectItemDesc"),
            type = data.get("ScheduleSelectSelectItemsFields_kIntegerScheduleSelectItemType").asInt(),
            isSelected = data.get("ScheduleSelectSelectItemsFields_kBooleanScheduleSelectItemSelected").asBoolean(),
        ) {
            // Only the sign title key is checked, so when it is present the background and title
            // colour keys are read too and must be in the same map.
            if (data.has("ScheduleSelectSelectItemsFields_kStringScheduleSelectItemSignTitle")) {
                signTitle =
                    data.getString("ScheduleSelectSelectItemsFields_kStringScheduleSelectItemSignTitle")
                signBgColor =
                    data.getString("ScheduleSelectSelectItemsFields_kStringScheduleSelectItemSignBgColor")
                signTitleColor =
                    data.getString("ScheduleSelectSelectItemsFields_kStringScheduleSelectItemSignTitleColor")
            }
        }
    }

    private lateinit var binding: ScheduleMeetingTypeSelectBinding
    override val viewModelType: Int = 809831731

    /**
     * Compared against each row's type to pick the highlight, and sent as the confirm
     * value.
     */
    private var selectedIndex = 0 // 选中type

    private val items = mutableListOf<MeetingTypeItem>()

    private val adapter = TypeSelectAdapter()

    @VMProperty(name = 119895)
    fun updateSelectItems(list: Variant.List) {
        // Clearing before adding replaces the whole list on every update rather than appending to
        // it.
        this.items.clear()
        this.items.addAll(list.map { MeetingTypeItem(it) })
        // If several rows are flagged, the last one wins; for types [0,2,1] flagged at positions 0
        // and 2, selectedIndex ends as 1. If none is flagged, the previous value (initially 0)
        // stays.
        this.items.forEachIndexed { index, item ->
            if (item.isSelected) {
                this.selectedIndex = item.type
            }
        }
        // The adapter receives the same list that the ItemViewHolder.isCurrentSelection lookup
        // reads by position.
        adapter.setItems(this.items)
    }

    @VMProperty(name = WRViewModel.Prop_ScheduleSelect_kMapUiData)
    fun updateUI(data: Variant.Map) {
        val view = binding.titleBar
        view.applyMode(WmWhiteHeaderView.Companion.HeaderViewMode.ICON_)
        view.middleTextStr = data.getString("ScheduleSelectUiDataFields_kStringTitle")
        // The listener is set again on every UI update, and tapping the left icon closes the host
        // activity.
        binding.titleBar.setLeftIconClickListener {
            getActivity().finish()
        }
        binding.buttonNext.text = data.getString("ScheduleSelectUiDataFields_kStringConfirmText")
    }

    private fun onConfirmClick() {
        // The button is disabled before the action is sent; in this code only needBindWechat(true)
        // enables it again.
        binding.buttonNext.isEnabled = false
        getViewModel().handle(WRViewModel.Action_ScheduleSelect_kMapConfirm, Variant.newMap().apply {
            set("ScheduleSelectConfirmFields_kIntegerType", selectedIndex)
        })
    }

    @VMProperty(name = WRViewModel.Prop_ScheduleSelect_kBooleanNeedBindWechat)
    fun needBindWechat(needBind: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "needBindWechat", null,
            "ScheduleMeetingTypeSelectActivity.kt", "needBindWechat", 102
        )
        // A false value leaves both the tip and the button state unchanged.
        if (needBind) {
            binding.scheduleMeetingWechatTip.show()
            binding.buttonNext.isEnabled = true
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lateinit binding is created here, so touching it before inflation finishes throws.
        binding = ScheduleMeetingTypeSelectBinding.bind(this)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
        binding.rvTypes.layoutManager = LinearLayoutManager(binding.rvTypes.context)
        binding.rvTypes.adapter = this.adapter
        // Clicks are throttled with an interval of 1000, and selectItem's performClick also goes
        // through this listener.
        binding.buttonNext.setOnThrottleClickListener({ onConfirmClick() }, 1000)
    }

    private inner class TypeSelectAdapter : BaseRecyclerAdapter<MeetingTypeItem>() {
        /**
         * The row's type doubles as its view type, so createViewHolder decides the layout straight
         * from the data.
         */
        override fun getItemViewType(position: Int): Int {
            return getItem(position).type
        }

        override fun createViewHolder(
            inflater: BaseRecyclerAdapter.ViewInflater,
            viewType: Int
        ): BaseViewHolder<MeetingTypeItem> {
            // Types 0 to 2 share the regular row and 3 uses the hint row; any other type throws
            // while the holder is being created.
            return when (viewType) {
                0, 1, 2 -> ItemViewHolder(
                    inflater.inflate(ScheduleR.layout.item_meeting_type_select)
                )
                3 -> HintViewHolder(
                    inflater.inflate(ScheduleR.layout.item_meeting_type_select_hint)
                )
                else -> throw IllegalArgumentException("invalid home list item type")
            }
        }
    }

    inner class HintViewHolder(itemView: View) : BaseViewHolder<MeetingTypeItem>(itemView) {
        private val binding = ItemMeetingTypeSelectHintBinding.bind(itemView)
        override fun bind(position: Int, item: MeetingTypeItem) {
            binding.tvTypeTitle.text = item.title
            binding.hintDescTv.text = item.desc
            // Unlike regular rows, this sends the adapter position as the confirm value and leaves
            // selectedIndex untouched.
            binding.hintDescTv.setOnThrottleClickListener {
                getViewModel().handle(WRViewModel.Action_ScheduleSelect_kMapConfirm, Variant.newMap().apply {
                    set("ScheduleSelectConfirmFields_kIntegerType", position)
                })
            }
        }
    }

    private inner class ItemViewHolder(itemView: View) : BaseViewHolder<MeetingTypeItem>(itemView) {
        private val binding = ItemMeetingTypeSelectBinding.bind(itemView)

        private fun resolveColor(id: Int) = itemView.context.getColorCompat(id)

        /**
         * The lookup goes through the outer list by adapterPosition; an unknown position gives
         * null from getOrNull and so counts as not selected.
         */
        val isCurrentSelection: Boolean
            get() = items.getOrNull(adapterPosition)?.type == selectedIndex

        override fun bind(position: Int, item: MeetingTypeItem) {
            binding.tvTypeTitle.text = item.title
            binding.desc.text = item.desc
            binding.desc.setVisible(item.desc.isNotEmpty())
            binding.tvTypeTitle.setTextColor(
                resolveColor(
                    if (isCurrentSelection) {
                        R.color.schedule_meeting_type_selected
                    } else {
                        R.color.schedule_meeting_type_title_normal
                    }
                )
            )
            // An empty sign title hides the badge and clears its path; any other title shows it
            // with a fixed path.
            if (TextUtils.isEmpty(item.signTitle)) {
                binding.redDotLimitFreeTv.setVisible(false)
                binding.redDotLimitFreeTv.setRedDotPath("")
            } else {
                binding.redDotLimitFreeTv.setVisible(true)
                binding.redDotLimitFreeTv.setRedDotPath(
                    "premeeting://app.premeeting.schedule.schedule_webinar")
            }
            // The same selection check drives both the item's selected state and whether the check
            // mark is shown.
            itemView.isSelected = isCurrentSelection
            binding.ivSelect.visibility = if (isCurrentSelection) View.VISIBLE else View.GONE
        }

        override fun onItemClick(position: Int, item: MeetingTypeItem) {
            selectItem(position)
        }
    }

    /**
     * Tapping position 1 with types [0,2,1] sets selectedIndex to 2, rebinds every row so the
     * highlight moves, then confirms at once through the button.
     */
    private fun selectItem(pos: Int) {
        this.selectedIndex = items[pos].type
        adapter.notifyDataSetChanged()
        binding.buttonNext.performClick()
    }

    companion object
}
