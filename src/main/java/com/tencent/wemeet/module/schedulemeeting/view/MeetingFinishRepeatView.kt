/*
 * Lets the user choose how a repeating meeting ends: on a chosen date or after a chosen number of
 * occurrences. When inflated, it reads the rule list and the date and count limits from the
 * hosting activity's intent, and backs a RecyclerView with that list. Once the view model
 * attaches, it is sent the values read from the intent. Later view-model properties supply toast
 * texts, the header title and a replacement rule list. Tapping a row records its rule type and
 * opens a date wheel or a number stepper; confirming reports the value to the view model and over
 * EventBus, then finishes the activity.
 */
package com.tencent.wemeet.module.schedulemeeting.view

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
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.CountValue
import app.model.SelectedTimesHolder
import app.model.TimestampValue
import callbacks.DateClickListener
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.view.widget.NumberStepperPickerLayout
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import picker.ScheduleCallback
import schedule.binding.RepeatFrequencyBinding

@WemeetModule(
    name = "schedule_meeting"
)
/**
 * Inflates its layout into itself, so this ConstraintLayout is the root of the screen. It must sit
 * inside an activity, because getActivity() supplies both the intent and the activity that gets
 * finished.
 */
class MeetingFinishRepeatView(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {

    private val calendar = Calendar.getInstance()
    /**
     * These three calendars are reused and reset each time the date picker opens, so no state
     * carries over between openings.
     */
    private val minDateCalendar = Calendar.getInstance()
    private val maxDateCalendar = Calendar.getInstance()
    private val currentSelectDar = Calendar.getInstance()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Stays -1 until the intent supplies a value. It is compared with each row's rule_type to
     * decide which row shows the check icon.
     */
    private var selectedRuleType: Long = -1L
    /**
     * The three toast texts stay empty until onResourceUpdate fills them, so a stepper toast shown
     * before then has no text.
     */
    private var minTimesToast: String = ""
    private var maxTimesToast: String = ""
    private var emptyTimesToast: String = ""
    /**
     * These are the stepper bounds. They are also reported to the view model as min_times and
     * max_times, and both default to 0 when the extras lack them.
     */
    private var ruleMinTimes: Long = 0L
    private var ruleMaxTimes: Long = 0L
    private var selectedTimes: Long = 0L
    /**
     * Passing this as the parent attaches the inflated layout directly as children of this view.
     */
    val binding = RepeatFrequencyBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The adapter holds this same ArrayList instance. Clearing and refilling it in
     * onSelectedUpdate therefore changes the adapter's data in place.
     */
    private val rules = arrayListOf<Variant.Map>()
    /**
     * Dates are held in seconds and multiplied by 1000 before being turned into Date objects.
     */
    private var ruleMinDate: Long = 0L
    private var ruleMaxDate: Long = 0L
    private var selectedDate: Long = 0L

    private lateinit var timePicker: TimePickerView
    private lateinit var timeBuilder: ScheduleCallback
    /**
     * This is assigned in setupRecyclerView during onFinishInflate. If onSelectedUpdate ran before
     * that, reading it would throw UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: RepeatRuleAdapter
    /**
     * A new instance is created on every showRepeatNumPicker call, and closeTimesPicker dismisses
     * whichever one was created last.
     */
    private lateinit var repeatNumPickerLayout: NumberStepperPickerLayout

    override fun onClick(v: View) {
        when (v.id) {}
    }

    /**
     * The order matters here. The arguments fill rules before the adapter is built around that
     * list, so the first layout already shows the rules from the intent.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // 读取上个页面传递的数据
        this.readRuleArguments(this.getActivity().intent)
        this.setupRecyclerView(this.context)
    }

    /**
     * Only toast_min_times is checked. When it is present, the max and empty texts are read as
     * well, on the assumption that all three arrive together.
     */
    @VMProperty(name = 894021)
    fun onResourceUpdate(data: Variant.Map) {
        if (data.has("toast_min_times")){
            this.minTimesToast = data.getString("toast_min_times")
            this.maxTimesToast = data.getString("toast_max_times")
            this.emptyTimesToast = data.getString("toast_empty_times")
        }
    }

    /**
     * Each incoming map is copied, and the shared list is rebuilt from the copies. A full refresh
     * then redraws every row, including the check icon.
     */
    @VMProperty(name = 526401)
    @SuppressLint("NotifyDataSetChanged")
    fun onSelectedUpdate(list: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, list.toString(), null, "MeetingFinishRepeatView.kt", "onSelectedUpdate", 238)
        val recyclerView = this.binding.rlFinishRepeatList
        this.rules.clear()
        val size = list.sizeDeprecated()
        for (i in 0..<size) {
            val rule = list[i].asMap()
            this.rules.add(rule.copy())
        }
        this.mAdapter.items = this.rules
        this.mAdapter.notifyDataSetChanged()
    }

    /**
     * The header is only changed when main_title is present. setDefaultAction is given the hosting
     * activity, and the title is drawn in the primary text colour.
     */
    @VMProperty(name = 192163)
    fun onUIDataUpdate(data: Variant.Map) {
        if (data.has("main_title")) {
            // 主要标题
            this.binding.finishRepeatFrequencyChooseHeaderView.apply {
                val title: String = data.getString("main_title")
                this.setDefaultAction(this@MeetingFinishRepeatView.getActivity())
                this.setMiddleText(title)
                this.setMiddleTextColor(ContextCompat.getColor(this.context, UtilR.color.wm_color_text_primary))
            }
        }
    }

    /**
     * Sends the view model the date, the times, the rule type (narrowed to Int) and the times
     * limits, as they stand at attach time. If the intent had no extras, these are the field
     * defaults: 0 everywhere and -1 for the type.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        this.getViewModel().handle(309078, Variant.CREATOR.ofInteger(this.selectedDate))
        this.getViewModel().handle(161131, Variant.CREATOR.ofMap("value" to selectedTimes))
        this.getViewModel().handle(934238, Variant.CREATOR.ofInt(this.selectedRuleType.toInt()))
        this.getViewModel().handle(134979, Variant.CREATOR.ofMap("min_times" to ruleMinTimes, "max_times" to ruleMaxTimes))
    }

    override val viewModelType: Int get() {
        return 1063060999
    }


    /**
     * Caches the row's views so binding does not repeat findViewById; itemRoot carries the
     * position tag.
     */
    inner class RuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tvFinishRepeatTitle)
        val subtitleView: TextView = itemView.findViewById(R.id.tvFinishRepeatSubtitle)
        val iconView: ImageView = itemView.findViewById(R.id.ivFinishRepeat)
        val itemRoot: View = itemView
    }

    // Adapter for RecyclerView
    inner class RepeatRuleAdapter(var items: ArrayList<Variant.Map>) :  RecyclerView.Adapter<RuleViewHolder>() {

        /**
         * The click listener is set once per created view. It reads the position from the tag that
         * onBindViewHolder sets, so a recycled view always acts on the row it was last bound to.
         * The full refresh after a click moves the check icon to the newly chosen type.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_item_meeting_repeat_finish, parent, false)
            view.setOnClickListener {
                val position = it.tag as Int
                val ruleMap = items[position]

                onRuleSelected(view, ruleMap.getInt("rule_type"))

                notifyDataSetChanged()
            }

            return RuleViewHolder(view)
        }

        override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
            // The click listener depends on this tag, so it must be rewritten on every bind.
            holder.itemRoot.tag = position
            holder.titleView.text = items[position].getString("rule_title")

            // With selectedRuleType at -1, only a row whose rule_type is -1 would show the icon.
            holder.iconView.visibility =
                if (items[position].getInt("rule_type") == this@MeetingFinishRepeatView.selectedRuleType.toInt()) VISIBLE else GONE

            // The subtitle is shown when the item has "rule_subtitle" and is hidden and cleared
            // otherwise, so a reused holder does not keep the visibility and text of an earlier row.
            if (items[position].has("rule_subtitle")) {
                val subtitle = items[position].getString("rule_subtitle")
                holder.subtitleView.visibility = VISIBLE
                holder.subtitleView.text = subtitle
            } else {
                holder.subtitleView.visibility = GONE
                holder.subtitleView.text = ""
            }
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * Bounds are inclusive and must not be inverted. With min 100, max 200 and selected 250, this
     * returns false: showTimePicker then shows a toast and opens no picker.
     */
    private fun isSelectedDateInRange(): Boolean {
        return this.ruleMinDate <= this.ruleMaxDate && this.selectedDate >= this.ruleMinDate && this.selectedDate <= this.ruleMaxDate
    }

    /**
     * The type is stored before branching, so the adapter refresh that follows marks the tapped
     * row. The picker opens first, then the view model and EventBus are told. For type 0 they are
     * told even when the date check fails and no picker opens. Any type other than 0 or 1 only
     * updates the stored type.
     */
    fun onRuleSelected(
        itemView: View,
        currentType: Int
    ) {
        this.selectedRuleType = currentType.toLong()
        if (this.selectedRuleType.toInt() == 0) {
            this.showTimePicker(itemView)
            this.getViewModel().handle(934238, Variant.CREATOR.ofInt(0))
            EventBus.getDefault().post(CountValue(0))
        } else if (this.selectedRuleType.toInt() == 1) {
            this.showRepeatNumPicker()
            this.getViewModel().handle(934238, Variant.CREATOR.ofInt(1))
            EventBus.getDefault().post(CountValue(1))
        }
    }

    /**
     * Date.time is in milliseconds, and integer division brings it back to the seconds used by
     * selectedDate; for example, 90500 ms becomes 90. Finishing the activity closes the screen
     * right after the date is reported.
     */
    private fun closeTimePicker(period: Long) {
        this.getViewModel().handle(2, Variant.CREATOR.ofInteger(period / 1000))
        EventBus.getDefault().post(TimestampValue(period / 1000))
        this.getActivity().finish()
    }

    /**
     * The stepper is dismissed before the activity finishes, after the count has gone to both the
     * view model and EventBus.
     */
    private fun closeTimesPicker(period: Long, ) {
        this.getViewModel().handle(161131, Variant.CREATOR.ofMap("value" to period))
        EventBus.getDefault().post(SelectedTimesHolder(Variant.CREATOR.ofMap("value" to period)))
        this.repeatNumPickerLayout.dismiss()
        this.getActivity().finish()
    }

    /**
     * Returns early when there is no intent or no extras, which keeps the defaults. When extras
     * exist, rule_list must be present for the !! to pass. Missing long keys read as 0, so
     * selected_rule_type then becomes 0 rather than -1.
     */
    private fun readRuleArguments(intent: Intent?) {
        val bundle = intent?.extras ?: return
        val list = bundle.getParcelableArrayList<Variant>("rule_list")
        for (map in list!!) {
            this.rules.add(map.asMap().copy())
        }
        this.selectedRuleType = bundle.getLong("selected_rule_type")
        this.selectedDate = bundle.getLong("selected_date")
        this.selectedTimes = bundle.getLong("selected_times")
        this.ruleMinDate = bundle.getLong("rule_limit_min_date")
        this.ruleMaxDate = bundle.getLong("rule_limit_max_date")
        this.ruleMinTimes = bundle.getLong("rule_limit_min_times", 0)
        this.ruleMaxTimes = bundle.getLong("rule_limit_max_times", 0)
    }

    fun setupRecyclerView(context: Context) {
        this.mAdapter = RepeatRuleAdapter(this.rules)
        this.binding.rlFinishRepeatList.layoutManager = LinearLayoutManager(context)
        this.binding.rlFinishRepeatList.adapter = this.mAdapter
    }

    /**
     * Each call builds a fresh stepper, seeded with the current, minimum and maximum times
     * narrowed to Int.
     */
    private fun showRepeatNumPicker() {
        // 初始化 NumberPicker
        this.repeatNumPickerLayout = NumberStepperPickerLayout(this.context)
        this.repeatNumPickerLayout.setup(this.selectedTimes.toInt(), this.ruleMinTimes.toInt(), this.ruleMaxTimes.toInt())
        this.repeatNumPickerLayout.setConfirmClickListener(object : NumberStepperPickerLayout.ConfirmClickListener {
            override fun onConfirm(sel: Int) {
                // A selection of -1 means no count was entered. The empty-times toast appears and
                // the stepper stays open.
                if (sel == -1) {
                    WmToast.makeText(this@MeetingFinishRepeatView.getContext().applicationContext, this@MeetingFinishRepeatView.emptyTimesToast, Toast.LENGTH_SHORT).show()
                    return
                }
                this@MeetingFinishRepeatView.closeTimesPicker(sel.toLong())
            }

            override fun onCancel() {}
        })
        this.repeatNumPickerLayout.setOnDisabledClickedListener(object : NumberStepperPickerLayout.OnDisabledClickedListener{
            // isMax chooses between the maximum and minimum toast when a disabled limit button is
            // pressed.
            override fun onDisabledClicked(isMax: Boolean) {
                if (isMax) {
                    WmToast.makeText(this@MeetingFinishRepeatView.getContext().applicationContext, this@MeetingFinishRepeatView.maxTimesToast, Toast.LENGTH_SHORT).show()
                } else {
                    WmToast.makeText(this@MeetingFinishRepeatView.getContext().applicationContext, this@MeetingFinishRepeatView.minTimesToast, Toast.LENGTH_SHORT).show()
                }
            }

        })

        // 显示 Picker
        this.repeatNumPickerLayout.show()
    }


    /**
     * The range check comes first. With a minimum of 86400 seconds, the wheel's lower bound
     * becomes Date(86400000). Each call builds a new ScheduleCallback whose date click hands the
     * chosen Date to closeTimePicker.
     */
    private fun showTimePicker(itemView: View) {
        if (!isSelectedDateInRange()) {
            val errorMsg = AppGlobals.getApplication().getString(R.string.period_repeat_date_exception)
            WmToast.makeText(this.getContext(), errorMsg, Toast.LENGTH_SHORT).show()
            return
        }
        this.timeBuilder = ScheduleCallback(this.getContext(), object : DateClickListener {
            override fun onDateClicked(date: Date, v: View) {
                this@MeetingFinishRepeatView.closeTimePicker(date.time)
            }
        })
        val minDate = Date((this.ruleMinDate * 1000))
        val maxDate = Date((this.ruleMaxDate * 1000))
        val date = Date((this.selectedDate * 1000))
        this.minDateCalendar.setTime(minDate)
        this.maxDateCalendar.setTime(maxDate)
        this.currentSelectDar.setTime(date)
        this.timeBuilder.setRangeDate(this.minDateCalendar, this.maxDateCalendar)
        this.timeBuilder.setDate(this.currentSelectDar)
        this.timeBuilder.setDividerColor(
            ContextCompat.getColor(
                this.getContext(), UtilR.color.wm_color_background_septenary
            )
        )
        this.timeBuilder.setTextColorCenter(ContextCompat.getColor(this.context, UtilR.color.wm_color_text_primary))
        showPickerDialog(itemView, this.currentSelectDar)
    }

    /**
     * setType receives seven flags, with only the first three on. The current date is set again on
     * the builder before build.
     */
    private fun showPickerDialog(targetView: View, calendar: Calendar) {
        this.timePicker = this.timeBuilder.setType(booleanArrayOf(true, true, true, false, false, false, false)).setDialogMode(true)
            .setDate(calendar)
            .setTitleBgColor(ContextCompat.getColor(this.context, UtilR.color.wm_color_background_senary))
            .setBgColor(ContextCompat.getColor(this.context, UtilR.color.wm_color_background_senary)).build(TimePickerView::class.java)

        // When the picker has a dialog, its container is stretched to full width and pinned to the
        // bottom, and the window gets a slide animation and a 0.5 dim. Without a dialog, the
        // picker is shown without these changes.
        val dialog = this.timePicker.dialog
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            this.timePicker.dialogContainerLayout.setLayoutParams(params)
            val window = dialog.window
            if (window != null) {
                window.setWindowAnimations(BaseR.style.picker_view_slide_anim) // 添加动画
                window.setGravity(Gravity.BOTTOM)
                window.setDimAmount(0.5f)
            }
        }
        this.timePicker.show(targetView)
    }

}
