/*
 * Adds three extensions through AppStart: two into the float container by their
 * InMeetingFloatContainer ids and one into the toolbar by its Toolbar id. Each result is assigned
 * to the module's own view class, so a view of another type fails with a ClassCastException. Each
 * view's view model gets one pushed prop, and a text view must then show the pushed string. The
 * status view is also tapped and must record 610386 as its last action. The rooms view gets a map
 * whose visible flag is false, so its name is filled while the view itself ends GONE. The
 * background icon's pushed title becomes both its label and its content description.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wemeet.module.mediaprocess.modules.MediaProcessModuleRuntime;
import com.tencent.wemeet.module.mediaprocess.view.VideoVirtualBackgroundIconView;
import com.tencent.wemeet.module.roomscontroller.modules.RoomsControllerModuleRuntime;
import com.tencent.wemeet.module.roomscontroller.view.RoomsControllerStatusView;
import com.tencent.wemeet.module.siminterpret.modules.TordeDexModuleRuntime;
import com.tencent.wemeet.module.tordedex.view.AiTordeDexStatusView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.InMeetingFloatContainer;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Extensions whose layouts name their view: the core has each module create its extension in the
 * meeting's float container or toolbar; the view that joins is the module's own, with its view
 * model, shows what the view model pushes and sends a tap on it.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingExtensionLayoutsTest {
    @Test
    public void statusAndToolbarExtensionsJoinWithTheirViewModels() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        ViewGroup container = activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer);

        AiTordeDexStatusView aiStatus = AppStart.addContainerExtension(TordeDexModuleRuntime.INSTANCE, container,
                InMeetingFloatContainer.kTordeDexStatusExtensionId);
        AppStart.vm(aiStatus).setProp(1048181, "Interpreting"); // status desc
        assertEquals("Interpreting", ((TextView) aiStatus.findViewById(com.tencent.wemeet.module.tordedex.R.id.tvDesc))
                .getText().toString());
        // The tap lands on the first child, not on the extension view itself, so that child is
        // where the click listener must sit.
        aiStatus.getChildAt(0).performClick(); // the status row
        // last reads the newest action recorded on the status view's view model shadow.
        assertEquals(610386, AppStart.last(AppStart.vm(aiStatus)).action);

        RoomsControllerStatusView rooms = AppStart.addContainerExtension(RoomsControllerModuleRuntime.INSTANCE,
                container, InMeetingFloatContainer.kRoomsControllerStatusExtensionId);
        Map<String, Object> ui = new HashMap<>();
        // With this flag false the whole rooms view is expected GONE further down, even though it
        // still fills in its name.
        ui.put("RoomsControllerInMeetingStatusUiDataFields_kBooleanVisible", false);
        ui.put("RoomsControllerInMeetingStatusUiDataFields_kBooleanNeedInitWebUtil", false);
        ui.put("RoomsControllerInMeetingStatusUiDataFields_kStringIconTitle", "Rooms");
        AppStart.vm(rooms).setProp(655608, ui);
        // Idling first lets any posted UI update run before the text and visibility are read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Rooms", ((TextView) rooms.findViewById(com.tencent.wemeet.module.roomscontroller.R.id.nameTV))
                .getText().toString());
        assertEquals(View.GONE, rooms.getVisibility());

        View toolbar = activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar);
        VideoVirtualBackgroundIconView vbg = AppStart.addToolbarExtension(MediaProcessModuleRuntime.INSTANCE, toolbar,
                Toolbar.kVideoVirtualBackgroundExtensionId, 2);
        Map<String, Object> info = new HashMap<>();
        info.put("title", "Background");
        info.put("enable", true);
        AppStart.vm(vbg).setProp(658887365, info);
        shadowOf(getMainLooper()).idle();
        assertEquals("Background", ((TextView) vbg.findViewById(com.tencent.wemeet.module.mediaprocess.R.id.nameTV))
                .getText().toString());
        // The same pushed title string is expected as the content description, not only as the
        // nameTV text.
        assertEquals("Background", vbg.getContentDescription().toString());
    }
}
