/*
 * Exercises the network proxy screen end to end. A UI init map fills the labels. Text typed into
 * the address and port inputs, followed by a click on the open button, is read back as the last
 * three recorded actions. A saved-proxy map pushed by the test must then land in the launch
 * SharedPreferences. The uiInit helper supplies the label keys plus a two-entry type list and a
 * one-entry status list. The final step checks the address input's character filter on mixed text.
 */
package com.tencent.wemeet.module.settings.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.SharedPrefsKtKt;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.uikit.input.WmFormInputView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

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
 * Settings, network proxy: the core's labels show; the typed address and port reach the core as
 * edits of their own field, the button asks it to save, and the proxy the core saved is stored
 * in the launch preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkProxyActivityTest {
    @Test
    public void typedServerAndPortReachTheCoreAndItsSavedProxyIsStored() throws Exception {
        AppStart.acceptPrivacy();
        // The route returns the created activity; its view model sits on the NetworkProxyView that
        // parents the address input.
        NetworkProxyActivity activity = AppStart.route("wemeet://page/network_proxy_setting");
        WmFormInputView ip = activity.findViewById(R.id.proxyInputIp);
        NetworkProxyView view = (NetworkProxyView) ip.getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        // The init map is pushed first; the scope and mode texts asserted below come from its
        // scope and setting_mode_text keys.
        vm.setProp(758726551, uiInit());
        shadowOf(getMainLooper()).idle();
        assertEquals("Proxy scope", ((TextView) activity.findViewById(R.id.layoutProxyType)
                .findViewById(R.id.titleText)).getText().toString());
        assertEquals("Manual", ((TextView) activity.findViewById(R.id.subTitleLabSetting)).getText().toString());

        // Each setText records a text-change action and the click adds one more, so the list ends
        // with address, port, then the button's action.
        ip.getContentEditText().setText("10.1.2.3");
        ((WmFormInputView) activity.findViewById(R.id.proxyInputPort)).getContentEditText().setText("8080");
        activity.findViewById(R.id.openProxyBtn).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // Offsets from the end are -1 for the button, -2 for the port and -3 for the address;
        // earlier setup actions are ignored.
        ShadowLocalStatefulViewModel.Action port = actions.get(actions.size() - 2);
        ShadowLocalStatefulViewModel.Action address = actions.get(actions.size() - 3);
        assertEquals(982243011, address.action);
        // Both edits share one action id, and change_from tells the fields apart: 0 for the
        // address, 1 for the port.
        assertEquals(0, ((Number) ((Map<?, ?>) address.params).get("change_from")).intValue());
        assertEquals("10.1.2.3", ((Map<?, ?>) address.params).get("content"));
        assertEquals(982243011, port.action);
        assertEquals(1, ((Number) ((Map<?, ?>) port.params).get("change_from")).intValue());
        assertEquals("8080", ((Map<?, ?>) port.params).get("content"));
        // Only the button action's id is checked; its params are not.
        assertEquals(462757099, actions.get(actions.size() - 1).action);

        // The port goes in as an int, matching the getInt read below, alongside empty credentials
        // and type 1.
        Map<String, Object> saved = new HashMap<>();
        saved.put("username", "");
        saved.put("password", "");
        saved.put("server", "10.1.2.3");
        saved.put("port", 8080);
        saved.put("type", 1);
        // Pushing the saved map should write proxy_server, proxy_port and proxy_type. The null and
        // 0 defaults in the reads make a missing write fail the assertions.
        vm.setProp(81625204, saved);
        shadowOf(getMainLooper()).idle();
        SharedPreferences prefs = SharedPrefsKtKt.getLaunchPrefs(activity);
        assertEquals("10.1.2.3", prefs.getString("proxy_server", null));
        assertEquals(8080, prefs.getInt("proxy_port", 0));
        assertEquals(1, prefs.getInt("proxy_type", 0));

        // The address field accepts ASCII only: pasting text with several non-ASCII characters
        // keeps just the ASCII ones.
        ip.getContentEditText().setText("ab中文c");
        shadowOf(getMainLooper()).idle();
        // For example, ab中文c loses its two CJK characters and reads back as abc.
        assertEquals("abc", ip.getContentEditText().getText().toString());
    }

    /**
     * Holds every label the screen takes on init; type_list has HTTP then SOCKS5, and status_list
     * has a single Off entry.
     */
    private static Map<String, Object> uiInit() {
        Map<String, Object> m = new HashMap<>();
        m.put("title", "Network proxy");
        m.put("ip_address_title", "Server");
        m.put("ip_address_placeholder", "Address");
        m.put("port_title", "Port");
        m.put("port_placeholder", "Port");
        m.put("username_title", "User name");
        m.put("username_placeholder", "Optional");
        m.put("password_title", "Password");
        m.put("password_placeholder", "Optional");
        m.put("scope", "Proxy scope");
        m.put("type_title", "Proxy type");
        m.put("setting_mode_text", "Manual");
        m.put("scope_smart_tips_mobile", "Scope");
        m.put("scope_all", "All traffic");
        m.put("scope_smart", "Smart");
        m.put("type_list", Arrays.asList(Collections.singletonMap("type_desc", "HTTP"),
                Collections.singletonMap("type_desc", "SOCKS5")));
        m.put("status_list", Collections.singletonList(Collections.singletonMap("desc", "Off")));
        return m;
    }
}
