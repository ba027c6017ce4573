/*
 * Shows a custom-repeat editor for a recurring meeting: a step wheel, a frequency wheel,
 * month-type tabs and one list that holds either weekday rows or a 31-day grid. Options and
 * initial selections are read from the hosting activity's intent extras in onFinishInflate before
 * setupViews builds the widgets, so every list and field is filled before any adapter or tab
 * exists. Each user choice updates a local field (step, frequency, monthType or a checked-state
 * array) and is forwarded to the attached view model. View-model properties push back description
 * texts, the title and a replacement step list. The Done button sends all current values at once,
 * with the checked flags picked by frequency.
 */
package com.tencent.wemeet.module.periodmeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.module.periodmeeting.view.widget.CheckedTextView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.view.DpUtil
import com.tencent.wemeet.sdk.base.widget.setRightTextStyle
import binding.CustomRepeatViewBinding
import com.tencent.wemeet.module.schedulemeeting.view.WheelTextAdapter
import androidx.recyclerview.widget.DividerItemDecoration as DrawableItemDecoration
import callbacks.IntValueListener

/**
 * Bound to a StatefulViewModel through MVVMView; methods tagged VMProperty receive values pushed
 * by the view model, and each handle call sends a user action back to it.
 */
@WemeetModule(name = "period_meeting")
class PeriodMeetingCustomRepeatView constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * Passing this as the parent attaches the inflated layout's views directly under this
     * ConstraintLayout, so every binding field is a child of this view.
     */
    private val binding = CustomRepeatViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned by refreshStepAdapter and in setupViews; neither adapter exists until setupViews
     * runs, so nothing may read them earlier.
     */
    private lateinit var stepAdapter: WheelTextAdapter
    private lateinit var frequencyAdapter: WheelTextAdapter

    /**
     * Frequency code taken from a frequencyList entry: 1 shows the weekday rows, 2 shows the month
     * options, and any other value hides the tabs, the list and the month-week layout.
     */
    private var frequency: Int = 0
    /**
     * Month type 0 shows the day grid; any other value shows the month-week layout instead.
     */
    private var monthType: Int = 0

    /**
     * Positions whose clicks are only reported and never toggled in the weekday and day lists.
     */
    private var defaultWeekIndex: Int = 0
    private var defaultMonthIndex: Int = 0

    /**
     * Starts at 1, but restoreFromIntent overwrites it from the extras, and OnStepInfoUpdate
     * overwrites it again.
     */
    private var step: Int = 1
    /**
     * Each map has a "content" display text plus a "step", "frequency" or "month_type" value; a
     * map's index here equals its wheel or tab position.
     */
    private val stepList: ArrayList<Variant.Map> = ArrayList()
    private val frequencyList: ArrayList<Variant.Map> = ArrayList()
    private val monthTypeList: ArrayList<Variant.Map> = ArrayList()

    /**
     * Seven weekday flags and 31 day flags, indexed by adapter position and filled from the
     * intent.
     */
    private val weekCheckedStates = Array(7) { false }
    private val monthCheckedStates = Array(31) { false }
    /**
     * Labels for the weekday rows; WeekAdapter shows one row per label and reads the flag at the
     * same position.
     */
    private val weekCheckedTexts = ArrayList<String>()

    private var monthWeekCheckedText: String = ""

    /**
     * One shared divider instance, so the same object can be removed by reference: the weekday
     * list adds it and the day grid removes it.
     */
    private val itemDecoration: DrawableItemDecoration = DrawableItemDecoration(context, RecyclerView.VERTICAL)
    /**
     * Built on first access in setupViews; each click sends rule type 5 with the current step,
     * frequency, month type and the flags from getCheckedList, so frequency 1 sends seven booleans
     * and frequency 2 sends 31.
     */
    private val finishClickListener: Lazy<OnClickListener> = lazy {
        OnClickListener {
            getViewModel(this@PeriodMeetingCustomRepeatView).handle(
                197085,
                Variant.ofMap(
                    "selected_rule_type" to 5,
                    "recurring_step" to step,
                    "recurring_frequency" to frequency,
                    "recurring_month_type" to monthType,
                    "recurring_checked_states" to Variant.ofList(getCheckedList())
                )
            )
        }
    }

    /**
     * Pushed description text, shown as-is.
     */
    @VMProperty(name = 924248)
    fun OnCustomRepeatDescUpdate(desc: Variant) {
        binding.customRepeatDesc.text = desc.asString()
    }

    @VMProperty(name = 573733)
    fun OnFrequencyDescUpdate(desc: Variant) {
        binding.frequencyDesc.text = desc.asString()
    }

    /**
     * Replaces the step options pushed by the view model, rebuilds the step wheel and selects the
     * entry whose "step" matches; if none matches, findStepIndex falls back to position 0.
     */
    @VMProperty(name = 491199)
    fun OnStepInfoUpdate(stepInfo: Variant.Map) {
        step = stepInfo.get("PeriodCustomRepeatUpdateRecurringStepInfoFields_kRecurringStep").asInt()
        // Cleared first, so the pushed list replaces the options read from the intent instead of
        // being appended to them.
        stepList.clear()
        stepInfo.get("PeriodCustomRepeatUpdateRecurringStepInfoFields_kStringStepList").asList().forEach {
            stepList.add(it.asMap().copy())
        }

        refreshStepAdapter()

        binding.stepWheel.setCurrentItem(findStepIndex(step))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Must run before setupViews, because the adapters, tabs and selections built there come
        // from the lists and fields restored here.
        restoreFromIntent(getActivity(this).intent)

        setupViews()
    }

    /**
     * Returns the first position whose "frequency" equals the argument, or 0 when no entry matches
     * or the list is empty. Example: with frequencies [0, 1, 2], a value of 2 gives 2 and a value
     * of 5 gives 0.
     */
    private fun findFrequencyIndex(frequency: Int): Int {
        for (i in 0 until frequencyList.size) {
            if (frequencyList[i].get("frequency").asInt() == frequency) {
                return i
            }
        }

        return 0
    }

    /**
     * Same first-match search over "month_type", returning the tab index, with 0 as the fallback.
     */
    private fun findMonthTypeIndex(selectedMonthType: Int): Int {
        for (i in 0 until monthTypeList.size) {
            if (selectedMonthType == monthTypeList[i].get("month_type").asInt()) {
                return i
            }
        }

        return 0
    }

    /**
     * Same first-match search over "step", returning the wheel position, with 0 as the fallback.
     */
    private fun findStepIndex(step: Int): Int {
        for (i in 0 until stepList.size) {
            if (stepList[i].get("step").asInt() == step) {
                return i
            }
        }

        return 0
    }

    /**
     * Only "main_title" is read, and it becomes the header's middle text.
     */
    @VMProperty(name = 340826)
    fun onUIDataUpdate(data: Variant.Map) {
        binding.headerView.setMiddleText(data.get("main_title").asString())
    }

    /**
     * Nothing is read unless the intent and its extras exist; otherwise the lists stay empty and
     * the fields keep their defaults. Bundle.getLong returns 0 for a missing key, so an absent
     * "recurring_step" sets step to 0.
     */
    private fun restoreFromIntent(intent: Intent?) {
        intent?.extras?.apply {
            // Each element is cast to Variant, so an element of any other type throws
            // ClassCastException.
            getParcelableArrayList<Parcelable>("step_list")?.forEach {
                (it as Variant).asMap().copy().apply {
                    stepList.add(this)
                }
            }
            getParcelableArrayList<Parcelable>("frequency_list")?.forEach {
                (it as Variant).asMap().copy().apply {
                    frequencyList.add(this)
                }
            }
            getParcelableArrayList<Parcelable>("custom_month_type_list")?.forEach {
                (it as Variant).asMap().copy().apply {
                    monthTypeList.add(this)
                }
            }
            getStringArrayList("recurring_custom_week_checked_text_list")?.forEach {
                weekCheckedTexts.add(it as String)
            }

            (getSerializable("recurring_custom_week_checked_list") as? ArrayList<*>)?.forEachIndexed { index, any ->
                if (index < weekCheckedStates.size) {
                    weekCheckedStates[index] = any as Boolean
                }
            }
            (getSerializable("recurring_custom_month_checked_list") as? ArrayList<*>)?.forEachIndexed { index, any ->
                if (index < monthCheckedStates.size) {
                    monthCheckedStates[index] = any as Boolean
                }
            }
            // The indexes are stored as longs in the extras and truncated to Int here.
            defaultWeekIndex = getLong("default_recurring_custom_week_checked_index").toInt()
            defaultMonthIndex = getLong("default_recurring_custom_month_checked_index").toInt()

            step = getLong("recurring_step").toInt()
            frequency = getLong("recurring_frequency").toInt()
            monthWeekCheckedText = getString("recurring_custom_month_week_checked_text") ?: ""

            monthType = getLong("recurring_custom_month_type").toInt()

            // These two labels are set straight from the extras, so they show before setupViews
            // runs.
            binding.frequencyTitle.text = getString("frequency_title") ?: ""
            binding.monthWeekCheckedText.text = getString("recurring_custom_month_week_checked_text") ?: ""
        }
    }

    /**
     * Builds the labels "1" to "31" and shows them seven per row; removing the weekday divider
     * leaves the grid without dividers. A fresh adapter is made each time month type 0 is shown.
     */
    private fun setupDayGrid() {
        val items = ArrayList<String>()
        for (i in 1..31) {
            items.add(i.toString())
        }
        val adapter = MonthDayAdapter(items)
        binding.itemList.removeItemDecoration(itemDecoration)
        binding.itemList.layoutManager = GridLayoutManager(context, 7)
        binding.itemList.adapter = adapter
    }

    /**
     * Maps each step entry's "content" into a new adapter; setting an adapter does not restore the
     * selection, so both callers call setCurrentItem afterwards.
     */
    private fun refreshStepAdapter() {
        val stepTextList = ArrayList<String>()
        stepList.forEach {
            stepTextList.add(it.get("content").asString())
        }
        stepAdapter = WheelTextAdapter(stepTextList)

        binding.stepWheel.setAdapter(stepAdapter)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupViews() {
        // The drawable is set on the shared decoration before any list can add it.
        itemDecoration.setDrawable(this.resources.getDrawable(R.drawable.shap_item_decoration_period_week, null))

        binding.headerView.apply {
            setLeftImage(R.drawable.back_normal, R.string.abt_common_back)
            // Back finishes the activity without sending any values to the view model.
            setLeftClickListener { finishActivity() }
            setRightTextSize(DpUtil.dpToPx(16).toFloat())
            setMiddleTextSize(DpUtil.dpToPx(16).toFloat())
            setRightText(R.string.done)
            setRightTextStyle(0)
            // Uses the color state list when it resolves and falls back to a single color when it
            // is null.
            ContextCompat.getColorStateList(context, R.color.link_text_color_list)?.let {
                setRightTextColor(it)
            } ?: run {
                setRightTextColor(ContextCompat.getColor(context, R.color.wm_b3))
            }
            setRightClickListener(finishClickListener.value)
        }

        // The adapter must be set before setCurrentItem below so the index maps to a loaded item.
        refreshStepAdapter()

        val frequencyTextList = ArrayList<String>()
        frequencyList.forEach {
            frequencyTextList.add(it.get("content").asString())
        }
        frequencyAdapter = WheelTextAdapter(frequencyTextList)

        binding.stepWheel.visibility = View.VISIBLE
        binding.stepWheel.setCyclic(false)
        binding.stepWheel.setCurrentItem(findStepIndex(step))
        binding.stepWheel.setOnItemSelectedListener(object : IntValueListener {
            override fun onValue(index: Int) {
                // Selections made while no view model is attached are dropped and change no local
                // state.
                if (!isViewModelAttached(this@PeriodMeetingCustomRepeatView)) {
                    return
                }
                // The wheel index is used directly as a stepList position.
                step = stepList[index].get("step").asInt()
                getViewModel(this@PeriodMeetingCustomRepeatView).handle(422905, Variant.ofInt(step))
            }
        })

        binding.frequencyWheel.apply {
            setAdapter(frequencyAdapter)
            visibility = View.VISIBLE
            setCyclic(false)
            setCurrentItem(findFrequencyIndex(frequency))
            setOnItemSelectedListener(object : IntValueListener {
                override fun onValue(index: Int) {
                    if (!isViewModelAttached(this@PeriodMeetingCustomRepeatView)) {
                        return
                    }
                    frequency = frequencyList[index].get("frequency").asInt()
                    // The visible section is switched before the change is reported, so the layout
                    // follows the wheel immediately.
                    updateFrequencyVisibility(frequency)

                    getViewModel(this@PeriodMeetingCustomRepeatView).handle(
                        953245,
                        Variant.ofInt(frequency)
                    )
                }
            })
        }

        // Tabs are added in monthTypeList order, so tab.position indexes the list. The initial
        // selection happens before the listener is added, so it is not reported.
        binding.monthTypeTabs.apply {
            monthTypeList.forEach {
                addTab(newTab().setText(it.get("content").asString()))
            }
            val selectedTab = findMonthTypeIndex(monthType)
            getTabAt(selectedTab)?.select()
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Reading the month type from the list by tab position keeps the field in step
                    // with the tab text.
                    monthType = monthTypeList[tab.position].get("month_type").asInt()
                    updateMonthTypeVisibility(monthType)
                    getViewModel(this@PeriodMeetingCustomRepeatView).handle(
                        796289,
                        Variant.ofInt(monthType)
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })
        }

        // Applies the layout for the restored frequency once the wheels and tabs exist.
        updateFrequencyVisibility(frequency)
    }

    /**
     * Constant type ID that the MVVM layer reads from this view.
     */
    override val viewModelType: Int get() {
        return 395295533
    }

    private fun finishActivity() {
        getActivity(this).finish()
    }

    /**
     * Worked case: frequency 2 with monthType 0 makes the tabs and day grid visible and hides the
     * month-week layout; frequency 1 hides the tabs and shows the weekday rows.
     */
    private fun updateFrequencyVisibility(selectedFrequency: Int) {
        when (selectedFrequency) {
            1 -> {
                setupWeekList()
            }

            2 -> {
                updateMonthTypeVisibility(monthType)
            }

            else -> {
                binding.monthTypeTabs.visibility = View.GONE
                binding.itemList.visibility = View.GONE
                binding.monthWeekLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The tabs become visible for every month type; only the area below them changes.
     */
    private fun updateMonthTypeVisibility(selectedMonthType: Int) {
        binding.monthTypeTabs.visibility = View.VISIBLE
        when (selectedMonthType) {
            0 -> {
                binding.itemList.visibility = View.VISIBLE
                binding.monthWeekLayout.visibility = View.GONE
                setupDayGrid()
            }

            else -> {
                binding.monthWeekLayout.visibility = View.VISIBLE
                binding.itemList.visibility = View.GONE
            }
        }
    }

    private fun setupWeekList() {
        // A new adapter is created each call, sharing the same label list and flag array.
        val adapter = WeekAdapter(weekCheckedTexts)
        // Adding the decoration again without a matching removal would draw duplicate dividers,
        // so it is removed first in case an earlier weekly setup already added it.
        binding.itemList.removeItemDecoration(itemDecoration)
        binding.itemList.addItemDecoration(itemDecoration)
        // Hides the month-only views so only the weekday rows remain.
        binding.monthTypeTabs.visibility = View.GONE
        binding.monthWeekLayout.visibility = View.GONE
        binding.itemList.visibility = View.VISIBLE
        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.itemList.adapter = adapter
    }

    /**
     * Picks the flags that match the current frequency: 7 values for 1, 31 for 2, and an empty
     * list otherwise.
     */
    private fun getCheckedList(): List<Boolean> {
        return when (frequency) {
            1 -> {
                weekCheckedStates.toList()
            }

            2 -> {
                monthCheckedStates.toList()
            }

            else -> {
                ArrayList()
            }
        }
    }

    /**
     * One row per label; a row's check icon is visible exactly when its weekday flag is true.
     */
    inner class WeekAdapter(private val items: ArrayList<String>) :
        RecyclerView.Adapter<WeekAdapter.WeekViewHolder>() {

        override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
            holder.itemView.apply {
                // The bind-time position is captured, which stays correct because the labels are
                // not changed after the adapter is created in this view.
                setOnClickListener {
                    onItemClick(position, holder)
                }
            }
            holder.titleView.text = items[position]
            holder.checkedIcon.visibility = if (weekCheckedStates[position]) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        private fun onItemClick(
            position: Int,
            holder: WeekViewHolder
        ) {
            // The default item cannot be toggled; the click is only reported.
            if (position == defaultWeekIndex) {
                getViewModel(this@PeriodMeetingCustomRepeatView).handle(
                    557739,
                    Variant.ofInt(defaultWeekIndex)
                )
                return
            }
            // The new state is taken from the icon's visibility and then written to the flag
            // array, so the icon and the array must stay in sync for this toggle to be right.
            val nowChecked = holder.checkedIcon.visibility != VISIBLE
            holder.checkedIcon.visibility = if (nowChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
            weekCheckedStates[position] = nowChecked
            // Reports the toggled index and its new state.
            getViewModel(this@PeriodMeetingCustomRepeatView).handle(
                353777,
                Variant.ofMap(
                    "index" to position,
                    "checked" to nowChecked
                )
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder {
            // The row layout must contain tvTitle and ivChecked for the holder lookups below.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_custom_repeat_week, parent, false)
            return WeekViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class WeekViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.tvTitle)
            val checkedIcon: View = itemView.findViewById(R.id.ivChecked)
        }
    }

    /**
     * Grid of day labels; each cell's checked state mirrors monthCheckedStates at its position.
     */
    inner class MonthDayAdapter(private val items: ArrayList<String>) :
        RecyclerView.Adapter<MonthDayAdapter.MonthDayViewHolder>() {

        override fun onBindViewHolder(holder: MonthDayViewHolder, position: Int) {
            holder.itemView.apply {
                setOnClickListener {
                    onItemClick(position, holder)
                }
            }
            holder.textView.text = items[position]
            // The position indexes the 31-entry flag array, matching the 31 labels built in
            // setupDayGrid.
            holder.textView.checked = monthCheckedStates[position]
        }

        private fun onItemClick(
            position: Int,
            holder: MonthDayViewHolder
        ) {
            // The default item cannot be toggled; the click is only reported.
            if (position == defaultMonthIndex) {
                getViewModel(this@PeriodMeetingCustomRepeatView).handle(
                    557739,
                    Variant.ofInt(defaultMonthIndex)
                )
                return
            }
            // Toggles the cell and then copies its new state into the array, so the reported value
            // equals what is shown.
            holder.textView.checked = !holder.textView.checked
            monthCheckedStates[position] = holder.textView.checked
            getViewModel(this@PeriodMeetingCustomRepeatView).handle(
                353777,
                Variant.ofMap(
                    "index" to position,
                    "checked" to monthCheckedStates[position]
                )
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthDayViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_view_custom_repeat_month, parent, false)
            return MonthDayViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class MonthDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The item layout must contain tvText as a CheckedTextView.
             */
            val textView: CheckedTextView = itemView.findViewById(R.id.tvText)
        }
    }

    companion object

}
