/*
 * Drives the SMS code check page through the test harness. After accepting privacy, it routes to
 * the page, finds the shadow of the verification view's view model, and sets a property holding a
 * url to open the captcha sheet. It presses the captcha's back button and expects a given action
 * on the view model. Last, it sets a blank url and expects the sheet to be gone. The main looper
 * is idled after each step so queued work runs before the checks.
 */
package com.tencent.captchasdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.wemeet.app.R;
import com.tencent.wemeet.module.login.view.VerCodeCheckingView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SMS code check: the core's captcha opens in its sheet, and leaving it is reported as cancelled. */
@RunWith(RobolectricTestRunner.class)
public class CaptchaDialogFragmentTest {
    @Test
    public void captchaSheetOpensAndGoingBackCancels() throws Exception {
        AppStart.acceptPrivacy();
        FragmentActivity activity = AppStart.route("wemeet://page/common/check_sms_code");
        ShadowLocalStatefulViewModel vm = AppStart.vm(AppStart.find(activity.getWindow().getDecorView(), VerCodeCheckingView.class));
        vm.setProp(835663843, Map.of("url", "https://captcha.example.com/check"));
        shadowOf(getMainLooper()).idle();

        // The sheet is found by type among the activity's fragments; get() fails the test if none
        // was added.
        Fragment sheet = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CaptchaDialogFragment).findFirst().get();
        CaptchaView captcha = AppStart.find(sheet.getView(), CaptchaView.class);
        // Lets one second of looper time pass before the click, so delayed work queued by the
        // captcha view runs first.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        captcha.findViewById(R.id.btnGoBack).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1181456498, AppStart.last(vm).action);

        // A blank url closes the sheet that it opens.
        vm.setProp(835663843, Map.of("url", " "));
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CaptchaDialogFragment));
    }

}
