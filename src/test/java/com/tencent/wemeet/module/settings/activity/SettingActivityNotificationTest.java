/*
 * Checks that the settings screen reports the system notification permission to its view model
 * when it opens and again after a pause and resume. Between the two checks, the permission is
 * flipped through the NotificationManager shadow. The lifecycle is driven directly through
 * Instrumentation, so only onPause and onResume run.
 */
package com.tencent.wemeet.module.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.app.NotificationManager;

import androidx.test.platform.app.InstrumentationRegistry;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings, notifications: the screen tells the core whether the system lets the app notify, again each time the user comes back (from the system's settings). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityNotificationTest {
    @Test
    public void reportsTheSystemNotificationPermissionOnEveryReturn() throws Exception {
        AppStart.acceptPrivacy();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Set before routing so the first report, sent while the screen starts, carries false.
        shadowOf(notifications).setNotificationsEnabled(false);
        SettingActivity activity = AppStart.route("wemeet://page/setting");
        ShadowLocalStatefulViewModel vm = AppStart.vm(activity.findViewById(R.id.settingList));
        // The report uses the same action id each time, and the boolean params carry the
        // permission.
        assertEquals(318869981, AppStart.last(vm).action);
        assertEquals(false, AppStart.last(vm).params);

        shadowOf(notifications).setNotificationsEnabled(true); // turned on in the system's settings
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause then resume stands in for leaving to the system settings and coming back; the
        // resume sends the report again, so the last action now carries true.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        assertEquals(318869981, AppStart.last(vm).action);
        assertEquals(true, AppStart.last(vm).params);
    }
}
