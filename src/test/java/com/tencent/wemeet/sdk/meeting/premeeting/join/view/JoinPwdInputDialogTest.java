/*
 * Checks the join screen's password flow through the shadow view model behind its JoinView. A
 * pushed prop map makes the password dialog visible, the test types a password, and then it clicks
 * the positive button. The only output inspected is the view model's recorded action list: after
 * each step, its last entry must be the expected action with the password in its params.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.join.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.module.joinmeeting.activity.JoinActivity;
import com.tencent.wemeet.module.joinmeeting.activity.JoinView;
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
import org.robolectric.shadows.ShadowDialog;

/** Join with a password: the core asks for it in the join screen's dialog; each edit and then the join carry it. */
@RunWith(RobolectricTestRunner.class)
public class JoinPwdInputDialogTest {
    @Test
    public void theTypedPasswordGoesWithTheJoin() throws Exception {
        AppStart.acceptPrivacy();
        JoinActivity activity = AppStart.route("wemeet://page/premeeting/join");
        JoinView view = activity.findViewById(com.tencent.wemeet.module.joinmeeting.R.id.clJoinLayoutContainer);
        // Shadow.extract returns the Robolectric shadow of the real view model bound to the view;
        // that shadow records the actions the view sends.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        Map<String, Object> ask = new HashMap<>();
        ask.put("dialog_visible", true);
        ask.put("dialog_title", "Meeting password");
        ask.put("dialog_positive_text", "Join");
        ask.put("dialog_positive_enable", true);
        // The dialog is opened only through this prop, with its title, positive label and enabled
        // flag all supplied by the core.
        vm.setProp(71674779, ask);
        // Idling the main looper runs posted work, so the dialog exists before getLatestDialog
        // reads it.
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPassword)).setText("8888");
        // Typing alone, before any click, must already send the password, as action 1071070199.
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(1071070199, actions.get(actions.size() - 1).action);
        assertEquals("8888", ((Map<?, ?>) actions.get(actions.size() - 1).params).get("password"));

        // The click must send a different action, 1125091720, which still carries the same typed
        // password.
        dialog.findViewById(R.id.btnPositive).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel.Action join = vm.getActions().get(vm.getActions().size() - 1);
        assertEquals(1125091720, join.action);
        assertEquals("8888", ((Map<?, ?>) join.params).get("password"));
    }
}
