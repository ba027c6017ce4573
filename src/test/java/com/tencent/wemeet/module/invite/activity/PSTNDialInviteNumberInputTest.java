/*
 * Opens the dial-out screen and checks the pad's local input rules without pushing anything from
 * the core. Dialling starts disabled while the number is empty. Twenty-two key presses leave
 * twenty digits, and the delete key removes the last one. The dial action then carries the
 * shortened number.
 */
package com.tencent.wemeet.module.invite.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.PhoneSoftKeyboardView.OnKeyboardActionListener.KeyCode;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** The dial pad's own number rules: no dialling an empty number, at most 20 digits, the delete key drops the last one. */
@RunWith(RobolectricTestRunner.class)
public class PSTNDialInviteNumberInputTest {
    @Test
    public void thePadCapsTheNumberAndDeletesTheLastDigit() throws Exception {
        AppStart.acceptPrivacy();
        PSTNDialInviteActivity activity = AppStart.route("wemeet://page/pstninvite");
        ViewGroup content = activity.findViewById(android.R.id.content);
        PSTNDialInviteDialView view = (PSTNDialInviteDialView) content.getChildAt(0);
        View pad = activity.findViewById(R.id.phoneSoftKeyboard);
        View dial = activity.findViewById(R.id.btnInviteUser);
        EditText number = activity.findViewById(R.id.etPhoneNumber);
        // With an empty number, the invite button is disabled.
        assertFalse(dial.isEnabled());

        // The keys are tapped in the pattern i % 10, giving 0 to 9 twice and then 0 and 1. Only
        // the first twenty digits are kept, so the final 0 and 1 are dropped.
        for (int i = 0; i < 22; i++) {
            pad.findViewWithTag(String.valueOf(i % 10)).performClick();
        }
        assertEquals("01234567890123456789", number.getText().toString());
        assertTrue(dial.isEnabled());

        // The key tagged SP_RIGHT deletes the last digit, cutting the twenty digits to nineteen
        // ending in 8.
        pad.findViewWithTag(KeyCode.SP_RIGHT).performClick();
        dial.performClick();
        shadowOf(getMainLooper()).idle();

        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action call = actions.get(actions.size() - 1);
        assertEquals(46456193, call.action);
        // The call action carries the nineteen-digit number left after the delete.
        assertEquals("0123456789012345678", ((Map<?, ?>) call.params).get("phone_number"));
    }
}
