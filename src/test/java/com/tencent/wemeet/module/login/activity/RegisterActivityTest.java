/*
 * Drives the register page end to end. It routes to the page, types a phone number, clicks the SMS
 * button and reads the newest action recorded by the SMS input's shadowed view model. It then
 * types a code, clicks register and reads the newest action of the register view's own model. The
 * two steps are checked on two separate models, so each action list holds only its own step's
 * actions.
 */
package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.RegisterView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Register by phone: the typed number goes out with the SMS code request, then with the typed code in the register action. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Test
    public void requestingACodeAndRegisteringSendTheTypedPhoneAndCode() throws Exception {
        AppStart.acceptPrivacy();
        RegisterActivity activity = AppStart.route("wemeet://page/register");
        // The register view is reached as the phone input's parent because its view model, not the
        // SMS input's, records the register action read at the end.
        RegisterView view = (RegisterView) activity.findViewById(R.id.viewPhoneNumberInput).getParent();
        ((EditText) activity.findViewById(R.id.etPhoneNumber)).setText("13800138000");
        activity.findViewById(R.id.btnGetSmsCode).performClick();
        // Idling runs the work the click posted to the main looper, so the action is recorded
        // before the list is read.
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel smsVm = Shadow.extract(
                MVVMViewKt.getViewModel(activity.findViewById(R.id.viewSmsCodeInput)));
        List<ShadowLocalStatefulViewModel.Action> smsActions = smsVm.getActions();
        // Only the newest action is checked, so anything recorded while the page opened does not
        // matter.
        ShadowLocalStatefulViewModel.Action request = smsActions.get(smsActions.size() - 1);
        assertEquals(677895852, request.action);
        assertEquals("13800138000", ((Map<?, ?>) request.params).get("phone"));
        // Read through Number, so the check passes whether the id was stored as Integer or Long.
        assertEquals(1L, ((Number) ((Map<?, ?>) request.params).get("business_id")).longValue());

        ((EditText) activity.findViewById(R.id.etSmsCode)).setText("123456");
        activity.findViewById(R.id.btnRegister).performClick();
        shadowOf(getMainLooper()).idle();

        // This is the register view's model, a different one from smsVm above.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action register = actions.get(actions.size() - 1);
        assertEquals(945262928, register.action);
        Map<?, ?> params = (Map<?, ?>) register.params;
        assertEquals("13800138000", params.get("phone"));
        assertEquals("123456", params.get("code"));
    }
}
