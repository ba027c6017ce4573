package com.tencent.wemeet.module.account.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Profile, account and security: the core's change-password choice opens as a sheet over the page; it shows the two
 * ways the core names, and the one the user taps goes back to the core.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAccountAndSecureActivityTest {
    @Test
    public void theChosenWayToChangeThePasswordReachesTheCore() throws Exception {
        AppStart.acceptPrivacy();
        ProfileAccountAndSecureActivity activity = AppStart.route("wemeet://page/profile/account_and_security");
        AppStart.navigate("wemeet://page/profile/account_modify_password", Variant.CREATOR.getNULLPTR().asMap());
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("password_modify_selection_fragment")
                .requireView();
        TextView byEmail = sheet.findViewById(R.id.tvModifyEmailPwd);
        ShadowLocalStatefulViewModel vm = AppStart.vm(byEmail.getParent());
        vm.setProp(593107, List.of("By phone", "By email"));
        assertEquals("By phone", ((TextView) sheet.findViewById(R.id.tvModifyPhonePwd)).getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // each row takes one tap a second
        byEmail.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(842471, AppStart.last(vm).action);
        assertEquals("By email", AppStart.last(vm).params);
    }
}
