/*
 * Opens the meeting screen, marks the user as in the meeting and follows a PiP icon click through
 * three steps. First, the click is recorded as an action carrying true on the icon's view model,
 * without entering PiP. Next, the core's switch prop puts the activity into picture in picture.
 * Last, the system's mode change callback sends actions to the meeting view model. Each step idles
 * the main looper before its checks.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.pip_icon.WRViewModel;
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc.RProp;
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc.ViewModelDefine;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingPipIconView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Picture in picture: the top panel's PiP icon asks the core to switch, the core's switch prop
 * makes the meeting screen enter PiP, and the system's mode change reaches the meeting's view model.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingPipTest {
    @Test
    public void pipIconEntersPictureInPictureAndTellsTheMeeting() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingPipIconView pipIcon = activity.findViewById(R.id.btnPIP);
        ShadowLocalStatefulViewModel pipVm = Shadow.extract(MVVMViewKt.getViewModel(pipIcon));
        // The icon sits under the meeting view, so walking up from it reaches the view whose view
        // model takes the in-meeting prop.
        InMeetingView meeting = findMeetingView(pipIcon);
        ShadowLocalStatefulViewModel meetingVm = Shadow.extract(MVVMViewKt.getViewModel(meeting));
        meetingVm.setProp(RProp.InMeetingVm_kInMeeting, true);

        // the icon drops clicks within 300 ms of the clock's start, as it does right after boot
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The one second of looper time above moves the clock past the icon's 300 ms window, so
        // this click is not dropped.
        pipIcon.performClick();
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel.Action click = last(pipVm.getActions());
        assertEquals(WRViewModel.Action_PipIcon_kClickPipIcon, click.action);
        // The click's params are the boolean true itself, not a map.
        assertEquals(true, click.params);
        // The click alone does not enter PiP; that waits for the switch prop below.
        assertFalse(activity.isInPictureInPictureMode());

        // The switch prop is a map whose need-user-guide field is false. With it set, the next
        // idle puts the activity into PiP.
        pipVm.setProp(WRViewModel.Prop_PipIcon_kMapSwitchPipModel,
                Collections.singletonMap(WRViewModel.Prop_PipIcon_SwitchPipModelFields_kBooleanNeedUserGuide, false));
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isInPictureInPictureMode());
        // The activity's PiP controller records the entry separately from the mode flag checked
        // above.
        assertTrue(activity.getPipController().isEnteredPip());

        // the system reports the mode change to the activity
        activity.onPictureInPictureModeChanged(true, activity.getResources().getConfiguration());
        shadowOf(getMainLooper()).idle();
        List<Integer> sent = new ArrayList<>();
        for (ShadowLocalStatefulViewModel.Action a : meetingVm.getActions()) sent.add(a.action);
        // The list of sent action ids is the failure message, so a miss shows every action the
        // meeting view model received.
        assertTrue(sent.toString(), sent.contains(ViewModelDefine.InMeeting_kActionEnterPipMode));
        assertTrue(sent.toString(), sent.contains(55));
        // isInPipMode is checked after the mode change callback, while isEnteredPip was already
        // true at entry.
        assertTrue(activity.getPipController().isInPipMode());
    }

    /**
     * Returns the newest recorded action. An empty list throws IndexOutOfBoundsException.
     */
    private static ShadowLocalStatefulViewModel.Action last(List<ShadowLocalStatefulViewModel.Action> actions) {
        return actions.get(actions.size() - 1);
    }

    /**
     * Walks up the parents until it reaches an InMeetingView. A start view outside one reaches a
     * null or non-View parent and throws.
     */
    private static InMeetingView findMeetingView(View v) {
        while (!(v instanceof InMeetingView)) v = (View) v.getParent();
        return (InMeetingView) v;
    }
}
