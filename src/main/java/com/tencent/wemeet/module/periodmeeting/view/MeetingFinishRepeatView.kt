/*
 * Shows the choices for how a repeating meeting ends and lets the user pick either an end date or
 * a number of repeats. On inflate, parseIntent fills the rule list and limits from the hosting
 * activity's intent, and setupRecycler then wraps that same list in an adapter, so the parse must
 * come first. Once the view model attaches, the starting selection and limits are pushed to it,
 * and view model properties later update the title, toast texts and rule list. A tapped rule goes
 * through onRuleSelected to a date wheel dialog or a count picker. A confirmed value is sent to
 * the view model, posted on EventDispatcher, and the activity finishes.
 */
package com.tencent.wemeet.module.periodmeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.wheel.view.DateWheelPicker
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import databinding.ViewMeetingFinishRepeatBinding
import dispatch.EventDispatcher
import events.RepeatRuleDateEvent
import events.RepeatRuleTimesEvent
import events.RepeatRuleTypeEvent
import repeatpicker.RepeatNumPickerLayout
import timebuilder.TimeBuilder
import com.tencent.wemeet.module.schedulemeeting.view.TimeSelectListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@WemeetModule(name = "period_meeting")
class MeetingFinishRepeatView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Inflated with this view as parent, so the layout's views sit directly inside this
     * ConstraintLayout.
     */
    val binding: ViewMeetingFinishRepeatBinding = ViewMeetingFinishRepeatBinding.inflate(
        LayoutInflater.from(context),
        this,
    )


    // Dates are in seconds
    private var ruleMinDate = 0L
    /**
     * Upper bound in seconds; showDatePicker multiplies it by 1000 before building a Date.
     */
    private var ruleMaxDate = 0L
    /**
     * Count limits default to 0 when the intent leaves them out and are narrowed to Int for the
     * count picker.
     */
    private var ruleMinTimes = 0L
    private var ruleMaxTimes = 0L
    private var selectedDate = 0L
    private var selectedTimes = 0L

    private lateinit var timePicker: DateWheelPicker
    private lateinit var timeBuilder: TimeBuilder
    private lateinit var repeatNumPickerLayout: RepeatNumPickerLayout
    private val nowCalendar = Calendar.getInstance()
    /**
     * These calendars are reused and overwritten each time the date picker opens, rather than
     * created per call.
     */
    private val ruleMinCalendar = Calendar.getInstance()
    private val ruleMaxCalendar = Calendar.getInstance()
    private val currentSelectDar = Calendar.getInstance()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Stays -1 only when the intent has no extras; a missing key in a present bundle reads as 0.
     */
    private var selectedRuleType: Long = -1
    /**
     * Empty until onResourceUpdate supplies text, so a toast shown before that has no message.
     */
    private var minTimesToast = ""
    private var maxTimesToast = ""
    private var emptyTimesToast = ""
    /**
     * The adapter holds a reference to ruleList itself, not a copy of it.
     */
    private lateinit var mAdapter: RuleAdapter
    private var ruleList = ArrayList<Variant.Map>()

    /**
     * parseIntent must run before setupRecycler, because the adapter is built around the list that
     * parseIntent fills.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        parseIntent(activity.intent)
        setupRecycler(context)

    }

    @VMProperty(name = 192163)
    fun onUIDataUpdate(data: Variant.Map) {
        // The toolbar is only touched when the update carries a title key; other updates leave it
        // unchanged.
        if (data.has("main_title")) {
            val title = data.getString("main_title")
            binding.toolbar.setDefaultAction(activity)
            binding.toolbar.setMiddleText(title)
        }
    }

    /**
     * Checks the limits, turns second values into millisecond Dates, and opens the wheel. A pick
     * is converted back to seconds with integer division, so 1700000000123 ms becomes 1700000000
     * s.
     */
    private fun showDatePicker(view: View) {
        if (!isDateRangeValid()) {
            val toast = WmToast.Companion.makeText(
                context, AppGlobals.application.getString(R.string.period_repeat_date_exception), 0
            )
            toast.show()
            return
        }
        timeBuilder = TimeBuilder(context, object : TimeSelectListener {
            override fun onTimeSelected(date: Date, v: View) {
                // The value goes to the view model and is also posted as an event before the
                // activity closes, so both receive the same seconds value.
                getViewModel().handle(2, Variant.ofInteger(date.time / 1000))
                EventDispatcher.instance().post(RepeatRuleDateEvent(date.time / 1000))
                activity.finish()
            }
        })
        val ruleMinDateDate = Date(ruleMinDate * 1000)
        val ruleMaxDateDate = Date(ruleMaxDate * 1000)
        val selectedDateDate = Date(selectedDate * 1000)
        ruleMinCalendar.time = ruleMinDateDate
        ruleMaxCalendar.time = ruleMaxDateDate
        currentSelectDar.time = selectedDateDate
        timeBuilder.setRange(ruleMinCalendar, ruleMaxCalendar)
        timeBuilder.setDate(currentSelectDar)
        showPickerDialog(view, currentSelectDar)
    }

    /**
     * A new picker is built on every call, starting at the current count and limited by the min
     * and max counts.
     */
    private fun showRepeatNumPicker() {
        repeatNumPickerLayout = RepeatNumPickerLayout(context)
        repeatNumPickerLayout.setValues(selectedTimes.toInt(), ruleMinTimes.toInt(), ruleMaxTimes.toInt())
        repeatNumPickerLayout.setConfirmClickListener(object : RepeatNumPickerLayout.OnConfirmClickListener {
            override fun onConfirm(num: Int) {
                // -1 means no count was entered
                if (num == -1) {
                    val toast = WmToast.Companion.makeText(context.applicationContext, emptyTimesToast, 0)
                    toast.show()
                } else {
                    val value = num.toLong()
                    // Uses the same handle code and map shape as the starting count sent in
                    // onViewModelAttached.
                    getViewModel().handle(161131, Variant.ofMap("value" to value))
                    EventDispatcher.instance().post(RepeatRuleTimesEvent(Variant.ofMap("value" to value)))
                    repeatNumPickerLayout.dismiss()
                    activity.finish()
                }
            }

            override fun onCancel() {}
        })

        repeatNumPickerLayout.setOnDisabledClickedListener(object : RepeatNumPickerLayout.OnDisabledClickedListener {
            override fun onDisabledClicked(isPlus: Boolean) {
                // A blocked tap on the plus side shows the max text; any other blocked tap shows
                // the min text.
                if (isPlus) {
                    val toast = WmToast.Companion.makeText(context.applicationContext, maxTimesToast, 0)
                    toast.show()
                } else {
                    val toast = WmToast.Companion.makeText(context.applicationContext, minTimesToast, 0)
                    toast.show()
                }
            }
        })
        repeatNumPickerLayout.show()
    }

    /**
     * Example: min 100, max 200, selected 150 gives true; selected 250, or min 300 with max 200,
     * gives false.
     */
    private fun isDateRangeValid(): Boolean {
        return ruleMinDate <= ruleMaxDate && selectedDate >= ruleMinDate && selectedDate <= ruleMaxDate
    }

    private fun showPickerDialog(v: View, calendar: Calendar) {
        // Year, month and day columns only
        timePicker = timeBuilder.setType(booleanArrayOf(true, true, true, false, false, false, false)).isDialog(true)
            .setDate(calendar).build()
        // Only when the picker built a dialog is the container stretched to full width, pinned to
        // the bottom and given a slide animation.
        val dialog = timePicker.dialog
        if (dialog != null) {
            val containerLayout = timePicker.dialogContainerLayout
            val params: ViewGroup.LayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            (params as FrameLayout.LayoutParams).leftMargin = 0
            params.rightMargin = 0
            containerLayout.setLayoutParams(params)
            val window = dialog.window
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim)
                window.setGravity(Gravity.BOTTOM)
            }
        }
        timePicker.show(v)
    }

    /**
     * A null intent or one with no extras leaves every field at its default; each rule entry is
     * copied as a map before it is stored.
     */
    fun parseIntent(intent: Intent?) {
        intent?.extras?.let { bundle ->
            for (item in bundle.getParcelableArrayList<Variant>("rule_list")!!) {
                ruleList.add(item.asMap().copy())
            }
            selectedRuleType = bundle.getLong("selected_rule_type")
            selectedDate = bundle.getLong("selected_date")
            selectedTimes = bundle.getLong("selected_times")
            ruleMinDate = bundle.getLong("rule_limit_min_date")
            ruleMaxDate = bundle.getLong("rule_limit_max_date")
            // A default of 0 is given here, so missing count limits read as zero.
            ruleMinTimes = bundle.getLong("rule_limit_min_times", 0L)
            ruleMaxTimes = bundle.getLong("rule_limit_max_times", 0L)

        }
    }


    /**
     * Layout manager and adapter are set once; later updates change ruleList in place and notify
     * the adapter.
     */
    fun setupRecycler(context: Context) {
        mAdapter = RuleAdapter(ruleList)
        binding.rvRules.layoutManager = LinearLayoutManager(context)
        binding.rvRules.adapter = mAdapter
    }

    override val viewModelType: Int get() {
        return 273344731
    }

    /**
     * Empties ruleList and refills it from the view model's list, copying each map, then redraws
     * every row.
     */
    @VMProperty(name = 526401)
    @SuppressLint("NotifyDataSetChanged")
    fun onSelectedUpdate(list: Variant.List) {
        // Logs the incoming list at priority 6 under the default tag before the rebuild.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, list.toString(), null, "MeetingFinishRepeatView.kt", "onSelectedUpdate", 233
        )
        val recyclerView = binding.rvRules
        ruleList.clear()
        for (i in 0 until list.sizeDeprecated()) {
            ruleList.add(list[i].asMap().copy())
        }
        mAdapter.items = ruleList
        mAdapter.notifyDataSetChanged()
    }

    @VMProperty(name = 894021)
    fun onResourceUpdate(data: Variant.Map) {
        // All three texts are read only when the min key is present, so a partial update is
        // ignored.
        if (data.has("toast_min_times")) {
            minTimesToast = data.getString("toast_min_times")
            maxTimesToast = data.getString("toast_max_times")
            emptyTimesToast = data.getString("toast_empty_times")
        }
    }

    /**
     * Sends the starting state in this order: date, count, rule type, then the count limits.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        getViewModel().handle(309078, Variant.ofInteger(selectedDate))
        getViewModel().handle(
            161131, Variant.ofMap("value" to selectedTimes)
        )
        getViewModel().handle(
            934238, Variant.ofInt(selectedRuleType.toInt())
        )
        getViewModel().handle(
            134979, Variant.ofMap(
                "min_times" to ruleMinTimes, "max_times" to ruleMaxTimes
            )
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            else -> {}
        }
    }

    /**
     * Binds each rule map to a row, and marks the row whose rule_type equals selectedRuleType.
     */
    inner class RuleAdapter(var items: ArrayList<Variant.Map>) :
        RecyclerView.Adapter<RuleAdapter.RuleViewHolder>() {

        inner class RuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.tvFinishRepeatTitle)
            val subtitleView: TextView =
                itemView.findViewById<TextView>(R.id.tvFinishRepeatSubtitle)
            val iconView: ImageView = itemView.findViewById<ImageView>(R.id.ivFinishRepeat)
            var view: View = itemView
                private set
        }

        /**
         * Each click reads the position from the tag set in onBindViewHolder. It then redraws all
         * rows, so the check icon moves to the new selection.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_item_meeting_repeat_finish, parent, false)

            // The item position is kept in the view's tag
            itemView.setOnClickListener {
                val position = it.tag as Int
                onRuleSelected(
                    itemView,
                    items.get(position).getInt("rule_type")
                )
                notifyDataSetChanged()
            }
            return RuleViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
            // The tag is set again on every bind because holders are reused for other positions.
            holder.view.setTag(position)
            holder.titleView.text = items.get(position).getString("rule_title")
            holder.iconView.visibility =
                if (items.get(position).getInt("rule_type") == selectedRuleType.toInt()) View.VISIBLE else View.GONE
            // Rows without a subtitle hide the field and clear its text, so a reused holder shows
            // no leftover subtitle.
            if (items.get(position).has("rule_subtitle")) {
                val subtitle = items.get(position).getString("rule_subtitle")
                holder.subtitleView.visibility = View.VISIBLE
                holder.subtitleView.text = subtitle
            } else {
                holder.subtitleView.visibility = View.GONE
                holder.subtitleView.text = ""
            }
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * Type 0 opens the date picker and type 1 opens the count picker; each also reports the type
     * to the view model and posts an event. Any other type only updates selectedRuleType.
     */
    fun onRuleSelected(itemView: View, currentType: Int) {
        selectedRuleType = currentType.toLong()
        if (selectedRuleType.toInt() == 0) {
            showDatePicker(itemView)
            getViewModel().handle(934238, Variant.ofInt(0))
            EventDispatcher.instance().post(RepeatRuleTypeEvent(0))
        } else if (selectedRuleType.toInt() == 1) {
            showRepeatNumPicker()
            getViewModel().handle(934238, Variant.ofInt(1))
            EventDispatcher.instance().post(RepeatRuleTypeEvent(1))
        }
    }

    companion object
}
