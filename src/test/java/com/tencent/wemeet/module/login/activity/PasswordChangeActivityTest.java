/*
 * Routes to the password change form, types a new password and a code through the view's binding,
 * presses next, and reads the last three recorded actions of the form's view model. Their order
 * follows the steps: the password edit, the code edit, and then next with the code in its params
 * map. Clearing the password afterwards empties the field and hides the clear button again.
 */
package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PasswordChangeView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Change password: the typed new password and code each go to the view model as they are typed (a clear button
 * shows while a field holds text), and next sends the typed code.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeActivityTest {
    @Test
    public void typedPasswordAndCodeGoToTheViewModelAndNextSendsTheCode() throws Exception {
        AppStart.acceptPrivacy();
        PasswordChangeActivity activity = AppStart.route("wemeet://page/profile/phone_email_authentication");
        PasswordChangeView view = activity.findViewById(R.id.viewRoot);
        // The form must be the first child of the content root.
        assertSame(view, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)); // one form, the one the back key reaches
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        view.getBinding().passwordInput.setText("Abc12345");
        // The clear button shows as soon as the password field holds text.
        assertEquals(View.VISIBLE, view.getBinding().clearPasswordButton.getVisibility());
        view.getBinding().verCodeInput.setText("654321");
        view.getBinding().nextButton.performClick();
        // Idles so that the action from next is recorded before the list is read.
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // Indices are counted from the end, so actions recorded on opening do not matter: n-3 is
        // the password, n-2 the code and n-1 next.
        int n = actions.size();
        assertEquals(520807990, actions.get(n - 3).action);
        // Edit actions carry the plain string, not a map, unlike next.
        assertEquals("Abc12345", actions.get(n - 3).params);
        assertEquals(234234572, actions.get(n - 2).action);
        assertEquals("654321", actions.get(n - 2).params);
        assertEquals(764312759, actions.get(n - 1).action);
        assertEquals("654321", ((Map<?, ?>) actions.get(n - 1).params).get("code"));

        view.getBinding().clearPasswordButton.performClick();
        assertEquals("", view.getBinding().passwordInput.getText().toString());
        // With the field empty the clear button goes back to GONE.
        assertEquals(View.GONE, view.getBinding().clearPasswordButton.getVisibility());
    }
}
