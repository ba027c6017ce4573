package com.tencent.wemeet.sdk.meeting.premeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.Variant;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A past meeting's details and a meeting's QR code open without their failure panes' texts and
 * retry buttons; these show with their pane when the core reports the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class PagePaneContentATest {
    @Test
    public void failurePaneContentShowsWithItsPane() throws Exception {
        AppStart.acceptPrivacy();
        Activity history = AppStart.route("wemeet://page/history/meeting_info");
        failWith(history, 3, R.id.errorStateTv, R.id.loadingAgainTV);

        Variant.Map params = Variant.CREATOR.newMap();
        params.set("meeting_code", "123456789");
        Activity qrCode = AppStart.route("wemeet://page/inmeeting/share_qrcode", params);
        failWith(qrCode, 203374, R.id.tvFailedDesc, R.id.reloadQrCode);
    }

    /** The pane's content is hidden at start and shown once the page's state is the failure. */
    private static void failWith(Activity page, int state, int... content) {
        AppStart.assertShown(false, page.getWindow().getDecorView(), content);
        AppStart.vm(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0))
                .setProp(android.R.attr.theme, Map.of("state", state, "data", Map.of()));
        shadowOf(getMainLooper()).idle();
        AppStart.assertShown(true, page.getWindow().getDecorView(), content);
    }
}
