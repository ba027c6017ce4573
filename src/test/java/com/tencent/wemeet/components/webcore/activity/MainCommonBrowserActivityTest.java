package com.tencent.wemeet.components.webcore.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.wemeet.components.webcore.R;
import com.tencent.wemeet.components.webcore.view.CommonBrowserView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import com.tencent.wemeet.shadows.ShadowTmWebViewLocal;
import com.tencent.wemeet.websdk.TmWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * In-app web page in the main process (the browser screen the app routes there): the page given by
 * URL loads in the WebView the core asks for, the page's bridge calls reach the core, and the
 * core's bridge commands (here: header buttons) work on screen. One app start a test class.
 */
@RunWith(RobolectricTestRunner.class)
public class MainCommonBrowserActivityTest {
    private static final String URL = "https://example.com/page.html";
    private static final String SCHEME = "wemeet://page/operating_activities/main_process_webview";

    @Test
    public void pageLoadsAndTalksToTheCoreThroughItsBridge() throws Exception {
        CommonBrowserView browser = openBrowser();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(browser));

        // The core reports the web view model ready, with no url of its own: the intent's url is asked for.
        Map<String, Object> inited = new HashMap<>();
        inited.put("event", 4000);
        inited.put("url", "");
        vm.setProp(3001, inited);
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel.Action load = last(vm.getActions());
        assertEquals(2000, load.action);
        assertEquals(URL, ((Map<?, ?>) load.params).get("url"));

        // The core drives the kernel through the bridge's entry points: a web view, the JS bridge, the url.
        TmWebView tm = browser.findViewById(R.id.baseWebView);
        Object kernel = field(tm, TmWebView.class, "bridge");
        core(kernel, "createWebView", new Class<?>[]{String.class, boolean.class}, URL, false);
        core(kernel, "addJavascriptInterface", new Class<?>[]{String.class}, "JSCallJavaMgr");
        core(kernel, "loadUrl", new Class<?>[]{String.class, int.class}, URL, 1);
        shadowOf(getMainLooper()).idle();
        WebView web = find(tm, WebView.class);
        assertNotNull(web);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());

        // The page calls the bridge: its probe is answered on this side, its request goes on to the core.
        Object js = shadowOf(web).getJavascriptInterface("JSCallJavaMgr");
        Method call = js.getClass().getMethod("JSCallNative", String.class);
        call.invoke(js, "checkJSCallJavaMgrExist in checking");
        String request = "{\"module\":\"UIPlugin\",\"method\":\"setTitle\",\"param\":{\"title\":\"Hi\"}}";
        call.invoke(js, request);
        shadowOf(getMainLooper()).idle();
        Map<String, Object> expected = new HashMap<>();
        expected.put("js_interface_name", "JSCallJavaMgr");
        expected.put("js_params", request);
        assertEquals(Collections.singletonList(expected), ShadowTmWebViewLocal.getJsRequests());

        // The core answers a page's setRightButtons call on the view (callback action 806): the
        // button shows in the header, and its click goes back to the page's callback.
        Map<String, Object> button = new HashMap<>();
        button.put("rightText", "Share");
        button.put("rightCallBack", "onShareClicked");
        Map<String, Object> param = new HashMap<>();
        param.put("rightButtonList", Arrays.asList(button));
        Map<String, Object> command = new HashMap<>();
        command.put("callback_action", 806);
        command.put("param", param);
        vm.setProp(130000, command);
        shadowOf(getMainLooper()).idle();

        TextView share = findText(browser.findViewById(R.id.webHeaderView), "Share");
        assertNotNull(share);
        share.performClick();
        shadowOf(getMainLooper()).idle();

        ShadowLocalStatefulViewModel.Action click = last(vm.getActions());
        assertEquals(2, click.action);
        Map<?, ?> params = (Map<?, ?>) click.params;
        assertEquals("UIPlugin", params.get("module"));
        assertEquals(8, ((Number) params.get("action")).intValue());
        assertEquals("onShareClicked", ((Map<?, ?>) params.get("param")).get("rightCallBack"));

        // The page asks to text two numbers (device plugin, action 641): the message app opens
        // addressed to each of them.
        Activity activity = MVVMViewKt.getActivity(browser);
        ResolveInfo messages = new ResolveInfo();
        messages.activityInfo = new ActivityInfo();
        messages.activityInfo.packageName = "com.example.messages";
        messages.activityInfo.name = "com.example.messages.Compose";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")), messages);
        vm.setProp(3000, "DevicePlugin");
        Map<String, Object> sms = new HashMap<>();
        sms.put("message", "See you at 3");
        sms.put("recipients", Arrays.asList("10086", "10010"));
        Map<String, Object> send = new HashMap<>();
        send.put("callback_action", 641);
        send.put("module", "DevicePlugin");
        send.put("param", sms);
        vm.setProp(130000, send);
        shadowOf(getMainLooper()).idle();
        Intent compose = shadowOf(activity).getNextStartedActivity();
        assertEquals("smsto:10086;10010", compose.getDataString());
        assertEquals("10086;10010", compose.getStringExtra("address"));
    }

    private static CommonBrowserView openBrowser() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("url", URL);
        Activity activity = AppStart.route(SCHEME, params);
        return find(activity.getWindow().getDecorView(), CommonBrowserView.class);
    }

    private static ShadowLocalStatefulViewModel.Action last(List<ShadowLocalStatefulViewModel.Action> actions) {
        return actions.get(actions.size() - 1);
    }

    private static Object field(Object owner, Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** What the kernel's native side does: calls the bridge's entry point by name. */
    private static void core(Object kernel, String name, Class<?>[] types, Object... args) throws Exception {
        Method m = kernel.getClass().getDeclaredMethod(name, types);
        m.setAccessible(true);
        m.invoke(kernel, args);
    }

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T b = find(g.getChildAt(i), cls);
                if (b != null) return b;
            }
        }
        return null;
    }
}
