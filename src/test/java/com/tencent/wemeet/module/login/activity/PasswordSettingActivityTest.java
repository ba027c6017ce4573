package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PasswordSettingView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

/**
 * Set a password after registering by phone: the typed password goes to the view model as typed, the name trimmed;
 * confirm sends both with the phone and the code the page was opened with (the SMS code under "auth_code").
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordSettingActivityTest {
    @Test
    public void confirmSendsTypedPasswordAndNameWithThePhone() throws Exception {
        AppStart.acceptPrivacy();
        // nothing in the app routes to this page (the core opens it): started as the manifest declares it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasswordSettingActivity.class)
                .putExtra("area", "86").putExtra("phone", "13800138000").putExtra("code", "")
                .putExtra("auth_code", "778899").putExtra("from", 1);
        PasswordSettingActivity activity = Robolectric.buildActivity(PasswordSettingActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        PasswordSettingView view = (PasswordSettingView) activity.findViewById(R.id.passwordInput).getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        ((EditText) view.findViewById(R.id.etName)).setText("  Alice  ");
        ((EditText) view.findViewById(R.id.etPassword)).setText("Abc12345");
        view.getBinding().btnConfirm.performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertTrue(actions.toString(), actions.stream().anyMatch(a -> a.action == 616638639
                && "Alice".equals(((Map<?, ?>) a.params).get("content"))));
        assertTrue(actions.toString(), actions.stream().anyMatch(a -> a.action == 616638639
                && "Abc12345".equals(((Map<?, ?>) a.params).get("content"))));
        ShadowLocalStatefulViewModel.Action confirm = actions.get(actions.size() - 1);
        assertEquals(1165928005, confirm.action);
        Map<?, ?> params = (Map<?, ?>) confirm.params;
        assertEquals("Abc12345", params.get("password"));
        assertEquals("13800138000", params.get("phone"));
        assertEquals("778899", params.get("code"));
    }
}
