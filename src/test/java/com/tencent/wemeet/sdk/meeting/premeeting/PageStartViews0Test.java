package com.tencent.wemeet.sdk.meeting.premeeting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.tencent.wemeet.app.R;
import com.tencent.wemeet.runner.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pages open with their empty states, loading and failure panes and prop-driven buttons hidden;
 * the other-account sign-in link on the external sign-in page shows when its core says so.
 */
@RunWith(RobolectricTestRunner.class)
public class PageStartViews0Test {
    @Test
    public void promptsWaitForTheirProps() throws Exception {
        AppStart.acceptPrivacy();
        Activity chat = AppStart.route("wemeet://page/chat_record");
        AppStart.assertVisibility(View.GONE, chat.getWindow().getDecorView(), R.id.emptyLabel, R.id.emptyView, R.id.unReadTips);

        Activity contacts = AppStart.route("wemeet://page/company_contacts");
        AppStart.assertVisibility(View.GONE, contacts.getWindow().getDecorView(), R.id.ivloading, R.id.loadFailedParent, R.id.clBottomBar);

        Activity auth = AppStart.route("wemeet://page/external_auth_v2");
        View otherAccount = auth.findViewById(R.id.tvUseOtherAccountLogin);
        AppStart.assertVisibility(View.GONE, auth.getWindow().getDecorView(), R.id.tvUseOtherAccountLogin);
        AppStart.vm(otherAccount.getParent()).setProp(932207, true);
        assertEquals(View.VISIBLE, otherAccount.getVisibility());
    }
}
