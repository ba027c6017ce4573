/*
 * Opens the in-meeting screen with child_view_page set to handup, so the raised-hands sheet
 * already exists under the tag dialog_webinar_handup_users with no explicit show call. It takes
 * the list view's view model shadow and pushes a title string, an empty-state map and a
 * button-data map. It then reads back the title, the empty layout, the hidden tab and the button
 * text. After a click on the button and a drained main looper, 271182 must be the last action the
 * view model recorded.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The raised-hands list: the meeting opened onto it shows the sheet with the pushed title; with no
 * raised hands only the empty tip shows, and the host's "all hands down" button sends its action.
 */
@RunWith(RobolectricTestRunner.class)
public class HandupListMeetingFragmentTest {
    @Test
    public void emptyTipAndAllHandsDown() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("child_view_page", "handup");
        // The params map travels with the route URL; requireView below throws
        // IllegalStateException if the sheet fragment has no view yet.
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting", params);
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("dialog_webinar_handup_users").requireView();
        HandupListMemberView list = sheet.findViewById(R.id.handsupListContent);
        ShadowLocalStatefulViewModel vm = AppStart.vm(list);

        // The title is shown exactly as pushed; the "(0)" is part of the string, not a count the
        // view works out.
        vm.setProp(109277, "Raised hands (0)");
        assertEquals("Raised hands (0)", ((TextView) list.findViewById(R.id.titleDes)).getText().toString());
        Map<String, Object> empty = new HashMap<>();
        empty.put("RaiseHandMemberListShowEmptyViewFields_kBooleanShow", true);
        empty.put("RaiseHandMemberListShowEmptyViewFields_kStringTipsText", "No one has raised a hand");
        // One map drives both parts of the empty state: the boolean shows noHandupMemberLayout and
        // hides inMeetingTab, and the string fills noHandupMemberTxt.
        vm.setProp(412059, empty);
        assertEquals(View.VISIBLE, list.findViewById(R.id.noHandupMemberLayout).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.inMeetingTab).getVisibility());
        assertEquals("No one has raised a hand",
                ((TextView) list.findViewById(R.id.noHandupMemberTxt)).getText().toString());

        Map<String, Object> button = new HashMap<>();
        button.put("RaiseHandMemberListPutHandsDownBtnUIDataFields_kStringText", "All hands down");
        button.put("RaiseHandMemberListPutHandsDownBtnUIDataFields_kIntegerTextFontSize", 16);
        button.put("RaiseHandMemberListPutHandsDownBtnUIDataFields_kBooleanClickable", true);
        // Besides the text, the map carries a font size of 16 and a clickable flag of true; only
        // the text is asserted, and the later click depends on the flag being applied.
        vm.setProp(486657, button);
        Button handsDown = list.findViewById(R.id.handsDownBtn);
        assertEquals("All hands down", handsDown.getText().toString());
        handsDown.performClick();
        // Idling runs any work the click posted to the main looper before the recorded action is
        // read.
        shadowOf(getMainLooper()).idle();
        // AppStart.last reads the most recent action recorded on the list's view model, the same
        // shadow held as vm.
        assertEquals(271182, AppStart.last(AppStart.vm(list)).action);
    }
}
