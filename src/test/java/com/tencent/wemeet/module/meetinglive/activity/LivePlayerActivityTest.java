/*
 * Opens the live player with a Variant map holding meeting_id and walks up from the view pager to
 * the LivePlayerView. It then checks the actions recorded by that view's model: a setup action
 * carrying the id, and then the share and more actions after a pushed subject. The same shadowed
 * model is used to push the subject prop and to read every action.
 */
package com.tencent.wemeet.module.meetinglive.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.meetinglive.R;
import com.tencent.wemeet.module.meetinglive.view.LivePlayerView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Watching a live: the player opens from its route and hands the meeting id to its view model, shows the subject the core
 * pushes, shares the meeting being watched from its share button and asks for the more menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerActivityTest {
    @Test
    public void showsThePushedSubjectAndSharesTheWatchedMeeting() throws Exception {
        AppStart.acceptPrivacy();
        // The id "8866" given here should reappear in the setup action and in the share action's
        // meeting item.
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("meeting_id", "8866");
        LivePlayerActivity activity = AppStart.route("wemeet://page/watch_live", params);
        View v = activity.findViewById(R.id.viewPager);
        while (!(v instanceof LivePlayerView)) v = (View) v.getParent();
        LivePlayerView player = (LivePlayerView) v;
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(player));

        Map<?, ?> setUp = null;
        // The setup action is recorded while the page opens, so the whole list is searched; the
        // last match wins, and if none is found setUp stays null and the next line throws.
        for (ShadowLocalStatefulViewModel.Action a : vm.getActions()) {
            if (a.action == 275348) setUp = (Map<?, ?>) a.params;
        }
        assertEquals("8866", setUp.get("WatchLiveSetUpMeetingInfoFields_kStringMeetingId"));

        vm.setProp(492393, "Quarterly review");
        shadowOf(getMainLooper()).idle();
        assertEquals("Quarterly review", ((TextView) activity.findViewById(R.id.subjectTitle)).getText().toString());

        activity.findViewById(R.id.shareBtn).performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action share = actions.get(actions.size() - 1);
        assertEquals(464622, share.action);
        // The shared meeting is nested under meeting_item in the params map.
        Map<?, ?> item = (Map<?, ?>) ((Map<?, ?>) share.params).get("meeting_item");
        assertEquals("8866", item.get("meeting_id"));
        assertEquals(Boolean.TRUE, ((Map<?, ?>) share.params).get("is_live_share"));

        activity.findViewById(R.id.moreBtn).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel.Action more = vm.getActions().get(vm.getActions().size() - 1);
        assertEquals(697844, more.action);
        // Compared with the Long 6L, so this passes only if the event type is stored as a Long; an
        // Integer 6 is not equal to it.
        assertEquals(6L, ((Map<?, ?>) more.params).get("WatchLiveUIControlEventFields_kIntegerEventType"));
    }
}
