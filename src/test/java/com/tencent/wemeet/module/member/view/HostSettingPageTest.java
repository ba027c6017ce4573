/*
 * Opens the member sheet through MemberListTest and finds the chat-mode settings view with its
 * host-settings list. It pushes one row whose item_type is 1 and clicks that row's container. The
 * click must record action 4 and swap the visible panel from chat mode to membership.
 */
package com.tencent.wemeet.module.member.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UserChatModeSettingView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UserListHostSettingRecyclerView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member list, host settings: tapping a host setting row that has a detail page (here type 1, membership) opens that page. */
@RunWith(RobolectricTestRunner.class)
public class HostSettingPageTest {
    @Test
    public void aRowWithADetailPageOpensIt() throws Exception {
        UserChatModeSettingView settings = AppStart.find(MemberListTest.openMemberSheet(), UserChatModeSettingView.class);
        UserListHostSettingRecyclerView list = AppStart.find(settings, UserListHostSettingRecyclerView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(list);
        Map<String, Object> row = new HashMap<>();
        row.put("id", 5);
        row.put("title", "Who can join");
        row.put("item_style", 0);
        row.put("select_desc", "Everyone");
        // item_type 1 is the value that leads to the membership panel, as the checks below
        // require.
        row.put("item_type", 1);
        vm.setProp(170029, Collections.singletonList(row));
        // Without layout the list has no child, and getChildAt(0) below would return null.
        AppStart.layOut(list);

        list.getChildAt(0).findViewById(R.id.container).performClick();
        // Clicking the container records the same action id as the switch click in the
        // settings-list test.
        assertEquals(4, AppStart.last(vm).action);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.membershipSettingView).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.userChatModeSettingView).getVisibility());
    }
}
