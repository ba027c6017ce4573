/*
 * From the meeting screen, the top panel's view model gets prop 260251 with null, and after an
 * idle the fragment tagged dialog_meeting_info holds the page. The page's MeetingInfoView then
 * gets an empty row map and a map of four network strings. The test reads the round-trip value and
 * the download-loss value. Pushing the empty row map again must leave the child counts of both the
 * rows container and the network container unchanged.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTopPanel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Meeting info page, network tab: the core's network figures show in the page the top panel opens. */
@RunWith(RobolectricTestRunner.class)
public class MeetingInfoNetworkTest {
    @Test
    public void theNetworkFiguresShowOnTheInfoPage() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingTopPanel panel = AppStart.find(activity.getWindow().getDecorView(), InMeetingTopPanel.class);
        AppStart.vm(panel).setProp(260251, null); // go to the meeting info page
        shadowOf(getMainLooper()).idle();
        View page = activity.getSupportFragmentManager().findFragmentByTag("dialog_meeting_info").requireView();
        MeetingInfoView info = page.findViewById(R.id.userListViewContainer);

        // An empty map is enough for the page to build its rows; the network map pushed next fills
        // the network tab.
        AppStart.vm(info).setProp(260300, new HashMap<>()); // the page's rows
        Map<String, Object> network = new HashMap<>();
        network.put("rtt_value_text", "35ms");
        network.put("ping_value_text", "20ms");
        network.put("loss_rate_up_value_text", "1%");
        network.put("loss_rate_down_value_text", "2%");
        AppStart.vm(info).setProp(260302, network);
        shadowOf(getMainLooper()).idle();

        View tab = info.findViewById(R.id.networkinfoContainer);
        assertEquals("35ms", ((TextView) tab.findViewById(R.id.rttValue)).getText().toString());
        // The view prefixes the download-loss figure: the pushed "2%" reads "↓ 2%".
        assertEquals("↓ 2%", ((TextView) tab.findViewById(R.id.lossRateDown)).getText().toString());

        // A second push of the same rows (a refresh) adds no second copy of the rows or network block.
        ViewGroup rows = info.findViewById(R.id.msginfoContainer);
        // Both counts are taken after the first row push and the network push, as the baseline for
        // the second push.
        int rowCount = rows.getChildCount();
        int networkCount = ((ViewGroup) tab).getChildCount();
        // The repeated push uses the same empty map, so any rise in either count would come from
        // adding the same views again.
        AppStart.vm(info).setProp(260300, new HashMap<>());
        shadowOf(getMainLooper()).idle();
        assertEquals(rowCount, rows.getChildCount());
        assertEquals(networkCount, ((ViewGroup) tab).getChildCount());
    }
}
