/*
 * Routes to the share redirect page with channel 107 and content type 1 plus a title and message,
 * then reads the first activity start the application recorded. That start must be a chooser whose
 * wrapped intent is a plain-text send carrying the message.
 */
package com.tencent.wemeet.module.invite.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sharing to other apps: the share route with the "more apps" channel and text content hands the
 * invitation text to the system share picker, under the share's title.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRedirectActivityTest {
    @Test
    public void moreAppsTextOpensTheSystemPickerWithTheText() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map share = Variant.CREATOR.ofMap();
        share.set("title", "Invite to Weekly sync");
        share.set("message", "Join Weekly sync: https://meeting.example/j/123");
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("share_channel_type", 107L); // more apps
        params.set("share_content_type", 1L); // text
        params.set("share_param", share);
        // The route call alone is enough to start the chooser; the test runs no looper step before
        // reading the recorded start.
        AppStart.route("wemeet://page/share/redirect", params);

        // getNextStartedActivity pops the oldest recorded start and returns null if none was made,
        // which would fail the next assertion with a NullPointerException.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Invite to Weekly sync", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The actual send intent travels inside the chooser as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Join Weekly sync: https://meeting.example/j/123", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
