/*
 * Routes to the in-meeting WeCom invite page, clicks its start button and expects action
 * 408255560. It then pushes prop 1196456818 with an empty preselection list and a meeting id,
 * which sends the page on to the WeCom pick. With no WeCom app present, the newest action is
 * 866065521 carrying AuthConstants.loginCodeF, and the latest dialog shows the
 * wework_not_installed string.
 */
package com.tencent.wemeet.module.invite.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.InmeetingInviteWeworkView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.auth.AuthConstants;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Inviting WeCom colleagues in a meeting: without the WeCom app, the pick the start button leads to toasts and reports not-installed. */
@RunWith(RobolectricTestRunner.class)
public class InmeetingWeworkInviteActivityTest {
    @Test
    public void startInviteWithoutWeComToastsAndReportsNotInstalled() throws Exception {
        AppStart.acceptPrivacy();
        InmeetingWeworkInviteActivity activity = AppStart.route("wemeet://page/inmeeting/invite_wework_list");
        InmeetingInviteWeworkView view = AppStart.find(activity.getWindow().getDecorView(), InmeetingInviteWeworkView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);

        activity.findViewById(R.id.startInviteWeworkBtn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(408255560, AppStart.last(vm).action);

        // the core answers the start with the pick's preselection and meeting
        vm.setProp(1196456818, Map.of("list", Collections.emptyList(), "meeting_id", "123456789"));
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel.Action result = AppStart.last(vm);
        assertEquals(866065521, result.action);
        // These params are a bare number rather than a map, so they are cast to Number directly.
        assertEquals(AuthConstants.loginCodeF, ((Number) result.params).intValue());
        // The expected text comes from the string resource rather than a literal, so the check
        // holds whatever the resource text is.
        assertEquals(activity.getString(com.tencent.wemeet.sdk.auth.R.string.wework_not_installed),
                AppStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).getText().toString());
    }
}
