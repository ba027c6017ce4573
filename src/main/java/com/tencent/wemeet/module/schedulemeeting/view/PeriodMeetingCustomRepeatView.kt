/*
 * Lets the user build a custom repeat rule for a periodic meeting from a step wheel, a frequency
 * wheel and, depending on the frequency, a weekday list or a month panel that shows either a day
 * grid or a week text. onFinishInflate reads the option lists and current selections from the
 * hosting activity's intent extras into the fields, then setupView builds the wheels, tabs and
 * panels from them, so loading must come first. Each wheel, tab or cell change updates the shared
 * fields and is reported to the attached view model, which pushes titles, descriptions and
 * refreshed step options back through the @VMProperty methods. The header's done button sends the
 * whole rule in one handle call.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.content.Intent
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
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.view.widget.CheckedTextView
import com.tencent.wemeet.module.schedulemeeting.view.widget.DrawableItemDecoration
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.view.DensityUtil
import callbacks.IntValueListener
import schedule.binding.PeriodMeetingCustomRepeatBinding
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.util.R as RS

@WemeetModule(name = "schedule_meeting")
class PeriodMeetingCustomRepeatView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    private val binding = PeriodMeetingCustomRepeatBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Selections are stored as the values from the option maps (keys step, frequency, month_type),
     * not as wheel or tab positions; the find*Index helpers turn them back into positions.
     */
    private var step: Int
    private var frequency: Int
    private var monthType: Int
    /**
     * Position of the weekday or month-day cell that the adapters treat as fixed: clicking it only
     * notifies the view model and leaves its checked state unchanged.
     */
    private var defaultWeekCheckedIndex: Int
    private var defaultMonthCheckedIndex: Int
    /**
     * Nullable and reassigned because the step options can be replaced later by OnStepInfoUpdate.
     */
    private var stepAdapter: WheelTextAdapter? = null
    private lateinit var frequencyAdapter: WheelTextAdapter
    /**
     * Option maps copied from the intent or the view model; wheel and tab positions index straight
     * into these lists, so position i always means the i-th map.
     */
    private val stepList = arrayListOf<Variant.Map>()
    private val frequencyList = arrayListOf<Variant.Map>()
    private val monthTypeList = arrayListOf<Variant.Map>()
    /**
     * The sizes 7 and 31 cap how many incoming states loadArguments copies; any extra entries are
     * dropped.
     */
    private val weekCheckedStates = Array(7) { false }  // 每周几重复勾选状态
    private val monthCheckedStates = Array(31) { false }  // 每月几号重复勾选状态
    private val weekCheckedTexts: ArrayList<String> = arrayListOf()  // 每周几重复
    private var weekCheckedText = ""
    /**
     * One shared instance, so it can be removed by identity when the recycler switches from the
     * weekday list to the month grid.
     */
    private val itemDecoration = DrawableItemDecoration(context, RecyclerView.VERTICAL)
    /**
     * The click reads the fields when it fires, so it sends the latest selections; for frequency 1
     * the checked list has 7 booleans, for 2 it has 31, otherwise it is empty.
     */
    private val finishClickListener by lazy {
        OnClickListener {
            viewModel.handle(197085, Variant.ofMap(
                "selected_rule_type" to 5,
                "recurring_step" to step,
                "recurring_frequency" to frequency,
                "recurring_month_type" to monthType,
                "recurring_checked_states" to Variant.ofList(getCheckedList())
            ))
        }
    }

    /**
     * Start values that loadArguments overwrites when the intent has extras; with no intent or no
     * extras they remain.
     */
    init {
        step = 1
        frequency = 0
        monthType = 0
        defaultWeekCheckedIndex = 0
        defaultMonthCheckedIndex = 0
    }

    companion object {}

    /**
     * Builds display strings in stepList order, so wheel position i shows stepList[i]; runs at
     * setup and after every step list refresh.
     */
    private fun updateStepAdapter() {
        stepAdapter = WheelTextAdapter(ArrayList<String>().also { list ->
            stepList.forEach { list.add(it["content"].asString()) }
        })
        binding.stepWheel.adapter = stepAdapter
    }

    private fun setupView() {
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.shap_item_decoration_period_week, null))
        setBackgroundResource(RS.color.wm_color_background_quinary)
        binding.headerCustomRepeat.run {
            setLeftImage(RS.drawable.back_normal, RS.string.abt_common_back)
            setLeftClickListener { activity.finish() }
            setRightTextSize(DensityUtil.dp2px(16))
            setMiddleTextSize(DensityUtil.dp2px(16))
            setMiddleTextColor(ContextCompat.getColor(context, RS.color.wm_color_text_primary))
            setRightText(BaseR.string.done)
            setRightTextImage(0)
            // Uses the color state list when the resource resolves, otherwise falls back to a
            // single fixed color.
            ContextCompat.getColorStateList(context, BaseR.color.link_text_color_list)?.let {
                setRightTextColor(it)
            } ?: setRightTextColor(ContextCompat.getColor(context, RS.color.wm_b3))
            setRightClickListener(getOnCustomFinishClickListener())
        }
        updateStepAdapter()
        frequencyAdapter = WheelTextAdapter(ArrayList<String>().also { list ->
            frequencyList.forEach { list.add(it["content"].asString()) }
        })

        binding.stepWheel.run {
            visibility = View.VISIBLE
            isCyclic = false
            // E.g. step 2 with a stepList whose second map has step 2 gives position 1; no match
            // gives 0.
            currentItem = findStepIndex(step)
            setOnItemSelectedListener(object : IntValueListener {
                override fun onValue(value: Int) {
                    // Selections made while no view model is attached are ignored, leaving the
                    // step field unchanged.
                    if (!isViewModelAttached()) return
                    step = stepList[value]["step"].asInt()
                    viewModel.handle(422905, Variant.ofInt(step))
                }
            })
        }

        binding.frequencyWheel.run {
            adapter = frequencyAdapter
            visibility = View.VISIBLE
            isCyclic = false
            currentItem = findFrequencyIndex(frequency)
            setOnItemSelectedListener(object : IntValueListener {
                override fun onValue(value: Int) {
                    if (!isViewModelAttached()) return
                    // The panel is switched before the view model is told, so the matching weekday
                    // or month controls are showing by the time it reacts.
                    frequency = frequencyList[value]["frequency"].asInt()
                    updateRecurrencePanel(frequency)
                    viewModel.handle(953245, Variant.ofInt(frequency))
                }
            })
        }

        binding.monthTypeTabs.run {
            // Tabs are added in monthTypeList order, so tab.position indexes that list directly.
            monthTypeList.forEach { addTab(newTab().also { tab -> tab.text = it["content"].asString() }) }
            // The tab is selected before the listener below is added, so this initial selection
            // neither calls onTabSelected nor notifies the view model.
            getTabAt(findMonthTypeIndex(monthType))?.select()
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    monthType = monthTypeList[tab.position]["month_type"].asInt()
                    updateMonthTypePanel(monthType)
                    viewModel.handle(796289, Variant.ofInt(monthType))
                }

                override fun onTabUnselected(tab: TabLayout.Tab) { }
                override fun onTabReselected(tab: TabLayout.Tab) { }
            })
        }

        // Shows the panel matching the frequency loaded from the extras.
        updateRecurrencePanel(frequency)
    }

    /**
     * Frequency 1 shows the weekday list, 2 defers to the month-type choice, and any other value
     * hides the tabs, the recycler and the month week view.
     */
    private fun updateRecurrencePanel(selectedFrequency: Int) {
        when (selectedFrequency) {
            1 -> showWeekPanel()
            2 -> updateMonthTypePanel(monthType)
            else -> {
                binding.monthTypeTabs.visibility = View.GONE
                binding.checkedRecycler.visibility = View.GONE
                binding.monthWeekView.visibility = View.GONE
            }
        }
    }

    /**
     * The tabs stay visible for every month type; type 0 fills the recycler with the day grid, any
     * other type shows the month week view with the text loaded from the extras.
     */
    private fun updateMonthTypePanel(selectedMonthType: Int) {
        binding.monthTypeTabs.visibility = View.VISIBLE
        if (selectedMonthType == 0) {
            binding.checkedRecycler.visibility = View.VISIBLE
            binding.monthWeekView.visibility = View.GONE
            setupMonthGrid()
        } else {
            binding.monthWeekView.visibility = View.VISIBLE
            binding.checkedRecycler.visibility = View.GONE
        }
    }

    private fun showWeekPanel() {
        // A new adapter on each call, so its rows reflect the current weekCheckedStates.
        val adapter = CustomWeekAdapter(weekCheckedTexts)
        // showWeekPanel can run on every frequency change, so any earlier copy of the decoration
        // is removed before it is added; setupMonthGrid removes it again when the month grid is shown.
        binding.checkedRecycler.removeItemDecoration(itemDecoration)
        binding.checkedRecycler.addItemDecoration(itemDecoration)
        binding.monthTypeTabs.visibility = View.GONE
        binding.monthWeekView.visibility = View.GONE
        binding.checkedRecycler.visibility = View.VISIBLE
        // The layout manager is replaced each time because the month grid installs a
        // GridLayoutManager on the same recycler.
        binding.checkedRecycler.layoutManager = LinearLayoutManager(context)
        binding.checkedRecycler.adapter = adapter
    }

    /**
     * Returns a copy of the states for the current frequency, in display order; for frequency 2,
     * index 0 is day 1 and index 30 is day 31.
     */
    private fun getCheckedList(): List<Boolean> {
        return when (frequency) {
            1 -> weekCheckedStates.toList()
            2 -> monthCheckedStates.toList()
            else -> mutableListOf()
        }
    }

    private fun getOnCustomFinishClickListener(): OnClickListener {
        return finishClickListener
    }

    /**
     * Linear scan returning the first match; an empty list or a missing value yields position 0.
     */
    private fun findFrequencyIndex(frequency: Int): Int {
        for (index in frequencyList.indices) {
            if (frequencyList[index]["frequency"].asInt() == frequency) {
                return index
            }
        }
        return 0
    }

    private fun findMonthTypeIndex(selectedMonthType: Int): Int {
        for (index in monthTypeList.indices) {
            if (selectedMonthType == monthTypeList[index]["month_type"].asInt()) {
                return index
            }
        }
        return 0
    }

    /**
     * Same first-match scan as findFrequencyIndex; e.g. steps [1, 2, 3] and step 3 give 2.
     */
    private fun findStepIndex(step: Int): Int {
        for (index in stepList.indices) {
            if (stepList[index]["step"].asInt() == step) {
                return index
            }
        }
        return 0
    }

    /**
     * A null intent or missing extras leaves every field at its start value; the lists are
     * appended to rather than cleared.
     */
    private fun loadArguments(arguments: Intent?) {
        arguments?.let { args ->
            val bundle = args.extras ?: return
            // Each map is copied before being stored in the list.
            bundle.getParcelableArrayList<Variant>("step_list")?.forEach { data ->
                stepList.add(data.asMap().copy())
            }
            bundle.getParcelableArrayList<Variant>("frequency_list")?.forEach { data ->
                frequencyList.add(data.asMap().copy())
            }
            bundle.getParcelableArrayList<Variant>("custom_month_type_list")?.forEach { data ->
                monthTypeList.add(data.asMap().copy())
            }
            // 每周几重复：周几文本列表
            bundle.getStringArrayList("recurring_custom_week_checked_text_list")?.forEach {
                weekCheckedTexts.add(it)
            }
            // 每周几重复：重复周几的勾选状态
            val weekCheckedContent = bundle.getSerializable("recurring_custom_week_checked_list")
            // Only an ArrayList payload is read; the index stops advancing once the array is full,
            // so entries past 7 are ignored.
            if (weekCheckedContent is ArrayList<*>) {
                var index = 0
                weekCheckedContent.forEach { value ->
                    if (index < weekCheckedStates.size) {
                        weekCheckedStates[index] = value as Boolean
                        index++
                    }
                }
            }
            // 每月几号重复：重复月几号的勾选状态
            val monthCheckedContent = bundle.getSerializable("recurring_custom_month_checked_list")
            if (monthCheckedContent is ArrayList<*>) {
                var index = 0
                monthCheckedContent.forEach { value ->
                    if (index < monthCheckedStates.size) {
                        monthCheckedStates[index] = value as Boolean
                        index++
                    }
                }
            }
            // These values are read as Long and narrowed to Int; a missing key yields 0, which for
            // step replaces the start value of 1.
            defaultWeekCheckedIndex = bundle.getLong("default_recurring_custom_week_checked_index", 0).toInt()
            defaultMonthCheckedIndex = bundle.getLong("default_recurring_custom_month_checked_index", 0).toInt()
            step = bundle.getLong("recurring_step", 0).toInt()
            frequency = bundle.getLong("recurring_frequency", 0).toInt()
            weekCheckedText = bundle.getString("recurring_custom_month_week_checked_text", "")
            monthType = bundle.getLong("recurring_custom_month_type", 0).toInt()
            binding.frequencyTitle.text = bundle.getString("frequency_title", "")
            // The same extra that fills weekCheckedText is shown in the month week view.
            binding.monthWeekContent.text = bundle.getString("recurring_custom_month_week_checked_text", "")
        }
    }

    /**
     * Builds labels "1" to "31" in a seven-column grid, and removes the weekday divider so the
     * grid has none.
     */
    private fun setupMonthGrid() {
        val monthTexts = arrayListOf<String>()
        val monthAdapter: CustomMonthAdapter
        // Position i shows day i + 1, matching monthCheckedStates[i].
        for (index in 1..31) {
            monthTexts.add(index.toString())
        }
        monthAdapter = CustomMonthAdapter(monthTexts)
        binding.checkedRecycler.removeItemDecoration(itemDecoration)
        binding.checkedRecycler.layoutManager = GridLayoutManager(context, 7)
        binding.checkedRecycler.adapter = monthAdapter
    }

    /**
     * Sets the frequency description text that the view model pushes.
     */
    @VMProperty(name = 573733)
    fun OnFrequencyDescUpdate(desc: Variant) {
        binding.frequencyDesc.text = desc.asString()
    }

    /**
     * Replaces the step value and options together, rebuilds the adapter, then repositions the
     * wheel, so the position is looked up in the new list.
     */
    @VMProperty(name = 491199)
    fun OnStepInfoUpdate(stepInfo: Variant.Map) {
        step = stepInfo["PeriodCustomRepeatUpdateRecurringStepInfoFields_kRecurringStep"].asInt()
        stepList.clear()
        stepInfo["PeriodCustomRepeatUpdateRecurringStepInfoFields_kStringStepList"].asList().forEach {
            stepList.add(it.asMap().copy())
        }
        updateStepAdapter()
        binding.stepWheel.run {
            currentItem = findStepIndex(step)
        }
    }

    /**
     * Sets the repeat summary text that the view model pushes.
     */
    @VMProperty(name = 924248)
    fun OnCustomRepeatDescUpdate(desc: Variant) {
        binding.repeatDesc.text = desc.asString()
    }

    /**
     * Only main_title is read from the map, and it becomes the header's middle text.
     */
    @VMProperty(name = 340826)
    fun onUIDataUpdate(data: Variant.Map) {
        binding.headerCustomRepeat.setMiddleText(data["main_title"].asString())
    }

    /**
     * Rows show the weekday texts from the extras; their checked marks come from weekCheckedStates
     * by position.
     */
    inner class CustomWeekAdapter(private val datas: ArrayList<String>) : RecyclerView.Adapter<CustomWeekAdapter.WeekViewHolder>() {

        inner class WeekViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.tvTitle)
            val checkedView: View = itemView.findViewById(R.id.ivChecked)
        }

        /**
         * The click listener is reattached on every bind, capturing this position.
         */
        fun bindItem(holder: WeekViewHolder, i: Int) {
            holder.itemView.setOnClickListener {
                // 点击默认勾选项时只通知 ViewModel
                if (i == defaultWeekCheckedIndex) {
                    viewModel.handle(557739, Variant.ofInt(defaultWeekCheckedIndex))
                    return@setOnClickListener
                }
                var checked = false
                // The check mark's visibility is the current state; toggling it and copying the
                // result into weekCheckedStates keeps both in step.
                if (holder.checkedView.visibility == View.VISIBLE) {
                    holder.checkedView.visibility = View.GONE
                } else {
                    holder.checkedView.visibility = View.VISIBLE
                    checked = true
                }
                weekCheckedStates[i] = checked
                viewModel.handle(353777, Variant.ofMap(
                    "index" to i,
                    "checked" to checked
                ))
            }
            holder.titleView.text = datas[i]
            // Restores the mark from the array so a recycled holder never keeps another row's
            // state.
            holder.checkedView.visibility = if (weekCheckedStates[i]) View.VISIBLE else View.GONE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder {
            return WeekViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_custom_repeat_week, parent, false))
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
            bindItem(holder, position)
        }
    }

    /**
     * Cells show the day labels built by setupMonthGrid, with checked states taken from
     * monthCheckedStates.
     */
    inner class CustomMonthAdapter(private val datas: ArrayList<String>) : RecyclerView.Adapter<CustomMonthAdapter.MonthViewHolder>() {

        inner class MonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val checkedTextView: CheckedTextView = itemView.findViewById(R.id.tvText)
        }

        fun bindItem(holder: MonthViewHolder, i: Int) {
            holder.itemView.setOnClickListener{
                // 点击默认勾选项时只通知 ViewModel
                if (i == defaultMonthCheckedIndex) {
                    viewModel.handle(557739, Variant.ofInt(defaultMonthCheckedIndex))
                    return@setOnClickListener
                }
                // Flips the cell, then stores and reports the new value; e.g. clicking unchecked
                // day 5 sets monthCheckedStates[4] to true and sends index 4.
                holder.checkedTextView.checked = !holder.checkedTextView.checked
                monthCheckedStates[i] = holder.checkedTextView.checked
                viewModel.handle(353777, Variant.ofMap(
                    "index" to i,
                    "checked" to monthCheckedStates[i]
                ))
            }
            holder.checkedTextView.text = datas[i]
            // Restores the checked state from the array for recycled holders.
            holder.checkedTextView.checked = monthCheckedStates[i]
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
            return MonthViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_custom_repeat_month, parent, false))
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
            bindItem(holder, position)
        }
    }

    /**
     * Fixed type id that the view model framework uses to pair this view with its view model.
     */
    override val viewModelType: Int get() = 283587553

    override fun onFinishInflate() {
        super.onFinishInflate()
        val activity = this.activity
        // Arguments must be loaded before setupView, because setupView builds the wheels, tabs and
        // panels from the loaded lists and values.
        loadArguments(activity.intent)
        setupView()
    }
}
