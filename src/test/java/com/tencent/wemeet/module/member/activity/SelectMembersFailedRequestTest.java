/*
 * Opens the select-members screen from its route and takes the root view's view model through its
 * Robolectric shadow. It pushes one failure map as a prop and idles the main looper so the view
 * binds it. It then checks the failed panel's visibility and texts, clicks reload, and compares
 * the newest recorded action id.
 */
package com.tencent.wemeet.module.member.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.openappshare.SelectMembersRootView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Selecting members: a failed member request shows the failure in place of the list, and reload asks again. */
@RunWith(RobolectricTestRunner.class)
public class SelectMembersFailedRequestTest {
    @Test
    public void aFailedMemberRequestShowsTheFailureAndReloadAsksAgain() throws Exception {
        AppStart.acceptPrivacy();
        SelectMembersActivity activity = AppStart.route("wemeet://page/inmeeting/member/select_members");
        // The root view is taken as the first child of the content frame, so the cast relies on
        // SelectMembersRootView being the activity's top-level content view.
        SelectMembersRootView root = (SelectMembersRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Shadow.extract returns the shadow of the view model bound to the root view, which
        // records the actions the view sends and accepts props pushed through setProp.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(root));
        Map<String, Object> failed = new HashMap<>();
        failed.put("status", 2);
        failed.put("title", "Could not load the members");
        failed.put("reload_visible", true);
        failed.put("reload_text", "Retry");
        // The map supplies a title and the reload button's visibility and text, but no subtitle,
        // and tvSubTitle is expected to stay GONE below.
        vm.setProp(1091283901, failed);
        // Idling runs the work posted to the main looper, so the view has applied the prop before
        // the assertions read it.
        shadowOf(getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.llFailedView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.membersRecyclerView).getVisibility());
        assertEquals("Could not load the members", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvSubTitle).getVisibility());
        TextView reload = activity.findViewById(R.id.btnReload);
        assertEquals("Retry", reload.getText().toString());
        reload.performClick();
        shadowOf(getMainLooper()).idle();
        // Only the newest action is compared, so actions sent earlier, for example during screen
        // start, do not affect the check.
        assertEquals(320281799, lastAction(vm.getActions()));
    }

    /**
     * Returns the action id of the last recorded action; an empty list makes get(-1) throw
     * IndexOutOfBoundsException.
     */
    private static int lastAction(List<ShadowLocalStatefulViewModel.Action> actions) {
        return actions.get(actions.size() - 1).action;
    }
}
