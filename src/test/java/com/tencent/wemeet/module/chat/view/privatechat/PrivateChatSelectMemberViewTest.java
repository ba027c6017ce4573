/*
 * Routes the in-meeting page to its chatting child view, taps the receiver name, and checks that
 * the select-member panel becomes the front child of its ViewAnimator and that the picker's view
 * model records the expected action. It then pushes a one-member list to the picker's shadow view
 * model, nested under in_meeting_info and user_list, and lays the picker out so its list makes a
 * row. Tapping that row must record a second action that carries the member's user_id. Each check
 * reads only the last action recorded, so each relies on nothing else being sent after the step it
 * checks.
 */
package com.tencent.wemeet.module.chat.view.privatechat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ViewAnimator;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In-meeting chat: tapping the receiver opens the private-chat receiver picker, and picking a member sends the pick. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatSelectMemberViewTest {
    @Test
    public void receiverTapOpensPickerAndPickedMemberIsSent() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.newMap();
        params.set("child_view_page", "chatting");
        // The child_view_page param opens the in-meeting page on its chatting view before the
        // receiver name is looked up.
        Activity meeting = AppStart.route("wemeet://page/inmeeting", params);
        meeting.findViewById(R.id.receiverName).performClick();

        View panel = meeting.findViewById(R.id.panelSelectMember);
        ViewAnimator stack = (ViewAnimator) panel.getParent();
        // The picker counts as open only when its panel is the animator's current child, not
        // merely when it is in the layout.
        assertEquals(panel, stack.getCurrentView());
        PrivateChatSelectMemberView picker = AppStart.find(panel, PrivateChatSelectMemberView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(picker);
        assertEquals(9, AppStart.last(vm).action);

        Map<String, Object> member = new HashMap<>();
        member.put("status", 2);
        member.put("title", "Alice");
        member.put("user_id", "u1");
        Map<String, Object> meetingInfo = new HashMap<>();
        meetingInfo.put("user_list", Collections.singletonList(member));
        Map<String, Object> list = new HashMap<>();
        list.put("in_meeting_info", meetingInfo);
        // The list is pushed as a prop, and the layout pass that follows it is what makes the
        // RecyclerView attach the row tapped below.
        vm.setProp(746699491, list);
        AppStart.layOut(picker);

        ((android.view.ViewGroup) picker.findViewById(R.id.rvListMemberSelect)).getChildAt(0).performClick();
        ShadowLocalStatefulViewModel.Action pick = AppStart.last(vm);
        assertEquals(1, pick.action);
        assertEquals("u1", ((Map<?, ?>) pick.params).get("user_id"));
    }
}
