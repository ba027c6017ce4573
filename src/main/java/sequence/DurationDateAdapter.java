package sequence;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The days from minDate's day to the day duration milliseconds later, for picking an end date.
 */
public class DurationDateAdapter extends DateAdapter {
    private final long selectedMillis;
    private final TimeZone timeZone;

    public DurationDateAdapter(long minDateMillis, long duration, long selectedMillis, TimeZone timeZone) {
        super(null, calendarOf(minDateMillis, timeZone), calendarOf(minDateMillis + duration, timeZone), timeZone);
        this.selectedMillis = selectedMillis;
        this.timeZone = timeZone;
    }

    private static Calendar calendarOf(long millis, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Index of the day holding timeMillis; 0 stands for the selected time given at construction.
     */
    public int dayOrYearOffset(long timeMillis) {
        Calendar calendar = calendarOf(timeMillis == 0 ? selectedMillis : timeMillis, timeZone);
        return indexOfDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
