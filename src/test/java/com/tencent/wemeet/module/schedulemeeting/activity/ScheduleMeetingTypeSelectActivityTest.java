/*
 * Pushes three type rows into the select page's view model, lays the list out by hand so its rows
 * exist, and checks the confirm action twice. The first comes from the Next button, the second
 * from a tap on a row. confirmedType reads the newest action, requires it to be 177767 and returns
 * its type field, so each click must be the last thing sent before it is read.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Choosing the type of a meeting to schedule: the list the core sends is shown; Next confirms the
 * last row flagged selected, and a tap on a row confirms that row's type at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMeetingTypeSelectActivityTest {
    /**
     * Builds one row map with the keys the page reads; the description is left empty.
     */
    private static Map<String, Object> item(String title, int type, boolean selected) {
        Map<String, Object> m = new HashMap<>();
        m.put("ScheduleSelectSelectItemsFields_kStringScheduleSelectItemTitle", title);
        m.put("ScheduleSelectSelectItemsFields_kStringScheduleSelectItemDesc", "");
        m.put("ScheduleSelectSelectItemsFields_kIntegerScheduleSelectItemType", type);
        m.put("ScheduleSelectSelectItemsFields_kBooleanScheduleSelectItemSelected", selected);
        return m;
    }

    private static int confirmedType(ShadowLocalStatefulViewModel vm) {
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action last = actions.get(actions.size() - 1);
        // The action id is checked before the cast, so a different newest action fails here rather
        // than with a ClassCastException.
        assertEquals(177767, last.action);
        return ((Number) ((Map<?, ?>) last.params).get("ScheduleSelectConfirmFields_kIntegerType")).intValue();
    }

    @Test
    public void nextConfirmsTheLastSelectedRowAndARowTapConfirmsItsType() throws Exception {
        AppStart.acceptPrivacy();
        ScheduleMeetingTypeSelectActivity activity = AppStart.route("wemeet://page/premeeting/schedule_select");
        ScheduleMeetingTypeSelectView view = (ScheduleMeetingTypeSelectView)
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        // Meeting (0) and Webinar (1) are both flagged selected; Next is expected to confirm 1,
        // the last flagged row, not the first.
        vm.setProp(119895, Arrays.asList(item("Meeting", 0, true), item("Webinar", 1, true), item("Room", 2, false)));
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvTypes);
        // The raw ints act as measure specs in UNSPECIFIED mode; without a measure and layout pass
        // the RecyclerView would have no child views to count or click.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // past the button's 1 s click throttle
        activity.findViewById(R.id.buttonNext).performClick();
        assertEquals(1, confirmedType(vm));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Row 2, Room, is not flagged, yet a tap on it confirms its type 2 at once.
        list.getChildAt(2).performClick();
        assertEquals(2, confirmedType(vm));
    }
}
