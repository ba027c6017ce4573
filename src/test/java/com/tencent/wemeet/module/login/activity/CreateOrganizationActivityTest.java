/*
 * Opens the create organization page through its route and reads two settings straight from the
 * activity right after routing: the requested orientation and whether swipe-back is enabled. No
 * view model or looper idling is involved.
 */
package com.tencent.wemeet.module.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.pm.ActivityInfo;

import com.tencent.wemeet.runner.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Create organization: the organization page opens held in portrait, with swipe-back off. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrganizationActivityTest {
    @Test
    public void opensInPortraitWithoutSwipeBack() throws Exception {
        AppStart.acceptPrivacy();
        CreateOrganizationActivity activity = AppStart.route("wemeet://page/login/create_organization");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isSwipeBackEnabled());
    }
}
