/*
 * Routes to the sub-settings activity with a map whose "type" is 2. It checks that the record-mode
 * panel is visible and the chat-mode panel is gone. It then checks that the record panel's back
 * button finishes the activity.
 */
package com.tencent.wemeet.module.member.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.define.MemberSchemeDefine;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.BaseSettingView;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In-meeting more settings, a sub panel on its own page: the page's "type" picks the panel, its back closes the page. */
@RunWith(RobolectricTestRunner.class)
public class InMeetingMoreSubSettingsActivityTest {
    @Test
    public void typeTwoShowsTheRecordPanelWhoseBackClosesThePage() throws Exception {
        AppStart.acceptPrivacy();
        // A Kotlin Pair builds the Variant map that carries "type" to the activity.
        InMeetingMoreSubSettingsActivity activity = AppStart.route(MemberSchemeDefine.SCHEME_INMEETING_MORE_SUB_SETTINGS,
                Variant.CREATOR.ofMap(new Pair<>("type", 2)));
        BaseSettingView<?> record = activity.findViewById(R.id.userRecordModeSettingView);
        assertEquals(View.VISIBLE, record.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.userChatModeSettingView).getVisibility());

        record.getLeftBackButton().performClick();
        // Checked right after the click with no idle, so the finish must happen inside the click
        // itself.
        assertTrue(activity.isFinishing());
    }
}
