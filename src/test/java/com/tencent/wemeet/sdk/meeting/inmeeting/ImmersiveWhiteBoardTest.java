/*
 * Routes to the meeting screen, takes the white board's edit button and turns full screen on, then
 * off. After turning it on, the main looper clock is advanced two seconds before the button is
 * expected VISIBLE. After turning it off, a plain idle is enough for the button to be GONE.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.runner.AppStart;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Meeting screen, immersive mode: with the white board shown, leaving immersive mode hides the board's edit button. */
@RunWith(RobolectricTestRunner.class)
public class ImmersiveWhiteBoardTest {
    @Test
    public void leavingImmersiveModeHidesTheBoardsEditButton() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        View edit = activity.getWhiteBoardView().findViewById(R.id.btnWhiteBoardEdit);

        activity.setFullscreen(true);
        // idleFor also runs tasks posted with a delay of up to two seconds, which a plain idle
        // would leave queued.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, edit.getVisibility());

        activity.setFullscreen(false);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, edit.getVisibility());
    }
}
