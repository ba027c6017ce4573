/*
 * Routes to the push dialog page with a title, a positive label and a verify code as route
 * parameters, checks the shown texts, and clicks the positive button. It then walks up from that
 * button to the enclosing PushDialogView to reach its shadow view model. Finally it reads the last
 * recorded action for the verify code and checks whether the activity is finishing.
 */
package com.tencent.wemeet.sdk.push;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** A push prompt: the pushed title and buttons show; the positive button sends the push's verify code and closes. */
@RunWith(RobolectricTestRunner.class)
public class PushDialogActivityTest {
    @Test
    public void thePositiveButtonSendsTheVerifyCodeAndCloses() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("title", "Sign in on a new device?");
        params.set("positive_text", "Allow");
        params.set("verify_code", "v-42");
        PushDialogActivity activity = AppStart.route("wemeet://page/premeeting/push_dialog", params);
        assertEquals("Sign in on a new device?", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        TextView positive = activity.findViewById(R.id.btnPositive);
        assertEquals("Allow", positive.getText().toString());
        positive.performClick();
        // Idling runs any work the click posted before the actions and the finishing state are
        // read.
        shadowOf(getMainLooper()).idle();

        // The view model is reached through the view tree, so the positive button must sit inside
        // a PushDialogView.
        View dialog = positive;
        while (!(dialog instanceof PushDialogView)) dialog = (View) dialog.getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel((PushDialogView) dialog));
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // The last action must be 93 with the route's verify code in its params map; the code must
        // therefore travel from the route parameters into the action.
        assertEquals(93, actions.get(actions.size() - 1).action);
        assertEquals("v-42", ((Map<?, ?>) actions.get(actions.size() - 1).params).get("verify_code"));
        assertTrue(activity.isFinishing());
    }
}
