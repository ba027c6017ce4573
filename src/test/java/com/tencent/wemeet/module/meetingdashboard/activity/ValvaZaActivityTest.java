/*
 * Runs the meeting dashboard under Robolectric in four stages that share one activity and one
 * shadow view model. First, a meeting-item prop fills the subject and code, and the copy button
 * records an action. Second, a failure prop shows the retry text; clicking it records an action
 * and hides the text. Third, a two-meeting list builds two tabs, and clicking the second tab
 * records an action carrying that meeting's pay type. Fourth, a meeting with one capacity and one
 * indicator entry builds a three-item list that keeps its count after being detached and re-added.
 * Each setProp is followed by an idle or a layout before anything is asserted.
 */
package com.tencent.wemeet.module.meetingdashboard.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.wemeet.module.meetingdashboard.R;
import com.tencent.wemeet.module.meetingdashboard.view.ActionSheetFactory;
import com.tencent.wemeet.module.meetingdashboard.view.ValvaZaCapacityView;
import com.tencent.wemeet.module.meetingdashboard.view.ValvaZaView;
import com.tencent.wemeet.module.valvaza.view.ValvaZaIndicatorView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Meeting dashboard: the core's meeting item shows on the panel; copying the meeting code, the
 * retry of a failed load and a click on another meeting's tab reach the view model as their actions.
 * A capacity or indicator row view that leaves the window leaves the panel's rows in place.
 */
@RunWith(RobolectricTestRunner.class)
public class ValvaZaActivityTest {
    @Test
    public void dashboardShowsTheMeetingAndSendsCopyRetryAndTabClicks() throws Exception {
        AppStart.acceptPrivacy();
        ValvaZaActivity activity = AppStart.route("wemeet://page/meeting_dashboard");
        TextView subject = activity.findViewById(R.id.meetingSubject);
        // Found by class in the decor view, because the test reaches the dashboard through its
        // type and not through an id.
        ValvaZaView dashboard = AppStart.find(activity.getWindow().getDecorView(), ValvaZaView.class);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(dashboard));

        Map<String, Object> item = new HashMap<>();
        item.put("ValvaZaMeetingItemFields_kStringSubject", "Weekly sync");
        item.put("ValvaZaMeetingItemFields_kStringMeetingCodeTitle", "Meeting ID");
        item.put("ValvaZaMeetingItemFields_kStringMeetingCode", "123 456 789");
        item.put("ValvaZaMeetingItemFields_kIntegerMediaBackendIconType", 0);
        // The item map is pushed as prop 618448; subject and code only show after the idle below.
        vm.setProp(618448, item);
        shadowOf(getMainLooper()).idle();
        assertEquals("Weekly sync", subject.getText().toString());
        assertEquals("123 456 789", ((TextView) activity.findViewById(R.id.meetingCode)).getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the copy button's click throttle
        activity.findViewById(R.id.valvaZaMeetingCodeCopy).performClick();
        shadowOf(getMainLooper()).idle();
        // AppStart.last gives the newest action, so the copy click must be the last thing
        // recorded.
        assertEquals(854443, AppStart.last(vm).action);

        Map<String, Object> failed = new HashMap<>();
        failed.put("ValvaZaGetMeetingInfoListFailedFields_kStringFailedText", "Load failed");
        failed.put("ValvaZaGetMeetingInfoListFailedFields_kStringRetryText", "Retry");
        // The failure map carries both the failed text and the retry label under its own keys.
        vm.setProp(1082337, failed);
        shadowOf(getMainLooper()).idle();
        TextView retry = activity.findViewById(R.id.indicatorRetryText);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(130357, AppStart.last(vm).action);
        // One click both records 130357 and hides the retry text, and the test checks both
        // effects.
        assertEquals(View.GONE, retry.getVisibility());

        // Pay types 0 and 2. The first meeting is marked current and selected, so tab 1 is the
        // unselected "Business" meeting.
        vm.setProp(570275, Arrays.asList(meeting("Free", 0, true), meeting("Business", 2, false)));
        shadowOf(getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).view.performClick();
        shadowOf(getMainLooper()).idle();
        // Scans every action and keeps the last one with id 239151, so actions recorded after it
        // do not matter. If none matches, tab stays null and the line below throws.
        ShadowLocalStatefulViewModel.Action tab = null;
        for (ShadowLocalStatefulViewModel.Action a : vm.getActions()) {
            if (a.action == 239151) tab = a;
        }
        // The params are a bare number, the pay type of the clicked tab's meeting: 2 for
        // "Business".
        assertEquals(2, ((Number) tab.params).intValue());

        // Only the indicator name is non-empty; the other capacity fields are empty strings.
        Map<String, Object> capacity = new HashMap<>();
        capacity.put("MeetingCapacityCapacityValueFields_kStringIndicatorName", "Participants");
        capacity.put("MeetingCapacityCapacityValueFields_kStringIndicatorDesc", "");
        capacity.put("MeetingCapacityCapacityValueFields_kStringIndicatorIconColor", "");
        capacity.put("MeetingCapacityCapacityValueFields_kStringIndicatorTextColor", "");
        capacity.put("MeetingCapacityCapacityValueFields_kStringIndicatorTips", "");
        Map<String, Object> indicator = new HashMap<>();
        indicator.put("ValvaZaMeetingIndicatorFields_kStringIndicatorInfoIconUrl", "");
        indicator.put("ValvaZaMeetingIndicatorFields_kStringIndicatorInfoTitle", "Bandwidth");
        indicator.put("ValvaZaMeetingIndicatorFields_kStringIndicatorInfoLimitValue", "10 Mbps");
        // An empty map for the indicator's current values.
        indicator.put("cur_indicator_map", new HashMap<>());
        Map<String, Object> withRows = meeting("Free", 0, true);
        withRows.put("capacity_list", Arrays.asList(capacity));
        withRows.put("indicator_list", Arrays.asList(indicator));
        // Replaces the two-meeting list with a single meeting that carries one capacity and one
        // indicator entry.
        vm.setProp(570275, Arrays.asList(withRows));
        AppStart.layOut(activity.getWindow().getDecorView());
        RecyclerView list = AppStart.find(activity.getWindow().getDecorView(), RecyclerView.class);
        ActionSheetFactory rows = (ActionSheetFactory) list.getAdapter();
        assertEquals(3, rows.getItemCount()); // capacity row, divider, indicator row
        // Children 0 and 2 are checked by exact class; child 1 is the divider between them.
        assertEquals(ValvaZaCapacityView.class, list.getChildAt(0).getClass());
        assertEquals(ValvaZaIndicatorView.class, list.getChildAt(2).getClass());
        ViewGroup page = (ViewGroup) list.getParent();
        page.removeView(list); // the rows leave the window, as when the page goes off screen
        page.addView(list);
        AppStart.layOut(activity.getWindow().getDecorView());
        // The same adapter instance is read again, so detaching and re-adding the list must not
        // have cleared its items: still 1 + 1 divider + 1.
        assertEquals(3, rows.getItemCount());
    }

    /**
     * Builds one meeting entry. The selected flag fills both the current-meeting and selected
     * keys, and the empty titles and lists give a meeting with no rows.
     */
    private static Map<String, Object> meeting(String payText, int payType, boolean selected) {
        Map<String, Object> m = new HashMap<>();
        m.put("ValvaZaMeetingInfoListFields_kStringMeetingPayInfoMeetingPayText", payText);
        m.put("ValvaZaMeetingInfoListFields_kIntegerMeetingPayInfoMeetingPayType", payType);
        m.put("ValvaZaMeetingInfoListFields_kBooleanMeetingPayInfoIsCurMeeting", selected);
        m.put("ValvaZaMeetingInfoListFields_kBooleanMeetingPayInfoIsSelected", selected);
        m.put("capacity_group_title", "");
        m.put("capacity_list", new ArrayList<>());
        m.put("indicator_group_title", "");
        m.put("indicator_list", new ArrayList<>());
        return m;
    }
}
