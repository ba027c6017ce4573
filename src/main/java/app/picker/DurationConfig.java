/*
 * Plain mutable holder for a date picker's bounds, selection and duration; fields are public and
 * unchecked, and isEnabled starts true.
 */
package app.picker;

import java.util.Calendar;

public class DurationConfig {
    public Calendar rangeStart;
    public Calendar rangeEnd;
    public Calendar rangeSelected;
    public Calendar maxDate;
    public Calendar minDate;
    public Calendar currentDate;
    public Long timestamp;
    public long duration;
    public Calendar beginMinDate;
    public Calendar beginMaxDate;
    public boolean isEnabled = true;
}
