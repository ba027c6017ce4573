/*
 * Walks the email page through typing an address, asking for a code, saving, and closing, checking
 * what each step hands the view model. Text changes in the email field are reported at once, the
 * get-code button waits on the core's validity prop, the save button waits on a typed code, and a
 * pushed state of 1 finishes the activity. Each assert reads the most recent action, so the checks
 * must follow the user steps in this order.
 */
package com.tencent.wemeet.module.account.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.wemeet.module.account.view.ProfileEmailView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Profile, email and its verification: the typed address goes to the core, get-code asks a code for it, save sends address and code, and the core's saved state closes the page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEmailActivityTest {
    @Test
    public void typedEmailIsVerifiedByCodeAndSaved() throws Exception {
        AppStart.acceptPrivacy();
        ProfileEmailActivity activity = AppStart.route("wemeet://page/profile/email");
        ProfileEmailView view = AppStart.find(activity.getWindow().getDecorView(), ProfileEmailView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);

        // Setting the text alone reports the address; the action is read with no idle in between.
        view.getBinding().accountEmailEdit.setText("ann@example.com");
        assertEquals(478783713, AppStart.last(vm).action);
        assertEquals("ann@example.com", ((Map<?, ?>) AppStart.last(vm).params).get("email"));
        // The get-code button is expected enabled only after this prop, and the idle lets the view
        // apply it.
        vm.setProp(571702946, true); // the core finds the address valid
        shadowOf(getMainLooper()).idle();
        assertTrue(view.getBinding().getVerCodeButton.isEnabled());
        view.getBinding().getVerCodeButton.performClick();
        assertEquals(525262253, AppStart.last(vm).action);
        assertEquals("ann@example.com", ((Map<?, ?>) AppStart.last(vm).params).get("email"));
        // The code request carries an empty ticket alongside the address.
        assertEquals("", ((Map<?, ?>) AppStart.last(vm).params).get("ticket"));

        // Save starts disabled while the code field is empty and is enabled as soon as a code is
        // typed, with no idle between.
        assertFalse(view.getBinding().saveEmailButton.isEnabled());
        view.getBinding().verifyCodeEdit.setText("123456");
        assertTrue(view.getBinding().saveEmailButton.isEnabled());
        view.getBinding().saveEmailButton.performClick();
        assertEquals(914334230, AppStart.last(vm).action);
        assertEquals("123456", ((Map<?, ?>) AppStart.last(vm).params).get("code"));

        Map<String, Object> saved = new HashMap<>();
        saved.put("state", 1);
        // The state map is set with android.R.attr.theme as its prop id; a state of 1 is expected
        // to finish the page.
        vm.setProp(android.R.attr.theme, saved);
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
