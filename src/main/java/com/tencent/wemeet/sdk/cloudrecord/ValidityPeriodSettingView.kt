/*
 * Shows a list of four preset validity-period rows plus one custom row, and opens a date picker
 * for the custom date. The view model drives it through the @VMProperty methods: onShowModifyView
 * sets up the header and rows and then reports the starting mode and expiry. The show*State and
 * subtitle methods change single item objects in place and rebind the list. showDatePickerView
 * builds a picker whose chosen date goes back in seconds. onFinishInflate must run first, because
 * it reads the intent extras and attaches the adapter that every later rebind uses.
 */
package com.tencent.wemeet.sdk.cloudrecord

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.parseColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.base.widget.wheel.b.TimePickerBuilder
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView
import com.tencent.wemeet.sdk.util.DensityUtil
import java.util.Calendar

/**
 * The view holds the item objects, so each view-model update changes a field and hands the same
 * list back to the adapter.
 */
@WemeetModule(name = "app")
class ValidityPeriodSettingView @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    @WemeetModule(name = "app")
    private inner class ItemViewHolder(itemView: View) : BaseViewHolder<ValidityPeriodItem>(itemView) {
        /**
         * Selection lives in the outer selectedIndex rather than in each item, so comparing it
         * with this row's position marks just one row.
         */
        val isSelected: Boolean get() = selectedIndex == adapterPosition

        override fun bindItem(position: Int, item: ValidityPeriodItem) {
            // A custom row shows the rlCustom block with its type and description. The other rows
            // hide that block and show strTitle.
            if (item.isCustom) {
                val rlCustom = itemView.findViewById<RelativeLayout>(R.id.rlCustom)
                rlCustom.visibility = VISIBLE

                itemView.findViewById<TextView>(R.id.itemTypeCustomType).text = item.customType
                // An empty description hides its TextView so no blank line remains; the text is
                // still assigned below.
                if ("" == item.customTypeDesc) {
                    itemView.findViewById<TextView>(R.id.itemTypeCustomDesc).visibility = GONE
                } else {
                    itemView.findViewById<TextView>(R.id.itemTypeCustomDesc).visibility = VISIBLE
                }
                itemView.findViewById<TextView>(R.id.itemTypeCustomDesc).text = item.customTypeDesc
            } else {
                val rlCustom = itemView.findViewById<RelativeLayout>(R.id.rlCustom)
                rlCustom.visibility = GONE
                itemView.findViewById<TextView>(R.id.itemType).text = item.strTitle
            }

            // A checked item moves selectedIndex to itself while binding, so whichever checked row
            // is bound last decides the mark.
            if (item.isCheck) {
                selectedIndex = position
            }

            // The check mark follows selectedIndex, not isCheck, so a click can move it before the
            // view model replies.
            itemView.findViewById<ImageView>(R.id.itemChecked).visibility = if (isSelected) VISIBLE else GONE
        }

        override fun onItemClick(position: Int, item: ValidityPeriodItem) {
            handleItemClick(position)
        }
    }

    /**
     * This is a copy of the map from 470015, and it is read only inside onShowModifyView.
     */
    private lateinit var uiData: Variant.Map

    private lateinit var timePicker: TimePickerView
    /**
     * It is created fresh in showDatePickerView just before showTimePicker reads it.
     */
    private lateinit var timeBuilder: TimePickerBuilder

    /**
     * Both values come from the intent extras in onFinishInflate and default to 0.
     * onShowModifyView sends them back unchanged.
     */
    private var validPeriodMode: Int = 0
    private var expiredTime: Long = 0L

    /**
     * It is cleared and refilled with the same five objects on each onShowModifyView, so the
     * setters below change rows already in the list.
     */
    private var items = mutableListOf<ValidityPeriodItem>()
    private val adapter = SingleLayoutListAdapter<ValidityPeriodItem>({ itemView -> ItemViewHolder(itemView) }, R.layout.item_validity_period_setting)

    /**
     * A value of -1 means no row has been selected yet.
     */
    private var selectedIndex = -1
    private var sevenDayItem = ValidityPeriodItem()
    private var fifteenDayItem = ValidityPeriodItem()
    private var thirtyDayItem = ValidityPeriodItem()
    private var foreverItem = ValidityPeriodItem()
    /**
     * This is the only item with isCustom set. The flag switches both its layout and its click
     * branch.
     */
    private var customItem = ValidityPeriodItem(isCustom = true)

    /**
     * These three calendars are reused; showDatePickerView overwrites their times on each call.
     */
    private var currentCalendar = Calendar.getInstance()
    private var startCalendar = Calendar.getInstance()
    private var endCalendar = Calendar.getInstance()

    @WemeetModule(name = "app")
    data class ValidityPeriodItem(
            var strTitle: String = "",
            var isCustom: Boolean = false,
            var isCheck: Boolean = false,
            var customType: String = "",
            var customTypeDesc: String = "",
            var action: Int = 0)

    /**
     * Fills the header and the rows from the keyed strings in data, then asks the view model for
     * the initial state.
     */
    @VMProperty(name = 470015)
    fun onShowModifyView(data: Variant.Map) {
        uiData = data.copy()
        val header = findViewById<HeaderView>(R.id.headerView)
        val textSize = DensityUtil.getDimension(R.dimen.schedule_common_text_size)
        header.setMiddleText(uiData.getString(470019L))
        header.setMiddleTextSize(textSize)
        val middleTextColor = uiData.getString(470020L)
        // An empty colour string keeps the header's default colour instead of parsing it.
        if (middleTextColor.isNotEmpty()) {
            header.setMiddleTextColor(middleTextColor.parseColor())
        }
        // Both header buttons finish the hosting activity. The right one is disabled and hidden
        // below.
        header.setLeftClickListener(View.OnClickListener {
            this.getActivity().finish()
        })
        header.setRightText(R.string.done)
        header.setRightTextSize(textSize)
        header.setRightTextImage(0)
        // If the colour state list is null, a single colour is used instead.
        val linkTextColor = ContextCompat.getColorStateList(header.context, R.color.link_text_color_list)
        if (linkTextColor != null) {
            header.setRightTextColor(linkTextColor)
        } else {
            header.setRightTextColor(ContextCompat.getColor(header.context, R.color.wm_b3))
        }

        header.setRightClickListener(View.OnClickListener {
            this.getActivity().finish()
        })
        header.setRightEnable(false)
        header.setRightTvClickVisible(false)

        // Clearing first stops repeated calls from adding the rows twice.
        items.clear()

        // Each action code set here is what handleItemClick sends when that row is tapped.
        sevenDayItem.strTitle = uiData.getString(470021L)
        sevenDayItem.action = 470044
        fifteenDayItem.strTitle = uiData.getString(470023L)
        fifteenDayItem.action = 470045
        thirtyDayItem.strTitle = uiData.getString(470025L)
        thirtyDayItem.action = 470046
        foreverItem.strTitle = uiData.getString(470027L)
        foreverItem.action = 470047
        customItem.customType = uiData.getString(470029L)
        customItem.action = 470048

        items.add(sevenDayItem)
        items.add(fifteenDayItem)
        items.add(thirtyDayItem)
        items.add(foreverItem)
        items.add(customItem)

        adapter.setItems(items)

        // This reports the intent values. If the intent had no extras, both are 0.
        this.getViewModel().handle(470050, Variant.newMap().apply {
            set("valid_period_mode", validPeriodMode)
            set("expired_time", expiredTime)
        })
    }

    /**
     * Passing false clears the flag, but it leaves selectedIndex where it was. Only a true flag
     * moves the mark.
     */
    @VMProperty(name = 470009)
    fun showSevenState(isCheck: Boolean) {
        sevenDayItem.isCheck = isCheck
        adapter.setItems(items)
    }

    @VMProperty(name = 470010)
    fun showFifteenState(isCheck: Boolean) {
        fifteenDayItem.isCheck = isCheck
        adapter.setItems(items)
    }

    @VMProperty(name = 470011)
    fun showThirtyState(isCheck: Boolean) {
        thirtyDayItem.isCheck = isCheck
        adapter.setItems(items)
    }

    @VMProperty(name = 470012)
    fun showForeverState(isCheck: Boolean) {
        foreverItem.isCheck = isCheck
        adapter.setItems(items)
    }

    @VMProperty(name = 470013)
    fun showCustomState(isCheck: Boolean) {
        customItem.isCheck = isCheck
        adapter.setItems(items)
    }

    /**
     * An empty message hides the description line when bindItem runs.
     */
    @VMProperty(name = 470014)
    fun showCustomSubtitle(msg: String) {
        customItem.customTypeDesc = msg
        adapter.setItems(items)
    }

    /**
     * The three timestamps arrive in seconds and are scaled to milliseconds; for example,
     * 1,700,000,000 becomes 1,700,000,000,000.
     */
    @VMProperty(name = 470016)
    fun showDatePickerView(data: Variant.Map) {
        WeMeetLog.i("Log", "data:$data")
        val holding = data.getInteger(470035L) * 1000L
        currentCalendar.timeInMillis = holding
        startCalendar.timeInMillis = data.getInteger(470036L) * 1000L
        endCalendar.timeInMillis = data.getInteger(470037L) * 1000L
        WeMeetLog.i("Log", "old data: startCalendar.timeInMillis：" + startCalendar.timeInMillis + "  endCalendar.timeInMillis：" + endCalendar.timeInMillis)
        // When start is after end, end is moved up to start so the picker
        // never gets an inverted range.
        if (startCalendar.timeInMillis > endCalendar.timeInMillis) {
            endCalendar.timeInMillis = startCalendar.timeInMillis
        }
        WeMeetLog.i("Log", "modify data: startCalendar.timeInMillis：" + startCalendar.timeInMillis + "  endCalendar.timeInMillis：" + endCalendar.timeInMillis)
        // The callback rebinds the rows and sends the picked date in whole seconds. Integer
        // division drops the milliseconds, so 1,700,000,000,999 ms is sent as 1,700,000,000.
        timeBuilder = TimePickerBuilder(context) { date, _ ->
            adapter.refresh()
            this.getViewModel().handle(470049, Variant.newMap().apply {
                set("time", date.time / 1000)
            })
        }

        // The list view serves only as the anchor passed to the picker's show call.
        val moveView = findViewById<RecyclerView>(R.id.rlValidityPeriodList)
        showTimePicker(moveView, currentCalendar, startCalendar, endCalendar)

    }

    /**
     * This runs after the children are inflated, so findViewById works here. items is still empty
     * until onShowModifyView fills it.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Initial period mode and expiry passed in by the launching activity
        getActivity().intent?.let {
            // The mode is read as a Long and narrowed to Int.
            validPeriodMode = it.getLongExtra("valid_period_mode", 0L).toInt()
            expiredTime = it.getLongExtra("expired_time", 0L)
        }

        val rlValidityPeriodListView = findViewById<RecyclerView>(R.id.rlValidityPeriodList)
        rlValidityPeriodListView.layoutManager = LinearLayoutManager(rlValidityPeriodListView.context, LinearLayoutManager.VERTICAL, false)
        rlValidityPeriodListView.adapter = adapter
        adapter.setItems(items)
    }

    /**
     * Both branches set selectedIndex, but only preset rows refresh at once. The custom row's mark
     * is redrawn on a later rebind, such as the picker callback or a show*State call.
     */
    private fun handleItemClick(position: Int) {
        if (items[position].isCustom) {
            selectedIndex = position
        } else {
            selectedIndex = position
            adapter.refresh()
        }

        // Only the item's action code is sent, with no payload.
        this.getViewModel().handle(items[position].action)
    }

    /**
     * Only the first three of the seven column flags are enabled. The picker opens at
     * currentCalendar and is limited to the start–end range.
     */
    private fun showTimePicker(view: View, currentCalendar: Calendar, startCalendar: Calendar, endCalendar: Calendar) {
        timePicker = timeBuilder
                .setType(booleanArrayOf(true, true, true, false, false, false, false))
                .isDialog(true)
                .setDate(currentCalendar)
                .setRangDate(startCalendar, endCalendar)
                .build()
        // With isDialog(true), the container is stretched to full width with zero side margins and
        // anchored at the bottom. The window uses the slide animation.
        timePicker.dialog?.let { dialog ->
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM)
            params.leftMargin = 0
            params.rightMargin = 0
            timePicker.dialogContainerLayout.layoutParams = params

            dialog.window?.run {
                setWindowAnimations(R.style.picker_view_slide_anim)
                setGravity(Gravity.BOTTOM)
            }
        }
        timePicker.show(view)
    }

    override val viewModelType get(): Int = 226
}
