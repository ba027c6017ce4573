/*
 * Routes to the in-meeting colleague invite list and pushes three entries into its view model. The
 * window is laid out so rows exist. The test checks the row count, the name text and the role
 * label's visibility, then clicks a row's content and reads the tapped entry from the last action.
 */
package com.tencent.wemeet.module.invite.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.activity.InmeetingWeworkInviteActivity;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The WeCom colleagues picked for the meeting: the core's list shows a row each (name, role), a tap on a row sends its colleague. */
@RunWith(RobolectricTestRunner.class)
public class InmeetingInviteWeworkRowsTest {
    @Test
    public void pickedColleaguesShowAsRowsAndATapSendsTheColleague() throws Exception {
        AppStart.acceptPrivacy();
        InmeetingWeworkInviteActivity activity = AppStart.route("wemeet://page/inmeeting/invite_wework_list");
        InmeetingInviteWeworkView view = AppStart.find(activity.getWindow().getDecorView(), InmeetingInviteWeworkView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);

        // List.of and Map.of build immutable data; the third entry has no app_uid, and the second
        // has an empty role text.
        vm.setProp(1048750526, List.of(
                Map.of("app_uid", "u1", "local_name", "Ann Lee", "role_text", "Host"),
                Map.of("app_uid", "u2", "local_name", "Bo Chen", "role_text", ""),
                Map.of("local_name", "No uid")));
        AppStart.layOut(activity.getWindow().getDecorView());
        RecyclerView list = view.findViewById(R.id.inviteListView);
        assertEquals(2, list.getAdapter().getItemCount()); // a colleague without app_uid is left out

        View first = list.getChildAt(0);
        assertEquals("Ann Lee", ((TextView) first.findViewById(R.id.tvContactName)).getText().toString());
        // A non-empty role text shows the role label.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvRoleText).getVisibility());
        // An empty role text hides the label with GONE, not INVISIBLE.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tvRoleText).getVisibility());

        // The click goes to the row's swipeContent child, the part that takes taps.
        list.getChildAt(1).findViewById(R.id.swipeContent).performClick();
        ShadowLocalStatefulViewModel.Action tap = AppStart.last(vm);
        assertEquals(1055937768, tap.action);
        // The action carries the whole colleague map, identified here by app_uid.
        assertEquals("u2", ((Map<?, ?>) tap.params).get("app_uid"));
    }
}
