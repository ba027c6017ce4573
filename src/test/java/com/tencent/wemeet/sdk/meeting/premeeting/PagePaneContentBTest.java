package com.tencent.wemeet.sdk.meeting.premeeting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.call.view.SendInvitationView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Panes take their content with them: the contacts list's failure image and text, and the calling
 * screen's failure icon and toast text, are hidden at start and show when the core shows their pane.
 */
@RunWith(RobolectricTestRunner.class)
public class PagePaneContentBTest {
    @Test
    public void paneContentShowsAndHidesWithItsPane() throws Exception {
        AppStart.acceptPrivacy();
        Activity contacts = AppStart.route("wemeet://page/company_contacts");
        View list = contacts.findViewById(R.id.archListView);
        AppStart.assertShown(false, list, R.id.ivLoadFailed, R.id.tvLoadFailedTips);
        Map<String, Object> failed = new HashMap<>();
        failed.put("ArchListDataLoadStateFields_kIntegerLoadingType", 1);
        failed.put("ArchListDataLoadStateFields_kBooleanVisible", true);
        AppStart.vm(list).setProp(552532, failed);
        AppStart.assertShown(true, list, R.id.ivLoadFailed, R.id.tvLoadFailedTips);

        Activity calling = AppStart.route("wemeet://page/calling");
        View invitation = AppStart.find(calling.getWindow().getDecorView(), SendInvitationView.class);
        AppStart.assertShown(false, invitation, R.id.ivFail, R.id.tvToast);
        AppStart.vm(invitation).setProp(260802, "Busy");
        AppStart.assertShown(true, invitation, R.id.ivFail, R.id.tvToast);
    }
}
