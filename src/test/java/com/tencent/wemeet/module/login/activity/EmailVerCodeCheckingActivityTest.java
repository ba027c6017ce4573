/*
 * Routes to the email code check with an address and reads the actions recorded by the view model
 * behind the code cells. The first action, sent on opening, asks for a code for that address.
 * Filling all six cells then sends a check action with the address and the code joined from the
 * cells.
 */
package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.EmailVerCodeCheckingView;
import com.tencent.wemeet.module.login.view.VerificationCodeView;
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

/** Sign in by email code: the page asks a code for the address; the last typed digit sends the address and the code. */
@RunWith(RobolectricTestRunner.class)
public class EmailVerCodeCheckingActivityTest {
    @Test
    public void asksACodeThenSendsTheTypedOne() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("email", "ann@example.com");
        EmailVerCodeCheckingActivity activity = AppStart.route("wemeet://page/common/check_email_code", params);
        VerificationCodeView cells = activity.findViewById(R.id.viewVerificationView);
        // The cells' parent is the view that holds the view model.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel((EmailVerCodeCheckingView) cells.getParent()));
        // Index 0 is read without any input, so this action comes from opening the page.
        ShadowLocalStatefulViewModel.Action ask = vm.getActions().get(0);
        assertEquals(859730059, ask.action);
        assertEquals("ann@example.com", ((Map<?, ?>) ask.params).get("email"));

        // Cell i gets the digit i + 1, so the six cells read 1 to 6 and the joined code is
        // "123456".
        for (int i = 0; i < 6; i++) {
            ((EditText) cells.getChildAt(i)).setText(String.valueOf(i + 1));
        }
        // Idles so that the check triggered by the last digit is recorded before the list is read.
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action check = actions.get(actions.size() - 1);
        assertEquals(382425532, check.action);
        assertEquals("ann@example.com", ((Map<?, ?>) check.params).get("email"));
        assertEquals("123456", ((Map<?, ?>) check.params).get("code"));
    }
}
