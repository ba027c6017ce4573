/*
 * Routes to the past-meeting detail page, attaches the record extension to the page's first
 * content child, and starts the extension with an init map that holds meeting_id. It then finds
 * the records view inside the extension and pushes a visible map with the same meeting id. The
 * webinar setting view inside the records view must become visible, and its own view model's last
 * action must pass that meeting id on.
 */
package com.tencent.wemeet.module.beldalio.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import com.tencent.wemeet.module.beldalio.view.webinar.WebinarSettingView;
import com.tencent.wemeet.module.historicalmeetings.activity.HistoryMeetingDetailInfoActivity;
import com.tencent.wemeet.module.quickrecord.modules.BeldaLioModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A past meeting's recordings: a webinar's playback setting shows under them and starts with the pushed data. */
@RunWith(RobolectricTestRunner.class)
public class MeetlogDetailWebinarSettingTest {
    @Test
    public void webinarPlaybackSettingShowsUnderTheRecordings() throws Exception {
        AppStart.acceptPrivacy();
        HistoryMeetingDetailInfoActivity activity = AppStart.route("wemeet://page/history/meeting_info");
        View page = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View extension = AppStart.addContainerExtension(BeldaLioModuleRuntime.INSTANCE, page,
                "extension:record.historical_meeting");
        AppStart.vm(extension).setProp(876125, Map.of("meeting_id", "m1")); // the core's init params
        // The looper runs so the extension builds its children before the records view is searched
        // for.
        shadowOf(getMainLooper()).idle();
        MeetlogviewForDetail records = AppStart.find(extension, MeetlogviewForDetail.class);

        // The visible flag together with the same meeting id is what this test pushes to bring up
        // the setting view.
        AppStart.vm(records).setProp(765129, Map.of("visible", true, "meeting_id", "m1"));
        shadowOf(getMainLooper()).idle();

        WebinarSettingView setting = AppStart.find(records, WebinarSettingView.class);
        assertEquals(View.VISIBLE, setting.getVisibility());
        // The start action is read from the setting view's own view model, not from the records
        // view's.
        ShadowLocalStatefulViewModel.Action init = AppStart.last(AppStart.vm(setting));
        assertEquals(436293, init.action);
        assertEquals("m1", ((Map<?, ?>) init.params).get("meeting_id"));
    }
}
