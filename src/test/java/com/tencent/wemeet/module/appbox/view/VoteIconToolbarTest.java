/*
 * Adds the vote extension to the in-meeting toolbar through the appbox runtime and checks that it
 * lands as a direct child. A string prop must set both the name text and the content description.
 * A boolean prop switches the new badge between VISIBLE and GONE. After two seconds of looper
 * time, a click must leave a given action last in the view model's recorded list.
 */
package com.tencent.wemeet.module.appbox.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.modules.AppboxModuleRuntime;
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
 * The meeting toolbar's vote button: the core has the appbox module create the
 * "extension:vote.toolbar" view in the toolbar and adds it; the pushed title and "new" badge
 * show, and a click sends the open-vote action to the button's view model.
 */
@RunWith(RobolectricTestRunner.class)
public class VoteIconToolbarTest {
    @Test
    public void voteButtonJoinsTheToolbarShowsItsTitleAndClickSendsTheAction() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingToolbarModuleView toolbar = activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar);

        VoteIconView vote = AppStart.addToolbarExtension(AppboxModuleRuntime.INSTANCE, toolbar, Toolbar.kVoteExtensionId, 4);
        // The helper's result is checked for null first, so a failed creation shows up here rather
        // than as a later NullPointerException.
        assertNotNull(vote);
        assertEquals(toolbar, vote.getParent());

        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(vote));
        vm.setProp(425722748, "Vote");
        assertEquals("Vote", ((TextView) vote.findViewById(R.id.nameTV)).getText().toString());
        // The same pushed string also becomes the accessibility label.
        assertEquals("Vote", vote.getContentDescription());
        vm.setProp(981616791, true);
        assertEquals(View.VISIBLE, vote.findViewById(R.id.newIcon).getVisibility());
        // Setting false afterwards checks that the badge hides with GONE, so it also gives up its
        // layout space, not just its pixels.
        vm.setProp(981616791, false);
        assertEquals(View.GONE, vote.findViewById(R.id.newIcon).getVisibility());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the button's click throttle
        vote.performClick();
        shadowOf(getMainLooper()).idle();
        // The actions are read from the shadow after the looper has idled, so the click's posted
        // work is included.
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(513124243, actions.get(actions.size() - 1).action);
    }
}
