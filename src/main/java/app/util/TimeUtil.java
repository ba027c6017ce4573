/*
 * Helpers for android.text.format.Time values: truncating to midnight, localized weekday names and
 * AM, PM and noon labels from string resources, a fixed millisecond timestamp format, and
 * null-safe day, month and year comparisons. Resource strings are read through DeviceHelper, and
 * the Chinese noon label depends on LocaleUtil.
 */
package app.util;

import android.text.format.DateFormat;
import android.text.format.Time;

import com.tencent.wwlink.R;

import java.util.Date;

import org.apache.commons.lang3.time.FastDateFormat;

public abstract class TimeUtil {

    public static Time truncateToDate(Time dateTime) {
        Time newTime = new Time(dateTime);
        // Setting only day, month and year zeroes the time fields, giving midnight; working on a
        // copy leaves the argument unchanged.
        newTime.set(newTime.monthDay, newTime.month, newTime.year);
        return newTime;
    }

    /**
     * day must be one of the Time weekday constants, Sunday through Saturday; any other value
     * returns "".
     */
    public static String getWeekdayName(int day) {
        int resID;
        switch (day) {
            case Time.SUNDAY:
                resID = R.string.common_lib_week_day;
                break;
            case Time.MONDAY:
                resID = R.string.common_lib_week_one;
                break;
            case Time.TUESDAY:
                resID = R.string.common_lib_week_two;
                break;
            case Time.WEDNESDAY:
                resID = R.string.common_lib_week_three;
                break;
            case Time.THURSDAY:
                resID = R.string.common_lib_week_four;
                break;
            case Time.FRIDAY:
                resID = R.string.common_lib_week_five;
                break;
            case Time.SATURDAY:
                resID = R.string.common_lib_week_six;
                break;
            default:
                return "";
        }
        return DeviceHelper.getString(resID);
    }

    /**
     * FastDateFormat instances can be shared across threads; this pattern uses the default time
     * zone and locale and shows milliseconds.
     */
    static FastDateFormat DATE_TIME_FORMAT = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss.SSS");

    public static String formatDateTime(long time) {
        return DATE_TIME_FORMAT.format(new Date(time));
    }


    /** Formats the time of day: 12 hour format with a period label, or "k:mm" when 24 hour format applies */
    public static String formatTimeOfDay(Time time, boolean ignoreNoonMidnight, boolean useUnicode) {
        // ignoreNoonMidnight forces the same "k:mm" output as a device set to 24-hour time.
        if(ignoreNoonMidnight || DateFormat.is24HourFormat(DeviceHelper.appContext)) {
            return DateFormat.format("k:mm", time.toMillis(true)).toString();
        }  else {
            int hour = time.hour;
            // For afternoon hours the label takes hour mod 12, e.g. 15:05 becomes the PM label
            // plus "3:05", while hour 0 gives the AM label plus "0:MM".
            int hourMod = hour % 12;
            int min = time.minute;
            if(hour < 12) {
                return String.format("%1$s%2$d:%3$02d", DeviceHelper.getString(R.string.common_lib_today_am),  hourMod, min);
            } else {
                // At 12 the raw hour is printed, since hour mod 12 would give 0; the noon label is
                // used only when useUnicode is set and the locale is Chinese.
                if(12 == hour) {
                    if(useUnicode && LocaleUtil.isChineseLocale()) {
                        // Chinese locale uses the noon label for 12 o'clock
                        return String.format("%1$s%2$d:%3$02d", DeviceHelper.getString(R.string.common_lib_today_noon), time.hour, min);
                    } else {
                        return String.format("%1$s%2$d:%3$02d", DeviceHelper.getString(R.string.common_lib_today_pm), time.hour, min);
                    }
                } else {
                    return String.format("%1$s%2$d:%3$02d", DeviceHelper.getString(R.string.common_lib_today_pm), hourMod, min);
                }
            }
        }
    }

    /** Compares two times, will return false if either are null */
    static public boolean isSameDay(Time a, Time b)
    {
        // Checks month, then year, through isSameMonth and isSameYear, so equal monthDay alone is
        // not enough.
        return (a != null) && (b != null) && isSameMonth(a, b) && (a.monthDay == b.monthDay);
    }

    /** Compares two times, will return false if either are null */
    static public boolean isSameMonth(Time a, Time b)
    {
        return (a != null) && (b != null) && isSameYear(a, b) && (a.month == b.month);
    }

    /** Compares two times, will return false if either are null */
    static public boolean isSameYear(Time a, Time b)
    {
        return (a != null) && (b != null) && (a.year == b.year);
    }

}
