/*
 * Drives the meeting screen end to end under Robolectric: after routing to the in-meeting page,
 * the video module's runtime adds the picture-in-picture extension to the toolbar. The test pushes
 * a title into the button's view model shadow and checks both the label and the content
 * description. It then clicks the button and reads the recorded actions, idling the main looper
 * after the click so any posted work has run first.
 */
package com.tencent.wemeet.module.video.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tencent.wemeet.module.video.modules.VideoModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingToolbarModuleView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * The meeting toolbar's picture-in-picture button: the core has the video module create the
 * "extension:pip" view inside the toolbar; the pushed title shows on it, and a click (outside a
 * split window) asks its view model to enter picture-in-picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PipToolbarTest {
    @Test
    public void pipButtonJoinsTheToolbarShowsItsTitleAndClickSendsTheAction() throws Exception {
        // Accepted first, as in every test here, before any route is opened.
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingToolbarModuleView toolbar = activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar);

        // Returns the view the video module created for the pip extension id; the parent check
        // confirms it was attached to this toolbar and not somewhere else.
        PipIconView pip = AppStart.addToolbarExtension(VideoModuleRuntime.INSTANCE, toolbar, Toolbar.kPipExtensionId, 4);
        assertEquals(toolbar, pip.getParent());

        // The Robolectric shadow of the button's view model is both where props are pushed in and
        // where the actions the view sends are recorded.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(pip));
        vm.setProp(518483, "Picture in picture");
        assertEquals("Picture in picture", ((TextView) pip.findViewById(com.tencent.wemeet.module.video.R.id.tv)).getText().toString());
        assertEquals("Picture in picture", pip.getContentDescription());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the button's click throttle
        pip.performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // Only the newest recorded action is compared, so actions sent earlier, while the button
        // was set up, don't affect the check.
        assertEquals(155079, actions.get(actions.size() - 1).action);
    }
}
