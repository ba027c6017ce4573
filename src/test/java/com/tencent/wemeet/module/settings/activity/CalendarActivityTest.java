/*
 * Drives the calendar sync screen through its view model shadow. The test pushes a sections list
 * of calendar maps, lays the RecyclerView out by hand so its rows exist, checks each row's name
 * and check icon, then clicks a row and reads the last recorded action. The private calendar
 * helper builds each item map with the id, title and checked keys the screen reads. A second push
 * replaces the list so the test can check that tapping the already-checked first row leaves it
 * checked and the other row unchecked.
 */
package com.tencent.wemeet.module.settings.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.CalendarView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Settings, calendar sync: the calendars the core offers to sync meetings into show as rows, the
 * chosen one checked; tapping another row sends that calendar's id.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {
    @Test
    public void tappingACalendarRowSendsItsId() throws Exception {
        // Runs before the route call, as in every test in this suite.
        AppStart.acceptPrivacy();
        CalendarActivity activity = AppStart.route("wemeet://page/setting_sync_calendar");
        CalendarView calendarView = activity.findViewById(R.id.calendarView);
        // Shadow.extract gives the recording shadow of the calendar view's view model. It injects
        // props through setProp and keeps every action the view sends, readable through
        // getActions.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(calendarView));
        // One section with two items, Personal checked and Work unchecked, so the rows should
        // appear in that order with only the first icon visible.
        Map<String, Object> section = Collections.singletonMap("items", Arrays.asList(
                calendar("cal-personal", "Personal", true), calendar("cal-work", "Work", false)));
        vm.setProp(338223408, Collections.singletonMap("sections", Collections.singletonList(section)));
        // Idling the main looper lets UI work posted by setProp run before the list is read.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.autoSyncToCalendarRecycleView);
        // The list is measured and laid out at 1080x1920 by hand so the adapter binds child rows
        // that getChildAt can return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Indexes 0 and 1 follow the item order pushed above.
        View personal = list.getChildAt(0);
        View work = list.getChildAt(1);
        assertEquals("Personal", ((TextView) personal.findViewById(R.id.calendarAccountName)).getText().toString());
        // calendarIcon acts as the check mark: VISIBLE for an item with checked true, GONE for
        // false.
        assertEquals(View.VISIBLE, personal.findViewById(R.id.calendarIcon).getVisibility());
        assertEquals("Work", ((TextView) work.findViewById(R.id.calendarAccountName)).getText().toString());
        assertEquals(View.GONE, work.findViewById(R.id.calendarIcon).getVisibility());

        work.performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // Only the tail of the action list is checked, because setup may have recorded earlier
        // actions.
        ShadowLocalStatefulViewModel.Action picked = actions.get(actions.size() - 1);
        assertEquals(355969344, picked.action);
        // The params are the tapped item's id string, here cal-work, not a map.
        assertEquals("cal-work", picked.params);

        // Tapping the calendar that is already checked keeps it the only checked row.
        vm.setProp(338223408, Collections.singletonMap("sections", Collections.singletonList(
                Collections.singletonMap("items", Arrays.asList(calendar("cal-home", "Home", true),
                        calendar("cal-team", "Team", false))))));
        shadowOf(getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Home", ((TextView) list.getChildAt(0).findViewById(R.id.calendarAccountName)).getText().toString());
        list.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        // notifyDataSetChanged followed by a fresh measure and layout rebinds the rows, so the
        // icons checked below show the state after the click rather than the earlier binding.
        list.getAdapter().notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.calendarIcon).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.calendarIcon).getVisibility());
    }

    /**
     * Builds one calendar item with the three keys the list reads; checked is stored as a boxed
     * Boolean.
     */
    private static Map<String, Object> calendar(String id, String title, boolean checked) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", id);
        m.put("title", title);
        m.put("checked", checked);
        return m;
    }
}
