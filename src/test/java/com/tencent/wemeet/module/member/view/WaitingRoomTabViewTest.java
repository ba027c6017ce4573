package com.tencent.wemeet.module.member.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.waitingroom.WaitingRoomItemView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's waiting room in the member list: a waiting member the core pushes shows as a row, which
 * asks its own view model for the member's details and shows the name; "admit" hands the member to
 * the members view model and sends the admit command.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitingRoomTabViewTest {
    @Test
    public void waitingMemberShowsAndAdmitIsSent() throws Exception {
        UserListMemberView members = MemberListTest.openMemberSheet().findViewById(R.id.userListViewContainer);

        Map<String, Object> waiting = new HashMap<>();
        waiting.put("user_id", "u-7");
        AppStart.vm(members).setProp(185894599, Collections.singletonList(waiting));
        RecyclerView rows = members.getBinding().waitingRoomTab.getBinding().waitingRoomMembersRV;
        AppStart.layOut(rows);
        WaitingRoomItemView row = (WaitingRoomItemView) rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(650870802, AppStart.last(AppStart.vm(row)).action); // the row asks for the member's details

        waiting.put("nickname", "Carol");
        waiting.put("operation_state", 0);
        AppStart.vm(row).setProp(324701745, waiting);
        assertEquals("Carol", ((TextView) row.findViewById(R.id.waitingRoomItemName)).getText().toString());

        row.getBinding().roomItemAllow.performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = AppStart.vm(members).getActions();
        ShadowLocalStatefulViewModel.Action handed = actions.get(actions.size() - 2);
        assertEquals(1052742469, handed.action);
        assertEquals("u-7", ((Map<?, ?>) handed.params).get("user_id"));
        assertEquals(63844178, actions.get(actions.size() - 1).action);
    }
}
