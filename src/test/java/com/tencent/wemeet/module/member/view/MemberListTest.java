package com.tencent.wemeet.module.member.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * The in-meeting member list: opened over the meeting as the member icon opens it, it shows the
 * members the core pushes as rows (an invited one in its invite row), and a search typed after
 * tapping its search row reaches the members view model with the keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberListTest {
    private static final int PROP_USER_LIST = 498166454;
    private static final int ACTION_SEARCH = 570045517;

    @Test
    public void pushedMembersShowAsRowsAndSearchReachesTheCore() throws Exception {
        UserListMemberView members = openMemberSheet().findViewById(R.id.userListViewContainer);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(members));

        Map<String, Object> invited = member("Carol");
        invited.put("status", 1); // invited, not yet joined: the invite row
        invited.put("participation_status_text", "Calling");
        invited.put("participation_status_text_color", "wm_color_text_secondary");
        vm.setProp(PROP_USER_LIST, Arrays.asList(member("Alice"), member("Bob"), invited));
        RecyclerView rows = members.getBinding().memberInMeetingTab.getBinding().userList;
        layout(rows);
        assertEquals(Arrays.asList("Alice", "Bob", "Carol"), shownNames(rows));

        // Row 0 is the search row; tapping it opens the search bar, where the user types.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        View bar = members.getBinding().userSearchBar;
        assertEquals(View.VISIBLE, bar.getVisibility());
        ((EditText) bar.findViewById(R.id.searchInputUserSearchKeyword)).setText("Al");
        shadowOf(getMainLooper()).idle();

        ShadowLocalStatefulViewModel.Action last = vm.getActions().get(vm.getActions().size() - 1);
        assertEquals(ACTION_SEARCH, last.action);
        assertEquals("Al", ((Map<?, ?>) last.params).get("search_text"));
    }

    private static Map<String, Object> member(String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickname", name);
        m.put("status", 0);
        return m;
    }

    private static void layout(View v) {
        shadowOf(getMainLooper()).idle();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> shownNames(ViewGroup list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvUserName);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** The meeting screen's member sheet, opened as its member button does (the other member tests open it so too). */
    static View openMemberSheet() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        assertTrue(UserListMeetingFragment.Companion.show((BaseBottomSheetFragment.BottomSheetHost) activity, 0, null));
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("dialog_meeting_users").requireView();
    }
}
