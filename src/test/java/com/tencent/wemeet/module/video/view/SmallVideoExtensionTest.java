package com.tencent.wemeet.module.video.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.modules.VideoModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.InMeetingSmallVideo;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * The meeting's floating small video: the core has the video module create
 * "extension:video.small_video_layout" and adds it to the meeting screen's small-video container;
 * the pushed hidden flag shows it, a pushed audio-only user shows the avatar and lets the window
 * rest (a video user keeps it awake), and a press on the window sends its touch actions.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallVideoExtensionTest {
    @Test
    public void smallVideoJoinsTheMeetingShowsThePushedUserAndSendsTouches() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        ViewGroup container = activity.findViewById(com.tencent.wemeet.sdk.R.id.meetingSmallVideoContainer);

        Map<String, Object> item = AppStart.createExtension(VideoModuleRuntime.INSTANCE,
                InMeetingSmallVideo.kSmallVideoLayoutExtensionId, InMeetingSmallVideo.kSmallVideoLayoutExtensionId, container);
        item.put("position", 0);
        AppStart.vm((MVVMView<?>) container).setProp(537923587, item); // the container's add-item
        shadowOf(getMainLooper()).idle();
        SmallVideoExtensionView small = AppStart.extensionView(item);
        assertEquals(container, small.getParent());

        ShadowLocalStatefulViewModel smallVm = AppStart.vm(small);
        assertEquals(View.GONE, small.getVisibility()); // hidden until the core says otherwise
        smallVm.setProp(981074642, false);
        assertEquals(View.VISIBLE, small.getVisibility());

        // the cell's pushed user: audio only shows the avatar and lets the window go back to normal
        SmallVideoView cell = small.findViewById(R.id.rvSmallVideoCell);
        ShadowLocalStatefulViewModel cellVm = AppStart.vm(cell);
        cellVm.setProp(370100, user(false));
        assertEquals(View.VISIBLE, cell.findViewById(R.id.ivAvatar).getVisibility());
        assertEquals(787613675, last(smallVm));
        // a video user fills the cell: full-screen mode keeps the window awake
        cellVm.setProp(370100, user(true));
        assertEquals(View.GONE, cell.findViewById(R.id.ivAvatar).getVisibility());
        assertEquals(64650328, last(smallVm));

        // the user presses the window in normal mode: press, then release
        smallVm.setProp(1182652143, 0);
        long t = SystemClock.uptimeMillis();
        small.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        assertEquals(64650328, last(smallVm));
        small.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0));
        assertEquals(787613675, last(smallVm));
    }

    private static Map<String, Object> user(boolean video) {
        Map<String, Object> user = new HashMap<>();
        user.put("video_visible", video);
        user.put("video_stream", false);
        user.put("nickname", "Ann");
        user.put("avatar_name", "A");
        return user;
    }

    private static int last(ShadowLocalStatefulViewModel vm) {
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        return actions.get(actions.size() - 1).action;
    }
}
