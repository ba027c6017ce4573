/*
 * Opens the warm-up video player and checks three controls: mute, full screen and close. For each,
 * it first checks the action a click sends, then what the page does once the core's answer is
 * pushed through setProp. Each click reports the state before the change (false), and the page's
 * response is checked only after the matching prop has been pushed.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The webinar's warm-up video player: mute, full screen and close ask the core, and follow its answers. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleSelectVideoPlayerActivityTest {
    @Test
    public void controlsSendTheirStateAndFollowTheCoresAnswers() throws Exception {
        AppStart.acceptPrivacy();
        ScheduleSelectVideoPlayerActivity activity = AppStart.route("wemeet://page/premeeting/schedule/video_player");
        View mute = activity.findViewById(R.id.ivMute);
        ShadowLocalStatefulViewModel vm = AppStart.vm(activity.findViewById(R.id.videoPlayerView));
        // Waiting lets delayed start-up work run before any control is clicked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        mute.performClick();
        assertEquals(966426974, AppStart.last(vm).action);
        assertEquals(Collections.singletonMap("is_mute", false), AppStart.last(vm).params);
        // Pushing true makes the mute button take the mute string as its content description.
        vm.setProp(318670607, true);
        assertEquals(activity.getString(R.string.wm_schedule_meeting_webinar_vod_mute), mute.getContentDescription());

        activity.findViewById(R.id.ivFullScreen).performClick();
        assertEquals(890859046, AppStart.last(vm).action);
        assertEquals(Collections.singletonMap("is_fullscreen", false), AppStart.last(vm).params);
        // Pushing true for full screen turns the activity to sensor landscape.
        vm.setProp(868240636, true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        activity.findViewById(R.id.ivClose).performClick();
        assertEquals(1026014150, AppStart.last(vm).action);
        // A null value is enough for the close answer; the activity is finishing right after it.
        vm.setProp(47779122, null);
        assertTrue(activity.isFinishing());
    }
}
