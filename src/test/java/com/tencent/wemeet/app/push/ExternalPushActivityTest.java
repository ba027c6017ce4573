package com.tencent.wemeet.app.push;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.AppInitializer;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystem;

/**
 * Push, a notification clicked: the push service opens the app's push screen with the
 * notification's link; its parameters and encoded data reach the core as a click, with the click's
 * report; a click on a meeting reminder whose meeting has ended is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalPushActivityTest {
    @Test
    public void aClickedNotificationReachesTheCoreUnlessItsMeetingEnded() throws Exception {
        AppStart.acceptPrivacy();
        ShadowLocalStatefulViewModel vm = Shadow.extract(AppInitializer.INSTANCE.getApplicationVm());

        // The end time is one minute before now, in seconds; for example, a clock of
        // 1,700,000,000,000 ms gives 1,699,999,940.
        long ended = ShadowSystem.currentTimeMillis() / 1000 - 60; // the app's clock, in seconds
        ExternalPushActivity expired = click(link("1", "{\"uint32_order_end_time\":\"" + ended + "\"}"));
        assertTrue(expired.isFinishing());
        // This case runs first, so no action 19 has been recorded yet and null means this click
        // sent none.
        assertNull("an ended meeting's reminder is dropped", lastParams(vm, 19));

        ExternalPushActivity activity = click(link("3", "{\"message_id\":\"m-77\"}"));
        assertTrue(activity.isFinishing());
        // lastParams returns the newest action 19, so these checks see the second click only.
        Map<?, ?> clicked = lastParams(vm, 19);
        // In action 19, push_type arrives as the number 3L, while action 21's report keeps it as
        // the string "3" from the link.
        assertEquals(3L, clicked.get("push_type"));
        assertEquals(true, clicked.get("click"));
        assertEquals("m-77", ((Map<?, ?>) clicked.get("custom_data")).get("message_id"));
        Map<?, ?> report = lastParams(vm, 21);
        assertEquals("3", report.get("push_type"));
        assertEquals("m-77", report.get("message_id"));
        assertEquals("banner", report.get("source"));
    }

    /**
     * Both data parameters are Base64-encoded JSON. appendQueryParameter then percent-encodes
     * them, so characters such as '+', '/' and '=' survive the round trip through the URI.
     */
    private static String link(String pushType, String customJson) {
        return new Uri.Builder().scheme("wemeet").authority("page").path("notification")
                .appendQueryParameter("push_type", pushType).appendQueryParameter("push_from", "1")
                .appendQueryParameter("custom_data", encode(customJson))
                .appendQueryParameter("report_data", encode("{\"source\":\"banner\"}"))
                .build().toString();
    }

    private static String encode(String json) {
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private static ExternalPushActivity click(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExternalPushActivity.class)
                .setData(Uri.parse(" " + link + " "));
        ExternalPushActivity activity = Robolectric.buildActivity(ExternalPushActivity.class, intent).create().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static Map<?, ?> lastParams(ShadowLocalStatefulViewModel vm, int action) {
        // found is overwritten on each match, so the last matching action wins; it stays null when
        // nothing matches.
        Map<?, ?> found = null;
        for (ShadowLocalStatefulViewModel.Action a : vm.getActions()) {
            if (a.action == action) found = (Map<?, ?>) a.params;
        }
        return found;
    }
}
