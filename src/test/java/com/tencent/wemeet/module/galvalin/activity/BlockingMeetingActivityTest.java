/*
 * Routes to the block-meeting page and drives it through the view model found on the title's
 * parent. A ui map with two splash pages and a button map set the first title and the confirm
 * text. An index prop then switches the shown page, and a confirm tap must send the current index.
 * Back must leave the page open. The page helper builds each splash entry with an empty image path
 * and a given title.
 */
package com.tencent.wemeet.module.galvalin.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import com.tencent.wemeet.module.galvalin.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The operating activity that blocks the meeting: its pages' titles follow the shown page, confirm answers with it. */
@RunWith(RobolectricTestRunner.class)
public class BlockingMeetingActivityTest {
    @Test
    public void titleFollowsTheShownPageAndConfirmSendsItsIndex() throws Exception {
        AppStart.acceptPrivacy();
        BlockingMeetingActivity activity = AppStart.route("wemeet://page/operating_activities/block_meeting_view");
        TextView title = activity.findViewById(R.id.tvTitle);
        TextView confirm = activity.findViewById(R.id.tvConfirm);
        ShadowLocalStatefulViewModel vm = AppStart.vm((View) title.getParent());

        Map<String, Object> ui = new HashMap<>();
        ui.put("GalvaLinUiDataFields_kArraySplashList", Arrays.asList(page("Welcome"), page("New rooms")));
        vm.setProp(597490, ui);
        Map<String, Object> button = new HashMap<>();
        button.put("GalvaLinUpdateActionButtonFields_kBooleanIsEnable", true);
        button.put("GalvaLinUpdateActionButtonFields_kStringTitle", "Got it");
        vm.setProp(100567, button);
        // Idling lets both pushed props bind before the texts are read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Welcome", title.getText().toString());
        assertEquals("Got it", confirm.getText().toString());

        // Index 1 selects the second splash entry, so the title changes to that entry's title.
        vm.setProp(174383, 1);
        shadowOf(getMainLooper()).idle();
        assertEquals("New rooms", title.getText().toString());

        confirm.performClick();
        assertEquals(132287, AppStart.last(vm).action);
        // The confirm param must be the shown index, 1 after the switch; reading it through Number
        // lets an Integer or a Long pass.
        assertEquals(1, ((Number) AppStart.last(vm).params).intValue());

        activity.onBackPressed();
        // The page is still up after back, so back does not close it.
        assertFalse(activity.isFinishing());
    }
    /**
     * Builds one splash entry; the image path is left empty, so only the title affects what the
     * test checks.
     */
    private static Map<String, Object> page(String title) {
        Map<String, Object> m = new HashMap<>();
        m.put("GalvaLinUiDataFields_kStringSplashListImagePath", "");
        m.put("GalvaLinUiDataFields_kStringSplashListImageTitle", title);
        return m;
    }
}
