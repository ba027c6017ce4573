package com.tencent.wemeet.websdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.websdk.internal.WebSdkEventSink;
import com.tencent.wemeet.websdk.internal.WebViewController;
import com.tencent.wemeet.websdk.wmwebview.WmWebView;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which navigations the web client hands to the core: pages are, static resources never are. */
@RunWith(RobolectricTestRunner.class)
public class TmWebViewClientTest {
    private final List<String> calls = new ArrayList<>();

    private TmWebViewClient client(WmWebView view) {
        TmWebViewClient client = new TmWebViewClient(view);
        client.bridge = fake(WebSdkEventSink.class, true);
        client.delegate = fake(WebViewController.class, false);
        return client;
    }

    /** The core's side: records each call of the sink; answers booleans with the given value. */
    private <T> T fake(Class<T> type, boolean answer) {
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            if (type == WebSdkEventSink.class) calls.add(m.getName());
            return m.getReturnType() == boolean.class ? answer : null;
        }));
    }

    @Test
    public void pagesGoToTheCoreStaticResourcesNever() {
        WmWebView view = new WmWebView(AppStart.acceptPrivacy(), null, null);
        TmWebViewClient client = client(view);
        assertFalse(client.shouldOverrideUrl(view, "https://meeting.example.com/app.js?v=2"));
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(), calls);

        // A page: the core is asked whether it takes the load (here it does) and is told of it.
        assertTrue(client.shouldOverrideUrl(view, "https://meeting.example.com/join?code=1"));
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("isHandled", "onReport"), calls);
    }
}
