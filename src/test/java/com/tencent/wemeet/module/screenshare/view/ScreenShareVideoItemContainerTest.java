/*
 * Builds a small video cell inside the in-meeting page by adding two extensions in turn: the video
 * module's small video layout into the small-video container, then the screen-share container into
 * that cell. Both go through the add helper, which pushes an item to the parent's view model. An
 * audio-only user is then pushed to the cell. The container must copy the cell's width and report
 * it in dp. Finally a visibility property shows and hides the cooperation view.
 */
package com.tencent.wemeet.module.screenshare.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.tencent.wemeet.sdk.appcommon.define.contributes_define.InMeetingSmallVideo.kSmallVideoLayoutExtensionId;

import android.view.View;
import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.modules.ScreenShareModuleRuntime;
import com.tencent.wemeet.module.video.modules.VideoModuleRuntime;
import com.tencent.wemeet.module.video.view.SmallVideoView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.util.DimenUtil;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screen-share container in the small video: takes the cell's size, reports it, shows the cooperation view. */
@RunWith(RobolectricTestRunner.class)
public class ScreenShareVideoItemContainerTest {
    @Test
    public void containerFollowsTheSmallVideoSizeAndShowsTheCooperationView() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        View smalls = activity.findViewById(com.tencent.wemeet.sdk.R.id.meetingSmallVideoContainer);
        // The same id serves as extension id and type; the view comes back from the item after add
        // idles.
        View small = AppStart.extensionView(add(smalls, AppStart.createExtension(VideoModuleRuntime.INSTANCE,
                kSmallVideoLayoutExtensionId, kSmallVideoLayoutExtensionId, smalls)));
        SmallVideoView cell = small.findViewById(com.tencent.wemeet.module.video.R.id.rvSmallVideoCell);
        // the core adds the screen-share module's container to the small video cell
        ScreenShareVideoItemContainer container = AppStart.extensionView(add(cell, AppStart.createExtension(
                ScreenShareModuleRuntime.INSTANCE, "extension:screen_share.container", "extension:screen_share.container", cell)));
        // The container must sit directly in the cell, so cell sizing applies to it.
        assertEquals(cell, container.getParent());
        var vm = AppStart.vm(container);
        // an audio-only user sizes the cell; the container takes that size and reports it in dp
        AppStart.vm(cell).setProp(370100, Map.of("video_visible", false, "video_stream", false, "nickname", "Ann"));
        int width = cell.getLayoutParams().width;
        assertEquals(width, container.getLayoutParams().width);
        // The container reports its size on every resize, so its last action is the size report.
        assertEquals(547834, AppStart.last(vm).action);
        // The report is a double in dp: pxToDp of the cell's pixel width, boxed as Double to match
        // the map value.
        assertEquals((double) DimenUtil.pxToDp(width), ((Map<?, ?>) AppStart.last(vm).params)
                .get("ScreenShareVideoItemContainerWidgetInfoFields_kDoubleDisplayWidgetWidth"));
        // shown: the cooperation view appears and asks for a frame; hidden: it goes
        CooperationSmallInterfaceView view = container.findViewById(R.id.mCooperationSmallInterfaceView);
        // Showing the view also makes it ask its own view model for a frame.
        vm.setProp(237889, true);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(354919, AppStart.last(AppStart.vm(view)).action);
        vm.setProp(237889, false);
        // GONE, not INVISIBLE, so the hidden view takes no space in the container.
        assertEquals(View.GONE, view.getVisibility());
    }

    /**
     * Mutates and returns the same item: it sets position 0, then pushes it to the parent's view
     * model and idles so the view is built; the map must be mutable.
     */
    private static Map<String, Object> add(View parent, Map<String, Object> item) {
        item.put("position", 0);
        AppStart.vm(parent).setProp(537923587, item);
        shadowOf(getMainLooper()).idle();
        return item;
    }
}
