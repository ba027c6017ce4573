/*
 * Navigates through the app's router service rather than AppStart.route, takes the intent that
 * navigation started, and builds InMeetingActivity from it with an ActivityController, so that a
 * configuration change can be driven later. orientationSent scans every action recorded on the top
 * panel's view model and keeps the params of the last action 30, or -1 if there is none. The test
 * expects 1 after setup with the default qualifiers and 0 after switching to landscape and calling
 * configurationChange.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTopPanel;
import com.tencent.wemeet.sdk.wmp.Constant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The meeting screen turned to landscape: the screen is built again, and its top panel tells the
 * core the orientation it now shows (30: 1 portrait, 0 landscape), as it did when the meeting opened.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingRotationTest {
    @Test
    public void topPanelTellsTheCoreTheOrientationAfterARotation() throws Exception {
        Application app = AppStart.acceptPrivacy();
        ModuleRuntime.Companion.getApp().getRouterService().navigate("wemeet://page/inmeeting",
                Variant.CREATOR.getNULLPTR().asMap(), Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        shadowOf(getMainLooper()).idle();
        // The intent is taken from the application shadow because the router, not the test, starts
        // the activity. If nothing was started it is null, and building the activity fails.
        Intent next = shadowOf(app).getNextStartedActivity();
        ActivityController<InMeetingActivity> meeting = Robolectric.buildActivity(InMeetingActivity.class, next).setup();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, orientationSent(meeting));

        RuntimeEnvironment.setQualifiers("+land");
        // configurationChange applies the new land qualifier; meeting.get() afterwards returns the
        // activity as it now stands.
        meeting.configurationChange();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, orientationSent(meeting));
    }

    private static int orientationSent(ActivityController<InMeetingActivity> meeting) {
        // The panel is searched for again on every call, so after the rotation the panel of the
        // rebuilt screen is read.
        InMeetingTopPanel panel = AppStart.find(meeting.get().getWindow().getDecorView(), InMeetingTopPanel.class);
        int sent = -1;
        for (ShadowLocalStatefulViewModel.Action a : AppStart.vm(panel).getActions()) {
            // The loop never breaks, so a later action 30 overwrites an earlier one: recorded 1
            // then 0 yields 0.
            if (a.action == 30) sent = ((Number) a.params).intValue();
        }
        return sent;
    }
}
