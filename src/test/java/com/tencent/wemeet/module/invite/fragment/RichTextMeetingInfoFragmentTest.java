/*
 * Routes to the in-meeting screen, then asks the app router for the meeting info page with a url
 * parameter. The sheet opens as a dialog fragment over the meeting activity. The test checks that
 * the web view's view model got action 2000 carrying that url.
 */
package com.tencent.wemeet.module.invite.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.DialogFragment;

import com.tencent.wemeet.module.invite.view.MeetingInfoWebView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.wmp.Constant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In-meeting rich-text meeting info: the routed sheet opens over the meeting and loads the core's page. */
@RunWith(RobolectricTestRunner.class)
public class RichTextMeetingInfoFragmentTest {
    /**
     * The route string is also the tag the dialog fragment is added under.
     */
    private static final String INFO = "wemeet://page/inmeeting/meetinginfo";

    @Test
    public void routedSheetLoadsTheMeetingInfoPage() throws Exception {
        AppStart.acceptPrivacy();
        // The meeting activity must be in front to host the routed sheet.
        InMeetingActivity meeting = AppStart.route("wemeet://page/inmeeting");
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("url", "https://meeting.example/info");
        ModuleRuntime.Companion.getApp().getRouterService().navigate(INFO, params,
                Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        // Runs the posted fragment transaction so the dialog and its window exist.
        shadowOf(getMainLooper()).idle();
        // The fragment is looked up by the route itself, used as its tag.
        DialogFragment sheet = (DialogFragment) meeting.getSupportFragmentManager().findFragmentByTag(INFO);
        MeetingInfoWebView web = AppStart.find(sheet.getDialog().getWindow().getDecorView(), MeetingInfoWebView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(web);

        // Takes the first action with id 2000 from all recorded actions, not just the last; get
        // throws NoSuchElementException if there is none.
        ShadowLocalStatefulViewModel.Action load = vm.getActions().stream().filter(a -> a.action == 2000).findFirst().get();
        assertEquals("https://meeting.example/info", ((Map<?, ?>) load.params).get("url"));
    }
}
