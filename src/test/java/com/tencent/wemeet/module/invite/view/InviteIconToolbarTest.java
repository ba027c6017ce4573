/*
 * Routes to the in-meeting screen and adds the invite extension view to its toolbar module view.
 * The extension's view model gets a label map, and the test checks the shown text. It idles past a
 * click throttle, clicks, and checks the recorded action. It then pushes the share-view property
 * and checks that a new dialog is showing.
 */
package com.tencent.wemeet.module.invite.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.modules.InviteModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingToolbarModuleView;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/**
 * The meeting toolbar's invite button: the core has the invite module create the
 * "extension:invite" view in the toolbar; the pushed label shows, a click sends the invite
 * action, and the core's answer opens the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteIconToolbarTest {
    @Test
    public void inviteButtonSendsItsActionAndOpensTheShareSheet() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        InMeetingToolbarModuleView toolbar = activity.findViewById(com.tencent.wemeet.sdk.R.id.rlInMeetingToolBar);
        // Returns the created InviteIconView for the invite extension id, passing 2 as given.
        InviteIconView invite = AppStart.addToolbarExtension(InviteModuleRuntime.INSTANCE, toolbar, Toolbar.kInviteExtensionId, 2);
        assertNotNull(invite);
        // Reads the view model bound to the icon view, then its shadow.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(invite));

        Map<String, Object> ui = new HashMap<>();
        ui.put("invite_button_text", "Invite");
        ui.put("enable", true);
        // The label and the enabled flag arrive in one property map.
        vm.setProp(420222769, ui);
        assertEquals("Invite", ((TextView) invite.findViewById(R.id.tv)).getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the button's click throttle
        invite.performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(389071293, actions.get(actions.size() - 1).action);

        // the core answers with the share view: the share sheet opens
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // is_private_wework false is the only field in the answer map.
        vm.setProp(490203542, Collections.singletonMap("is_private_wework", false));
        shadowOf(getMainLooper()).idle();
        // A different latest dialog means the push opened a new one.
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
