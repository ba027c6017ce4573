/*
 * Opens meeting details, about and the business-card list in turn. On each page it checks that the
 * named views start GONE, and for one of them INVISIBLE, before any prop arrives. On the card
 * list, a single boolean prop on the container's view model, followed by a main-looper idle, must
 * make the empty state visible.
 */
package com.tencent.wemeet.sdk.meeting.premeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Meeting details, business cards and about open with their tips, banners, red dots and empty
 * states hidden; the business-card empty state shows when its core says the list is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class PageStartViews2Test {
    @Test
    public void promptsWaitForTheirProps() throws Exception {
        AppStart.acceptPrivacy();
        Activity info = AppStart.route("wemeet://page/premeeting/meetinginfo");
        AppStart.assertVisibility(View.GONE, info.getWindow().getDecorView(), R.id.errorLayout, R.id.payPlanTips,
                R.id.topEnrolTipsLayout, R.id.ivMore, R.id.qrCodeIcon, R.id.tvWeworkMeeting);
        // INVISIBLE rather than GONE: the more-detail text keeps its space in the layout while
        // hidden.
        assertEquals(View.INVISIBLE, info.findViewById(R.id.tvMoreDetail).getVisibility());

        Activity about = AppStart.route("wemeet://page/profile/aboutus");
        assertEquals(View.GONE, about.findViewById(R.id.upgradeRedDot).getVisibility());

        Activity cards = AppStart.route("wemeet://page/profile/business_card_list");
        View empty = cards.findViewById(R.id.layoutBusinessCardListEmpty);
        assertEquals(View.GONE, empty.getVisibility());
        // The third-party import button stays gone and is not rechecked after the prop, so only
        // the empty state's change is asserted.
        assertEquals(View.GONE, cards.findViewById(R.id.tvBusinessCardImportThird).getVisibility());
        // Unlike the live recordings page, the main looper is idled before the check below. This
        // lets any work the prop posts run before visibility is read.
        AppStart.vm(cards.findViewById(R.id.layoutContainer)).setProp(929443, true);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
