/*
 * Routes to the meeting details page, finds its view in the decor tree and drives two tips through
 * the page's view model. The plan tip's link is a ClickableSpan inside the action text, so the
 * span's onClick is called directly instead of clicking the view. The pay guide's action is read
 * only after a layout pass and half a second of idle.
 */
package com.tencent.wemeet.module.schedulemeeting.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Meeting details: the plan tip's change-plan link and the phone dial-in pay guide reach the core. */
@RunWith(RobolectricTestRunner.class)
public class MeetingInfoTipsTest {
    @Test
    public void planLinkAndPstnGuideReachTheCore() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route("wemeet://page/premeeting/meetinginfo");
        MeetingInfoRefactorView view = AppStart.find(activity.getWindow().getDecorView(), MeetingInfoRefactorView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);

        vm.setProp(260414, Map.of("visibility", true, "desc", "Your plan limits this meeting",
                "btn_text_change_plan", "Change plan", "btn_text_change_plan_visibility", true));
        shadowOf(getMainLooper()).idle();
        TextView link = view.findViewById(R.id.payPlanTips).findViewById(R.id.tvAction);
        assertEquals("Change plan", link.getText().toString());
        // The first span over the whole text is used; with no span, the array index throws and the
        // test fails.
        Spanned text = (Spanned) link.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        shadowOf(getMainLooper()).idle();
        assertEquals(250040071, AppStart.last(vm).action);

        vm.setProp(26465, Map.of("guide_title", "Dial in by phone", "guide_content", "First call free", "guide_action_text", "Got it"));
        // The guide's action, read after layout, sends guide_title back to the core.
        AppStart.layOut(activity.getWindow().getDecorView());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(531512074, AppStart.last(vm).action);
        assertEquals("Dial in by phone", ((Map<?, ?>) AppStart.last(vm).params).get("guide_title"));
    }
}
