/*
 * Builds the guide activity directly with Robolectric instead of through a route. It finds the
 * guide view and pushes one UI map into its view model twice. The first push has an empty button
 * text and must leave the open button gone; the second, with text, must make the button visible.
 * Once the click throttle has passed, tapping open must record an action with true, and the
 * activity must be finishing.
 */
package com.tencent.wemeet.module.appbox.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.AiHelperGuideDialog;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The AI assistant guide (started as the assistant icon starts it): the pushed guide text shows,
 * an empty button text hides the open button, and tapping open sends the open action with true and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AiHelperGuideDialogActivityTest {
    @Test
    public void guideShowsPushedTextAndOpenSendsItsActionAndCloses() {
        AppStart.acceptPrivacy();
        // setup() takes the activity through create, start and resume, so the view is attached and
        // bound before the first push.
        AiHelperGuideDialogActivity activity = Robolectric.buildActivity(AiHelperGuideDialogActivity.class).setup().get();
        AiHelperGuideDialog view = AppStart.find(activity.getWindow().getDecorView(), AiHelperGuideDialog.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);

        Map<String, Object> ui = new HashMap<>();
        ui.put("title", "Meet your assistant");
        ui.put("content", "Ask it about the meeting");
        ui.put("button_text", "");
        vm.setProp(195210, ui);
        TextView open = activity.findViewById(R.id.tvOpen);
        assertEquals("Meet your assistant", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, open.getVisibility());

        // The same map object is changed and pushed again, and the view must act on it rather than
        // skip it as unchanged.
        ui.put("button_text", "Open");
        vm.setProp(195210, ui);
        // No looper idle comes before this check, so the visibility must change during setProp
        // itself.
        assertEquals(View.VISIBLE, open.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click throttle
        open.performClick();
        shadowOf(getMainLooper()).idle();

        ShadowLocalStatefulViewModel.Action sent = AppStart.last(vm);
        assertEquals(107833, sent.action);
        assertEquals(true, sent.params);
        assertTrue(activity.isFinishing());
    }
}
