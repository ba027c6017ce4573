/*
 * Lays out and drives a date-and-time wheel picker. applyConfig stores a PickerState, inflates the
 * content and top-bar layouts, wires the submit and cancel buttons, then creates a TimeWheelPicker
 * over the wheel view and styles it from the config. In the range code, config.endDate acts as the
 * lower bound of the selectable range and config.selectedDate as the upper bound, while
 * config.startDate is the time the wheels show. Submitting reads the wheels back as milliseconds
 * and hands a Date to the config's timeListener. Duration pickers keep per-mode ranges in
 * pickerState, and subclasses adjust behaviour through the protected hooks and layout ids.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import app.picker.PickerState;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.util.log.LoggerWrapperKt;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView implements View.OnClickListener {

    /**
     * Created in initWheel, so it stays null until applyConfig has run; any method that touches it
     * before then throws NullPointerException.
     */
    private TimeWheelPicker wheelController;

    /**
     * Holds the duration-mode and end-time-mode ranges of a duration picker; refreshState fills it
     * and applyDateRange reads the saved pair from it.
     */
    protected final PickerWheelState pickerState = new PickerWheelState();

    public TimePickerView(Context context) {
        super(context);
    }

    /**
     * attrs and defStyleAttr are not passed on, so this constructor sets up exactly what the
     * one-argument form does.
     */
    public TimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context);
    }

    // 控件初始化/
    private void initWheel(View view) {
        // Every setting is read from config, so config must already be assigned, which applyConfig
        // does before inflating.
        wheelController = new TimeWheelPicker(view, config.enabledFields, config.textGravity, config.centerTextSize);
        wheelController.setWheelType(config.wheelType);
        wheelController.setMinuteStep(config.visibleItemCount);
        wheelController.setSuppressLabels(config.isCustomHeader);
        wheelController.setAlignModels(config.weekDays);
        wheelController.setItemHeight(config.pickerType);
        wheelController.setCyclic(config.isLunar);
        wheelController.setDividerColor(config.cancelColor);
        wheelController.setDividerType(config.dividerType);
        wheelController.setLineSpacingMultiplier(config.lineSpacing);
        wheelController.setTextColorOut(config.subtitleColor);
        wheelController.setTextColorCenter(config.submitColor);
        wheelController.setCenterLabel(config.isCenterLabel);
        wheelController.setItemsVisible(config.labelOffset);
        wheelController.setGravity(config.columnGravities[0], config.columnGravities[1], config.columnGravities[2], config.columnGravities[3], config.columnGravities[4], config.columnGravities[5]);
        wheelController.setTextXOffsets(config.titleTextSize, config.submitTextSize, config.cancelTextSize, config.rowHeight, config.columnWidth, config.columnCount);
        wheelController.setTimeItemFormatters(config.cancelStyle, config.submitStyle);
        setOutSideCancelable(config.isTitleShown);
        // Runs after all styling and before validateDateRange, because applyDateRange reads
        // pickerState.savedWheelValues, which refreshState writes here.
        onWheelsReady();
        validateDateRange();
        applyLabels();
    }

    private void applyCurrentTime() {
        // Seeds the wheels from config.startDate, or from the current time in the default zone
        // when startDate is null.
        Calendar selectedDate = Calendar.getInstance();
        int year, month, day, hour, minute, second;
        if (config.startDate == null) {
            selectedDate.setTimeInMillis(System.currentTimeMillis());
            year = selectedDate.get(Calendar.YEAR);
            month = selectedDate.get(Calendar.MONTH);
            day = selectedDate.get(Calendar.DAY_OF_MONTH);
            hour = selectedDate.get(Calendar.HOUR_OF_DAY);
            minute = selectedDate.get(Calendar.MINUTE);
            second = selectedDate.get(Calendar.SECOND);
        } else {
            year = config.startDate.get(Calendar.YEAR);
            month = config.startDate.get(Calendar.MONTH);
            day = config.startDate.get(Calendar.DAY_OF_MONTH);
            hour = config.startDate.get(Calendar.HOUR_OF_DAY);
            minute = config.startDate.get(Calendar.MINUTE);
            second = config.startDate.get(Calendar.SECOND);
        }
        // Calendar.MONTH is zero-based, so 15 March logs month 2; seconds are not logged.
        LoggerWrapperKt.logInfo(year + ", " + month + ", " + day + ", " + hour + ", " + minute, "TimePickerView.java",
                "setTime", 270);
        // Only the two schedule wheel types receive the schedule dateRange and the range switch;
        // the switch is config.isCancelable, which applyDateRange overwrites in duration mode.
        if (wheelController.getWheelType() == BaseWheelView.WheelType.ScheduleDuration ||
                wheelController.getWheelType() == BaseWheelView.WheelType.ScheduleBeginTime) {
            wheelController.setScheduleConfig(config.dateRange);
            wheelController.setCalendarRangeEnabled(config.isCancelable);
        }
        // Uses the same zone the fields above were read in, startDate's when set, else the fresh
        // Calendar's default zone.
        wheelController.setTimeZone(config.startDate == null ? selectedDate.getTimeZone() : config.startDate.getTimeZone());
        wheelController.setInitialValues(year, month, day, hour, minute, second);
    }

    private void validateDateRange() {
        // A year of 0 counts as unset, so the year limits apply only when both are set and start
        // is not after end; for example, 2000 to 1990 is skipped entirely.
        if (config.startYear != 0 && config.endYear != 0 && config.startYear <= config.endYear) {
            applyLimits();
        }
        //如果时间范围 都已经设定了开始和结束时间
        if (config.endDate != null && config.selectedDate != null) {
            // With both bounds set, the lower bound must not be after the upper; equal instants
            // pass and leave a single selectable moment.
            if (config.endDate.getTimeInMillis() > config.selectedDate.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate:" + config.endDate.getTimeInMillis()
                        + "can't be later than endDate: " + config.selectedDate.getTimeInMillis());
            } else {//校验通过
                applyDateRange();
            }
        } else if (config.endDate != null) {
            // With only the lower bound set, its year must be 1900 or later.
            if (config.endDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {//校验通过
                applyDateRange();
            }

        } else if (config.selectedDate != null) {
            //未设置开始时间，则不能晚于2100年
            if (config.selectedDate.get(Calendar.YEAR) > 2100) {
                // With only the upper bound set, its year must be 2100 or later is rejected, so
                // 2100 itself passes.
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {//校验通过
                applyDateRange();
            }
        } else {
            // applyDateRange also runs with no bounds, so a duration picker still gets its mode
            // range.
            applyDateRange();
        }

        // Reached on every path that does not throw, so the wheels are seeded after the final
        // range is set.
        applyCurrentTime();
    }

    /**
     * 将超出选择范围的选中时间回退到范围边界
     */
    private void clampSelectedDate() {
        // With both bounds, startDate is replaced by the lower bound when it is null, earlier than
        // the lower bound, or later than the upper bound. For example, a range of 09:00 to 10:00
        // with startDate 11:00 gives 09:00, not 10:00. The assignment shares the Calendar object,
        // so later changes to either one affect both.
        if (config.endDate != null && config.selectedDate != null) {
            if (config.startDate == null ||
                    (config.startDate != null && (config.startDate.getTimeInMillis() < config.endDate.getTimeInMillis()
                            || config.startDate.getTimeInMillis() > config.selectedDate.getTimeInMillis()))) {
                config.startDate = config.endDate;
            }
        } else if (config.endDate != null) {
            // With a single bound, startDate is set to that bound whatever its current value, even
            // when it already lies on the allowed side.
            config.startDate = config.endDate;
        } else if (config.selectedDate != null) {
            config.startDate = config.selectedDate;
        }
    }

    private void initTopBar(Context context){
        //初始化按钮
        initButtons(context);
        //初始化标题
        initTitle(context);
        // With the top bar turned off, the buttons and title are still looked up; only the
        // background colour is skipped.
        if (isTopBarEnabled()) {
            View topBar = findViewById(R.id.rvTopbar);
            topBar.setBackgroundColor(config.toolbarColor);
        }
    }

    private void initLayout(Context context) {
        setDialogOutSideCancelable();
        initViews();
        initAnimation();
        // The content layout goes into contentContainer first because the top-bar stub and the
        // timepicker view live in it. The stub is inflated before initTopBar, which finds the
        // buttons and title by id.
        int outLayout = getContentResLayoutId();
        View view = LayoutInflater.from(context).inflate(outLayout, contentContainer);
        ViewStub stub = view.findViewById(R.id.topBarStub);
        stub.setLayoutResource(getLayoutTopBarId());
        stub.inflate();
        initTopBar(context);
        View wheelView = findViewById(R.id.timepicker);
        wheelView.setBackgroundColor(config.backgroundColor);
        initWheel(wheelView);
        onViewReady();
    }

    /**
     * 应用时间配置
     */
    public void applyConfig(PickerState config) {
        // Entry point that must precede every other public method, as they all read config or
        // wheelController; each call inflates the layout into contentContainer again.
        this.config = config;
        initLayout(config.context);
    }

    protected void onSubmit() {
        returnData();
    }

    protected void onViewReady() {}


    protected void onCancel(){}

    /**
     * 返回选择的数据
     */
    public void returnData() {
        // The zone is taken from config.startDate, or the default zone when it is unset.
        if (config.timeListener != null) {
            // Without a listener nothing is computed or logged; the listener also receives the
            // inherited clickView.
            long time = wheelController.computeTimeMillis(config.startDate == null
                    ? Calendar.getInstance().getTimeZone() : config.startDate.getTimeZone());
            Date date = new Date(time);
            LoggerWrapperKt.logInfo("TimePicker select:" + time + " " + date, "TimePickerView.java", "returnData", 316);
            config.timeListener.onDateClicked(date, clickView);
        }
    }

    /**
     * Called once the wheels exist and are styled, before the first range is applied. A duration
     * picker takes its mode states from the config here.
     */
    protected void onWheelsReady() {
        if (isDurationVisible()) {
            refreshState();
        }
    }

    /**
     * Whether this picker shows a duration (it then has a duration and an end-time mode).
     */
    protected boolean isDurationVisible() {
        return config.wheelType == BaseWheelView.WheelType.ScheduleDuration;
    }

    /**
     * Duration mode spans the whole day without a range; end-time mode is limited to the config's
     * range. The saved state is the one of the current mode.
     */
    protected void refreshState() {
        // Both mode arrays are rebuilt on each call, so the end-time pair holds the config's
        // current bound Calendars themselves.
        PickerWheelState.DurationWheelConfig modes = pickerState.durationConfig;
        modes.durationWheelEnabled = false;
        modes.durationWheelValues = new Calendar[]{null, null};
        modes.endWheelEnabled = true;
        modes.endWheelValues = new Calendar[]{config.endDate, config.selectedDate};
        // A non-duration picker always takes the end-time state. A duration picker takes it only
        // when pickerState.endVisible is set; otherwise it saves enabled as false and bounds of
        // {null, null}.
        boolean end = !isDurationVisible() || pickerState.endVisible;
        pickerState.savedWheelEnabled = end ? modes.endWheelEnabled : modes.durationWheelEnabled;
        pickerState.savedWheelValues = end ? modes.endWheelValues : modes.durationWheelValues;
    }

    protected void applyDateRange(){
        // In duration mode this writes savedWheelEnabled into config.isCancelable, which
        // applyCurrentTime then passes to setCalendarRangeEnabled; duration mode thus gives false
        // and an unbounded range. Before refreshState has filled the saved values, the config
        // bounds are used.
        if (isDurationVisible() && pickerState.savedWheelValues != null) {
            // A duration picker's range follows its mode, not the config's.
            config.isCancelable = pickerState.savedWheelEnabled;
            wheelController.setDateRange(pickerState.savedWheelValues[0], pickerState.savedWheelValues[1]);
        } else {
            wheelController.setDateRange(config.endDate, config.selectedDate);
        }
        // A subclass returning false keeps startDate even when it lies outside the range.
        if (shouldClampSelection()) {
            clampSelectedDate();
        }
        applyCurrentTime();
    }

    protected void applyLimits() {
        wheelController.setStartYear(config.startYear);
        wheelController.setEndYear(config.endYear);
    }

    protected boolean shouldDismissOnCancel() {
        return true;
    }

    /**
     * 设置选中时间
     */
    public void setTimeMillis(long milliseconds) {
        // Moves the wheels only; config.startDate is unchanged, so a later applyCurrentTime seeds
        // the earlier time again.
        wheelController.setSelectedTimeMillis(milliseconds);
    }

    /**
     * 设置选项的单位
     */
    public void applyLabels() {
        wheelController.setLabels(config.yearLabel, config.monthLabel,
                config.dayLabel, config.hourLabel, config.minuteLabel, config.secondLabel);
    }

    /**
     * 设置边距样式
     */
    public void setMarginStyle(BaseWheelView.MARGIN_STYLE style) {
        wheelController.setMarginStyle(style);
    }

    public void setVisibleFields(boolean[] array) {
        wheelController.setFieldVisibility(array);
    }

    @LayoutRes
    protected int getContentResLayoutId() {
        return R.layout.pickerview_time;
    }

    protected long getCurrentTime() {
        // config.startDate must be non-null here.
        return wheelController.computeTimeMillis(config.startDate.getTimeZone());
    }

    protected long getDuration() {
        return wheelController.getSelectedTimeMillis();
    }

    @LayoutRes
    protected int getLayoutTopBarId() {
        return R.layout.include_pickerview_topbar;
    }

    protected boolean isTopBarEnabled() {
        return true;
    }

    @Override
    public boolean isDialog() {
        return config.isCyclic;
    }

    @Override
    public void onClick(View v) {
        // The tags come from initButtons. Cancel runs onCancel and then dismisses unless
        // shouldDismissOnCancel returns false, submit reports through onSubmit, and a view with
        // any other tag just dismisses.
        String tag = (String) v.getTag();
        if (tag.equals("cancel")) {
            onCancel();
            if (!shouldDismissOnCancel()) {
                return;
            }
        } else if (tag.equals("submit")) {
            onSubmit();
        }
        dismiss();
    }

    /**
     * 设置日期
     */
    public void setDate(Calendar date) {
        // Re-seeds the wheels only; no range check or clamping runs, so a date outside the range
        // is passed on as it is.
        this.config.startDate = date;
        applyCurrentTime();
    }

    /**
     * 设置各列对齐方式
     */
    public void setGravity() {
        wheelController.setGravity(config.columnGravities[0], config.columnGravities[1], config.columnGravities[2], config.columnGravities[3], config.columnGravities[4], config.columnGravities[5]);
    }

    /**
     * 将时间转换成农历时间
     */
    public void setLunarCalendar(boolean isLunar) {
        Calendar calendar = Calendar.getInstance();
        // Reads the current wheel time in the default zone and splits it into fields, so the same
        // moment can be restored after the label mode changes.
        calendar.setTimeInMillis(wheelController.computeTimeMillis(calendar.getTimeZone()));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Labels are reapplied after suppression is toggled, then the saved fields are fed back so
        // the selection survives the switch.
        wheelController.setSuppressLabels(isLunar);
        applyLabels();
        wheelController.setInitialValues(year, month, day, hour, minute, second);
    }

    /**
     * 时间选择
     */
    protected void setScrollListener(TimeWheelPicker.OnTimeChangedListener listener) {
        wheelController.setOnTimeChangedListener(listener);
    }

    public void setTitleText(String title){
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        // findViewById returns null when the inflated layouts have no tvTitle, and the call then
        // does nothing.
        if (tvTitle != null){
            tvTitle.setText(title);
        }
    }

    protected boolean shouldClampSelection() {
        return true;
    }

    protected void initButtons(Context context) {
        Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        btnSubmit.setTag("submit");
        btnCancel.setTag("cancel");
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // An empty or null config text falls back to the ok and cancel string resources.
        btnSubmit.setText(TextUtils.isEmpty(config.title) ? context.getResources().getString(R.string.ok) : config.title);
        btnCancel.setText(TextUtils.isEmpty(config.cancelText) ? context.getResources().getString(R.string.cancel) : config.cancelText);
        btnSubmit.setTextColor(config.textColorOut);
        btnCancel.setTextColor(config.textColorCenter);
        // Both buttons share one text size, taken from the same config value.
        btnSubmit.setTextSize(config.titleGravity);
        btnCancel.setTextSize(config.titleGravity);
    }

    protected void initTitle(Context context) {
        TextView title = (TextView) findViewById(R.id.tvTitle);
        // A null or empty config.submitText clears the title rather than keeping the layout's own
        // text.
        title.setText(TextUtils.isEmpty(config.submitText) ? "" : config.submitText);
        title.setTextColor(config.dividerColor);
        title.setTextSize(config.textSize);
    }

}
