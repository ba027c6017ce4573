/*
 * Opens the meeting card page by route and gives its view model a button list under one property
 * id twice, first with one button and then with two. A one-second idle comes before each click so
 * that the buttons' tap throttle has passed. The main button sends the action of the first button
 * in the list. The use-current button is hidden when the list has one button and shown when it has
 * a second, whose action it then sends.
 */
package com.tencent.wemeet.module.joinmeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.module.joinmeeting.view.MeetingEnrollAccountCardView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Joining an enrolled meeting, the account card: the main button sends the action the core gave it; switching hides "use current". */
@RunWith(RobolectricTestRunner.class)
public class MeetingEnrollAccountCardActivityTest {
    /**
     * Prefix shared by every key in a button map; each key adds a field name to it.
     */
    private static final String K = "MeetingWebActivityCardCardStateFields_k";

    @Test
    public void mainButtonSendsTheCoresAction() throws Exception {
        AppStart.acceptPrivacy();
        MeetingEnrollAccountCardActivity activity = AppStart.route("wemeet://page/meeting_card");
        // The view model is found through the card view in the window's view tree.
        ShadowLocalStatefulViewModel vm = AppStart.vm(
                AppStart.find(activity.getWindow().getDecorView(), MeetingEnrollAccountCardView.class));
        View main = activity.findViewById(R.id.tvSwitchOrLogin);
        View useCurrent = activity.findViewById(R.id.tvUseCurrentAccount);

        // A single button: the main view takes it and useCurrent stays GONE.
        vm.setProp(258942, Map.of("buttons", List.of(button(364334, "Switch account"))));
        click(main);
        assertEquals(364334, AppStart.last(vm).action);
        assertEquals(View.GONE, useCurrent.getVisibility());

        // Replaces the list, and order matters: the first entry drives the main button and the
        // second drives useCurrent.
        vm.setProp(258942, Map.of("buttons", List.of(button(159994, "Sign in"), button(498098, "Use this account"))));
        click(main);
        assertEquals(159994, AppStart.last(vm).action);
        assertEquals(View.VISIBLE, useCurrent.getVisibility());
        click(useCurrent);
        assertEquals(498098, AppStart.last(vm).action);
    }

    private static void click(View v) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the buttons drop taps within 300 ms
        v.performClick();
    }

    /**
     * Builds one button's map with its action id and title; both colour values are fixed names.
     */
    private static Map<String, Object> button(int action, String title) {
        return Map.of(K + "IntegerButtonAction", action, K + "StringButtonTitle", title,
                K + "StringButtonTitleColor", "wm_color_text_primary", K + "StringButtonBackgroudColor", "wm_color_primary");
    }
}
