package com.tencent.wemeet.module.member.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Host actions on a member: tapping a member in the list opens the member menu for that member; the
 * actions the core lists show grouped, with "remove" held back to the end, and a tapped action is
 * sent with its id.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingMemberMenuDialogViewTest {
    @Test
    public void tappedMemberOpensTheMenuAndTheHostActionIsSent() throws Exception {
        View sheet = MemberListTest.openMemberSheet();
        UserListMemberView members = sheet.findViewById(R.id.userListViewContainer);
        Map<String, Object> bob = new HashMap<>();
        bob.put("nickname", "Bob");
        bob.put("status", 0);
        AppStart.vm(members).setProp(498166454, Collections.singletonList(bob));
        RecyclerView rows = members.getBinding().memberInMeetingTab.getBinding().userList;
        AppStart.layOut(rows);
        AppStart.tap(rows.findViewHolderForAdapterPosition(2).itemView); // after the search and tab rows

        InMeetingMemberMenuDialogView menu = sheet.findViewById(R.id.memberMenuDialog);
        ShadowLocalStatefulViewModel vm = AppStart.vm(menu);
        assertEquals(498723291, AppStart.last(AppStart.vm(menu)).action); // the menu asks about the tapped member
        vm.setProp(261032271, Arrays.asList(text("Remove"), text("Mute"), text("Chat")));
        vm.setProp(199929179, Arrays.asList(11, 4, 24)); // remove, mute, private chat
        AppStart.layOut(menu.getMenuView());
        assertEquals(2, menu.getMenuView().getChildCount()); // mute and chat, then remove on its own
        ViewGroup first = (ViewGroup) menu.getMenuView().getChildAt(0);
        assertEquals("Remove", ((TextView) ((ViewGroup) menu.getMenuView().getChildAt(1)).getChildAt(0)
                .findViewById(com.tencent.wemeet.sdk.R.id.actionName)).getText().toString());

        AppStart.tap(first.getChildAt(0)); // "Mute"
        ShadowLocalStatefulViewModel.Action sent = AppStart.last(AppStart.vm(menu));
        assertEquals(621251082, sent.action);
        assertEquals(4, ((Number) sent.params).intValue());
    }

    private static Map<String, Object> text(String t) {
        Map<String, Object> m = new HashMap<>();
        m.put("item_text", t);
        m.put("item_enable", true);
        return m;
    }
}
