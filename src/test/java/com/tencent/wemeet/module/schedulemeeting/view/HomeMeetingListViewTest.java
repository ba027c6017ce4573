package com.tencent.wemeet.module.schedulemeeting.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.modules.ScheduleMeetingModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycleOwner;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMViewController;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeListContainerView;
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

/**
 * Home, meeting list: the core has the schedule module host its list (an extension view) in the
 * home screen's list container and pushes the meetings; they show as rows grouped by day, and
 * clicking a row sends the open-details action with that meeting.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMeetingListViewTest {
    @Test
    public void pushedMeetingsShowAsRowsAndARowClickOpensItsDetails() throws Exception {
        AppStart.acceptPrivacy();
        Activity home = AppStart.route("wemeet://page/home");
        // the home screen's meeting view (HomeMainView, left out of the build) holds the container
        HomeListContainerView container = new HomeListContainerView(home);
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(container,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MVVMViewController controller = new MVVMViewController((MVVMLifecycleOwner) home, container);
        controller.create();
        controller.attach("home meeting view shown");
        shadowOf(getMainLooper()).idle();

        // the core asks the schedule module for its home-list extension, inside the container
        Map<String, Object> item = AppStart.createExtension(ScheduleMeetingModuleRuntime.INSTANCE,
                "schedule_meeting:extension:schedule_meeting.home_meeting_list", "schedule_meeting.home_meeting_list", container);
        // the module answers with the new view's ref; the core then adds that view to the container
        ShadowLocalStatefulViewModel containerVm = Shadow.extract(MVVMViewKt.getViewModel(container));
        containerVm.setProp(537923587, item);
        shadowOf(getMainLooper()).idle();
        HomeMeetingListView list = AppStart.find(container, HomeMeetingListView.class);
        assertNotNull(list);

        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(list));
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> notAMeeting = meeting(13L, "Not a meeting entry", "Today");
        notAMeeting.put("type", 2);
        data.put("meeting_list", Arrays.asList(meeting(11L, "Weekly sync", "Today"), notAMeeting,
                meeting(12L, "Design review", "Tomorrow")));
        Map<String, Object> state = new HashMap<>();
        state.put("state", 4);
        state.put("data", data);
        vm.setProp(android.R.attr.theme, state);
        shadowOf(getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.rvMeetingList);
        layOut(list);

        // only meeting entries are rows, and a divider separates the two days
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(HomeMeetingListView.Companion.getDividerType(), rows.getAdapter().getItemViewType(1));
        View review = rows.getLayoutManager().findViewByPosition(2);
        assertEquals("Design review", ((TextView) review.findViewById(R.id.tvTitle)).getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the card's click throttle
        review.findViewById(R.id.wmCardView).performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action open = actions.get(actions.size() - 1);
        assertEquals(581234372, open.action);
        assertEquals(12L, ((Number) ((Map<?, ?>) open.params).get("meeting_id")).longValue());

        // a tap on a row left over from the old list, before the new list is laid out, opens no meeting
        View staleRow = rows.getLayoutManager().findViewByPosition(0);
        Map<String, Object> newData = new HashMap<>();
        newData.put("meeting_list", Arrays.asList(meeting(21L, "Retro", "Today")));
        Map<String, Object> newState = new HashMap<>();
        newState.put("state", 4);
        newState.put("data", newData);
        vm.setProp(android.R.attr.theme, newState);
        int sent = actions.size();
        staleRow.findViewById(R.id.wmCardView).performClick();
        shadowOf(getMainLooper()).idle();
        for (ShadowLocalStatefulViewModel.Action a : actions.subList(sent, actions.size())) {
            assertNotEquals("stale row opened " + a.params, 581234372, a.action);
        }
    }

    private static Map<String, Object> meeting(long id, String subject, String day) {
        Map<String, Object> m = new HashMap<>();
        m.put("type", 1);
        m.put("meeting_id", id);
        m.put("meeting_type", 0);
        m.put("subject", subject);
        m.put("date_decoration", day);
        m.put("begin_time", 1_700_000_000L);
        m.put("end_time", 1_700_003_600L);
        m.put("begin_time_display", 1_700_000_000L);
        m.put("formatted_meeting_code", "123 456 789");
        m.put("mobile_delete_title", "Delete");
        m.put("mobile_delete_type", 1);
        m.put("mobile_delete_enabled", true);
        m.put("item_click_disabled", false);
        m.put("meeting_type_text_visible", false);
        m.put("meeting_type_text", "");
        return m;
    }

    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
