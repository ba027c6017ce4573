/*
 * After the privacy agreement is accepted, pushes a scheme URL into the application view model's
 * shadow and checks that the resulting start names the mapped activity and carries the URL back in
 * a bundle.
 */
package com.tencent.wemeet.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeGalvaLinActivity;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** A link the core has parsed (the application view model's parse-scheme prop) opens the page the router maps it to. */
@RunWith(RobolectricTestRunner.class)
public class WeMeetSchemeLinkTest {
    @Test
    public void aParsedLinkOpensItsPageAsAnExternalLink() throws Exception {
        Application app = AppStart.acceptPrivacy();
        // The shadow of the application view model lets the test push props as the core would.
        ShadowLocalStatefulViewModel vm = Shadow.extract(AppInitializer.INSTANCE.getApplicationVm());

        vm.setProp(1879048196, Collections.singletonMap("scheme_url",
                "wemeet://page/operating_activities/main_process_webview"));
        // Idling runs the posted work, so the start request lands in the application's queue of
        // started activities.
        shadowOf(getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the link's page is opened", next);
        assertEquals(HomeGalvaLinActivity.class.getName(), next.getComponent().getClassName());
        // The URL arrives inside the meetingItem bundle, not as a top-level extra.
        assertNotNull(next.getBundleExtra("meetingItem"));
        assertEquals("wemeet://page/operating_activities/main_process_webview",
                next.getBundleExtra("meetingItem").getString("scheme_url"));
    }
}
