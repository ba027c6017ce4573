package com.tencent.wemeet.sdk.meeting.premeeting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.tencent.wemeet.module.login.view.RegisterView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pages open with their notices, tips and guides hidden; the register page's email-register
 * button shows only when its core says so.
 */
@RunWith(RobolectricTestRunner.class)
public class PageStartViews3Test {
    private static void assertHidden(Activity activity, int... ids) {
        for (int id : ids) assertEquals(View.GONE, activity.findViewById(id).getVisibility());
    }

    @Test
    public void noticesWaitForTheirProps() throws Exception {
        AppStart.acceptPrivacy();
        Activity pstn = AppStart.route("wemeet://page/pstninvite");
        assertHidden(pstn, R.id.pstnBanner, R.id.pstnBannerNew, R.id.flGuideView, R.id.clCallingView,
                R.id.dialogStatusLayout, R.id.tvWebinarTips, R.id.llOutNumber);
        assertEquals(View.INVISIBLE, pstn.findViewById(R.id.tvDialInviteNumberError).getVisibility());

        Activity quick = AppStart.route("wemeet://page/quick_meeting_setting");
        assertHidden(quick, R.id.lltipsLayout, R.id.msgInnerPcuLimitOverTips, R.id.tvInternalMeetingInfo);

        Activity register = AppStart.route("wemeet://page/register");
        assertHidden(register, R.id.clApplyUnbindContent, R.id.btnGuideToEmailRegister,
                R.id.btnSmsCodeNotReceive, R.id.tvNoReceiveCode, R.id.btnClearSmsCode);
        View emailRegister = register.findViewById(R.id.btnGuideToEmailRegister);
        AppStart.vm(AppStart.find(register.getWindow().getDecorView(), RegisterView.class)).setProp(1218253169, true);
        assertEquals(View.VISIBLE, emailRegister.getVisibility());
    }
}
