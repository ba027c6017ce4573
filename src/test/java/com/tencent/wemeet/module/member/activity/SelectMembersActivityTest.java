/*
 * Pushes two members into the container's view model and lays the whole window out so the member
 * list builds its rows. Two kinds of model are then used. Each row has its own model, which
 * receives that row's title here. The container's model records the typed search text and the
 * tapped member. tap sends a down and up touch pair, last returns the newest action, and member
 * builds one entry.
 */
package com.tencent.wemeet.module.member.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.openappshare.SearchMembersContainerView;
import com.tencent.wemeet.module.member.view.openappshare.SelectMemberItemView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * In-meeting members, picked for an app share: the members the core pushes show as rows, typing in
 * the search bar sends the search with the text, and tapping a row sends that member.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectMembersActivityTest {
    @Test
    public void pushedMembersShowAndSearchAndTapReachTheViewModel() throws Exception {
        AppStart.acceptPrivacy();
        SelectMembersActivity activity = AppStart.route("wemeet://page/inmeeting/member/select_members");
        SearchMembersContainerView container = activity.findViewById(R.id.searchMembersContainer);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(container));
        vm.setProp(363286651, Arrays.asList(member(1, "Alice"), member(2, "Bob")));
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.membersRecyclerView);
        // The whole decor view is laid out at 1080 by 1920, not only the list, so the rows get
        // real bounds before the touch below.
        layOut(activity.getWindow().getDecorView());

        // Two rows are expected, one per pushed member.
        assertEquals(2, list.getChildCount());
        // Child 1 is the row for member(2, "Bob").
        SelectMemberItemView bobRow = (SelectMemberItemView) list.getChildAt(1);
        ShadowLocalStatefulViewModel row = Shadow.extract(MVVMViewKt.getViewModel(bobRow));
        Map<String, Object> content = new HashMap<>();
        content.put("title", "Bob");
        // The row's title comes from the row's own model, so the content is pushed there rather
        // than on the container's model.
        row.setProp(595687971, content);
        shadowOf(getMainLooper()).idle();
        assertEquals("Bob", ((TextView) bobRow.findViewById(R.id.title)).getText().toString());

        EditText search = activity.findViewById(R.id.searchInputUserSearchKeyword);
        // Focus is taken before typing, as a user would type, and idling lets the change reach the
        // container's model.
        search.requestFocus();
        search.setText("Bo");
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel.Action sent = last(vm.getActions());
        assertEquals(663322816, sent.action);
        // The search action carries the typed text as a plain string, not a map.
        assertEquals("Bo", sent.params);

        // A raw down and up touch pair is sent instead of performClick, so the row's touch
        // handling is exercised.
        tap(bobRow);
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel.Action picked = last(vm.getActions());
        assertEquals(237303756, picked.action);
        // user_index 2 traces back to member(2, "Bob"); it is read through Number, so Integer or
        // Long both pass.
        assertEquals(2L, ((Number) ((Map<?, ?>) picked.params).get("user_index")).longValue());
    }

    /**
     * Returns the newest action; an empty list throws IndexOutOfBoundsException.
     */
    private static ShadowLocalStatefulViewModel.Action last(List<ShadowLocalStatefulViewModel.Action> actions) {
        return actions.get(actions.size() - 1);
    }

    /**
     * Sends ACTION_DOWN and then ACTION_UP 50 ms later, both at (10, 10), so the row needs bounds
     * from layout to receive them.
     */
    private static void tap(View v) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0));
    }

    /**
     * Measures exactly at 1080 by 1920 and lays out at the origin.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Builds one member entry; user_index is boxed as Integer and becomes the picked action's
     * user_index.
     */
    private static Map<String, Object> member(int userIndex, String name) {
        Map<String, Object> m = new HashMap<>();
        m.put("user_index", userIndex);
        m.put("name", name);
        return m;
    }
}
