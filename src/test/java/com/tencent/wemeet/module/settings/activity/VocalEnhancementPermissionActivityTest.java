/*
 * Checks the vocal enhancement permission sheet. It advances the main looper's clock before each
 * click, clicks agree and then disagree, and after each click expects that button's own action as
 * the newest recorded one.
 */
package com.tencent.wemeet.module.settings.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.VocalEnhancementPermissionView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Settings, vocal enhancement permission sheet: the user's agree and disagree choices reach the
 * core as their own actions.
 */
@RunWith(RobolectricTestRunner.class)
public class VocalEnhancementPermissionActivityTest {
    @Test
    public void agreeAndDisagreeReachTheCore() throws Exception {
        AppStart.acceptPrivacy();
        VocalEnhancementPermissionActivity activity = AppStart.route("wemeet://page/vocal_enhancement_permission");
        TextView agree = activity.findViewById(R.id.tvAgree);
        // The agree button's direct parent is the VocalEnhancementPermissionView whose view model
        // records the clicks.
        ShadowLocalStatefulViewModel vm = Shadow.extract(
                MVVMViewKt.getViewModel((VocalEnhancementPermissionView) agree.getParent()));

        // a device's clock is well past the buttons' 300 ms throttle; Robolectric's starts at 100 ms
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        agree.performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // The action list is read again after each click, and only its newest entry is checked.
        assertEquals(174625, actions.get(actions.size() - 1).action);

        // Another second passes before disagree, so its click does not fall within the throttle
        // window that follows the agree click.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tvDisagree).performClick();
        shadowOf(getMainLooper()).idle();
        actions = vm.getActions();
        assertEquals(241310, actions.get(actions.size() - 1).action);
    }
}
