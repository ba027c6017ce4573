/*
 * Covers two sign-in check pages in one test, each opened by its own route. The email page is
 * filled from its params and then edited, and Next sends the edited address. The SMS page gets its
 * phone info through a property. Asking for a code goes to the code input's view model, while code
 * edits and Finish go to the page model found as the finish button's parent.
 */
package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in checks: by email, Next sends the typed address; by SMS, the code is asked for the full phone number and sent with the shown area. */
@RunWith(RobolectricTestRunner.class)
public class LoginEmailAuthActivityTest {
    @Test
    public void emailAndSmsChecksSendWhatTheUserGave() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("email", "bo@example.com");
        Activity auth = AppStart.route("wemeet://page/login/email_authentication", params);
        EditText email = auth.findViewById(R.id.viewEmailInput);
        assertEquals("bo@example.com", email.getText().toString());
        // Replacing the routed address shows that Next reads the field, not the param.
        email.setText("bob@example.com");
        ShadowLocalStatefulViewModel vm = AppStart.vm(email.getParent());
        auth.findViewById(R.id.btnNext).performClick();
        assertEquals(610900065, AppStart.last(vm).action);
        assertEquals("bob@example.com", ((Map<?, ?>) AppStart.last(vm).params).get("email"));
        Activity sms = AppStart.route("wemeet://page/safety/login/verify/phone/by/sms");
        ShadowLocalStatefulViewModel page = AppStart.vm(sms.findViewById(R.id.btnFinish).getParent());
        Map<String, Object> phone = new HashMap<>();
        phone.put("SafetyLoginVerifyPhoneInfoFields_kStringArea", "+86");
        phone.put("SafetyLoginVerifyPhoneInfoFields_kStringMasaicPhone", "138****0000");
        phone.put("SafetyLoginVerifyPhoneInfoFields_kStringPhone", "13812340000");
        // Area, masked number and full number; the code request uses the full number.
        page.setProp(445803, phone);
        sms.findViewById(R.id.btnGetSmsCode).performClick();
        ShadowLocalStatefulViewModel.Action ask = AppStart.last(AppStart.vm(sms.findViewById(R.id.smsCodeInputView)));
        assertEquals(677895852, ask.action);
        assertEquals("13812340000", ((Map<?, ?>) ask.params).get("phone"));
        // The area is sent without its leading plus here, while Finish keeps "+86".
        assertEquals("86", ((Map<?, ?>) ask.params).get("area"));
        ((EditText) sms.findViewById(R.id.etSmsCode)).setText("246810");
        // Typing the code sends an action to the page model straight away.
        assertEquals(761310, AppStart.last(page).action);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the button's click throttle
        // The code and area sent by Finish come from the typed field and the phone info set above.
        sms.findViewById(R.id.btnFinish).performClick();
        assertEquals(551726, AppStart.last(page).action);
        assertEquals("246810", ((Map<?, ?>) AppStart.last(page).params).get("code"));
        assertEquals("+86", ((Map<?, ?>) AppStart.last(page).params).get("area"));
    }
}
