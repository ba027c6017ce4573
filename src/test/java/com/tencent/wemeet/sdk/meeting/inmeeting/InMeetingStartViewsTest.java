/*
 * Routes to the meeting screen and checks that nine floating views across the decor view are GONE
 * and that the waiting-room notice is INVISIBLE. It then sets prop 0 to true on the hands-up
 * view's view model and expects that view to become VISIBLE.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The meeting screen opens with its floating prompts hidden; the raised-hand button shows only
 * when its core says the hand is up.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingStartViewsTest {
    @Test
    public void floatingPromptsWaitForTheirProps() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        int[] hidden = {R.id.floatingHandsUp, R.id.floatingInteractive, R.id.floatingInteractiveAnim,
                R.id.floatingInteractiveGuide, R.id.floatingAiGuide, R.id.guideFloatingView,
                R.id.invitationStatusBarView, R.id.roomSwitchView, R.id.layoutPlayer};
        AppStart.assertVisibility(View.GONE, activity.getWindow().getDecorView(), hidden);
        // The waiting-room notice is checked on its own because it starts INVISIBLE, keeping its
        // layout space, rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.waitingRoomNtfView).getVisibility());

        View handsUp = activity.findViewById(R.id.floatingHandsUp);
        ShadowLocalStatefulViewModel vm = AppStart.vm(handsUp);
        // The read follows setProp with no looper idle, so the hands-up view applies this prop
        // synchronously.
        vm.setProp(0, true);
        assertEquals(View.VISIBLE, handsUp.getVisibility());
    }
}
