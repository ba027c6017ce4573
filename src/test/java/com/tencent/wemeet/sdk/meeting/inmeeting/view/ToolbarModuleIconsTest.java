/*
 * Adds four module extensions to the meeting toolbar one after another and, for each returned
 * view, pushes a prop into the view model that AppStart.vm gives for it. The red packet's tip flag
 * is toggled both ways. The record button's text must land in both its label and its content
 * description. Together mode's label takes a plain string, and settings is clicked after a
 * two-second idle. Props are read back without idling, so their updates are expected to apply
 * straight away.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.record.modules.RecordModuleRuntime;
import com.tencent.wemeet.module.record.view.RecordIconView;
import com.tencent.wemeet.module.redpacket.modules.RedPacketModuleRuntime;
import com.tencent.wemeet.module.redpacket.view.RedPacketIconView;
import com.tencent.wemeet.module.settings.modules.SettingsModuleRuntime;
import com.tencent.wemeet.module.settings.view.SettingsIconView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.togethermode.TogetherModeIconView;
import com.tencent.wemeet.sdk.modules.AppModuleRuntime;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The meeting toolbar's module buttons (red packet, cloud record, together mode, settings): the
 * core has each module create its toolbar extension and the toolbar adds it; each now is the
 * module's icon view with its view model, shows what is pushed, and settings sends its click.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolbarModuleIconsTest {
    @Test
    public void moduleButtonsJoinTheToolbarAndShowTheirProps() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        View toolbar = activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar);

        // The parent check right after adding confirms that the toolbar holds the module's view
        // directly.
        RedPacketIconView redPacket = AppStart.addToolbarExtension(RedPacketModuleRuntime.INSTANCE, toolbar, Toolbar.kRedPacketExtensionId, 4);
        assertEquals(toolbar, redPacket.getParent());
        AppStart.vm(redPacket).setProp(363251258, true); // new-version tip
        assertEquals(View.VISIBLE, redPacket.findViewById(com.tencent.wemeet.module.redpacket.R.id.newIcon).getVisibility());
        // Turning the flag off must give GONE, not INVISIBLE, so the tip leaves no space behind.
        AppStart.vm(redPacket).setProp(363251258, false);
        assertEquals(View.GONE, redPacket.findViewById(com.tencent.wemeet.module.redpacket.R.id.newIcon).getVisibility());

        RecordIconView record = AppStart.addToolbarExtension(RecordModuleRuntime.INSTANCE, toolbar, Toolbar.kRecordExtensionId, 5);
        // Only the text is checked; the integer type field is pushed along with it but never read
        // back.
        Map<String, Object> ui = new HashMap<>();
        ui.put("MainRecordButtonUiDataFields_kStringMainBtnText", "Record");
        ui.put("MainRecordButtonUiDataFields_kIntegerMainBtnType", 3);
        AppStart.vm(record).setProp(303049214, ui);
        assertEquals("Record", ((TextView) record.findViewById(com.tencent.wemeet.module.record.R.id.nameTV)).getText().toString());
        // The content description follows the same pushed text as the label.
        assertEquals("Record", record.getContentDescription());

        // Together mode comes from the app's own module runtime rather than a feature module, and
        // its view's ids come from the sdk's R class.
        TogetherModeIconView together = AppStart.addToolbarExtension(AppModuleRuntime.INSTANCE, toolbar, Toolbar.kTogetherModeExtensionId, 6);
        AppStart.vm(together).setProp(440568, "Together");
        assertEquals("Together", ((TextView) together.findViewById(com.tencent.wemeet.sdk.R.id.nameTV)).getText().toString());

        SettingsIconView settings = AppStart.addToolbarExtension(SettingsModuleRuntime.INSTANCE, toolbar, Toolbar.kSettingsExtensionId, 7);
        ShadowLocalStatefulViewModel vm = AppStart.vm(settings);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the button's click throttle
        settings.performClick();
        // The idle lets any posted click handling run before the last action is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(977918552, AppStart.last(vm).action);
    }
}
