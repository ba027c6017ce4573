/*
 * Adds the fourteen toolbar extensions in TOOLS in table order, then clicks the MoreIconView to
 * open the more sheet. A layout pass is forced so the RGridLayout inside the sheet can be found
 * and measured. The grid must hold more than five tiles in rows of five. The settings tile found
 * in the grid must then send its click to the settings button's view model.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.view.View;
import com.tencent.wemeet.module.appbox.modules.AppboxModuleRuntime;
import com.tencent.wemeet.module.audio.modules.AudioModuleRuntime;
import com.tencent.wemeet.module.docs.modules.DocsModuleRuntime;
import com.tencent.wemeet.module.invite.modules.InviteModuleRuntime;
import com.tencent.wemeet.module.mediaprocess.modules.MediaProcessModuleRuntime;
import com.tencent.wemeet.module.member.modules.MemberModuleRuntime;
import com.tencent.wemeet.module.record.modules.RecordModuleRuntime;
import com.tencent.wemeet.module.redpacket.modules.RedPacketModuleRuntime;
import com.tencent.wemeet.module.screenshare.modules.ScreenShareModuleRuntime;
import com.tencent.wemeet.module.settings.modules.SettingsModuleRuntime;
import com.tencent.wemeet.module.settings.view.SettingsIconView;
import com.tencent.wemeet.module.video.modules.VideoModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.base.widget.actionsheet2.RGridLayout;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "more" sheet: tools joining the toolbar one by one overflow into its grid, shown in rows of five; a tool there sends its action. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuGridTest {
    /**
     * Each row gives the module runtime, the extension id, and the number passed as
     * addToolbarExtension's last argument. MemberModuleRuntime, VideoModuleRuntime and
     * AppboxModuleRuntime each appear twice, with different ids.
     */
    private static final Object[][] TOOLS = {{AudioModuleRuntime.INSTANCE, "extension:audio", 1}, {VideoModuleRuntime.INSTANCE, "extension:video", 2},
        {InviteModuleRuntime.INSTANCE, Toolbar.kInviteExtensionId, 2}, {MediaProcessModuleRuntime.INSTANCE, Toolbar.kVideoVirtualBackgroundExtensionId, 2},
        {MemberModuleRuntime.INSTANCE, "extension:member", 3}, {ScreenShareModuleRuntime.INSTANCE, "extension:screen_share", 3}, {MemberModuleRuntime.INSTANCE, Toolbar.kHandsUpExtensionId, 3},
        {AppboxModuleRuntime.INSTANCE, Toolbar.kVoteExtensionId, 4}, {RedPacketModuleRuntime.INSTANCE, Toolbar.kRedPacketExtensionId, 4}, {VideoModuleRuntime.INSTANCE, Toolbar.kPipExtensionId, 4},
        {AppboxModuleRuntime.INSTANCE, Toolbar.kWebAppExtensionId, 4}, {RecordModuleRuntime.INSTANCE, Toolbar.kRecordExtensionId, 5}, {DocsModuleRuntime.INSTANCE, Toolbar.kDocsExtensionId, 5},
        {SettingsModuleRuntime.INSTANCE, Toolbar.kSettingsExtensionId, 7}};
    @Test
    public void theMoreSheetHoldsTheOverflowingToolsInRows() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        View toolbar = activity.findViewById(R.id.rlInMeetingToolBar);
        // The casts follow the column order, so a row with a wrong type fails at its cast.
        for (Object[] t : TOOLS) AppStart.addToolbarExtension((ModuleRuntime) t[0], toolbar, (String) t[1], (Integer) t[2]);

        AppStart.find(activity.getWindow().getDecorView(), MoreIconView.class).performClick();
        // The layout pass runs before the grid is searched for, so its children and row count are
        // in place before they are read.
        AppStart.layOut(activity.getWindow().getDecorView());
        RGridLayout grid = AppStart.find(activity.getWindow().getDecorView(), RGridLayout.class);
        int tiles = grid.getChildCount();
        assertTrue(tiles > 5);
        // Ceiling division by five: 7 tiles give 11 / 5 = 2 rows, 10 tiles give 14 / 5 = 2 rows,
        // and 11 tiles give 15 / 5 = 3 rows.
        assertEquals((tiles + 4) / 5, grid.getRowCount());

        SettingsIconView settings = AppStart.find(grid, SettingsIconView.class);
        // Two seconds of looper time pass first, so the click falls outside the buttons' click
        // throttle.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        settings.performClick();
        // No idle follows the click, so the action is expected to be recorded synchronously.
        assertEquals(977918552, AppStart.last(AppStart.vm(settings)).action);
    }
}
