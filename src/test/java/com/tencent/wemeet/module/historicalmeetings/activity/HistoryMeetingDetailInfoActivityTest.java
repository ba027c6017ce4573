/*
 * Routes to the details page and pushes two cells under prop 881960627: a title cell with id 0 and
 * a cloud-record cell with id 20. It lays the view out at 1080x1920 so the list binds both rows.
 * It checks the title cell's texts and second attendee avatar, then clicks the record cover.
 * Finally it pushes a promotion tip under prop 166052 and forces another layout, after which the
 * tip container is visible and the newest action is 179036.
 */
package com.tencent.wemeet.module.historicalmeetings.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * A past meeting's details page, opened as the app routes to it: the cells the core pushes show the
 * title, begin time and attendees, and a tap on the recording's cover sends its action; the core's
 * promotion tip shows once a layout finds the details fit on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryMeetingDetailInfoActivityTest {
    /**
     * Prefix for every title-cell field key; each key below joins it with a field name.
     */
    private static final String TITLE = "HistoryMeetingDetailCellTitleFields_";

    @Test
    public void pushedDetailsShowTheRecordingCoverSendsItsActionAndTheTipShowsWhenTheyFit() throws Exception {
        AppStart.acceptPrivacy();
        HistoryMeetingDetailInfoActivity activity = AppStart.route("wemeet://page/history/meeting_info");
        HistoryMeetingInfoView view = (HistoryMeetingInfoView)
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Shadow.extract gives the test's shadow of the view model, which records sent actions and
        // accepts pushed props.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        Map<String, Object> title = new HashMap<>();
        title.put("id", 0);
        title.put(TITLE + "kStringCellTitleMeetingSubject", "Weekly sync");
        title.put(TITLE + "kStringCellTitleBeginTime", "2026/12/18 10:00-11:00");
        title.put(TITLE + "kBooleanCellTitleMemberListVisible", true);
        title.put(TITLE + "kStringCellTitleMemberListContent", "2 attendees");
        title.put(TITLE + "kPtrCellTitleOwnerAvatarInfo", new HashMap<>());
        // Two attendee avatar maps, so the second avatar slot has data and is checked as visible
        // below.
        title.put(TITLE + "kPtrCellTitleAttendeeAvatarInfoList", Arrays.asList(new HashMap<>(), new HashMap<>()));
        Map<String, Object> record = new HashMap<>();
        record.put("id", 20);
        // Marks the recording's file conversion as complete before the cover is clicked.
        record.put("HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordCloudFileConvertComplete", true);
        vm.setProp(881960627, Arrays.asList(title, record));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // also past the click throttle
        // Without this measure and layout the RecyclerView has no child views, and the child count
        // of 2 below would fail.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);

        RecyclerView list = view.findViewById(R.id.historyMeetingDetailListBefore);
        assertEquals(2, list.getChildCount());
        View titleCell = list.getChildAt(0);
        assertEquals("Weekly sync", ((TextView) titleCell.findViewById(R.id.meetingTitle)).getText().toString());
        assertEquals("2026/12/18 10:00-11:00",
                ((TextView) titleCell.findViewById(R.id.meetingBeginTime)).getText().toString());
        assertEquals("2 attendees", ((TextView) titleCell.findViewById(R.id.joinMember)).getText().toString());
        assertEquals(View.VISIBLE, titleCell.findViewById(R.id.attendeeAvatar2).getVisibility());

        list.getChildAt(1).findViewById(R.id.recordCover).performClick();
        shadowOf(getMainLooper()).idle();
        // The list is not fetched again before the last assertion, so that check relies on this
        // list also holding actions recorded later.
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(587829, actions.get(actions.size() - 1).action);

        Map<String, Object> tip = new HashMap<>();
        tip.put("HistoryMeetingDetailShowPromotionTipsFields_kStringRawText", "Upgrade for longer meetings");
        // The tip carries -1 positions and an empty highlight text, so only its raw text is
        // asserted below.
        tip.put("HistoryMeetingDetailShowPromotionTipsFields_kIntegerStartPosition", -1);
        tip.put("HistoryMeetingDetailShowPromotionTipsFields_kIntegerEndPosition", -1);
        tip.put("HistoryMeetingDetailShowPromotionTipsFields_kStringHighLightText", "");
        vm.setProp(166052, tip);
        // Requesting a layout and idling the looper for a second lets a new layout pass run; the
        // tip assertions below depend on it.
        view.requestLayout();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, view.findViewById(R.id.clPromotion).getVisibility());
        assertEquals("Upgrade for longer meetings",
                ((TextView) view.findViewById(R.id.tvPromotionTip)).getText().toString());
        // This newest action follows the tip's display and comes from the page itself, not from
        // any tap in the test.
        assertEquals(179036, actions.get(actions.size() - 1).action);
    }
}
