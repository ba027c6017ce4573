/*
 * Adds the audio and video modules' toolbar extensions to the meeting toolbar and then drives each
 * button through view models. Pushed states are read back from the rendered views, and each click
 * is checked as the last action on the view model AppStart.vm returns for that button. The mic has
 * two view models: the inner icon's, which takes the state props and is reached through
 * MVVMViewKt.getViewModel, and the outer button's, which records the click. micState and
 * cameraState build the pushed maps, and the single two-second idle comes before both clicks.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wemeet.module.audio.modules.AudioModuleRuntime;
import com.tencent.wemeet.module.audio.view.AudioIconView;
import com.tencent.wemeet.module.audio.view.AudioToolbarMicView;
import com.tencent.wemeet.module.video.modules.VideoModuleRuntime;
import com.tencent.wemeet.module.video.view.VideoIconView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * The meeting toolbar's mic and camera: the core has the audio and video modules create their
 * toolbar extensions inside the toolbar and adds them; a pushed mic or camera state shows on the
 * button, and a click on each sends its toggle action to that button's view model.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingToolbarMediaTest {
    @Test
    public void pushedMicAndCameraStatesShowAndClicksSendTheToggles() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingToolbarModuleView toolbar = activity.findViewById(R.id.rlInMeetingToolBar);

        // The returned views are cast to the modules' icon classes, so if a module creates some
        // other view, this line throws ClassCastException.
        AudioIconView mic = (AudioIconView) AppStart.addToolbarExtension(AudioModuleRuntime.INSTANCE, toolbar, "extension:audio", 1);
        VideoIconView camera = (VideoIconView) AppStart.addToolbarExtension(VideoModuleRuntime.INSTANCE, toolbar, "extension:video", 2);
        // A direct parent check shows that the toolbar itself holds each view, with no wrapper in
        // between.
        assertEquals(toolbar, mic.getParent());
        assertEquals(toolbar, camera.getParent());

        // the mic: the toolbar mic's state shows as the muted layer of its icon
        AudioToolbarMicView micIcon = AppStart.find(mic, AudioToolbarMicView.class);
        // Shadow.extract gives the view model's Robolectric shadow, through which props are set
        // and actions are read.
        ShadowLocalStatefulViewModel micIconVm = Shadow.extract(MVVMViewKt.getViewModel(micIcon));
        // No idle follows, so the icon is read straight after; the update is expected to apply
        // synchronously.
        micIconVm.setProp(android.R.attr.theme, micState(1)); // speaking
        LayerDrawable icon = (LayerDrawable) ((ImageView) micIcon.findViewById(R.id.ivMic)).getDrawable();
        // The layer levels act as switches: when speaking, layer 1 sits at 10000, the maximum
        // Drawable level, and layer 3 at 0. The "off" state below swaps the two.
        assertEquals(10000, icon.getDrawable(1).getLevel());
        assertEquals(0, icon.getDrawable(3).getLevel());
        micIconVm.setProp(android.R.attr.theme, micState(2)); // off
        assertEquals(0, icon.getDrawable(1).getLevel());
        assertEquals(10000, icon.getDrawable(3).getLevel());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the buttons' click throttle
        mic.findViewById(R.id.llInMeetingBottomMicNormal).performClick();
        shadowOf(getMainLooper()).idle();
        // The click is recorded on the outer mic view's view model, not on the icon's.
        assertEquals(971356464, AppStart.last(AppStart.vm(mic)).action);

        // the camera: its state shows as the on/off icon and the title the core gives
        ShadowLocalStatefulViewModel cameraVm = Shadow.extract(MVVMViewKt.getViewModel(camera));
        // The camera state is checked by the drawable resource the icon was created from, read
        // through the shadow's getCreatedFromResId.
        cameraVm.setProp(840677896, cameraState(true, "Stop video"));
        ImageView cameraIcon = camera.findViewById(R.id.iv);
        assertEquals(com.tencent.wemeet.module.video.R.drawable.wm_video_btn_selector_panel_camera_on,
                shadowOf(cameraIcon.getDrawable()).getCreatedFromResId());
        cameraVm.setProp(840677896, cameraState(false, "Start video"));
        assertEquals(com.tencent.wemeet.module.video.R.drawable.wm_video_btn_selector_panel_camera_off,
                shadowOf(cameraIcon.getDrawable()).getCreatedFromResId());
        // The label text comes straight from the "title" in the pushed map.
        assertEquals("Start video", ((TextView) camera.findViewById(R.id.nameTV)).getText().toString());

        camera.findViewById(R.id.llVideoIcon).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(371086592, AppStart.last(AppStart.vm(camera)).action);
    }

    /**
     * Nests the state the way the mic icon reads it: "state" at the top, and a "data" map inside
     * that holds "connect_type".
     */
    private static Map<String, Object> micState(int state) {
        Map<String, Object> data = new HashMap<>();
        data.put("connect_type", 1);
        Map<String, Object> m = new HashMap<>();
        m.put("state", state);
        m.put("data", data);
        return m;
    }

    /**
     * Builds the camera map: the on/off flag, the button title and "icon_mode".
     */
    private static Map<String, Object> cameraState(boolean on, String title) {
        Map<String, Object> m = new HashMap<>();
        m.put("camera_on", on);
        m.put("title", title);
        m.put("icon_mode", 1);
        return m;
    }
}
