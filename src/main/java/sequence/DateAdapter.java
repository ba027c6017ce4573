/*
 * Maps day indexes to calendar days in one fixed time zone. The constructor turns the first and
 * last Calendar into local midnights and counts the days between them. getItemId walks forward
 * from the first midnight by calendar days, and getItem formats that instant as "yyyy-MM-dd EEE"
 * in the default locale. indexOfDay is the reverse lookup, clamped to the range.
 */
package sequence;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One item per day, from 1 January of startYear to 31 December of endYear, in the given zone.
 * The item id is the start of that day in milliseconds.
 */
public class DateAdapter implements ItemSequence {
    /**
     * A double, so the millisecond difference divides into a fraction that Math.round can pull
     * back to whole days across 23- or 25-hour days.
     */
    private static final double DAY_MILLIS = 24 * 60 * 60 * 1000.0;

    private final TimeZone timeZone;
    private final long firstDay;
    private final int size;
    private final SimpleDateFormat format;

    public DateAdapter(Context context, int startYear, int endYear, TimeZone timeZone) {
        this(context, dayOf(startYear, Calendar.JANUARY, 1, timeZone), dayOf(endYear, Calendar.DECEMBER, 31, timeZone), timeZone);
    }

    protected DateAdapter(Context context, Calendar first, Calendar last, TimeZone timeZone) {
        this.timeZone = timeZone;
        this.firstDay = startOfDay(first.getTimeInMillis());
        // Example: 2020 to 2021 gives 31 Dec 2021 minus 1 Jan 2020 = 730 days, plus one = 731
        // items. A last day before the first gives a negative count, which max clamps to 0.
        this.size = Math.max(0, (int) Math.round((startOfDay(last.getTimeInMillis()) - firstDay) / DAY_MILLIS) + 1);
        this.format = new SimpleDateFormat("yyyy-MM-dd EEE", Locale.getDefault());
        this.format.setTimeZone(timeZone);
    }

    private static Calendar dayOf(int year, int month, int day, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        // clear() drops the current time fields, so the result is midnight at the start of that
        // day rather than the time now.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(millis);
        return dayOf(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), timeZone).getTimeInMillis();
    }

    /**
     * month is zero-based, as in Calendar.MONTH; days outside the range give the nearest end.
     */
    public int indexOfDay(int year, int month, int day) {
        int index = (int) Math.round((dayOf(year, month, day, timeZone).getTimeInMillis() - firstDay) / DAY_MILLIS);
        // With size 0, min gives -1 and max lifts it to 0, so an empty range still answers 0.
        return Math.max(0, Math.min(size - 1, index));
    }

    @Override
    public long getItemId(int i) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(firstDay);
        // Adding calendar days, instead of multiples of DAY_MILLIS, keeps each id at local
        // midnight across daylight-saving changes.
        calendar.add(Calendar.DAY_OF_MONTH, i);
        return calendar.getTimeInMillis();
    }

    @Override
    public Object getItem(int i) {
        // Indexes outside the range give an empty string instead of throwing.
        return (i < 0 || i >= size) ? "" : format.format(getItemId(i));
    }

    @Override
    public int size() {
        return size;
    }
}
