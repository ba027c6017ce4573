/*
 * Routes to email sign-up with a session and a percent-encoded address, then checks the form in
 * order. The field shows the decoded address, typing a code sends an edit action, and the register
 * and phone-register buttons each send the session. Every action is read from one view model,
 * found as the parent of the email field.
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

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign up by email: the address the page is opened with shows decoded; register sends it with the typed code and the session. */
@RunWith(RobolectricTestRunner.class)
public class EmailRegisterActivityTest {
    @Test
    public void registerSendsTheAddressTheCodeAndTheSession() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("session", "s-42");
        // %2B decodes to '+' and %40 to '@', so the field must show the decoded form.
        params.set("email", "ann%2Bwork%40example.com");
        Activity activity = AppStart.route("wemeet://page/email_register", params);
        // Lays out the whole window before views are read or typed into.
        AppStart.layOut(activity.getWindow().getDecorView());
        EditText email = activity.findViewById(R.id.etAccountEmail);
        ShadowLocalStatefulViewModel vm = AppStart.vm(email.getParent());
        assertEquals("ann+work@example.com", email.getText().toString());

        ((EditText) activity.findViewById(R.id.etVerifyCode)).setText("123456");
        ShadowLocalStatefulViewModel.Action edit = AppStart.last(vm);
        assertEquals(768232014, edit.action);
        // Read through Number so the check holds whichever integer type the map carries; the code
        // field's edits are sent with type 2.
        assertEquals(2L, ((Number) ((Map<?, ?>) edit.params).get("type")).longValue());
        assertEquals("123456", ((Map<?, ?>) edit.params).get("content"));

        activity.findViewById(R.id.btnRegister).performClick();
        // Idles so that the register action is recorded before it is read.
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel.Action register = AppStart.last(vm);
        assertEquals(739496299, register.action);
        assertEquals("ann+work@example.com", ((Map<?, ?>) register.params).get("email"));
        assertEquals("123456", ((Map<?, ?>) register.params).get("code"));
        assertEquals("s-42", ((Map<?, ?>) register.params).get("session"));

        // Phone registration also carries the session given at routing.
        activity.findViewById(R.id.btnPhoneRegister).performClick();
        assertEquals(660222061, AppStart.last(vm).action);
        assertEquals("s-42", ((Map<?, ?>) AppStart.last(vm).params).get("session"));
    }
}
