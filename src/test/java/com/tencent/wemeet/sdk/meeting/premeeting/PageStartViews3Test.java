/*
 * Opens the phone-invite page, quick meeting settings and register in turn, and checks that their
 * banners, tips, guides and extra buttons start GONE. The dial-in error text must start INVISIBLE
 * instead. On register, a boolean prop on RegisterView's view model must then make the
 * email-register button visible, checked without idling the looper.
 */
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
    @Test
    public void noticesWaitForTheirProps() throws Exception {
        AppStart.acceptPrivacy();
        Activity pstn = AppStart.route("wemeet://page/pstninvite");
        AppStart.assertVisibility(View.GONE, pstn.getWindow().getDecorView(), R.id.pstnBanner, R.id.pstnBannerNew, R.id.flGuideView, R.id.clCallingView,
                R.id.dialogStatusLayout, R.id.tvWebinarTips, R.id.llOutNumber);
        // INVISIBLE, not GONE: the error text keeps its place in the layout until it has something
        // to show.
        assertEquals(View.INVISIBLE, pstn.findViewById(R.id.tvDialInviteNumberError).getVisibility());

        Activity quick = AppStart.route("wemeet://page/quick_meeting_setting");
        AppStart.assertVisibility(View.GONE, quick.getWindow().getDecorView(), R.id.lltipsLayout, R.id.msgInnerPcuLimitOverTips, R.id.tvInternalMeetingInfo);

        Activity register = AppStart.route("wemeet://page/register");
        AppStart.assertVisibility(View.GONE, register.getWindow().getDecorView(), R.id.clApplyUnbindContent, R.id.btnGuideToEmailRegister,
                R.id.btnSmsCodeNotReceive, R.id.tvNoReceiveCode, R.id.btnClearSmsCode);
        // The button is fetched before the prop is set, so the check below reads this same view
        // instance.
        View emailRegister = register.findViewById(R.id.btnGuideToEmailRegister);
        // The view model is found from the RegisterView under the decor view, not from the
        // button's parent. Visibility is read right after, so the change must happen inside
        // setProp.
        AppStart.vm(AppStart.find(register.getWindow().getDecorView(), RegisterView.class)).setProp(1218253169, true);
        assertEquals(View.VISIBLE, emailRegister.getVisibility());
    }
}
