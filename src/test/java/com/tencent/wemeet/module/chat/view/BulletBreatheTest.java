/*
 * Adds the chat bullet extension to the meeting's float container and reads the show button's
 * gradient background. It then sets the breathe prop, runs the main looper two seconds ahead, and
 * expects the background colour to be the black colour resource.
 */
package com.tencent.wemeet.module.chat.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.modules.ChatModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.InMeetingFloatContainer;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bullet comments in a meeting: when the core says breathe, the show-bullets button blinks (its background between black and blue) and settles back to black. */
@RunWith(RobolectricTestRunner.class)
public class BulletBreatheTest {
    @Test
    public void theShowButtonBlinksOnBreathe() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingBulletControlView control = AppStart.addContainerExtension(ChatModuleRuntime.INSTANCE,
                activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer),
                InMeetingFloatContainer.kChatBulletExtensionId);
        // The expected colour comes from the module's colour resource, not a literal.
        int black = activity.getColor(R.color.iv_bullet_show_color_black);

        GradientDrawable button = (GradientDrawable) control.findViewById(R.id.ivBulletShow).getBackground();

        AppStart.vm(control).setProp(167149, true);
        // Two seconds of looper time let the blink run its course; the colour is checked only
        // after it has settled.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(black, button.getColor().getDefaultColor());
    }
}
