/*
 * Routes a notification deep link that carries a meeting code into PushRemindActivity under
 * Robolectric. It then reads, by index, the actions its JoinFromNotificationView sent to a
 * shadowed view model. The first action must already be in the list before any click, and the two
 * clicks must add exactly two more, in click order.
 */
package com.tencent.wemeet.sdk.push;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.join.ViewModelDefine;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** A meeting push: the prompt hands the pushed meeting to the view model; the camera switch and Join send theirs. */
@RunWith(RobolectricTestRunner.class)
public class PushRemindActivityTest {
    @Test
    public void handsOverTheMeetingThenSendsTheCameraChoiceAndJoin() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("meeting_code", "123456789");
        PushRemindActivity activity = AppStart.route("wemeet://page/premeeting/join_from_notification", params);
        JoinFromNotificationView view = activity.findViewById(R.id.appPushView);
        // Shadow.extract gives the Robolectric shadow of the view's view model; the test reads its
        // action list by position.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        // Index 0 is read before any click, so the meeting info has to be sent while the activity
        // starts.
        ShadowLocalStatefulViewModel.Action meeting = vm.getActions().get(0);
        assertEquals(ViewModelDefine.JoinFromNotification_kActionSetMeetingInfo, meeting.action);
        assertEquals("123456789", ((Map<?, ?>) meeting.params).get("meeting_code"));

        view.findViewById(R.id.cbCamera).performClick();
        view.findViewById(R.id.btnJoinMeeting).performClick();
        // Idling runs anything the clicks posted to the main looper, so those actions are counted
        // below.
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // One action from startup plus one per click.
        assertEquals(3, actions.size());
        assertEquals(ViewModelDefine.JoinFromNotification_kActionCheckCamera, actions.get(1).action);
        // The camera action's params is the Boolean true itself, not a map like the meeting
        // info's.
        assertEquals(true, actions.get(1).params);
        assertEquals(ViewModelDefine.JoinFromNotification_kActionJoinMeeting, actions.get(2).action);
    }
}
