/*
 * Opens the calling page, finds its SendInvitationView and sets props on its view model's shadow:
 * the status text, the cancel button's text, a boolean, and then the response text. Each prop
 * change is followed by a looper idle before any view is read. Prop 260802 is set twice, first
 * empty and then non-empty, so only the second one may show the toast and turn the button off.
 */
package com.tencent.wemeet.sdk.meeting.call;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.call.view.SendInvitationView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The calling screen: the core's texts show, the cancel button sends action 0, and a non-empty
 * response shows the toast and turns the cancel button off (an empty one changes nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class SendInvitationActivityTest {
    @Test
    public void cancelSendsItsActionAndAResponseShowsTheToastAndDisablesCancel() throws Exception {
        AppStart.acceptPrivacy();
        SendInvitationActivity activity = AppStart.route("wemeet://page/calling");
        SendInvitationView view = AppStart.find(activity.getWindow().getDecorView(), SendInvitationView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);
        Button cancel = activity.findViewById(R.id.btnCancel);

        vm.setProp(260800, "Calling...");
        vm.setProp(260801, "Hang up");
        // Set together with the texts before the first idle, though no view is checked for it
        // here.
        vm.setProp(260803, true);
        shadowOf(getMainLooper()).idle();
        assertEquals("Calling...", ((TextView) activity.findViewById(R.id.invitationStatus)).getText().toString());
        assertEquals("Hang up", cancel.getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the button's tap throttle
        cancel.performClick();
        // AppStart.last gives the most recent action, and the tap records 0 at once, with no idle
        // in between.
        assertEquals(0, AppStart.last(vm).action);

        // An empty response comes first so that the next check sees the button still enabled.
        vm.setProp(260802, "");
        shadowOf(getMainLooper()).idle();
        assertTrue(cancel.isEnabled());

        vm.setProp(260802, "Busy");
        shadowOf(getMainLooper()).idle();
        // The toast container and its text are checked together with cancel being turned off.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toast).getVisibility());
        assertEquals("Busy", ((TextView) activity.findViewById(R.id.tvToast)).getText().toString());
        assertFalse(cancel.isEnabled());
    }
}
