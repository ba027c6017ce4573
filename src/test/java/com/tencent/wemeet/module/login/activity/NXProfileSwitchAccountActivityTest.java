package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.tencent.wemeet.nxui.app.R;
import com.tencent.wemeet.runner.AppStart;

import events.LoginFinishLoadingEvent;
import events.LoginStartLoadingEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Switch account: the sheet opens from its route over a clear background; while a sign-in is loading a tap on the
 * background does nothing, once it ends a tap on the background closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class NXProfileSwitchAccountActivityTest {
    @Test
    public void backgroundTapClosesTheSheetExceptWhileSigningIn() throws Exception {
        AppStart.acceptPrivacy();
        NXProfileSwitchAccountActivity activity = AppStart.route("wemeet://page/profile/switch_account");
        View background = activity.findViewById(R.id.rootBackgroundView);

        EventBus.getDefault().post(new LoginStartLoadingEvent());
        shadowOf(getMainLooper()).idle();
        assertFalse(background.isEnabled());

        EventBus.getDefault().post(new LoginFinishLoadingEvent());
        shadowOf(getMainLooper()).idle();
        assertTrue(background.isEnabled());
        background.performClick();
        assertTrue(activity.isFinishing());
    }
}
