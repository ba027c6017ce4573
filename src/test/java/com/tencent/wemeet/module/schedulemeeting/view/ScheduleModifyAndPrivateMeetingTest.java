/*
 * Pushes three props into the schedule page in turn: a sub-title string, a repeat type value and a
 * meeting item. An idle follows each one so the page has applied it before the check. The last
 * push replaces the form: the scroll view then holds a single child that contains a WeChat private
 * meeting view, and action 971856734 must appear somewhere among those sent.
 */
package com.tencent.wemeet.module.schedulemeeting.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Schedule a meeting: the header's sub-title, the modify form (the repeat type under the read-only
 * topic) and the WeChat private meeting page that replaces the form, as the core pushes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleModifyAndPrivateMeetingTest {
    @Test
    public void subTitleModifyFormAndPrivateMeetingPage() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route("wemeet://page/premeeting/schedule");
        ScheduleRefactorView view = activity.findViewById(R.id.viewScheduleRefactor);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);

        vm.setProp(560828, "Every Monday");
        shadowOf(getMainLooper()).idle();
        assertEquals("Every Monday", ((TextView) activity.findViewById(R.id.tvMiddleBottomSub)).getText().toString());

        vm.setProp(560739, 1);
        shadowOf(getMainLooper()).idle();
        TextView periodType = activity.findViewById(R.id.tvHeaderPeriodType);
        assertTrue(periodType.isShown());
        // The repeat type sits below the topic through a RelativeLayout BELOW rule, so getRule
        // returns the topic's id.
        assertEquals(R.id.tvScheduleSubject, ((RelativeLayout.LayoutParams) periodType.getLayoutParams()).getRule(RelativeLayout.BELOW));

        vm.setProp(560753, Map.of("meeting_item", Map.of("subject", "Weekly sync")));
        shadowOf(getMainLooper()).idle();
        ScrollView content = activity.findViewById(R.id.svContent);
        assertEquals(1, content.getChildCount());
        assertNotNull(AppStart.find(content.getChildAt(0), WeChatPrivateMeetView.class));
        // anyMatch searches every recorded action, not just the newest.
        assertTrue(vm.getActions().stream().anyMatch(a -> a.action == 971856734));
    }
}
