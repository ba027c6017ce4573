package com.tencent.wemeet.module.login.activity;

import static org.junit.Assert.assertTrue;

import com.tencent.wemeet.nxui.app.R;
import com.tencent.wemeet.runner.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Unbind phone: the confirm sheet opens from its route; a tap on the background outside it closes it. */
@RunWith(RobolectricTestRunner.class)
public class NXUnbindPhoneConfirmActivityTest {
    @Test
    public void backgroundTapClosesTheConfirmSheet() throws Exception {
        AppStart.acceptPrivacy();
        NXUnbindPhoneConfirmActivity activity = AppStart.route("wemeet://page/unbind_phone_confirm");
        activity.findViewById(R.id.rootBackgroundView).performClick();
        assertTrue(activity.isFinishing());
    }
}
