/*
 * Routes to a meeting's invitee list and pushes one property holding the full member list. The
 * window is laid out so rows exist. The test checks names, the role label's visibility and its
 * placement, then clicks a row and checks that the last action carries that member.
 */
package com.tencent.wemeet.module.invite.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.activity.InviteListMeetingInfoActivity;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A meeting's invitee list: the core's members show a row each (name and role in the row's content), a tap on a row sends its member. */
@RunWith(RobolectricTestRunner.class)
public class InviteListInternalRowsTest {
    @Test
    public void membersShowAsRowsAndATapSendsTheMember() throws Exception {
        AppStart.acceptPrivacy();
        InviteListMeetingInfoActivity activity = AppStart.route("wemeet://page/meeting_info/invite_list");
        InviteListInternalMeetingInfoView view = AppStart.find(activity.getWindow().getDecorView(), InviteListInternalMeetingInfoView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);

        // The second member has neither role_type nor role_text.
        vm.setProp(1079276, Map.of("InviteListInternalMemberAndHostInfoFields_kPtrInviteListInfoAllMemberList", List.of(
                Map.of("nickname", "Ann Lee", "role_type", 1, "role_text", "Host"),
                Map.of("nickname", "Bo Chen"))));
        AppStart.layOut(activity.getWindow().getDecorView());
        InviteListInternalView list = view.findViewById(R.id.inviteListView);
        // The adapter count matches the two pushed members.
        assertEquals(2, list.getAdapter().getItemCount());

        View first = list.getChildAt(0);
        TextView name = first.findViewById(R.id.tvSearchContactsName);
        assertEquals("Ann Lee", name.getText().toString());
        assertEquals(first.findViewById(R.id.swipeContent), name.getParent()); // the content the row's constraints are set on
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvRoleText).getVisibility());
        // A member without a role text hides the label with GONE.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tvRoleText).getVisibility());

        // The click goes to the whole row view.
        list.getChildAt(1).performClick();
        ShadowLocalStatefulViewModel.Action tap = AppStart.last(vm);
        assertEquals(952615, tap.action);
        // The action carries the member map, identified here by nickname.
        assertEquals("Bo Chen", ((Map<?, ?>) tap.params).get("nickname"));
    }
}
