/*
 * The test routes to the binding page with an area, phone, code, WeChat auth code and nickname. It
 * finds the page's view by searching the window depth first and takes that view's shadowed view
 * model. It checks the first recorded action for the routed values, then pushes a title and a
 * button state as properties and reads them back from the binding. Last it clicks confirm and
 * checks the newest action for all four values.
 */
package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.wemeet.module.login.view.WxBindingConfirmView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Bind WeChat to a phone: the page opens from its route with the phone, code and WeChat auth code; it hands the
 * shown values to its view model, shows the pushed title and button state, and the confirm button sends all of them.
 */
@RunWith(RobolectricTestRunner.class)
public class WxBindingConfirmActivityTest {
    @Test
    public void showsThePushedTextsAndConfirmSendsThePhoneCodeAndAuthCode() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("area", "86");
        params.set("phone", "13800138000");
        params.set("code", "123456");
        params.set("auth_code", "wx-auth");
        params.set("wechat_nickname", "Lin");
        WxBindingConfirmActivity activity = AppStart.route("wemeet://page/profile/confirm_wechat_binding", params);
        WxBindingConfirmView view = find(activity.getWindow().getDecorView());
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        // Action 0 is the first one recorded after the page opened, carrying the values the page
        // shows.
        Map<?, ?> shown = (Map<?, ?>) vm.getActions().get(0).params;
        assertEquals(450984779, vm.getActions().get(0).action);
        assertEquals("13800138000", shown.get("phone"));
        assertEquals("Lin", shown.get("wechat_nickname"));

        vm.setProp(193471470, "Bind WeChat");
        // Pushes false for the confirm button's enabled state; the assertions follow without an
        // idle, so the title and enabled state must be applied as the properties are set.
        vm.setProp(261135207, false);
        assertEquals("Bind WeChat", view.getBinding().textTitle.getText().toString());
        assertFalse(view.getBinding().btnConfirm.isEnabled());

        // performClick calls the listener even on a disabled view, so the confirm action is still
        // recorded after the false state pushed above.
        view.getBinding().btnConfirm.performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action confirm = actions.get(actions.size() - 1);
        assertEquals(703461949, confirm.action);
        Map<?, ?> sent = (Map<?, ?>) confirm.params;
        assertEquals("86", sent.get("area"));
        assertEquals("13800138000", sent.get("phone"));
        assertEquals("123456", sent.get("code"));
        assertEquals("wx-auth", sent.get("auth_code"));
    }

    /**
     * Searches depth first from v and returns the first WxBindingConfirmView in child order, or
     * null when the subtree has none. For a view that is not a ViewGroup the loop condition fails
     * at once.
     */
    private static WxBindingConfirmView find(View v) {
        if (v instanceof WxBindingConfirmView) return (WxBindingConfirmView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WxBindingConfirmView found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
