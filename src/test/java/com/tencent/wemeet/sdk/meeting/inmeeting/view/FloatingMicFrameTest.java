package com.tencent.wemeet.sdk.meeting.inmeeting.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The meeting's floating mic: when the core hides it, the mic goes and tells the meeting screen
 * (its host's setVisible); the meeting screen stays on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingMicFrameTest {
    private static final int TYPE_INVISIBLE = 4;

    @Test
    public void hidingTheMicKeepsTheMeetingOnScreen() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        // As the system's resume does on a device (Robolectric leaves it unset).
        Field shown = Activity.class.getDeclaredField("mVisibleFromServer");
        shown.setAccessible(true);
        shown.set(activity, true);
        View decor = activity.getWindow().getDecorView();
        FloatingMicFrame mic = AppStart.find(decor, FloatingMicFrame.class);

        AppStart.vm(mic).setProp(android.R.attr.theme, Collections.singletonMap("state", TYPE_INVISIBLE));
        shadowOf(getMainLooper()).idle();

        assertEquals(View.GONE, mic.getVisibility());
        assertEquals(View.VISIBLE, decor.getVisibility());
    }
}
