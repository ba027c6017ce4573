/*
 * Checks that the service worker preload is not started once its web view has crashed repeatedly.
 * ServiceWorkerExceptionHandler is fed three uncaught exceptions first, then
 * WeMeetServiceWorkerClient subscribes through a ServiceClient whose stub keeps each event
 * callback by event id. The test fires the kept callback for event 4 with an enable request and a
 * worker URL, and expects the client to hold no web view reference afterwards.
 */
package com.tencent.wemeet.components.webcore.preload;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.remote.RemoteVariant;
import com.tencent.wemeet.sdk.appcommon.remote.ServiceClient;
import com.tencent.wemeet.sdk.appcommon.remote.ServiceEventCallback;
import com.tencent.wemeet.sdk.appcommon.remote.ServiceInterface;
import com.tencent.wemeet.sdk.appcommon.remote.WebClient;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Web page preloading: once the service worker's web view has crashed over and over, it is not started again. */
@RunWith(RobolectricTestRunner.class)
public class WeMeetServiceWorkerClientTest {
    @Test
    public void aServiceWorkerThatKeepsCrashingIsNotStartedAgain() throws Exception {
        AppStart.acceptPrivacy();
        ServiceWorkerExceptionHandler handler = new ServiceWorkerExceptionHandler();
        // Three crashes are reported in a row before any start is requested; the assert expects
        // this count to be enough to block later starts.
        for (int i = 0; i < 3; i++) {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("renderer gone"));
        }

        // The main process's preload service, as the web process reaches it.
        Map<Integer, ServiceEventCallback> events = new HashMap<>();
        // Only subscribe and unsubscribe keep state, so the events map holds exactly the callbacks
        // the client registered; the other calls do nothing or return null.
        ServiceInterface service = new ServiceInterface.Stub() {
            @Override public void call(int serviceType, int func, Map<Object, Object> params) {}
            @Override public Map<Object, Object> callSync(int serviceType, int func, Map<Object, Object> params) { return null; }
            @Override public void subscribe(int serviceType, int eventId, ServiceEventCallback eventCallback) { events.put(eventId, eventCallback); }
            @Override public void unsubscribe(int serviceType, int eventId) { events.remove(eventId); }
            @Override public Map<Object, Object> queryPermissionString(String permission) { return null; }
            @Override public void onWebViewActivityLanunch() {}
            @Override public void returnToMainProcess(Bundle result) {}
        };
        // Cross-process binding is switched on just around the subscribe call and off again right
        // after, so the flag does not stay set for the rest of the test.
        WebClient.INSTANCE.setCROSS_PROCESS_BIND_CONDITION(true);
        WeMeetServiceWorkerClient.INSTANCE.subscribeServiceWorker(new ServiceClient(21, service));
        WebClient.INSTANCE.setCROSS_PROCESS_BIND_CONDITION(false);

        Map<String, Object> enable = new HashMap<>();
        enable.put("enable", true);
        enable.put("sw_url", "https://example.com/sw.html");
        // The map is wrapped by RemoteVariant as for a cross-process call, then copied into a
        // HashMap keyed by Object; get(4) is null, and the call throws NullPointerException, if
        // the client never subscribed to event 4.
        events.get(4).onEvent(new HashMap<Object, Object>(RemoteVariant.INSTANCE.wrap(enable)));
        // Idling runs anything the event posted to the main thread before the web view reference
        // is checked.
        shadowOf(getMainLooper()).idle();
        assertNull(WeMeetServiceWorkerClient.INSTANCE.getWebViewRef());
    }
}
