/*
 * Routes to the details screen, has each listed module runtime create its extension for that
 * screen, and pushes the created items as the screen's children. For each row but the last, it
 * builds the data map from the row's trailing key and value pairs. If the row needs it, a showing
 * prop is pushed before the data. The test then checks that the last pushed text is on screen,
 * taps the named view or the row itself, and checks the action recorded by the row's view model.
 * ROWS and SHOWN_BY hold all per-row facts, so a new row needs its entries only there.
 */
package com.tencent.wemeet.module.schedulemeeting.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.view.View;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.MeetingInfo;
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutTemplateStub;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A meeting's details, the modules' rows: the core has each module create its row and gives the screen all of them in its slots' order; each row shows what its view model pushes and a tap sends the row's action. */
@RunWith(RobolectricTestRunner.class)
public class MeetingDetailInfoRowsTest {
    /**
     * In each entry, index 0 is the runtime class under the module package, 1 the extension id, 2
     * the prop id, 3 the tapped view's id name and 4 the expected action; key and value pairs
     * start at index 5. A null view name skips the tap. A last value that is not a String skips
     * the text check, as with the meeting-room row, whose last value is 2. The last entry is
     * created but never checked, because the loop stops one short.
     */
    private static final Object[][] ROWS = { // module runtime, extension id, prop pushed (269488128 the stateless data), view tapped ("" the row), action, pushed data (its last text shows)
            {"member.modules.MemberModuleRuntime", MeetingInfo.kHostKeyMeetingInfoExtensionId, 295673028, "tvHostKeyContent", 1186878513, "item_host_key_show", true, "item_host_key_content", "123 456"},
            {"meetingroom.modules.MeetingRoomModuleRuntime", MeetingInfo.kMeetingRoomMeetingInfoExtensionId, android.R.attr.theme, null, 279930416, "state", 2}, // asks for its rooms
            {"docs.modules.DocsModuleRuntime", MeetingInfo.kDocsMeetingInfoExtensionId, 269488128, "ctDoc", 5804861, "text_meeting_docs", "Documents"},
            {"appbox.modules.AppboxModuleRuntime", MeetingInfo.kVoteMeetingInfoExtensionId, 269488128, "vote", 876670524, "vote_label", "Vote"},
            {"invite.modules.InviteModuleRuntime", MeetingInfo.kInviteSettingInternalMeetingInfoExtensionId, 131665, "", 265195, "InviteSettingInternalMemberAndHostInfoDataFields_kPtrInviteSettingInfoMemberList", List.of(), "InviteSettingInternalMemberAndHostInfoDataFields_kStringInviteSettingInfoLeftTitle", "Attendees"},
            {"invite.modules.InviteModuleRuntime", MeetingInfo.kInviteSettingWeworkMeetingInfoExtensionId, 963721, "", 867642, "InviteSettingWeworkMemberAndHostInfoDataFields_kPtrInviteSettingInfoList", List.of(), "InviteSettingWeworkMemberAndHostInfoDataFields_kStringInviteSettingInfoTitle", "Invitees"},
            {"schedulemeeting.modules.ScheduleMeetingModuleRuntime", MeetingInfo.kEnrollCountMeetingInfoExtensionId, 269488128, "ivCloseTips", 661156710, "text_meeting_enroll_count", "Registrants"},
            {"schedulemeeting.modules.ScheduleMeetingModuleRuntime", MeetingInfo.kWebinarSettingMeetingInfoExtensionId, 102142, "tableItem", 988744, "WebinarSettingMeetingInfoViewModelAppInfoChangedFields_kStringAppDataInfoTitle", "Webinar"},
            {"meetinglive.modules.DorneNoModuleRuntime", MeetingInfo.kLiveMeetingInfoExtensionId, 269488128, "tvLiveLink", 600390580, "meeting_live_watch", "Watch live"},
            {"siminterpret.modules.TordeDexModuleRuntime", MeetingInfo.kTordeDexMeetingInfoExtensionId, 269488128, "tordeDex", 43645397, "text_meeting_simultaneous_title", "Interpretation"},
            {"schedulemeeting.modules.ScheduleMeetingModuleRuntime", MeetingInfo.kEnrollQuestionMeetingInfoExtensionId, 1102412921, "ivEnrollQuestion", 272997277, "meeting_enroll_question_title", "Questions"},
            {"schedulemeeting.modules.ScheduleMeetingModuleRuntime", MeetingInfo.kEnrollMeetingInfoExtensionId, 269488128, "btnCancelEnroll", 126746199, "cancel_enroll_button_text", "Cancel registration"},
            {"schedulemeeting.modules.ScheduleMeetingModuleRuntime", MeetingInfo.kMeetingPayOrderInfoExtensionId, 269488128, "clOrderInfo", 574100470, "meeting_order_info_title", "Order"},
            {"appbox.modules.AppboxModuleRuntime", MeetingInfo.kAppBoxMeetingInfoExtensionId, 1092158, "tableItem", 424309, "AppboxMeetingInfoViewModelAppInfoChangedFields_kStringAppDataInfoTitle", "Apps"},
            {"business.modules.BusinessModuleRuntime", MeetingInfo.kBusinessCapacityMeetingInfoExtensionId, 331064, "guideBtn", 596510, "BusinessMeetingCapacityExtensionGuideButtonFields_kBooleanGuideVisible", true, "BusinessMeetingCapacityExtensionGuideButtonFields_kStringGuideText", "Upgrade"},
            {"business.modules.BusinessModuleRuntime", MeetingInfo.kBusinessAvatarCapacityGuideExtensionId}, // placed only: no text, no tap
    };
    /**
     * Looked up by extension id. The prop is pushed before the row's data, so the row's parts are
     * visible when the text check runs.
     */
    private static final Map<String, Object[]> SHOWN_BY = Map.of( // rows whose parts start hidden until their prop shows them: prop, value
            MeetingInfo.kEnrollCountMeetingInfoExtensionId, new Object[] {11126064, true},
            MeetingInfo.kWebinarSettingMeetingInfoExtensionId, new Object[] {323375965, true},
            MeetingInfo.kEnrollQuestionMeetingInfoExtensionId, new Object[] {509447505, true},
            MeetingInfo.kEnrollMeetingInfoExtensionId, new Object[] {android.R.attr.theme, Map.of("state", 2, "data", Map.of("cancel_enroll_button_hidden", false, "reenroll_button_hidden", true))});
    @Test
    public void eachRowTakesItsSlotShowsItsTextAndSendsItsTap() throws Exception {
        AppStart.acceptPrivacy();
        // The route's activity type is given explicitly because its result is used inline; the
        // screen is the content root's first child.
        View screen = ((android.view.ViewGroup) AppStart.<MeetingDetailInfoActivity>route("wemeet://page/premeeting/meetinginfo").findViewById(android.R.id.content)).getChildAt(0);
        List<Map<String, Object>> items = new ArrayList<>();
        // Runtimes are loaded by reflection from the module package plus row[0] and read from
        // their static INSTANCE field. items keeps ROWS' order, so items.get(i) belongs to
        // ROWS[i].
        for (Object[] row : ROWS) items.add(AppStart.createExtension((ModuleRuntime) Class.forName("com.tencent.wemeet.module." + row[0]).getField("INSTANCE").get(null), (String) row[1], (String) row[1], screen));
        // This push must follow every creation, since the list holds all the created items at
        // once.
        AppStart.vm(screen).setProp(537923584, items); // the screen's children
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // and past the rows' click throttles
        // A stub left anywhere in the tree would mean a slot was not filled; null means none was
        // found.
        assertNull(AppStart.find(screen, LayoutTemplateStub.class)); // every slot now holds its row
        // Stops before the last entry, which has no prop, view or action to check.
        for (int i = 0; i < ROWS.length - 1; i++) {
            Object[] r = ROWS[i];
            View row = AppStart.extensionView(items.get(i));
            Map<String, Object> data = new HashMap<>();
            // Pairs start at index 5; for the host key row this gives {item_host_key_show=true,
            // item_host_key_content=123 456}.
            for (int k = 5; k < r.length; k += 2) data.put((String) r[k], r[k + 1]);
            // The showing prop goes first, or the text would still be hidden when it is checked.
            if (SHOWN_BY.containsKey(r[1])) AppStart.vm(row).setProp((Integer) SHOWN_BY.get(r[1])[0], SHOWN_BY.get(r[1])[1]);
            AppStart.vm(row).setProp((Integer) r[2], data);
            ArrayList<View> shown = new ArrayList<>();
            // findViewsWithText collects views whose text contains the entry's last value,
            // ignoring case.
            row.findViewsWithText(shown, String.valueOf(r[r.length - 1]), View.FIND_VIEWS_WITH_TEXT);
            // A last value that is not a String passes at once. For strings, the first match must
            // be shown, which needs it and all its ancestors visible.
            assertTrue(r[1] + " shows", !(r[r.length - 1] instanceof String) || !shown.isEmpty() && shown.get(0).isShown());
            // An empty name taps the row root. Any other name is turned into an id at run time
            // with getIdentifier in the row's package.
            if (r[3] != null) (r[3].equals("") ? row : row.findViewById(row.getResources().getIdentifier((String) r[3], "id", row.getContext().getPackageName()))).performClick();
            // The extension id is the failure message, naming the row whose action differed.
            assertEquals((String) r[1], r[4], AppStart.last(AppStart.vm(row)).action);
        }
    }
}
