package com.tencent.wemeet.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.tencent.wemeet.runner.AppStart;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A meeting link opened from another app (a browser) opens the app, which takes the link into its start. */
@RunWith(RobolectricTestRunner.class)
public class ExternalLinkActivityTest {
    @Test
    public void aLinkFromOutsideOpensTheAppWithTheLink() {
        Application app = AppStart.acceptPrivacy();
        Uri link = Uri.parse("wemeet://page/premeeting/join?meeting_code=123456789");
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);

        List<ResolveInfo> handlers = app.getPackageManager().queryIntentActivities(view, 0);
        assertEquals(1, handlers.size());
        assertEquals(ExternalLinkActivity.class.getName(), handlers.get(0).activityInfo.name);
        assertTrue(handlers.get(0).activityInfo.exported);

        ExternalLinkActivity external = Robolectric.buildActivity(ExternalLinkActivity.class,
                view.setClassName(app, handlers.get(0).activityInfo.name)).setup().get();
        shadowOf(getMainLooper()).idle();

        // the start has not finished (no account signed in), so the link goes on to the launcher's start
        Intent startup = shadowOf(app).getNextStartedActivity();
        assertEquals(StartupActivity.class.getName(), startup.getComponent().getClassName());
        assertEquals(link, startup.getData());
        assertTrue(external.isFinishing());
    }
}
