/*
 * Drives six wheel views looked up in a root view, namely a combined date wheel plus year, month,
 * day, hour and minute wheels, so that each wheel offers values inside the configured bounds and
 * the whole set can be read back as epoch milliseconds. Configuration setters (time zone, schedule
 * config, wheel type, date range, minute step, range checking) store state that initWheels reads,
 * so they need to run before setInitialValues. initWheels picks a date adapter and fills every
 * wheel. It then installs listeners that cascade changes: a year change rebuilds the month and day
 * wheels, a month change rebuilds the day wheel, and date or hour changes recompute the hour and
 * minute bounds before notifying OnTimeChangedListener. The hour and minute wheels share the
 * mutable hoursArray and minutesArray sequences, whose start values also turn wheel indices back
 * into hours and minutes.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.view

import android.util.Log
import android.view.View
import callbacks.IntValueListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.TimeUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.picker.DurationConfig
import sequence.DateAdapter
import sequence.DurationDateAdapter
import sequence.RangeSequence
import sequence.ScheduleDateAdapter
import sequence.ItemSequence
import style.TextStyle
import java.util.Calendar
import java.util.TimeZone

/**
 * visibleFields must hold seven flags, because initWheels passes it to setFieldVisibility, which
 * rejects any other length. gravity and textSize are applied to the wheels at the end of
 * initWheels.
 */
class TimeWheelPicker(
    private val rootView: View,
    private var visibleFields: BooleanArray,
    private val gravity: Int,
    private val textSize: Int
) {

    // 垂直行间距
    private var lineSpacingMultiplier = 0f

    // 分隔线类型
    private var dividerType: BaseWheelView.DividerType? = null

    // 屏蔽label字段
    private var suppressLabels = false

    /**
     * Supplies the bounds for the ScheduleDuration and ScheduleBeginTime date adapters and the
     * base instant subtracted in getSelectedTimeMillis; initWheels dereferences it with !! in
     * those modes.
     */
    private var scheduleConfig: DurationConfig? = null

    /**
     * Fired after a day, date, hour or minute selection; the year and month listeners rebuild
     * wheels without calling it.
     */
    private var onTimeChangedListener: OnTimeChangedListener? = null

    /**
     * When true, updateHourRange and updateMinuteWheel delegate to calcHourRange and
     * calcMinuteRange, which limit hours and minutes on the first and last day of the range; those
     * return at once while either calendar is null.
     */
    private var calendarRangeEnabled = false
    /**
     * Used with !! by initWheels, the range calculations and computeTimeMillis via
     * getSelectedTimeMillis, so it must be set first; it decides which calendar day and hour a
     * date-wheel item falls on.
     */
    private var timeZone: TimeZone? = null

    /**
     * Stored as given by setDateRange and read by calcHourRange and calcMinuteRange, which compare
     * their year, day of year, hour and minute with the selected date.
     */
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null

    /**
     * Its adapter item ids are read as epoch milliseconds through getItemId; while it is visible,
     * computeTimeMillis takes the date from it instead of the year, month and day wheels.
     */
    private var dateWheel: BaseWheelView? = null
    private var yearWheel: BaseWheelView? = null
    private var monthWheel: BaseWheelView? = null
    private var dayWheel: BaseWheelView? = null
    private var hourWheel: BaseWheelView? = null
    private var minuteWheel: BaseWheelView? = null

    /**
     * Replaced on each initWheels call by the adapter chosen from wheelType; setSelectedTimeMillis
     * only acts when it is a DurationDateAdapter.
     */
    private var currentAdapter: ItemSequence? = null

    /**
     * The year wheel's index is the offset from startYear, e.g. startYear 2020 and index 4 mean
     * 2024.
     */
    var startYear = 1970
    var endYear = 2100
    /**
     * Months in these bounds are one-based (Calendar.MONTH + 1), unlike the zero-based month
     * passed to setInitialValues; endDay can later be lowered in place to the end month's length
     * by updateDayRange or limitDaysForEndMonth.
     */
    private var startMonth = 1
    private var endMonth = 12
    private var startDay = 1
    private var endDay = 31

    /**
     * Set by initWheels and the year listener; the month listener and computeTimeMillis use it to
     * tell whether the start-year or end-year month layout is active.
     */
    private var selectedYear = 0

    private var textColorOut = 0
    private var textColorCenter = 0
    private var dividerColor = 0

    private var startHour = 0
    private var endHour = 23
    private var startMinute = 0
    private var endMinute = 59

    /**
     * Holds the wheels in the order date, year, month, day, hour, minute; setAlignModels pairs
     * align models with this order and the bulk setters walk it.
     */
    private val wheelViews = ArrayList<BaseWheelView?>(8)

    /**
     * Chooses the date-wheel adapter in initWheels and, for ScheduleDuration, stops updateGravity
     * from overriding alignment; set it before setInitialValues.
     */
    var wheelType: BaseWheelView.WheelType = BaseWheelView.WheelType.SRC

    /**
     * Entries are matched by position to wheelViews, so aligns[0] goes to the date wheel and
     * aligns[1] to the year wheel; extra entries are ignored and a shorter list leaves the
     * remaining wheels as they were.
     */
    fun setAlignModels(aligns: ArrayList<BaseWheelView.AlignModel>) {
        wheelViews.forEachIndexed { index, wheelView ->
            if (index < aligns.size) {
                wheelView!!.setAlignModel(aligns[index])
            }
        }
    }

    fun setCalendarRangeEnabled(calendarRangeEnabled: Boolean) {
        this.calendarRangeEnabled = calendarRangeEnabled
    }

    fun setCyclic(cyclic: Boolean) {
        dateWheel!!.setCyclic(cyclic)
        yearWheel!!.setCyclic(cyclic)
        monthWheel!!.setCyclic(cyclic)
        dayWheel!!.setCyclic(cyclic)
        hourWheel!!.setCyclic(cyclic)
        minuteWheel!!.setCyclic(cyclic)
    }

    /**
     * Minutes per step on the minute wheel: index times this value plus minutesArray.start gives
     * the minute, e.g. index 2, step 15 and start 0 give 30. It must be nonzero, because
     * updateMinuteWheel and calcMinuteRange divide by it.
     */
    private var minutesDivider = 15
    /**
     * Shared with the minute wheel and rewritten in place by updateMinuteWheel and
     * calcMinuteRange; it is built with the value minutesDivider has at construction, 15.
     */
    private val minutesArray = RangeSequence(0, 59, minutesDivider)
    /**
     * Shared mutable hour range; selectedHour adds its start to the wheel index, so changing start
     * without moving the wheel shifts the hour that is read back.
     */
    private val hoursArray = RangeSequence(0, 23)

    fun setDividerColor(dividerColor: Int) {
        this.dividerColor = dividerColor
        updateDividerColor()
    }

    fun setDividerType(dividerType: BaseWheelView.DividerType?) {
        this.dividerType = dividerType
        updateDividerType()
    }

    /**
     * Gives the year, month and day wheels separate gravities and leaves the date wheel alone;
     * initWheels later overwrites all five through updateGravity unless wheelType is
     * ScheduleDuration.
     */
    fun setGravity(
        left: Int, middle: Int, right: Int, hourGravity: Int, minuteGravity: Int, hasLabelGravity: Int
    ) {
        yearWheel!!.setGravity(left)
        monthWheel!!.setGravity(middle)
        dayWheel!!.setGravity(right)
        hourWheel!!.setGravity(hourGravity)
        minuteWheel!!.setGravity(minuteGravity)
    }

    fun setMarginStyle(style: BaseWheelView.MARGIN_STYLE?) {
        hourWheel!!.setMarginStyle(style)
    }

    fun setItemsVisible(itemsVisible: Int) {
        wheelViews.forEach {
            it!!.setItemsVisible(itemsVisible)
        }
    }

    /**
     * Labels are applied only while suppressLabels is false, so setSuppressLabels has to be called
     * first to take effect; a null label leaves that wheel's label unchanged.
     */
    fun setLabels(
        labelYear: String?, labelMonth: String?, labelDay: String?, labelHours: String?, labelMins: String?, labelHasLabel: String?
    ) {
        if (!suppressLabels) {
            labelYear?.let {
                yearWheel!!.setLabel(it)
            }
            labelMonth?.let {
                monthWheel!!.setLabel(it)
            }
            labelDay?.let {
                dayWheel!!.setLabel(it)
            }
            labelHours?.let {
                hourWheel!!.setLabel(it)
            }
            labelMins?.let {
                minuteWheel!!.setLabel(it)
            }
        }
    }

    fun setLineSpacingMultiplier(lineSpacingMultiplier: Float) {
        this.lineSpacingMultiplier = lineSpacingMultiplier
        updateLineSpacing()
    }

    /**
     * Only consulted by later setLabels calls; labels already set stay on the wheels.
     */
    fun setSuppressLabels(suppressLabels: Boolean) {
        this.suppressLabels = suppressLabels
    }

    /**
     * 设置间隔时间步长
     *
     * @param minutesDivider 分
     */
    fun setMinuteStep(minutesDivider: Int) {
        // Updates both the divider used for index math and the step of the shared minute sequence.
        // After the minute wheel is filled, selectedMinute reads the existing index with the new
        // step, e.g. index 2 means 30 at step 15 but 10 at step 5.
        this.minutesDivider = minutesDivider
        this.minutesArray.setStep(minutesDivider)

    }

    /**
     * Runs after the property initializers above it, so wheelViews and the shared sequences
     * already exist when the wheels are looked up.
     */
    init {
        initViews()
    }

    /**
     * The findViewById results are stored without a check; a missing id leaves the field null, and
     * later !! uses of that wheel throw.
     */
    private fun initViews() {
        dateWheel = rootView.findViewById(R.id.date)
        yearWheel = rootView.findViewById(R.id.year)
        monthWheel = rootView.findViewById(R.id.month)
        dayWheel = rootView.findViewById(R.id.day)
        hourWheel = rootView.findViewById(R.id.hour)
        minuteWheel = rootView.findViewById(R.id.min)
        wheelViews.add(dateWheel)
        wheelViews.add(yearWheel)
        wheelViews.add(monthWheel)
        wheelViews.add(dayWheel)
        wheelViews.add(hourWheel)
        wheelViews.add(minuteWheel)
    }

    /**
     * month is zero-based as in Calendar.MONTH, since updateMonthWheel and updateDayRange add 1
     * before comparing with the one-based bounds. The time zone, schedule config, wheel type, date
     * range, minute step and range-checking flag must already be set, because initWheels reads
     * them.
     */
    fun setInitialValues(
        year: Int,
        month: Int,
        day: Int,
        hours: Int,
        minute: Int,
        second: Int,
    ) {
        initWheels(year, month, day, hours, minute, second)
    }

    /**
     * With only an end date, it replaces the end bounds only when it is strictly later than the
     * current start day; otherwise the old end stays. With only a start date, it is taken only
     * when strictly earlier than the current end day. Hour and minute bounds are copied only when
     * both dates are given, and both calendars are kept for the hour and minute range checks.
     */
    fun setDateRange(startDate: Calendar?, endDate: Calendar?) {
        startCalendar = startDate
        endCalendar = endDate
        if (startDate == null && endDate != null) {
            // 只设置了最大时间
            val year = endDate[Calendar.YEAR]
            // Calendar.MONTH is zero-based, so adding 1 stores the one-based month the bounds use;
            // e.g. an end of June 2030 has year 2030 > 1970 and is accepted.
            val month = endDate[Calendar.MONTH] + 1
            val day = endDate[Calendar.DAY_OF_MONTH]
            if (year > startYear) {
                endYear = year
                endMonth = month
                endDay = day
            } else if (year == startYear) {
                if (month > startMonth) {
                    endYear = year
                    endMonth = month
                    endDay = day
                } else if (month == startMonth) {
                    if (day > startDay) {
                        endYear = year
                        endMonth = month
                        endDay = day
                    }
                }
            }
        } else if (startDate != null && endDate == null) {
            // 只设置了最小时间起
            val year = startDate[Calendar.YEAR]
            val month = startDate[Calendar.MONTH] + 1
            val day = startDate[Calendar.DAY_OF_MONTH]
            if (year < endYear) {
                startYear = year
                startMonth = month
                startDay = day
            } else if (year == endYear) {
                if (month < endMonth) {
                    startYear = year
                    startMonth = month
                    startDay = day
                } else if (month == endMonth) {
                    if (day < endDay) {
                        startYear = year
                        startMonth = month
                        startDay = day
                    }
                }
            }
        } else if (startDate != null && endDate != null) {
            // 都设置
            startYear = startDate[Calendar.YEAR]
            endYear = endDate[Calendar.YEAR]
            startMonth = startDate[Calendar.MONTH] + 1
            endMonth = endDate[Calendar.MONTH] + 1
            startDay = startDate[Calendar.DAY_OF_MONTH]
            endDay = endDate[Calendar.DAY_OF_MONTH]
            startHour = startDate[Calendar.HOUR_OF_DAY]
            endHour = endDate[Calendar.HOUR_OF_DAY]
            startMinute = startDate[Calendar.MINUTE]
            endMinute = endDate[Calendar.MINUTE]
        }
    }

    /**
     * Places the initial values wheel by wheel, from date through year, month, day, hour and
     * minute, and installs the listeners only afterwards; gravity, visibility and text size are
     * applied last.
     */
    private fun initWheels(year: Int, month: Int, day: Int, hours: Int, minute: Int, second: Int) {
        // 31 天的月份
        val thirtyArray = listOf("1", "3", "5", "7", "8", "10", "12")
        // 30 天的月份
        val thirtyOneArray = listOf("4", "6", "9", "11")
        selectedYear = year

        dateWheel?.let {
            // Each branch builds the date adapter and asks it for the index of the starting item:
            // the two schedule types read scheduleConfig, the default DateAdapter spans
            // startYear..endYear, and all of them need timeZone.
            val index = when (wheelType) {
                BaseWheelView.WheelType.ScheduleDuration -> {
                    currentAdapter = DurationDateAdapter(
                        scheduleConfig!!.minDate.timeInMillis,
                        scheduleConfig!!.duration.toLong(),
                        scheduleConfig!!.rangeSelected.timeInMillis,
                        timeZone!!
                    )
                    (currentAdapter as DurationDateAdapter).dayOrYearOffset(0)
                }

                BaseWheelView.WheelType.ScheduleBeginTime -> {
                    currentAdapter = ScheduleDateAdapter(
                        rootView.context,
                        scheduleConfig!!.beginMinDate,
                        scheduleConfig!!.beginMaxDate,
                        timeZone!!
                    )
                    (currentAdapter as ScheduleDateAdapter).indexOfDate(year, month, day)
                }

                else -> {
                    currentAdapter = DateAdapter(
                        rootView.context,
                        startYear,
                        endYear,
                        timeZone!!
                    )
                    (currentAdapter as DateAdapter).indexOfDay(year, month, day)
                }
            }
            it.setAdapter(currentAdapter)
            it.setCurrentItem(index)
        }

        // 年
        setupWheel(yearWheel, RangeSequence(startYear, endYear), year - startYear)

        // 月
        updateMonthWheel(year, month)

        // 日
        updateDayRange(year, month, day, thirtyArray, thirtyOneArray)

        // 时
        setupWheel(hourWheel, hoursArray, hours - hoursArray.start)
        // setupWheel placed the index against the current hoursArray start; updateHourRange then
        // resets or recomputes the range from the given hour.
        updateHourRange(hours)

        // 分
        setupWheel(minuteWheel, minutesArray, minute / minutesDivider)
        // minute / minutesDivider rounds down to a step, e.g. minute 37 with step 15 gives index
        // 2, shown as 30.
        updateMinuteWheel(minute)

        // 设置对齐方式
        updateGravity()

        // 设置监听
        setupListeners(thirtyArray, thirtyOneArray)

        // 设置显示的条目
        setFieldVisibility(visibleFields)

        // 设置字号
        updateTextSize()
    }

    private fun updateTextSize() {
        dateWheel!!.setTextSize(textSize)
        dayWheel!!.setTextSize(textSize)
        monthWheel!!.setTextSize(textSize)
        yearWheel!!.setTextSize(textSize)
        hourWheel!!.setTextSize(textSize)
        minuteWheel!!.setTextSize(textSize)
    }

    /**
     * Covers the five field wheels; the date wheel keeps its own divider color, and the same holds
     * for the text color setters below.
     */
    private fun updateDividerColor() {
        dayWheel!!.setDividerColor(dividerColor)
        monthWheel!!.setDividerColor(dividerColor)
        yearWheel!!.setDividerColor(dividerColor)
        hourWheel!!.setDividerColor(dividerColor)
        minuteWheel!!.setDividerColor(dividerColor)
    }

    private fun updateDividerType() {
        wheelViews.forEach {
            it!!.setDividerType(dividerType)
        }
    }

    private fun updateLineSpacing() {
        wheelViews.forEach {
            it!!.setLineSpacingMultiplier(lineSpacingMultiplier)
        }
    }

    /**
     * A null wheel is skipped here, unlike the !! calls in most other methods.
     */
    private fun setupWheel(wheel: BaseWheelView?, adapter: RangeSequence, current: Int) {
        wheel?.apply {
            setAdapter(adapter)
            setCurrentItem(current)
        }
    }

    /**
     * month is zero-based, so month + 1 - startMonth is the index in a range starting at
     * startMonth, e.g. startMonth 3 and month 4 (May) give index 2; ranges that start at 1 use
     * month itself as the index. The single-year case is tested first because both bounds apply
     * there.
     */
    private fun updateMonthWheel(year: Int, month: Int) {
        monthWheel?.let { wheel ->
            when {
                startYear == endYear -> { // 起始年和终止年相同情况
                    wheel.setAdapter(RangeSequence(startMonth, endMonth))
                    wheel.setCurrentItem(month + 1 - startMonth)

                }

                year == startYear -> { // 起始年
                    wheel.setAdapter(RangeSequence(startMonth, 12))
                    wheel.setCurrentItem(month + 1 - startMonth)

                }

                year == endYear -> { // 终止年
                    wheel.setAdapter(RangeSequence(1, endMonth))
                    wheel.setCurrentItem(month)
                }

                else -> { // 中间年份
                    wheel.setAdapter(RangeSequence(1, 12))
                    wheel.setCurrentItem(month)
                }
            }
        }
    }

    /**
     * Picks the day range from where the date falls: start and end in one month, the start month,
     * the end month, or any other month; month is zero-based here too.
     */
    private fun updateDayRange(year: Int, month: Int, day: Int, thirtyArray: List<String>, thirtyOneArray: List<String>) {

        dayWheel?.let { wheel ->
            when {
                startYear == endYear && startMonth == endMonth -> { // 起始日期和终止日期在同年同月时
                    // Caps endDay to the month's length and writes it back to the field, e.g. an
                    // April range with endDay 31 falls through to the second case and becomes 30.
                    endDay = when {
                        thirtyArray.contains((month + 1).toString()) && endDay >= 31 -> 31
                        month != 1 && endDay >= 30 -> 30
                        ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) && endDay >= 29 -> 29
                        month == 1 && endDay >= 28 -> 28
                        else -> endDay // 其余情况以终止日期为最大日期
                    }
                    // The day wheel starts at startDay, so the index is day - startDay, e.g.
                    // startDay 10 and day 15 give index 5.
                    wheel.setAdapter(RangeSequence(startDay, endDay))
                    wheel.setCurrentItem(day - startDay)
                }

                // month + 1 converts to the one-based startMonth; the range runs from startDay to
                // the month's last day.
                year == startYear && month + 1 == startMonth -> { // 起始日期的年月
                    when {
                        thirtyArray.contains((month + 1).toString()) -> wheel.setAdapter(RangeSequence(startDay, 31))
                        thirtyOneArray.contains((month + 1).toString()) -> wheel.setAdapter(RangeSequence(startDay, 30))
                        (year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0) -> wheel.setAdapter(RangeSequence(startDay, 29))
                        else -> wheel.setAdapter(RangeSequence(startDay, 28))
                    }
                    wheel.setCurrentItem(day - startDay)
                }

                year == endYear && month + 1 == endMonth -> { // 终止日期的年月
                    limitDaysForEndMonth(thirtyArray, month, thirtyOneArray, year, day)
                }

                else -> {
                    setDaysForMonth(thirtyArray, month, thirtyOneArray, year, day)
                }
            }
        }

    }

    /**
     * Caps endDay in place to the end month's length, so later listener calls that pass endDay see
     * the capped value. The wheel then runs 1..endDay and the index is day - 1, e.g. day 15 is
     * index 14.
     */
    private fun limitDaysForEndMonth(
        thirtyArray: List<String>, month: Int, thirtyOneArray: List<String>, year: Int, day: Int
    ) {
        when {
            thirtyArray.contains((month + 1).toString()) -> {
                if (endDay > 31) endDay = 31
                dayWheel!!.setAdapter(RangeSequence(1, endDay))
            }

            thirtyOneArray.contains((month + 1).toString()) -> {
                if (endDay > 30) endDay = 30
                dayWheel!!.setAdapter(RangeSequence(1, endDay))
            }

            (year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0) -> {
                if (endDay > 29) endDay = 29
                dayWheel!!.setAdapter(RangeSequence(1, endDay))
            }

            else -> {
                if (endDay > 28) endDay = 28
                dayWheel!!.setAdapter(RangeSequence(1, endDay))
            }
        }
        dayWheel!!.setCurrentItem(day - 1)
    }

    /**
     * Gives a month with no bound its full length. The leap test is (divisible by 4 and not by
     * 100) or divisible by 400, since && binds tighter than ||, so 2000 is a leap year and 1900 is
     * not.
     */
    private fun setDaysForMonth(thirtyArray: List<String>, month: Int, thirtyOneArray: List<String>, year: Int, day: Int) {
        when {
            thirtyArray.contains((month + 1).toString()) -> dayWheel!!.setAdapter(RangeSequence(1, 31))
            thirtyOneArray.contains((month + 1).toString()) -> dayWheel!!.setAdapter(RangeSequence(1, 30))
            (year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0) -> {
                dayWheel!!.setAdapter(RangeSequence(1, 29))
            }

            else -> {
                dayWheel!!.setAdapter(RangeSequence(1, 28))
            }
        }
        dayWheel!!.setCurrentItem(day - 1)
    }

    /**
     * Installs the cascade: year rebuilds months and then days, month rebuilds days, date
     * recomputes hours then minutes, and hour recomputes minutes. Only the day, date, hour and
     * minute listeners call onTimeChangedListener.
     */
    private fun setupListeners(thirtyArray: List<String>, thirtyOneArray: List<String>) {
        // 添加"年"监听
        yearWheel!!.setOnItemSelectedListener(object : IntValueListener {
            override fun onValue(index: Int) {
                // Year indices are offsets from startYear; selectedYear is stored here for the
                // month listener and computeTimeMillis.
                val year = index + startYear
                selectedYear = year
                // Read before the month adapter is replaced, so the old position is kept when it
                // still fits the new range.
                val mIndex = monthWheel!!.getCurrentItem()
                if (startYear == endYear) { // 起始日期的年份和终止日期的年份相同
                    monthWheel!!.setAdapter(RangeSequence(startMonth, endMonth))

                    // 不足以显示之前停留的月份，顺移到最后一个月
                    var tempIndex = mIndex
                    // e.g. an old index 5 against a new range of 3 months becomes index 2.
                    if (tempIndex > monthWheel!!.getAdapter().size() - 1) {
                        tempIndex = monthWheel!!.getAdapter().size() - 1
                        monthWheel!!.setCurrentItem(tempIndex)
                    }
                    // One-based month because this range starts at startMonth, e.g. index 1 with
                    // startMonth 3 is April (4).
                    val month = tempIndex + startMonth
                    // 31 is passed as an upper bound only; updateDayWheel lowers it to the real
                    // length of the month.
                    if (startMonth == endMonth) { // 起始月份和终止在同年的月份相同
                        updateDayWheel(year, month, startDay, endDay, thirtyArray, thirtyOneArray)
                    } else if (month == startMonth) { // 选中了起始年份的起始月份
                        updateDayWheel(year, month, startDay, 31, thirtyArray, thirtyOneArray)
                    } else if (month == endMonth) { // 选中了终止年份的月份
                        updateDayWheel(year, month, 1, endDay, thirtyArray, thirtyOneArray)
                    } else { // 非起始或终止月份
                        updateDayWheel(year, month, 1, 31, thirtyArray, thirtyOneArray)
                    }
                } else if (year == startYear) {
                    // 起始日期的月份
                    monthWheel!!.setAdapter(RangeSequence(startMonth, 12))
                    // 不足以显示之前停留的月份，顺移到最后一个月
                    var tempIndex = mIndex
                    if (tempIndex > monthWheel!!.getAdapter().size() - 1) {
                        tempIndex = monthWheel!!.getAdapter().size() - 1
                        monthWheel!!.setCurrentItem(tempIndex)
                    }
                    val month = tempIndex + startMonth
                    if (month == startMonth) {
                        updateDayWheel(year, month, startDay, 31, thirtyArray, thirtyOneArray)
                    } else {
                        updateDayWheel(year, month, 1, 31, thirtyArray, thirtyOneArray)
                    }
                } else if (year == endYear) {
                    // 终止日期的月份
                    monthWheel!!.setAdapter(RangeSequence(1, endMonth))
                    // 不足以显示之前停留的月份，顺移到最后一个月
                    var tempIndex = mIndex
                    if (tempIndex > monthWheel!!.getAdapter().size() - 1) {
                        tempIndex = monthWheel!!.getAdapter().size() - 1
                        monthWheel!!.setCurrentItem(tempIndex)
                    }
                    val month = tempIndex + 1
                    if (month == endMonth) {
                        updateDayWheel(year, month, 1, endDay, thirtyArray, thirtyOneArray)
                    } else {
                        updateDayWheel(year, month, 1, 31, thirtyArray, thirtyOneArray)
                    }
                } else {
                    // 中间日期
                    monthWheel!!.setAdapter(RangeSequence(1, 12))
                    // A 1..12 range accepts any earlier index, so no clamp is needed and index + 1
                    // is the month.
                    updateDayWheel(year, monthWheel!!.getCurrentItem() + 1, 1, 31, thirtyArray, thirtyOneArray)
                }

            }
        })

        // 添加"月"监听
        monthWheel!!.setOnItemSelectedListener(object : IntValueListener {
            override fun onValue(index: Int) {
                // updatedValue is the one-based position; adding startMonth - 1 gives the month
                // for ranges that start at startMonth, e.g. index 0 with startMonth 5 gives May
                // (5).
                val updatedValue = index + 1
                if (startYear == endYear) { // 同年份
                    val month = updatedValue + startMonth - 1
                    if (startMonth == endMonth) { // 同月份
                        updateDayWheel(selectedYear, month, startDay, endDay, thirtyArray, thirtyOneArray)
                    } else {
                        if (startMonth == month) {
                            updateDayWheel(selectedYear, month, startDay, 31, thirtyArray, thirtyOneArray)
                        } else if (endMonth == month) {
                            updateDayWheel(selectedYear, month, 1, endDay, thirtyArray, thirtyOneArray)
                        } else {
                            updateDayWheel(selectedYear, month, 1, 31, thirtyArray, thirtyOneArray)
                        }
                    }
                } else {
                    if (selectedYear == startYear) {
                        val month = updatedValue + startMonth - 1
                        if (month == startMonth) {
                            updateDayWheel(selectedYear, month, startDay, 31, thirtyArray, thirtyOneArray)
                        } else {
                            updateDayWheel(selectedYear, month, 1, 31, thirtyArray, thirtyOneArray)
                        }
                    } else if (selectedYear == endYear) {
                        // In the end year the range starts at 1, so updatedValue is already the
                        // month and is compared with endMonth to decide whether endDay applies.
                        if (updatedValue == endMonth) {
                            updateDayWheel(
                                selectedYear, monthWheel!!.getCurrentItem() + 1, 1, endDay, thirtyArray, thirtyOneArray
                            )
                        } else {
                            updateDayWheel(
                                selectedYear, monthWheel!!.getCurrentItem() + 1, 1, 31, thirtyArray, thirtyOneArray
                            )
                        }
                    } else {
                        updateDayWheel(selectedYear, updatedValue, 1, 31, thirtyArray, thirtyOneArray);
                    }
                }
            }
        })
        dayWheel!!.setOnItemSelectedListener(object : IntValueListener {
            override fun onValue(index: Int) {
                onTimeChangedListener?.onTimeChanged()
            }
        })

        dateWheel!!.setOnItemSelectedListener(object: IntValueListener {
            override fun onValue(index: Int) {
                // -1 tells both range methods to keep the hour and minute currently shown; hours
                // go first because calcMinuteRange reads selectedHour.
                calcHourRange(index, -1)
                calcMinuteRange(-1)
                onTimeChangedListener?.onTimeChanged()
            }
        })

        hourWheel!!.setOnItemSelectedListener(object: IntValueListener {
            override fun onValue(index: Int) {
                // Only the minute bounds depend on the hour, so the hour range stays as it is.
                calcMinuteRange(-1)
                onTimeChangedListener?.onTimeChanged()
            }
        })

        minuteWheel!!.setOnItemSelectedListener(object: IntValueListener {
            override fun onValue(index: Int) {
                onTimeChangedListener?.onTimeChanged()
            }
        })
    }

    /**
     * month is one-based here, unlike in updateDayRange. dayEnd is capped to the month length (31,
     * 30, or 29 or 28 for February) and the range runs dayStart..end.
     */
    private fun updateDayWheel(
        year: Int, month: Int, dayStart: Int, dayEnd: Int, thirtyArray: List<String>, thirtyOneArray: List<String>
    ) {
        // 记录当前日期位置
        val currentItem = dayWheel!!.getCurrentItem()
        when {
            thirtyArray.contains(month.toString()) -> {
                val end = if (dayEnd > 31) 31 else dayEnd
                dayWheel!!.setAdapter(RangeSequence(dayStart, end))
            }

            thirtyOneArray.contains(month.toString()) -> {
                val end = if (dayEnd > 30) 30 else dayEnd
                dayWheel!!.setAdapter(RangeSequence(dayStart, end))
            }

            else -> {
                var end = dayEnd
                // 闰年
                if ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) {
                    if (end > 29) end = 29
                } else {
                    if (end > 28) end = 28
                }
                dayWheel!!.setAdapter(RangeSequence(dayStart, end))
            }
        }

        // 如果当前选中的是天数最多月的最后一天，切换天数最多月的天数显示，会导致currentItem超标
        // 因此，判断后，切换到大月份最后一天
        if (currentItem > dayWheel!!.getAdapter().size() - 1) {
            // e.g. index 30 (January 31) against a 28-day February becomes index 27, the 28th.
            dayWheel!!.setCurrentItem(dayWheel!!.getAdapter().size() - 1)
        }
    }

    /**
     * Does nothing unless the date adapter is a DurationDateAdapter and the time is nonzero. It
     * moves the date wheel to the adapter's offset for the time, then sets hour and minute from
     * that time in timeZone, hour first so the minute bounds follow the new hour.
     */
    fun setSelectedTimeMillis(newTimeMillis: Long) {
        if (currentAdapter == null || dateWheel == null || newTimeMillis == 0L) return
        val offset = if (currentAdapter is DurationDateAdapter) {
            (currentAdapter as DurationDateAdapter).dayOrYearOffset(newTimeMillis)
        } else {
            return
        }
        dateWheel!!.setCurrentItem(offset)

        // Setting the zone after the instant keeps the instant and makes the hour and minute
        // fields read in timeZone.
        val calendar = TimeUtil.getCalendarInstance().also {
            it.timeInMillis = newTimeMillis
            it.timeZone = timeZone!!
        }

        val newTimeHour = calendar[Calendar.HOUR_OF_DAY]
        updateHourRange(newTimeHour)

        updateMinuteWheel(calendar[Calendar.MINUTE])
    }

    /**
     * Without range checking, the hours reset to 0..23 and the hour itself is the index; clampHour
     * then moves the wheel only for an hour above 23 and calls the hour listener so minutes are
     * recomputed.
     */
    private fun updateHourRange(hour: Int) {
        if (calendarRangeEnabled) {
            calcHourRange(dateWheel!!.getCurrentItem(), hour)
        } else {
            hoursArray.start = 0
            hoursArray.end = 23
            hourWheel!!.setCurrentItem(hour - hoursArray.start)
            clampHour(hour - hoursArray.start)
        }
    }

    private fun clampHour(hourIndex: Int) {
        if (hourIndex > hoursArray.size() - 1) {
            hourWheel!!.setCurrentItem(hoursArray.size() - 1)
            hourWheel!!.onItemSelectedListener.onValue(hoursArray.size() - 1)
        }
    }

    /**
     * Same scheme for minutes: the index is minute / minutesDivider, e.g. 45 with step 15 is index
     * 3, and clampMinute caps it at the last step without calling any listener.
     */
    private fun updateMinuteWheel(minute: Int) {
        if (calendarRangeEnabled) {
            calcMinuteRange(minute)
        } else {
            minutesArray.start = 0
            minutesArray.end = 59
            minuteWheel!!.setCurrentItem(minute / minutesDivider)
            clampMinute(minute / minutesDivider)
        }
    }

    private fun clampMinute(minuteValue: Int) {
        if (minuteValue > minutesArray.size() - 1) {
            minuteWheel!!.setCurrentItem(minutesArray.size() - 1)
        }
    }

    /**
     * minutesSet of -1 keeps the minute now shown; any other value is the minute to select. The
     * date wheel's item, read in timeZone, supplies year and day of year, which together with the
     * selected hour are compared with startCalendar and endCalendar read in their own zones.
     */
    private fun calcMinuteRange(minutesSet: Int) {
        if (startCalendar == null || endCalendar == null) return
        val calendar = TimeUtil.getCalendarInstance()
        calendar.timeInMillis = currentAdapter!!.getItemId(dateWheel!!.getCurrentItem())
        calendar.timeZone = timeZone!!
        val year = calendar[Calendar.YEAR]
        val day = calendar[Calendar.DAY_OF_YEAR]

        // selectedHour relies on the hour range being current, which is why the date listener runs
        // calcHourRange first.
        val currentHour = selectedHour
        val dateStartYear = startCalendar!![Calendar.YEAR]
        val dateStartMinute = startCalendar!![Calendar.MINUTE]
        val dateStartDay = startCalendar!![Calendar.DAY_OF_YEAR]
        val dateEndMinute = endCalendar!![Calendar.MINUTE]
        val dateStartHour = startCalendar!![Calendar.HOUR_OF_DAY]
        val dateEndYear = endCalendar!![Calendar.YEAR]
        val dateEndHour = endCalendar!![Calendar.HOUR_OF_DAY]
        val dateEndDay = endCalendar!![Calendar.DAY_OF_YEAR]

        // Captured before minutesArray.start changes below, because selectedMinute adds that
        // start.
        val srcMinutes = if (minutesSet == -1) {
            selectedMinute
        } else {
            0
        }

        Log.i(
            "WheelTime",
            "wv_minutes , dateStartHour: $dateStartHour, dateEndHour: $dateEndHour， dateStartMinute\uFF1A $dateStartMinute， dateEndMinutes\uFF1A $dateEndMinute， currentHour\uFF1A $currentHour"
        )
        when {
            // Tested first: when start and end share one hour, both minute limits apply at once.
            dateStartYear == dateEndYear && dateStartDay == dateEndDay && dateStartHour == dateEndHour -> {
                // 起始和终止在同一天的同一小时
                minutesArray.run {
                    start = dateStartMinute
                    end = dateEndMinute
                }
            }

            year == dateStartYear && dateStartDay == day && currentHour == dateStartHour -> {
                // 选中起始日期
                minutesArray.run {
                    start = dateStartMinute
                    end = 59
                }
            }

            year == dateEndYear && dateEndDay == day && currentHour == dateEndHour -> {
                // 选中终止日期
                minutesArray.run {
                    start = 0
                    end = dateEndMinute
                }
            }
            else -> {
                // 中间日期
                minutesArray.run {
                    start = 0
                    end = 59
                }
            }
        }

        if (minutesSet == -1) {
            // The index is (minute - start) / step, clamped into the new range, e.g. minute 50
            // with start 20 and step 15 gives index 2, shown as 50; a minute below start ends at
            // index 0.
            minuteWheel!!.setCurrentItem(((srcMinutes - minutesArray.start) / minutesDivider).coerceIn(0, minutesArray.size() - 1))
        } else {
            minuteWheel!!.setCurrentItem(((minutesSet - minutesArray.start) / minutesDivider).coerceIn(0, minutesArray.size() - 1))
        }

        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "MinutesWheelView minValue:${minutesArray.start}," + " maxValue:${minutesArray.end}," + " currentItem:${minuteWheel!!.getCurrentItem()}, minutesSet:$minutesSet, srcMinutes:$srcMinutes",
            null,
            "WheelTime.kt",
            "calcMinuteRange",
            420
        )
        minuteWheel!!.setAdapter(minutesArray)
    }

    /**
     * dayIndex picks the date-wheel item whose day is compared, and hourSet -1 keeps the hour now
     * shown. Hours are limited to dateStartHour..23 on the start day, 0..dateEndHour on the end
     * day, both when those are one day, and 0..23 otherwise.
     */
    private fun calcHourRange(dayIndex: Int, hourSet: Int) {
        if (startCalendar == null || endCalendar == null) return

        val calendar = TimeUtil.getCalendarInstance()
        calendar.timeInMillis = currentAdapter!!.getItemId(dayIndex)
        calendar.timeZone = timeZone!!

        val year = calendar[Calendar.YEAR]
        val day = calendar[Calendar.DAY_OF_YEAR]

        val dateStartDay = startCalendar!![Calendar.DAY_OF_YEAR]
        val dateStartYear = startCalendar!![Calendar.YEAR]
        val dateStartHour = startCalendar!![Calendar.HOUR_OF_DAY]
        val dateEndYear = endCalendar!![Calendar.YEAR]
        val dateEndDay = endCalendar!![Calendar.DAY_OF_YEAR]
        val dateEndHour = endCalendar!![Calendar.HOUR_OF_DAY]

        // Captured before hoursArray.start changes, since selectedHour adds that start, e.g. index
        // 10 over 0..23 is hour 10, and with a new start of 8 it becomes index 2, still hour 10.
        val srcHours = if (hourSet == -1) {
            selectedHour
        } else {
            0
        }

        Log.i(
            "WheelTime", "wv_date: dateStartDay: $dateStartDay, dateEndDay: $dateEndDay, dateStartHour： $dateStartHour, dateEndHour: $dateEndHour"
        )
        when {
            dateStartYear == dateEndYear && dateStartDay == dateEndDay -> {
                // 起始日期和终止日期在同一天
                hoursArray.run {
                    start = dateStartHour
                    end = dateEndHour
                }
            }

            year == dateStartYear && day == dateStartDay -> {
                // 选中了起始日期
                hoursArray.run {
                    start = dateStartHour
                    end = 23
                }
            }

            year == dateEndYear && day == dateEndDay -> {
                // 选中了终止日期
                hoursArray.run {
                    start = 0
                    end = dateEndHour
                }
            }

            else -> {
                // 中间日期
                hoursArray.run {
                    start = 0
                    end = 23
                }
            }
        }

        if (hourSet == -1) {
            // An hour outside the new range clamps to its nearer end, e.g. hour 5 with range 8..23
            // becomes index 0, hour 8.
            hourWheel!!.setCurrentItem((srcHours - hoursArray.start).coerceIn(0, hoursArray.size() - 1))
        } else {
            hourWheel!!.setCurrentItem((hourSet - hoursArray.start).coerceIn(0, hoursArray.size() - 1))
        }

        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "HourWheelView minValue:${hoursArray.start}," + " maxValue:${hoursArray.end}," + " currentItem:${hourWheel!!.getCurrentItem()} , hIndex:$hourSet, srcHours$srcHours",
            null,
            "WheelTime.kt",
            "calcHourRange",
            476
        )

        hourWheel!!.setAdapter(hoursArray)
    }

    /**
     * Applies the single constructor gravity to the five field wheels, overriding earlier
     * setGravity calls.
     */
    private fun updateGravity() {
        // 时长模式不修改对齐方式
        if (wheelType == BaseWheelView.WheelType.ScheduleDuration) {
            return
        }
        yearWheel!!.setGravity(gravity)
        monthWheel!!.setGravity(gravity)
        dayWheel!!.setGravity(gravity)
        hourWheel!!.setGravity(gravity)
        minuteWheel!!.setGravity(gravity)
    }

    private fun updateTextColorCenter() {
        dayWheel!!.setTextColorCenter(textColorCenter)
        monthWheel!!.setTextColorCenter(textColorCenter)
        yearWheel!!.setTextColorCenter(textColorCenter)
        hourWheel!!.setTextColorCenter(textColorCenter)
        minuteWheel!!.setTextColorCenter(textColorCenter)
    }

    private fun updateTextColorOut() {
        dayWheel!!.setTextColorOut(textColorOut)
        monthWheel!!.setTextColorOut(textColorOut)
        yearWheel!!.setTextColorOut(textColorOut)
        hourWheel!!.setTextColorOut(textColorOut)
        minuteWheel!!.setTextColorOut(textColorOut)
    }

    fun setTextColorCenter(textColorCenter: Int) {
        this.textColorCenter = textColorCenter
        updateTextColorCenter()
    }

    fun setTextColorOut(textColorOut: Int) {
        this.textColorOut = textColorOut
        updateTextColorOut()
    }

    fun setTextXOffsets(
        xOffsetDay: Int, xOffsetMonth: Int, xOffsetYear: Int, xOffsetHour: Int, xOffsetMinutes: Int, xOffsetHasLabel: Int
    ) {
        dayWheel!!.setTextXOffset(xOffsetDay)
        monthWheel!!.setTextXOffset(xOffsetMonth)
        yearWheel!!.setTextXOffset(xOffsetYear)
        hourWheel!!.setTextXOffset(xOffsetHour)
        minuteWheel!!.setTextXOffset(xOffsetMinutes)
    }

    fun setTimeItemFormatters(
        hourFormatter: TextStyle?, minuteFormatter: TextStyle?
    ) {
        hourFormatter?.let {
            hourWheel!!.setTimeItemFormatter(it)
        }
        minuteFormatter?.let {
            minuteWheel!!.setTimeItemFormatter(it)
        }
    }

    /**
     * Must be set before setInitialValues for the schedule wheel types, and before
     * getSelectedTimeMillis while the date wheel is visible.
     */
    fun setScheduleConfig(scheduleConfig: DurationConfig?) {
        this.scheduleConfig = scheduleConfig
    }

    fun setOnTimeChangedListener(listener: OnTimeChangedListener?) {
        onTimeChangedListener = listener
    }

    fun setTimeZone(timeZone: TimeZone?) {
        this.timeZone = timeZone
    }

    fun setItemHeight(itemHeight: Int) {
        wheelViews.forEach {
            it!!.setItemHeight(itemHeight)
        }
    }

    /**
     * Returns an offset, not an absolute time. With the date wheel visible it is the chosen
     * instant minus scheduleConfig.minDate. Otherwise it is today's date in the default time zone
     * at the selected hour and minute, minus today's midnight, e.g. 9:30 gives 34,200,000 ms.
     */
    fun getSelectedTimeMillis(): Long {
        val calendar = Calendar.getInstance()
        if (dateWheel!!.visibility == View.VISIBLE) {
            calendar.timeInMillis = computeTimeMillis(timeZone!!)
            calendar.timeZone = timeZone!!
        } else {
            calendar[Calendar.HOUR_OF_DAY] = selectedHour
            calendar[Calendar.MINUTE] = selectedMinute
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
        }
        return if (dateWheel!!.visibility == View.VISIBLE) {
            calendar.timeInMillis - scheduleConfig!!.minDate.timeInMillis
        } else {
            calendar.timeInMillis - Calendar.getInstance().also {
                it[Calendar.HOUR_OF_DAY] = 0
                it[Calendar.MINUTE] = 0
                it[Calendar.SECOND] = 0
                it[Calendar.MILLISECOND] = 0
            }.timeInMillis
        }
    }

    /**
     * Index plus the current range start, so it matches the wheel only while hoursArray holds the
     * range the wheel shows.
     */
    private val selectedHour: Int
        get() {
            return hourWheel!!.getCurrentItem() + hoursArray.start
        }

    /**
     * Index times step plus start, e.g. index 3, step 15 and start 0 give 45.
     */
    private val selectedMinute: Int
        get() {
            return minuteWheel!!.getCurrentItem() * minutesDivider + minutesArray.start
        }

    /**
     * 设置显示的条目
     *
     * @param newType 长度为7的数组，false 表示隐藏，true 表示显示
     *                [年][月][日][时][分][-][日期]
     */
    fun setFieldVisibility(newType: BooleanArray) {
        require(newType.size == 7) { "type[] length is not 7" }
        visibleFields = newType
        yearWheel!!.setVisibility(if (visibleFields[0]) View.VISIBLE else View.GONE)
        monthWheel!!.setVisibility(if (visibleFields[1]) View.VISIBLE else View.GONE)
        dayWheel!!.setVisibility(if (visibleFields[2]) View.VISIBLE else View.GONE)
        hourWheel!!.setVisibility(if (visibleFields[3]) View.VISIBLE else View.GONE)
        minuteWheel!!.setVisibility(if (visibleFields[4]) View.VISIBLE else View.GONE)
        // Entry 5 counts toward the required length but is not read; the date wheel's visibility
        // also decides how computeTimeMillis and getSelectedTimeMillis read the date.
        dateWheel!!.setVisibility(if (visibleFields[6]) View.VISIBLE else View.GONE)
    }

    /**
     * With the date wheel visible, the day comes from its adapter item and only hour and minute
     * come from the other wheels. Otherwise year, month and day are rebuilt from wheel indices,
     * and how an index maps to a value depends on the range the wheel currently holds.
     */
    fun computeTimeMillis(timeZone: TimeZone): Long {
        val calendar = Calendar.getInstance().also {
            it.timeZone = timeZone
        }
        if (dateWheel!!.visibility == View.VISIBLE) {
            calendar.timeInMillis = currentAdapter!!.getItemId(dateWheel!!.getCurrentItem())
        } else if (selectedYear == startYear) {
            val currentItemMonth = monthWheel!!.getCurrentItem()
            val nowMonth = currentItemMonth + startMonth
            if (nowMonth == startMonth) {
                calendar[Calendar.YEAR] = yearWheel!!.getCurrentItem() + startYear
                calendar[Calendar.MONTH] = monthWheel!!.getCurrentItem() + startMonth - 1
                calendar[Calendar.DAY_OF_MONTH] = dayWheel!!.getCurrentItem() + startDay
            } else {
                calendar[Calendar.YEAR] = yearWheel!!.getCurrentItem() + startYear
                calendar[Calendar.MONTH] = monthWheel!!.getCurrentItem() + startMonth - 1
                calendar[Calendar.DAY_OF_MONTH] = dayWheel!!.getCurrentItem() + 1
            }
        } else {
            // Other years use ranges starting at month 1 and day 1, so the month index is already
            // Calendar's zero-based month.
            calendar[Calendar.YEAR] = yearWheel!!.getCurrentItem() + startYear
            calendar[Calendar.MONTH] = monthWheel!!.getCurrentItem()
            calendar[Calendar.DAY_OF_MONTH] = dayWheel!!.getCurrentItem() + 1
        }
        // Seconds and milliseconds are zeroed so the result lands on a whole minute.
        calendar[Calendar.HOUR_OF_DAY] = selectedHour
        calendar[Calendar.MINUTE] = selectedMinute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    fun setCenterLabel(centerLabel: Boolean) {
        dayWheel!!.setCenterLabel(centerLabel)
        monthWheel!!.setCenterLabel(centerLabel)
        yearWheel!!.setCenterLabel(centerLabel)
        hourWheel!!.setCenterLabel(centerLabel)
        minuteWheel!!.setCenterLabel(centerLabel)
    }

    /**
     * Takes no arguments; listeners read the new value through getSelectedTimeMillis or
     * computeTimeMillis.
     */
    interface OnTimeChangedListener {
        fun onTimeChanged()
    }

    companion object
}
