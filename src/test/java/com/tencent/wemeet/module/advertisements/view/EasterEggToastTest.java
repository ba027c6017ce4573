/*
 * Opens the in-meeting page and has the advertisements module create its easter-egg extension
 * inside the float container. It then pushes toast content and a background colour into the
 * extension's view model. After two seconds of looper time, the container's gradient must use the
 * pushed colour at both ends and be fully opaque. The pushed text must show, and so must the close
 * button.
 */
package com.tencent.wemeet.module.advertisements.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import com.tencent.wemeet.module.advertisements.R;
import com.tencent.wemeet.module.advertisements.modules.AdvertisementsModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The meeting's easter-egg toast: the pushed content shows in its container, tinted as pushed, and unfolds. */
@RunWith(RobolectricTestRunner.class)
public class EasterEggToastTest {
    @Test
    public void pushedToastShowsInItsTintedContainerAndUnfolds() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        // The same string is passed for both identifiers that createExtension takes.
        String id = "extension:advertisements.easter_egg";
        InmeetingAdvertisementView egg = AppStart.extensionView(AppStart.createExtension(AdvertisementsModuleRuntime.INSTANCE,
                id, id, activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer)));
        AppStart.layOut(egg);
        AppStart.vm(egg).setProp(570823, Map.of("content", "Happy new year", "link_text", "Open",
                "background_color", "#FF3366"));
        // Two seconds of looper time pass, so the posted and timed work that follows the push runs
        // before the checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        View container = egg.findViewById(R.id.llAdvertisementContainer);
        // A six-digit hex gets alpha 0xFF from parseColor, so red is opaque. Having the same value
        // at both ends of the gradient means a flat fill.
        int red = Color.parseColor("#FF3366");
        assertArrayEquals(new int[] {red, red}, ((GradientDrawable) container.getBackground()).getColors());
        assertEquals(255, container.getBackground().getAlpha()); // faded in with the unfolding
        assertEquals("Happy new year", ((TextView) egg.findViewById(R.id.tvAdvertisementTitle)).getText().toString());
        assertEquals(View.VISIBLE, egg.findViewById(R.id.ivAdvertisementClose).getVisibility());
    }
}
