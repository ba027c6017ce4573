package com.tencent.wemeet.sdk.meeting.inmeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Hands-up prompts over the meeting stay hidden until asked for: the hands-down confirm shows when
 * the hands-up view's core asks and its cancel closes it; the raised-hands list opens on its list,
 * its member menu hidden until a member is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class HandsUpPromptsTest {
    @Test
    public void promptsShowOnlyWhenAskedFor() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        View alert = activity.findViewById(R.id.handDownAlert);
        assertEquals(View.GONE, alert.getVisibility());

        ShadowLocalStatefulViewModel handsUp = AppStart.vm(activity.findViewById(R.id.floatingHandsUp));
        Map<String, Object> data = new HashMap<>();
        data.put("hands_down_title", "Put your hand down?");
        data.put("hands_down_text", "Hands down");
        data.put("hands_down_cancel", "Keep it up");
        handsUp.setProp(1, data);
        handsUp.setProp(2, true);
        assertEquals(View.VISIBLE, alert.getVisibility());
        TextView cancel = alert.findViewById(R.id.tvCancel);
        assertEquals("Keep it up", cancel.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        cancel.performClick();
        assertEquals(View.GONE, alert.getVisibility());

        HandupListMeetingFragment.Companion.show(activity);
        shadowOf(getMainLooper()).idle();
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("dialog_webinar_handup_users").requireView();
        assertEquals(View.GONE, sheet.findViewById(R.id.memberMenuDialog).getVisibility());
    }
}
