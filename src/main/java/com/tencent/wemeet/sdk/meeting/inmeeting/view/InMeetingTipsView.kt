/*
 * Shows in-meeting tips as a horizontal RecyclerView bound to a stateful view model. The view
 * model pushes the whole tip list to onBindTipsList, which rebuilds the adapter's items from
 * Variant maps and sorts them by priority. It then registers a one-shot layout listener that
 * rebuilds the transparent divider decoration once the children have real widths. Each item's cell
 * type picks one of several inner view holders, and their clicks send action ids from the bound
 * TipsItem back to the view model. Card selections and dismissals from the activity's capacity
 * card list return through the CardListListener callbacks and are forwarded only while the view
 * model is attached.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.giftcard.CapacityCardListFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration

/**
 * Extends RecyclerView directly rather than wrapping one, so the layout manager, adapter and item
 * decorations are all set on this instance in init.
 */
@WemeetModule("app")
class InMeetingTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), MVVMView<StatefulViewModel>,
    CapacityCardListFragment.CardListListener {

    // 宽度不超过该值的 item 不显示分割线
    private val lineHeight = (resources.getDimension(BaseR.dimen.common_div_line_height) + 1).toInt()

    /**
     * Margin handed to the divider builder; it is read from a dimension in init before the first
     * decoration is built, and afterwards changes only through setItemMargin.
     */
    private var horizontalMargin = 0
    private var verticalMargin = 0

    override val viewModelType: Int
        get() = 17

    /**
     * Cell type values matching the cell_type field of each tip map; createViewHolder switches on
     * them, so a new cell type also needs a branch there.
     */
    companion object {

        // tips 类型
        const val kInMeetingNormalType = 1
        const val kInMeetingCircleType = 2
        const val kInMeetingAirType = 3
        const val kDisconnectHint1Type = 9
        const val kDisconnectHint2Type = 17
        const val kNoCameraHintType = 20
        const val kEndNotifyType = 12
        const val kInformationType = 13
    }

    /**
     * Swaps in a freshly built decoration so the current horizontalMargin and current child widths
     * take effect. Only index 0 is removed, which keeps the count at one as long as this class is
     * the only code adding decorations; invalidateItemDecorations then forces the new offsets to
     * be laid out.
     */
    private fun refreshItemDecoration() {
        if (this.itemDecorationCount > 0) {
            LoggerHolder.log(
                Log.ERROR, LogTag.DEFAULT.name, "remove item", null,
                "InMeetingTipsView.kt", "applyItemMarginDecoration", 133
            )
            this.removeItemDecorationAt(0)
        }
        itemDecoration = buildItemDecoration()
        addItemDecoration(itemDecoration)
        invalidateItemDecorations()
    }

    /**
     * Only the end-notify cell type gets an icon; 0 means no icon, and bindItem turns that into a
     * GONE icon view.
     */
    @DrawableRes
    private fun getTipsIconRes(cellType: Int) = if (cellType == kEndNotifyType) {
        R.drawable.tips_icon_transcription
    } else {
        0
    }

    private lateinit var itemDecoration: HorizontalDividerItemDecoration

    /**
     * Assigned at the end of init; the lambda refers to this property so it can unregister itself
     * after its first run.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Order matters here: horizontalMargin must be read before buildItemDecoration, or the first
     * decoration would be built with a margin of 0.
     */
    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Rows hold TipsItem values, and each row's view type is its itemType, which is the
        // cell_type sent by the view model.
        adapter = object : MultiTypeBindableAdapter<TipsItem>() {
            override fun createViewHolder(inflater: MultiTypeBindableAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
                LoggerHolder.log(
                    Log.ERROR, LogTag.DEFAULT.name, "type createViewHolder $viewType", null,
                    "InMeetingTipsView.kt", "createViewHolder", 71
                )
                // Normal type uses the base TipsViewHolder; end-notify and disconnect hint 1 use
                // the same layout through NormalTipsViewHolder, whose button and dismiss clicks
                // send extra arguments. Disconnect hint 2 and no-camera share the device layout.
                // Any other cell type throws IllegalArgumentException when its row is created.
                when (viewType) {
                    kInMeetingNormalType -> return TipsViewHolder(inflater.inflate(R.layout.item_tips_normal_type))
                    kEndNotifyType, kDisconnectHint1Type -> return NormalTipsViewHolder(inflater.inflate(R.layout.item_tips_normal_type))
                    kInMeetingCircleType -> return CircleTipsViewHolder(
                        inflater.inflate(
                            R.layout.item_tips_circle_type
                        )
                    )
                    kInMeetingAirType -> return AirTipsViewHolder(inflater.inflate(R.layout.item_tips_on_air_type))
                    kDisconnectHint2Type, kNoCameraHintType -> return DeviceTipsViewHolder(
                        inflater.inflate(
                            R.layout.item_tips_on_device_type
                        )
                    )
                    kInformationType -> return InformationTipsViewHolder(inflater.inflate(R.layout.item_tips_on_information_type))
                    else -> throw IllegalArgumentException("item type must be one of [kInMeetingNormalType,kInMeetingCircleType]")
                }
            }

            override fun getItemViewType(position: Int): Int {
                return items[position].itemType
            }
        }

        horizontalMargin =
            resources.getDimension(R.dimen.inmeeting_float_container_top_area_gap_horizontal).toInt()

        itemDecoration = buildItemDecoration()
        addItemDecoration(itemDecoration)

        // Runs after the next global layout, when children have measured widths, so
        // shouldHideDivider sees real sizes; it then removes itself and fires once per
        // registration.
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            refreshItemDecoration()
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * The dividers are transparent, so only the space they take up is visible between tips.
     */
    private fun buildItemDecoration(): HorizontalDividerItemDecoration {
        LoggerHolder.log(
            Log.ERROR, LogTag.DEFAULT.name, horizontalMargin.toString(), null,
            "InMeetingTipsView.kt", "itemDecoration", 393
        )
        return HorizontalDividerItemDecoration.Builder(context)
            .margin(horizontalMargin)
            .color(Color.TRANSPARENT)
            .visibilityProvider(object : FlexibleDividerDecoration.VisibilityProvider {
                // Looks up the laid-out child at that adapter position; a position with no
                // attached view gets width 0 and so always hides its divider. For example, if the
                // dimension were 1px, lineHeight is (1+1)=2, so a child 0–2px wide gets no divider
                // and a 3px child does.
                override fun shouldHideDivider(position: Int, parent: RecyclerView?): Boolean {
                    val view = parent?.layoutManager?.findViewByPosition(position)
                    val width = view?.width ?: 0
                    return width <= lineHeight
                }
            })
            .build()
    }

    private val layoutManagerCasted: LinearLayoutManager
        get() = layoutManager as LinearLayoutManager

    /**
     * Unchecked cast that holds because init installs a MultiTypeBindableAdapter<TipsItem> and no
     * shown code replaces it.
     */
    private val adapterCasted: MultiTypeBindableAdapter<TipsItem>
        get() = adapter as MultiTypeBindableAdapter<TipsItem>

    /**
     * Packs the card id and card item into one map for the view model; callbacks that arrive while
     * the view model is not attached are dropped.
     */
    override fun onCardSelected(cardId: String, cardItem: Variant) {
        if (!viewModel.attached) {
            return
        }
        viewModel.handle(
            7,
            Variant.CREATOR.newMap().apply {
                set("card_id", cardId)
                set("card_item", cardItem)
            })
    }

    override fun onClearCards() {
        // do nothing.
    }

    override fun onSheetDismissed() {
        // do nothing.
    }

    /**
     * Forwards the dismissed cards list unchanged, with the same attached guard as onCardSelected.
     */
    override fun onCardsDismissed(items: Variant.List) {
        if (!viewModel.attached) {
            return
        }
        viewModel.handle(8, items)
    }

    /**
     * Casts the hosting activity on every access; an activity that does not implement
     * ICapacityCardListController makes this throw ClassCastException.
     */
    private val capacityCardListController: ICapacityCardListController
        get() = activity as ICapacityCardListController

    /**
     * Receives the full tip list each time the property changes; the adapter's list is cleared and
     * refilled in place, so there is no diffing and every row rebinds.
     */
    @VMProperty(name = RProp.InMeetingTipsVm_kTipsUiList)
    @SuppressLint("NotifyDataSetChanged")
    fun onBindTipsList(srcData: Variant.List) {
        LoggerHolder.log(
            Log.ERROR, LogTag.DEFAULT.name, "onBindTipsList $srcData", null,
            "InMeetingTipsView.kt", "onBindTipsList", 273
        )
        val list = adapterCasted.items
        list.clear()
        srcData.forEach {
            val item = it.asMap()
            val cellType = item.getInt("cell_type")
            // tips_type: 0:仅通知；1:倒计时；2:人数提示
            if (item.getInt("tips_type") == 0) {
                list.add(TipsItem(cellType))
            } else {
                val tipsItem = TipsItem(cellType)
                tipsItem.hint = item.getString("hint")
                val hintColor = item.getString("hint_text_color")
                tipsItem.hintColor = hintColor.toColorOrDefault()

                tipsItem.btnTextVisible = item.getBoolean("btn_text_visibility")
                // Button text and color are read only when the button is shown; otherwise they
                // keep the empty text and color 0.
                if (tipsItem.btnTextVisible) {
                    tipsItem.changePlanText = item.getString("btn_text_change_plan")
                    val changePlanColor = item.getString("btn_text_change_plan_color")
                    tipsItem.changePlanColor = changePlanColor.toColorOrDefault()
                }
                tipsItem.actionId = item.getInt("btn_action_id")
                tipsItem.dismissActionId = item.getInt("dismiss_btn_action_id")
                tipsItem.titleClickActionId = item.getInt("title_click_action_id")
                tipsItem.dismissVisible = item.getBoolean("dismiss_btn_visibility")
                tipsItem.tipsType = item.getInt("tips_type")
                tipsItem.priority = item.getInt("tip_item_priority")
                tipsItem.iconRes = getTipsIconRes(cellType)
                // The safe call leaves extraData null when getMap yields null.
                tipsItem.extraData = item.getMap("extra_data")?.copy()
                list.add(tipsItem)
            }
        }

        // 判断优先级，优先级高的在前
        if (list.size > 1) {
            // Sorts by descending priority and keeps the incoming order for ties, because sortWith
            // is stable. For example, priorities [1, 5, -1] become [5, 1, -1], so notice-only tips
            // at -1 land after any tip with priority 0 or more.
            list.sortWith(ItemPriorityComparator())
        }

        // A full refresh, because the list was rebuilt in place and both the positions and the
        // view types may have changed.
        adapterCasted.notifyDataSetChanged()
        // 布局完成后重新应用分割线，监听器执行一次后自行移除
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the decoration so divider visibility is checked again against the children's
        // sizes after the configuration change.
        refreshItemDecoration()
    }

    @VMProperty(name = RProp.InMeetingTipsVm_kShowCapacityCardList)
    fun onShowCapacityCardList(items: Variant.List) {
        // Passes items.copy() and this view as the listener, so selection and dismissal come back
        // through onCardSelected and onCardsDismissed.
        capacityCardListController.showCardList(items.copy(), this)
    }

    /**
     * Checks only attached children, not adapter items, using the same threshold as
     * shouldHideDivider. It returns true at the first child wider than lineHeight and false for an
     * empty strip.
     */
    fun hasWideChild(): Boolean {
        val count = childCount
        for (i in 0 until count) {
            val width = getChildAt(i)?.width ?: continue
            if (width > lineHeight) {
                return true
            }
        }
        return false
    }

    fun setItemMargin(horizontal: Int, vertical: Int) {
        // change margin
        LoggerHolder.log(
            Log.ERROR, LogTag.DEFAULT.name, "applyItemMarginDecoration $horizontalMargin", null,
            "InMeetingTipsView.kt", "setItemMargin", 123
        )
        // The vertical value is always stored, but the decoration is rebuilt only when the
        // horizontal value differs; calling (8, 4) twice rebuilds it once.
        verticalMargin = vertical
        if (horizontal == horizontalMargin) {
            return
        }

        horizontalMargin = horizontal

        refreshItemDecoration()
    }

    /**
     * Binds the full tip row; the button, dismiss icon and text share one click listener, which
     * routes by view id, and each handler casts data to TipsItem to read its action id.
     */
    private open inner class TipsViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView),
        View.OnClickListener {
        private val tipsText: TextView = itemView.findViewById(R.id.tvTipsText)
        private val iconView: ImageView = itemView.findViewById(R.id.ivIconTips)
        private val button: Button = itemView.findViewById(R.id.btnTipsButton)
        private val dismissButton: ImageView = itemView.findViewById(R.id.ivTipsDismissBtn)

        init {
            button.setOnClickListener(this)
            dismissButton.setOnClickListener(this)
            tipsText.setOnClickListener(this)
        }

        override fun onBind(position: Int, item: Any?) {
            bindItem(position, item as TipsItem)
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.btnTipsButton -> {
                    onButtonClicked()
                }
                R.id.ivTipsDismissBtn -> {
                    onDismissClicked()
                }
                R.id.tvTipsText -> {
                    onTitleClicked()
                }
            }
        }

        /**
         * Open so that subclasses can send extra arguments along with the action id; the base
         * sends the id alone.
         */
        open fun onButtonClicked() {
            viewModel.handle((data as TipsItem).actionId)
        }

        /**
         * Sets every view, including the GONE states, on each bind, because recycled rows would
         * otherwise keep the previous tip's icon or button.
         */
        protected fun bindItem(position: Int, item: TipsItem) {
            tipsText.text = item.hint
            tipsText.setTextColor(item.hintColor)
            if (item.iconRes != 0) {
                iconView.visibility = View.VISIBLE
                iconView.setImageResource(item.iconRes)
            } else {
                iconView.visibility = View.GONE
            }

            button.text = item.changePlanText
            button.setTextColor(item.changePlanColor)
            button.visibility = if (item.btnTextVisible) View.VISIBLE else View.GONE

            dismissButton.visibility = if (item.dismissVisible) View.VISIBLE else View.GONE
        }

        /**
         * Base dismiss sends only dismissActionId; NormalTipsViewHolder adds an int argument.
         */
        open fun onDismissClicked() {
            viewModel.handle((data as TipsItem).dismissActionId)
        }

        fun onTitleClicked() {
            viewModel.handle((data as TipsItem).titleClickActionId)
        }
    }

    /**
     * Shows only the hint; the action id is sent from onItemChanged, not from a click listener.
     */
    private inner class AirTipsViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        override fun onBind(position: Int, item: Any?) {
            bindText(position, item as TipsItem)
        }

        override fun onItemChanged(position: Int, item: Any?) {
            onTextClicked(position, item as TipsItem)
        }

        protected fun bindText(position: Int, item: TipsItem) {
            // Looks up the TextView on every bind instead of caching it in a field.
            itemView.findViewById<TextView>(R.id.tvTipsText).text = item.hint
        }

        fun onTextClicked(position: Int, item: TipsItem) {
            viewModel.handle(item.actionId)
        }
    }

    private inner class CircleTipsViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        override fun onBind(position: Int, item: Any?) {
            bindCircleIcon(position, item as TipsItem)
        }

        override fun onItemChanged(position: Int, item: Any?) {
            onCircleClicked(position, item as TipsItem)
        }

        protected fun bindCircleIcon(position: Int, item: TipsItem) {
            // tipsType 2 selects the member-count drawable; any other value, including 1 for
            // countdown, uses the time drawable.
            val iconRes = when (item.tipsType) {
                2 -> R.drawable.btn_selector_in_meeting_member_circle
                else -> R.drawable.btn_selector_in_meeting_time_circle
            }
            itemView.findViewById<ImageView>(R.id.ivCircleTips).setImageResource(iconRes)
        }

        fun onCircleClicked(position: Int, item: TipsItem) {
            viewModel.handle(item.actionId)
        }
    }

    /**
     * Same layout and binding as TipsViewHolder; a button click also sends extraData, which must
     * be present for these cell types, and a dismiss click sends the int 1 with the dismiss id.
     */
    private inner class NormalTipsViewHolder(itemView: View) : TipsViewHolder(itemView) {

        override fun onButtonClicked() {
            viewModel.handle(
                (data as TipsItem).actionId,
                (data as TipsItem).extraData!!
            )
        }

        override fun onDismissClicked() {
            viewModel.handle(
                (data as TipsItem).dismissActionId,
                Variant.CREATOR.ofInt(1)
            )
        }
    }

    /**
     * Binding only makes the row visible; the item's fields are not read and the layout content
     * stays static.
     */
    private inner class DeviceTipsViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        override fun onBind(position: Int, item: Any?) {
            bindDeviceIcon(position, item as TipsItem)
        }

        @Suppress("UNUSED_PARAMETER")
        protected fun bindDeviceIcon(position: Int, item: TipsItem) {
            itemView.apply {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Like DeviceTipsViewHolder, binding only sets the row visible and reads nothing from the
     * item.
     */
    private inner class InformationTipsViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        override fun onBind(position: Int, item: Any?) {
            bindInformationIcon(position, item as TipsItem)
        }

        @Suppress("UNUSED_PARAMETER")
        protected fun bindInformationIcon(position: Int, item: TipsItem) {
            itemView.apply {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Equality and hash use only itemType, so two tips with the same cell type compare equal even
     * when their hint or priority differ.
     */
    class TipsItem(val itemType: Int) {
        var hint = ""
        var hintColor = 0

        var btnTextVisible = false
        var changePlanText = ""
        var changePlanColor = 0

        var actionId: Int = 0
        var dismissVisible = true
        var dismissActionId: Int = 0
        var titleClickActionId: Int = 0
        var tipsType: Int = 0 // 区分是时间倒数还是人数提示。
        /**
         * -1 is also what notice-only tips keep, which places them after tips with priority 0 or
         * more when sorted.
         */
        var priority: Int = -1

        @DrawableRes
        var iconRes: Int = 0

        var extraData: Variant.Map? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TipsItem) {
                return false
            }
            return itemType == other.itemType
        }

        override fun hashCode(): Int {
            return itemType
        }

        override fun toString(): String {
            return "TipsItem(ItemType=$itemType)"
        }
    }

    class ItemPriorityComparator : Comparator<TipsItem> {

        /**
         * The arguments are compared in reverse to give descending order: with o.priority 5 and
         * o1.priority 2, 2.compareTo(5) is negative, so the priority-5 item sorts first.
         */
        override fun compare(o: TipsItem, o1: TipsItem): Int {
            return o1.priority.compareTo(o.priority)
        }
    }
}
