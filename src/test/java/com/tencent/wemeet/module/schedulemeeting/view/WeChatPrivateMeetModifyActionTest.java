/*
 * Checks the modify action on the WeChat private meeting page by driving two view models in turn.
 * It routes to the schedule page and pushes a meeting item into the schedule view model. It then
 * finds the private-meeting page under svContent and pushes an action list holding one "modify"
 * item into that page's own view model. Finally it checks the label the page renders and the
 * action a tap sends back.
 */
package com.tencent.wemeet.module.schedulemeeting.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The WeChat private meeting page's modify action: the core lists it in the action sheet data, the
 * page labels it with the app's own "modify meeting" text (no argument filled), and a tap sends the item back.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatPrivateMeetModifyActionTest {
    /**
     * Two view models take part: the schedule one feeds the meeting, and the page's one gets the
     * action list and the tap.
     */
    @Test
    public void modifyActionShowsItsTextAndSendsItsItem() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route("wemeet://page/premeeting/schedule");
        ShadowLocalStatefulViewModel scheduleVm = AppStart.vm(activity.findViewById(R.id.viewScheduleRefactor));
        // Only a subject is given; the looper is idled before the page is searched for under
        // svContent.
        scheduleVm.setProp(560753, Map.of("meeting_item", Map.of("subject", "Weekly sync")));
        shadowOf(getMainLooper()).idle();
        WeChatPrivateMeetView page = AppStart.find(activity.findViewById(R.id.svContent), WeChatPrivateMeetView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(page);

        // The item's title "Edit" is not what the label shows: the assertion below expects the
        // app's own "Modify meeting" text.
        vm.setProp(260407, Map.of("items", List.of(Map.of("action", "modify", "title", "Edit"))));
        shadowOf(getMainLooper()).idle();
        View edit = page.findViewById(R.id.meetingActionView).findViewById(R.id.mEditMeeting);
        TextView label = edit.findViewById(R.id.mTvAction);
        assertEquals("Modify meeting", label.getText().toString());

        // Two seconds pass on the main looper before the tap, as the other tests do ahead of
        // throttled buttons.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        label.performClick();
        shadowOf(getMainLooper()).idle();
        // The tap reaches the page's view model, not the schedule one, as action 433900027.
        assertEquals(433900027, AppStart.last(vm).action);
    }
}
