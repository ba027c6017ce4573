/*
 * Robolectric test of the push receiver. After consent, the test sets property 1879048229 on the
 * application view model with enable_push_sdk true and resumes the app. It then posts a
 * notification itself and gives the receiver a shown result for it carrying a meeting reminder
 * link, and the core must receive action 63 with the parsed fields. A pass-through text message
 * naming the same meeting must then cancel that notification and send action 86 with the meeting
 * id. set writes the push objects' fields by reflection.
 */
package com.tencent.wemeet.app.push;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.Uri;

import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.AppInitializer;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystem;

/**
 * Push: with push enabled by the core's realtime config, a meeting reminder the push service shows
 * is parsed and handed to the core, and a later delete push for that meeting cancels its
 * notification.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {
    /**
     * Used for both the posted notification and the shown result, which is how the later delete
     * finds that notification.
     */
    private static final int NOTIFICATION_ID = 4242;

    @Test
    public void aDeletePushCancelsTheReminderShownForItsMeeting() throws Exception {
        Application app = AppStart.acceptPrivacy();
        ShadowLocalStatefulViewModel vm = Shadow.extract(AppInitializer.INSTANCE.getApplicationVm());
        vm.setProp(1879048229, Collections.singletonMap("enable_push_sdk", true));
        shadowOf(getMainLooper()).idle();
        // Once the property change has been handled, the newest recorded action must be 28.
        assertEquals(28, vm.getActions().get(vm.getActions().size() - 1).action);
        AppInitializer.INSTANCE.resume(); // the app back in front (its process ON_RESUME) starts push

        // the push service shows the reminder, then tells the receiver
        NotificationManager nm = (NotificationManager) app.getSystemService(NotificationManager.class);
        // The test posts the notification itself, since only the receiver runs here and nothing
        // else would show one.
        nm.notify(NOTIFICATION_ID, new Notification.Builder(app, "wemeet_todo").setContentTitle("reminder").build());
        // An end time one hour ahead, in seconds, keeps the reminder current; for example, a clock
        // of 1,700,000,000,000 ms gives 1,700,003,600.
        long end = ShadowSystem.currentTimeMillis() / 1000 + 3600; // the app's clock, in seconds
        String custom = "{\"uint64_meeting_id\":\"900123\",\"uint32_order_end_time\":\"" + end + "\"}";
        String url = new Uri.Builder().scheme("wemeet").authority("page").path("meeting_detail")
                .appendQueryParameter("push_type", "1").appendQueryParameter("push_from", "1")
                .appendQueryParameter("custom_data",
                        Base64.getEncoder().encodeToString(custom.getBytes(StandardCharsets.UTF_8)))
                .build().toString();
        XGPushShowedResult shown = new XGPushShowedResult();
        set(shown, "activity", url);
        set(shown, "notifactionId", NOTIFICATION_ID);
        // The receiver is called directly, as the push service would call it after showing the
        // notification; the idle that follows runs its posted handling.
        new MessageReceiver().onNotificationShowedResult(app, shown);
        shadowOf(getMainLooper()).idle();

        Map<?, ?> received = lastParams(vm, 63);
        assertNotNull("the shown push reaches the core", received);
        assertEquals(1L, received.get("push_type"));
        // The id is compared as a long because the numbers in this map arrive as Long, so 4242
        // must match 4242L.
        assertEquals((long) NOTIFICATION_ID, received.get("notification_id"));
        assertEquals(false, received.get("click"));
        assertEquals("900123", ((Map<?, ?>) received.get("custom_data")).get("uint64_meeting_id"));
        ShadowNotificationManager shadowNm = shadowOf(nm);
        // This confirms the notification is up before the delete, so the null check below shows a
        // real cancel.
        assertNotNull(shadowNm.getNotification(NOTIFICATION_ID));

        // a pass-through message deletes the reminder of that meeting
        XGPushTextMessage delete = new XGPushTextMessage();
        set(delete, "customContent", "{\"push_type\":\"7\",\"delete_notification_business_type\":\"1\","
                + "\"delete_notification_id\":\"900123\"}");
        // The message's delete_notification_id equals the reminder's uint64_meeting_id, 900123,
        // and that match ties the delete to the posted notification.
        new MessageReceiver().onTextMessage(app, delete);
        shadowOf(getMainLooper()).idle();

        assertNull("the meeting's notification is cancelled", shadowNm.getNotification(NOTIFICATION_ID));
        assertEquals("900123", lastParams(vm, 86).get("meeting_id"));
    }

    private static Map<?, ?> lastParams(ShadowLocalStatefulViewModel vm, int action) {
        Map<?, ?> found = null;
        for (ShadowLocalStatefulViewModel.Action a : vm.getActions()) {
            if (a.action == action) found = (Map<?, ?>) a.params;
        }
        return found;
    }

    /** The push service's results carry their fields from the service; a test hands them in. */
    private static void set(Object target, String name, Object value) throws Exception {
        // Walks from the object's class up through its superclasses until one declares the field.
        // A name that no class declares ends in a NullPointerException once the walk passes
        // Object.
        Class<?> c = target.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(name);
                // setAccessible allows private fields to be written.
                f.setAccessible(true);
                f.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
    }
}
