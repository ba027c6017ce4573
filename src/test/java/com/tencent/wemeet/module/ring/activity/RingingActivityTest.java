/*
 * Routes to the ringing page and checks that accept, decline and back each send one action to the
 * shadow view model of RingingView. Back sends the decline action and finishes the activity. The
 * test then publishes two non-ringing invite events on the service that getService(21) returns,
 * through ShadowService. It finds each posted notification by title and sends its content intent,
 * expecting every send to start an activity. The invite helper builds the event map that both
 * publishes use.
 */
package com.tencent.wemeet.module.ring.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;

import com.tencent.wemeet.module.ring.R;
import com.tencent.wemeet.module.ring.view.RingingView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Service;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import com.tencent.wemeet.shadows.ShadowService;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Incoming-call ring page: accept and decline reach the core, and leaving with back declines the call. */
@RunWith(RobolectricTestRunner.class)
public class RingingActivityTest {
    @Test
    public void acceptDeclineAndBackReachTheCore() throws Exception {
        AppStart.acceptPrivacy();
        RingingActivity activity = AppStart.route("wemeet://page/ring/ringing");
        ShadowLocalStatefulViewModel vm = AppStart.vm(AppStart.find(activity.getWindow().getDecorView(), RingingView.class));

        activity.findViewById(R.id.btnAccept).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(328598, AppStart.last(vm).action);

        activity.findViewById(R.id.btnDecline).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(267481, AppStart.last(vm).action);

        // The action count is taken before back, so the check below proves that back sent exactly
        // one action, the decline one.
        int before = vm.getActions().size();
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(before + 1, vm.getActions().size());
        assertEquals(267481, AppStart.last(vm).action);
        assertTrue(activity.isFinishing());

        // two invites the core posts as (not ringing) notifications: tapping one, then the other, each opens the app
        Service ring = ModuleRuntime.Companion.getApp().getService(21);
        // Both events are published with the same 0 argument and differ only in their id and
        // title.
        ShadowService.publish(ring, 0, invite("invite-a"));
        ShadowService.publish(ring, 0, invite("invite-b"));
        shadowOf(getMainLooper()).idle();
        Application app = activity.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Drains the queue of started activities, so the checks below see only the activities the
        // notifications start.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the steps above opened
        }
        // Invites are tapped in order, a then b, so the second send shows that opening one
        // notification leaves the other able to open the app.
        for (String id : new String[] {"invite-a", "invite-b"}) {
            PendingIntent open = null;
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                // Matching on EXTRA_TITLE works because invite sets the title to the id; if
                // several notifications match, the last one in the list is used.
                if (id.equals(n.extras.getString(Notification.EXTRA_TITLE))) open = n.contentIntent;
            }
            assertNotNull("the notification of " + id + " is shown", open);
            try {
                open.send();
            } catch (PendingIntent.CanceledException e) {
                throw new AssertionError("tapping the notification of " + id + " opens nothing", e);
            }
            assertNotNull("tapping the notification of " + id + " opens the app", shadowOf(app).getNextStartedActivity());
        }
    }

    /**
     * The title repeats the id, which is how the loop above finds each notification; ringing is
     * false and show is true for both invites.
     */
    private static Map<String, Object> invite(String id) {
        Map<String, Object> event = new HashMap<>();
        event.put("invite_id", id);
        event.put("ringing", false);
        event.put("show", true);
        event.put("title", id);
        event.put("body", "invites you to a meeting");
        event.put("decline_text", "");
        event.put("accept_text", "");
        return event;
    }
}
