package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PasswordSettingView;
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
 * Set a password after registering by phone, as the core routes to it: the typed password goes to the view model as
 * typed, the name trimmed; confirm sends both with the phone and the code the page was opened with (the SMS code under
 * "auth_code"). Reset a password, routed the same way: the page hands its route's parameters to its view model, the
 * typed password goes out as typed, and confirm asks the view model to reset.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordSettingActivityTest {
    @Test
    public void confirmSendsTypedPasswordAndNameWithThePhone() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map route = Variant.CREATOR.ofMap();
        route.set("area", "86");
        route.set("phone", "13800138000");
        route.set("code", "");
        route.set("auth_code", "778899");
        route.set("from", 1);
        PasswordSettingActivity activity = AppStart.route("wemeet://page/register/set_password", route);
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

        PasswordReSettingActivity reset = AppStart.route("wemeet://page/profile/reset_password", route);
        ShadowLocalStatefulViewModel resetVm = AppStart.vm(reset.findViewById(R.id.btnConfirm).getParent());
        assertEquals(474459752, resetVm.getActions().get(0).action);
        assertEquals("13800138000", ((Map<?, ?>) resetVm.getActions().get(0).params).get("phone"));
        AppStart.find(reset.findViewById(R.id.passwordInput), EditText.class).setText("Xyz98765");
        assertEquals("Xyz98765", ((Map<?, ?>) AppStart.last(resetVm).params).get("content"));
        reset.findViewById(R.id.btnConfirm).performClick();
        assertEquals(843706426, AppStart.last(resetVm).action);
    }
}
