/*
 * Opens the meeting-detail screen with a meeting_id of 4242 in the route params. The first check
 * is that the newest action, recorded while the screen starts, is a query carrying that id. It
 * then pushes a state map whose data holds the meeting item, checks the bound topic, start time
 * and code, and taps join after moving the clock forward.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.MeetingInfoRefactorView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * A meeting's details: the screen asks the core for the routed meeting, shows the meeting the
 * core answers with (topic, start time, code), and its join button sends the join action.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingDetailInfoActivityTest {
    @Test
    public void showsTheMeetingTheCoreAnswersAndJoinSendsItsAction() throws Exception {
        AppStart.acceptPrivacy();
        // The route's second argument is a Variant map, and its meeting_id is what the query
        // action must echo.
        MeetingDetailInfoActivity activity = AppStart.route("wemeet://page/premeeting/meetinginfo",
                Variant.CREATOR.ofMap(Collections.<String, Object>singletonMap("meeting_id", 4242L)));
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(
                (MeetingInfoRefactorView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)));
        // The actions are read without an idle, so the query must have been recorded during the
        // activity's start.
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action query = actions.get(actions.size() - 1);
        assertEquals(153876684, query.action);
        // Number.longValue lets the check pass whether the id comes back as Integer or Long.
        assertEquals(4242L, ((Number) ((Map<?, ?>) query.params).get("meeting_id")).longValue());

        Map<String, Object> item = new HashMap<>();
        item.put("meeting_id", 4242L);
        item.put("meeting_type", 0);
        item.put("subject", "Weekly sync");
        item.put("formatted_start_time", "10:00");
        item.put("formatted_meeting_code", "123 456 789");
        item.put("join_and_invite_button_enabled", true);
        // An empty avatar map is supplied so that the item has an entry for the creator avatar.
        item.put("meeting_creator_avatar_info", new HashMap<>());
        Map<String, Object> data = new HashMap<>();
        data.put("action", 153876684);
        data.put("meeting_item", item);
        // The item is nested as state → data → meeting_item, with a state of 2 and data.action
        // equal to the query's action id.
        Map<String, Object> state = new HashMap<>();
        state.put("state", 2);
        state.put("data", data);
        vm.setProp(android.R.attr.theme, state);
        shadowOf(getMainLooper()).idle();

        // The title is trimmed before comparing, so surrounding whitespace in the bound text does
        // not fail the check.
        assertEquals("Weekly sync", ((TextView) activity.findViewById(R.id.tvMeetingTitle)).getText().toString().trim());
        assertEquals("10:00", ((TextView) activity.findViewById(R.id.tvMeetingDetailTimeStart)).getText().toString());
        assertEquals("123 456 789", ((TextView) activity.findViewById(R.id.tvMeetingCode)).getText().toString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // past the button's 1 s click throttle
        activity.findViewById(R.id.llJoinMeeting).performClick();
        shadowOf(getMainLooper()).idle();
        actions = vm.getActions();
        // Only the newest action is compared, and it must be the join action id.
        assertEquals(754566787, actions.get(actions.size() - 1).action);
    }
}
