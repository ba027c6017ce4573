/*
 * Mutable settings holder for a wheel picker dialog: layout, listeners, colors, text sizes, labels
 * and date bounds, all public and read by whatever builds the picker. The constructor only chooses
 * the layout resource; every other field keeps its initializer until a caller overwrites it.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.wheel.view.BaseWheelView;

import callbacks.DateClickListener;
import callbacks.DateSelectionListener;
import callbacks.TimeSettingListener;

import style.TextStyle;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 选择器配置
 */
public class PickerState {
    // 1 为选项选择器布局，其他为时间选择器布局
    public PickerState(int pickerType) {
        // Only 1 selects the options layout; 0, 2 or any other value gives the time layout.
        if (pickerType == 1) {
            this.layoutResId = R.layout.pickerview_options;
        } else {
            this.layoutResId = R.layout.pickerview_time;
        }
    }

    public Context context;
    public TimeSettingListener labelFormatter;
    public DateClickListener timeListener;
    public DateSelectionListener optionsListener;
    public int layoutResId;
    public ViewGroup decorView;

    /**
     * Seven flags, of which only the first three start enabled.
     */
    public boolean[] enabledFields = {true, true, true, false, false, false, false};
    public int textGravity = Gravity.CENTER;

    //主题
    public int textColorOut = 0xFF057DFF;
    /**
     * Colors are ARGB ints; the leading FF makes each one fully opaque.
     */
    public int textColorCenter = 0xFF057DFF;
    public int dividerColor = 0xFF000000;
    public int backgroundColor = 0xFFFFFFFF;
    public int toolbarColor = 0xFFF5F5F5;
    public int titleGravity = Gravity.CENTER;

    // 标签字体尺寸
    public int textSize = 18;
    public int centerTextSize = 18;

    public int subtitleColor = 0xFFA8A8A8;
    public int submitColor = 0xFF2A2A2A;
    public int cancelColor = 0xFFD5D5D5;
    public int titleColor = 0xFFFFFFFF;

    public int submitTextSize;
    public int cancelTextSize;
    public float lineSpacing = 1.6f;
    public boolean isTitleShown = true;

    public CharSequence submitText;
    public CharSequence cancelText;

    public int pickerType;
    public boolean isEnabled = false;
    /**
     * Boxed Boolean starting at false; if a caller sets null, reading it as a primitive throws
     * NullPointerException.
     */
    public Boolean isCancelable = false;
    public boolean isCenterLabel = false;
    public boolean isCyclic;
    public boolean isLunar;

    /**
     * Capacity 7 only presizes the list; it starts empty.
     */
    public ArrayList weekDays = new ArrayList<>(7);
    public DurationConfig dateRange;
    public Calendar selectedDate;
    public Calendar startDate;
    public Calendar endDate;
    public int startYear;
    public int endYear;

    public Typeface typeface = Typeface.MONOSPACE;
    public BaseWheelView.DividerType dividerType = BaseWheelView.DividerType.FILL;
    public BaseWheelView.WheelType wheelType = BaseWheelView.WheelType.SRC;
    public TextStyle submitStyle, cancelStyle;

    public CharSequence title;
    /**
     * Static, so changing it affects every PickerState at once.
     */
    public static int defaultVisibleRows = 4;
    public static int defaultDividerCount = 3;
    /**
     * Only visibleItemCount has an initializer (15); titleTextSize and rowHeight start at 0.
     */
    public int titleTextSize, rowHeight, visibleItemCount = 15;
    /**
     * Likewise only labelOffset is set (11); columnWidth and columnCount start at 0.
     */
    public int columnWidth, labelOffset = 11, columnCount;
    // 标签文本标签
    public String yearLabel, monthLabel, dayLabel;
    public String hourLabel, minuteLabel, secondLabel;
    /**
     * Six gravities, all CENTER.
     */
    public int[] columnGravities = new int[]{
            Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER
    };
    public boolean isCustomHeader = false;
}
