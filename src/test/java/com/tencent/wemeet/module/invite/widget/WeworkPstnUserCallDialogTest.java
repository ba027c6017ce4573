/*
 * Routes to the phone dial invite screen and pushes a card property to its dial view model. After
 * idling the looper, the newest dialog shows the member's name. Clicking call records an action
 * whose parameter is the member list.
 */
package com.tencent.wemeet.module.invite.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.activity.PSTNDialInviteDialView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Phone invite: the core's team-member card shows the member, and calling hands that member back. */
@RunWith(RobolectricTestRunner.class)
public class WeworkPstnUserCallDialogTest {
    @Test
    public void callingSendsTheShownMember() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route("wemeet://page/pstninvite");
        // The dial view's view model is the one that both drives the dialog and receives the call
        // action.
        ShadowLocalStatefulViewModel vm = AppStart.vm(AppStart.find(activity.getWindow().getDecorView(), PSTNDialInviteDialView.class));
        // The card has a title, two button texts and a single member with an empty avatar.
        vm.setProp(867611918, Map.of("title", "Call this member?", "cancel_btn_text", "Cancel", "sure_btn_text", "Call",
                "user_array", List.of(Map.of("name", "Alice", "avatar", ""))));
        // Lets the dialog show before it is fetched.
        shadowOf(getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Alice", ((TextView) dialog.findViewById(R.id.wework_user_dialog_name)).getText().toString());
        dialog.findViewById(R.id.btnCall).performClick();
        // Runs any work posted by the click before the action is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(343769878, AppStart.last(vm).action);
        // The parameter is a list; its first entry is the shown member.
        assertEquals("Alice", ((Map<?, ?>) ((List<?>) AppStart.last(vm).params).get(0)).get("name"));
    }
}
