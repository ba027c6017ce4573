package com.tencent.wemeet.sdk.meeting.premeeting.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Build;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.AppInitializer;
import com.tencent.wemeet.sdk.push.RegisterCallback;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/** The guest guide, shown after push registered and the system push dialog was asked for, tells the core (action 105). */
@RunWith(RobolectricTestRunner.class)
public class NXGuestGuidePushTest {
    @Test
    public void pushDoneBeforeTheGuideShowsStillReachesIt() {
        Application app = AppStart.acceptPrivacy();
        ShadowLocalStatefulViewModel vm = Shadow.extract(AppInitializer.INSTANCE.getApplicationVm());

        // the push service reports its registration, and the core asks for the system push
        // dialog on an OPPO phone with notifications off: both before the guide is on screen
        new RegisterCallback(app).onSuccess("token", 0);
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "OPPO");
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        vm.setProp(1879048233, 1);
        shadowOf(getMainLooper()).idle();

        Robolectric.buildActivity(NXGuestGuideActivity.class).setup();
        shadowOf(getMainLooper()).idle();

        boolean reported = false;
        for (ShadowLocalStatefulViewModel.Action a : vm.getActions()) {
            reported |= a.action == 105;
        }
        assertTrue("the guide hands the push setup on to the core", reported);
    }
}
