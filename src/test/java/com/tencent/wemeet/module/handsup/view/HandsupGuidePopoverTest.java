/*
 * Adds the hands-up button to the meeting toolbar through the member module runtime and pushes a
 * popover map to its view model. It then finds the guide bubble among the window manager's root
 * views and checks that its content text is the popover tip. Pushing the same prop again with
 * popover_show set to false must take the bubble window away. The bubble helper scans the shadow
 * window manager for a SimpleBubbleLayout and returns null when none is attached.
 */
package com.tencent.wemeet.module.handsup.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.modules.MemberModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.uikit.tips.SimpleBubbleLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Webinar trial, hands-up guide: the core's popover shows as a bubble over the toolbar's hands-up button, and goes when the core says so. */
@RunWith(RobolectricTestRunner.class)
public class HandsupGuidePopoverTest {
    @Test
    public void theGuideBubbleShowsOverTheButtonAndGoes() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        View toolbar = activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar);
        HandsupIconView handsup = AppStart.addToolbarExtension(MemberModuleRuntime.INSTANCE, toolbar,
                Toolbar.kHandsUpExtensionId, 3);
        Map<String, Object> popover = new HashMap<>();
        popover.put("popover_tips", "Raise your hand to speak");
        popover.put("popover_button_text", "Next");
        popover.put("popover_page", "1/3");
        // The popover map gives a tip, button text and page label; only the tip is checked.
        AppStart.vm(handsup).setProp(738469732, popover);
        // Idling lets the bubble window be added before the window manager is searched.
        shadowOf(getMainLooper()).idle();
        View bubble = bubble(activity);
        assertEquals("Raise your hand to speak", ((TextView) bubble.findViewById(R.id.tvContent)).getText().toString());
        // A map holding only popover_show false is pushed, without the other keys, and it must be
        // enough to remove the bubble.
        AppStart.vm(handsup).setProp(738469732, Collections.singletonMap("popover_show", false));
        shadowOf(getMainLooper()).idle();
        assertNull(bubble(activity));
    }

    /**
     * The bubble is a window of its own, not a view inside the activity, so it is looked for among
     * the window manager's views; the first SimpleBubbleLayout found is returned.
     */
    private static View bubble(InMeetingActivity activity) {
        ShadowWindowManagerImpl wm = Shadow.extract(activity.getWindowManager());
        for (View v : wm.getViews()) {
            if (v instanceof SimpleBubbleLayout) return v;
        }
        return null;
    }
}
