/*
 * Adds the docs button to the meeting toolbar through the docs module runtime, then drives it from
 * its shadow view model. A pushed title fills both the label and the content description, and a
 * tap made past the click throttle records an action. A second prop turns docs off and gives a tip
 * text: the button dims to 0.3 alpha, another tap records no new action, and the tip text is found
 * in the latest dialog's window. The action count taken before docs are turned off is what shows
 * that the disabled tap sent nothing.
 */
package com.tencent.wemeet.module.docs.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.docs.R;
import com.tencent.wemeet.module.docs.modules.DocsModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The meeting toolbar's docs button: its title shows, a tap opens the docs list, a disabled one shows the tip. */
@RunWith(RobolectricTestRunner.class)
public class DocsIconViewTest {
    @Test
    public void tapOpensDocsUnlessDisabledThenTheTipShows() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        // The toolbar id comes from the sdk's R class, since the toolbar belongs to the in-meeting
        // page and not to the docs module.
        View toolbar = activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar);
        DocsIconView docs = AppStart.addToolbarExtension(DocsModuleRuntime.INSTANCE, toolbar, Toolbar.kDocsExtensionId, 5);
        ShadowLocalStatefulViewModel vm = AppStart.vm(docs);
        vm.setProp(757329400, "Docs");
        assertEquals("Docs", ((TextView) docs.findViewById(R.id.nameTV)).getText().toString());
        // The title is also set as the content description, so it is checked there too.
        assertEquals("Docs", docs.getContentDescription());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the button's click throttle
        docs.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(200041214, AppStart.last(vm).action);

        // Counting actions before docs are turned off lets the later check show that the disabled
        // tap added none.
        int before = vm.getActions().size();
        vm.setProp(492905528, Map.of("is_enable_doc", false, "doc_disable_tips", "Docs are off"));
        assertEquals(0.3f, docs.getAlpha(), 0.001f);
        // The clock moves again so the throttle does not drop the second tap; a dropped tap would
        // let the no-new-action check pass for the wrong reason.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        docs.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(before, vm.getActions().size());
        // The tip is found as the first TextView anywhere in the latest dialog's decor view.
        View toast = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Docs are off", AppStart.find(toast, TextView.class).getText().toString());
    }
}
