package picker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.picker.DurationConfig
import app.picker.PickerState
import callbacks.DateClickListener
import callbacks.DateSelectionListener
import callbacks.TimeSettingListener
import com.tencent.wemeet.sdk.base.widget.wheel.view.BaseWheelView
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView
import style.TextStyle
import java.util.Calendar

/**
 * Builds a time picker: each setter fills the [PickerState] field that [TimePickerView] reads for
 * it, and [build] creates the picker view of the given class from that state.
 */
class ScheduleCallback(context: Context, listener: DateClickListener? = null) {

    private val state = PickerState(0).apply {
        this.context = context
        timeListener = listener
    }

    /** Which of year, month, day, hour, minute, second (and the seventh column) are shown. */
    fun setType(type: BooleanArray) = apply { state.enabledFields = type }

    fun setLabel(
        year: String?, month: String?, day: String?,
        hours: String?, minutes: String?, seconds: String?
    ) = apply {
        state.yearLabel = year
        state.monthLabel = month
        state.dayLabel = day
        state.hourLabel = hours
        state.minuteLabel = minutes
        state.secondLabel = seconds
    }

    /** Whether the wheels wrap around. */
    fun setCyclic(cyclic: Boolean) = apply { state.isLunar = cyclic }

    /** The time selected first. */
    fun setDate(date: Calendar) = apply { state.startDate = date }

    /** The earliest and latest time that can be picked. */
    fun setRangeDate(startDate: Calendar?, endDate: Calendar?) = apply {
        state.endDate = startDate
        state.selectedDate = endDate
    }

    fun setTitleText(text: CharSequence?) = apply { state.submitText = text }

    /** The view the picker is added to when it is not shown as a dialog. */
    fun setDecorView(decorView: ViewGroup?) = apply { state.decorView = decorView }

    fun setTitleBgColor(color: Int) = apply { state.toolbarColor = color }

    fun setBgColor(color: Int) = apply { state.backgroundColor = color }

    fun setDividerColor(color: Int) = apply { state.cancelColor = color }

    fun setCancelColor(color: Int) = apply { state.textColorCenter = color }

    fun setSubmitColor(color: Int) = apply { state.textColorOut = color }

    /** Text of each item of the hour wheel. */
    fun setItemFormatter(formatter: TextStyle) = apply { state.cancelStyle = formatter }

    /** How many rows each wheel shows. */
    fun setItemsVisibleCount(count: Int) = apply { state.labelOffset = count }

    /** Whether a column's unit label is drawn only beside the centre row. */
    fun setCenterLabel(centerLabel: Boolean) = apply { state.isCenterLabel = centerLabel }

    fun setLineSpacingMultiplier(multiplier: Float) = apply { state.lineSpacing = multiplier }

    fun setWheelType(type: BaseWheelView.WheelType) = apply { state.wheelType = type }

    fun setDividerType(type: BaseWheelView.DividerType) = apply { state.dividerType = type }

    /** One alignment per wheel column. */
    fun setAlignModels(aligns: ArrayList<BaseWheelView.AlignModel>) = apply { state.weekDays = aligns }

    /** Step of the minute wheel, e.g. 5 offers 00, 05, 10... */
    fun setMinuteInterval(minutes: Int) = apply { state.visibleItemCount = minutes }

    fun setContentTextSize(size: Int) = apply { state.centerTextSize = size }

    fun setTextColorCenter(color: Int) = apply { state.submitColor = color }

    fun setItemHeight(height: Int) = apply { state.pickerType = height }

    fun setItemWidth(width: Float) = apply { state.columnWidth = width.toInt() }

    fun setMaxCount(count: Int) = apply { state.columnCount = count }

    /** Told when the wheels of a schedule begin-time picker stop or are cleared. */
    fun setTimeSelectChangeListener(listener: DateSelectionListener?) = apply { state.optionsListener = listener }

    /** Told when a schedule duration picker changes, is submitted or switches to the end time. */
    fun setSelectedListener(listener: TimeSettingListener?) = apply { state.labelFormatter = listener }

    /** true shows the picker in a dialog rather than over the decor view. */
    fun setDialogMode(dialog: Boolean) = apply { state.isCyclic = dialog }

    /** The begin, end and duration bounds a schedule picker works with. */
    fun setTimeSelectConfig(config: DurationConfig?) = apply { state.dateRange = config }

    /**
     * Inflates [layoutRes], whose root is the picker view, fills it from the state and lays it over
     * [decorView] when it is not shown as a dialog.
     */
    fun buildScheduleTimeCustomView(@LayoutRes layoutRes: Int, decorView: ViewGroup): TimePickerView {
        state.decorView = decorView
        val picker = LayoutInflater.from(state.context).inflate(layoutRes, decorView, false) as TimePickerView
        picker.applyConfig(state)
        return picker
    }

    fun <T : TimePickerView> build(pickerClass: Class<T>): T {
        val picker = pickerClass.getConstructor(Context::class.java).newInstance(state.context)
        picker.applyConfig(state)
        return picker
    }
}

/** The schedule screens build their time pickers under this name. */
typealias TimePickerBuilder = ScheduleCallback
