/*
 * The helper opens the binding page by route with a fixed originating page, phone and area. It
 * types a different phone and a code, taps confirm, and returns the parameters of the last action
 * recorded by the page's shadowed view model. The one test accepts privacy first and then calls
 * the helper twice, once per originating page. It compares the returned phone with the typed one
 * or the routed one.
 */
package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PhoneNumberBindingView;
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
 * Bind a phone, as the core routes to it: confirm sends the typed phone and SMS code under the action of the page the
 * binding came from; when rebinding WeChat the phone is the one the page was opened with, not the input's.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumBindingActivityTest {
    /**
     * Returns the confirm action's parameter map after checking its action id and code, so callers
     * only need to assert the phone. The routed phone 13900139000 differs from the typed
     * 13800138000, which lets a caller tell which source the page used.
     */
    private static Map<?, ?> typeAndConfirm(String fromPage, int expectedAction) throws Exception {
        Variant.Map route = Variant.CREATOR.ofMap();
        route.set("from_page", fromPage);
        route.set("phone", "13900139000");
        route.set("area", "86");
        PhoneNumBindingActivity activity = AppStart.route("wemeet://page/bind_phone", route);
        PhoneNumberBindingView view = (PhoneNumberBindingView) activity.findViewById(R.id.viewSmsCodeInput).getParent();
        ((EditText) activity.findViewById(R.id.etPhoneNumber)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.etSmsCode)).setText("123456");
        activity.findViewById(R.id.btnConfirm).performClick();
        // Runs any work the click posted to the main looper before the recorded actions are read.
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // Confirm is taken to be the newest recorded action, so nothing else may be recorded
        // between the click and this read.
        ShadowLocalStatefulViewModel.Action confirm = actions.get(actions.size() - 1);
        assertEquals(expectedAction, confirm.action);
        assertEquals("123456", ((Map<?, ?>) confirm.params).get("code"));
        return (Map<?, ?>) confirm.params;
    }

    @Test
    public void confirmSendsTypedPhoneAndCodeOrWhenRebindingWechatThePhoneItWasOpenedWith() throws Exception {
        AppStart.acceptPrivacy();
        assertEquals("13800138000", typeAndConfirm("email_login", 216290317).get("phone"));
        assertEquals("13900139000", typeAndConfirm("rebind_wechat", 319428908).get("phone"));
    }
}
