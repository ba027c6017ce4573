/*
 * Pushes a map holding visible and title to the suspend view's model, then checks the button text.
 * It advances the clock, taps the button and reads the newest recorded action id.
 */
package com.tencent.wemeet.module.member.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.InMeetingSafetySuspendParticipantsView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * In-meeting security settings: the core shows the "suspend participants" button with its title,
 * and tapping it asks the view model to suspend.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingSafetySettingsActivityTest {
    @Test
    public void suspendButtonShowsAndSendsItsAction() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingSafetySettingsActivity activity = AppStart.route("wemeet://page/inmeeting/safety/settings");
        InMeetingSafetySuspendParticipantsView pause = activity.findViewById(R.id.pauseButton);
        // The suspend view's own model both takes the bottom prop and records the tap.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(pause));

        Map<String, Object> bottom = new HashMap<>();
        bottom.put("visible", true);
        bottom.put("title", "Suspend participant activities");
        // Prop 394592851 takes a map with the visibility flag and the button title.
        vm.setProp(394592851, bottom);
        shadowOf(getMainLooper()).idle();

        // The button is looked up inside the suspend view, and its text is expected to be the
        // pushed title.
        TextView button = pause.findViewById(R.id.safetyPauseBtn);
        assertEquals("Suspend participant activities", button.getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button drops taps within 300 ms of boot
        button.performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // Only the action id is asserted, since the tap is expected to carry nothing checked here.
        assertEquals(35765382, actions.get(actions.size() - 1).action);
    }
}
