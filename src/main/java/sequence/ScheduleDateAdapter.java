package sequence;

import android.content.Context;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The days from the earliest to the latest allowed begin date, both included.
 */
public class ScheduleDateAdapter extends DateAdapter {

    public ScheduleDateAdapter(Context context, Calendar beginMinDate, Calendar beginMaxDate, TimeZone timeZone) {
        super(context, beginMinDate, beginMaxDate, timeZone);
    }

    public int indexOfDate(int year, int month, int day) {
        return indexOfDay(year, month, day);
    }
}
