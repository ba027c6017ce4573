/*
 * Routes to the schedule page, pushes a fixed one-hour slot, types a topic and presses done. It
 * then reads the newest recorded actions to check the typed topic and the schedule request. A
 * second part lays the page out, waits past a click throttle and sends a raw down/up pair at the
 * centre of one row. dateInfo and last are shared with ScheduleActivityEditTest, which relies on
 * their values and behaviour.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleRefactorView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Schedule a meeting: the core pushes the meeting's times; the topic the user types goes to the
 * core as it is typed, and the header's done sends the schedule request with that topic and times.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {
    /**
     * A fixed start in epoch seconds; END is one hour later, 1_800_003_600, and the schedule
     * request must echo both values exactly.
     */
    static final long BEGIN = 1_800_000_000L;
    static final long END = BEGIN + 3600;

    @Test
    public void doneSendsTheTypedTopicAndThePushedTimes() throws Exception {
        AppStart.acceptPrivacy();
        ScheduleActivity activity = AppStart.route("wemeet://page/premeeting/schedule");
        ScheduleRefactorView view = activity.findViewById(R.id.viewScheduleRefactor);
        // Shadow.extract reaches the recording view model behind the page: setProp feeds values
        // in, and getActions lists what the page sent, oldest first.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        vm.setProp(560720, dateInfo());
        shadowOf(getMainLooper()).idle();

        EditText subject = activity.findViewById(R.id.etScheduleSubject);
        subject.setText("Weekly sync");
        // Idling after setText lets the page post the typed-text action before done is clicked.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.rightContainer).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action typed = last(actions, 636172594);
        // The typed action carries the plain string as its params, while the schedule action
        // carries a map.
        assertEquals("Weekly sync", typed.params);
        Map<?, ?> schedule = (Map<?, ?>) last(actions, 273408789).params;
        assertEquals("Weekly sync", schedule.get("subject"));
        assertEquals(BEGIN, ((Number) schedule.get("begin_time")).longValue());
        assertEquals(END, ((Number) schedule.get("end_time")).longValue());

        // A finger's tap on a row reaches the row: the page lets its children take touches.
        AppStart.layOut(view);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the row's click throttle
        View muteOnJoin = activity.findViewById(R.id.clLabelMuteOnJoin);
        int[] row = new int[2];
        int[] page = new int[2];
        muteOnJoin.getLocationInWindow(row);
        view.getLocationInWindow(page);
        // Touch coordinates are relative to the page, so the page's window offset is subtracted
        // from the row's. For example, a row at window x 40 that is 1000 wide, in a page at x 0,
        // gives x = 40 + 500 = 540.
        float x = row[0] - page[0] + muteOnJoin.getWidth() / 2f;
        float y = row[1] - page[1] + muteOnJoin.getHeight() / 2f;
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; the UP
        // comes 50 ms after the DOWN at the same point, which forms a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
        // The newest action must be 382134838, which shows the tap went through the page down to
        // the row.
        assertEquals(382134838, AppStart.last(vm).action);
    }

    /** The meeting's times as the core pushes them (epoch seconds). */
    static Map<String, Object> dateInfo() {
        // The start may range from 600 s before BEGIN to one day after it, and the end from 900 s
        // after BEGIN to one day after; duration_time 3600 equals END minus BEGIN.
        Map<String, Object> date = new HashMap<>();
        date.put("begin_time", BEGIN);
        date.put("begin_min_time", BEGIN - 600);
        date.put("begin_max_time", BEGIN + 86400);
        date.put("end_time", END);
        date.put("end_min_time", BEGIN + 900);
        date.put("end_max_time", BEGIN + 86400);
        date.put("duration", "1 hour");
        date.put("duration_time", 3600L);
        return date;
    }

    /**
     * Scans from the end so the newest action with the id wins; if none matches, it fails with the
     * whole list in the message instead of returning null.
     */
    static ShadowLocalStatefulViewModel.Action last(List<ShadowLocalStatefulViewModel.Action> actions, int id) {
        for (int i = actions.size() - 1; i >= 0; i--) {
            if (actions.get(i).action == id) {
                return actions.get(i);
            }
        }
        throw new AssertionError("no action " + id + " in " + actions);
    }
}
