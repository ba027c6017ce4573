/*
 * Routes to the award page and drives the shadow view model of its QuateZoAwardView through props
 * and clicks. A first prop with null data must make the view answer with an action. Award data
 * with a blank second label hides the second button, while data with a real label shows it. The
 * click helper taps, idles and returns the last action id, so each button is checked against its
 * own id.
 */
package com.tencent.wemeet.sdk.meeting.quatezo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After-meeting award: the view answers the core's preload, hides a blank second button, and its buttons reach the core. */
@RunWith(RobolectricTestRunner.class)
public class QuateZoAwardActivityTest {
    @Test
    public void awardShowsAndButtonsReachTheCore() throws Exception {
        AppStart.acceptPrivacy();
        QuateZoAwardActivity activity = AppStart.route("wemeet://page/after_meeting_award");
        ShadowLocalStatefulViewModel vm = AppStart.vm(AppStart.find(activity.getWindow().getDecorView(), QuateZoAwardView.class));
        // The prop carries null; the test expects its arrival alone to make the view send action
        // 446384.
        vm.setProp(431789, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(446384, AppStart.last(vm).action);
        // A single-space label must count as blank: the second button has to be GONE, not merely
        // empty.
        vm.setProp(547155, award(" "));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.btnSecond).getVisibility());
        assertEquals(728343, click(activity.findViewById(R.id.btnMain), vm));
        vm.setProp(547155, award("Later"));
        shadowOf(getMainLooper()).idle();
        TextView second = activity.findViewById(R.id.btnSecond);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(184857, click(second, vm));
        // The close button reports its own action id, different from both labelled buttons.
        assertEquals(721329, click(activity.findViewById(R.id.btnClose), vm));
    }

    /**
     * Returns only the id of the newest recorded action; the params of these button actions are
     * not checked.
     */
    private static int click(View button, ShadowLocalStatefulViewModel vm) {
        button.performClick();
        shadowOf(getMainLooper()).idle();
        return AppStart.last(vm).action;
    }

    private static Map<String, Object> award(String secondButton) {
        Map<String, Object> data = new HashMap<>();
        data.put("QuateZoAwardDataFields_kStringTitle", "Thanks for hosting");
        data.put("QuateZoAwardDataFields_kStringContent", "You earned a badge");
        data.put("QuateZoAwardDataFields_kStringBtnText", "Claim");
        data.put("QuateZoAwardDataFields_kStringSecondBtnText", secondButton);
        data.put("QuateZoAwardDataFields_kStringBackgroundUrl", "");
        return data;
    }
}
