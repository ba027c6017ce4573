/*
 * The test opens the page by route, pushes the area into the shadowed view model as a property,
 * and types a password. It then checks two recorded actions in turn: the edit carrying the typed
 * text and, once the click throttle has passed, the finish carrying the password and the area. The
 * area reaches the finish only through the pushed property, so it must be set before the click.
 */
package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.SafetyVerifyPhoneByPasswordView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Safe sign-in, check the bound phone by password: the typed password goes out with the shown area code. */
@RunWith(RobolectricTestRunner.class)
public class SafetyLoginVerifyPhoneByPasswordActivityTest {
    @Test
    public void finishSendsTheTypedPasswordAndTheArea() throws Exception {
        AppStart.acceptPrivacy();
        SafetyLoginVerifyPhoneByPasswordActivity activity =
                AppStart.route("wemeet://page/safety/login/verify/phone/by/password");
        SafetyVerifyPhoneByPasswordView view = (SafetyVerifyPhoneByPasswordView) activity.findViewById(R.id.btnFinish).getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        // The area is pushed as a one-field map keyed by the area field name; the finish action is
        // later expected to echo its +86.
        vm.setProp(445803, Collections.singletonMap("SafetyLoginVerifyPhoneInfoFields_kStringArea", "+86"));
        ((EditText) activity.findViewById(R.id.etPassword)).setText("s3cret!");
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(761310, actions.get(actions.size() - 1).action);
        assertEquals("s3cret!", ((Map<?, ?>) actions.get(actions.size() - 1).params).get("content"));

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the button's click throttle
        // No idle follows the click: the finish action is expected to be recorded during
        // performClick itself.
        activity.findViewById(R.id.btnFinish).performClick();
        ShadowLocalStatefulViewModel.Action finish = vm.getActions().get(vm.getActions().size() - 1);
        assertEquals(551726, finish.action);
        assertEquals("s3cret!", ((Map<?, ?>) finish.params).get("password"));
        assertEquals("+86", ((Map<?, ?>) finish.params).get("area"));
    }
}
