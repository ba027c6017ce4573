package com.tencent.wemeet.sdk.base.widget.wheel.view;

import java.util.Calendar;

/**
 * Range state of a picker's wheels. The schedule duration picker switches between its duration
 * mode (wheels over the whole day, no range) and its end-time mode (wheels limited to the end-time
 * range); the saved pair is what the next applyDateRange gives the wheels.
 */
public class PickerWheelState {
    /** Whether the hour and minute wheels are limited to the saved range. */
    public boolean savedWheelEnabled;
    /** Lower and upper bound of the range, either may be null; null as a whole means unset. */
    public Calendar[] savedWheelValues;
    /** true while the duration picker shows the end time instead of the duration. */
    public boolean endVisible;
    public final DurationWheelConfig durationConfig = new DurationWheelConfig();

    /** The range state of each mode of the duration picker. */
    public static class DurationWheelConfig {
        public boolean durationWheelEnabled;
        public Calendar[] durationWheelValues;
        public boolean endWheelEnabled;
        public Calendar[] endWheelValues;
    }
}
