/*
 * Opens the external auth screen through the router once privacy is accepted, then acts as the
 * core. It pushes a nickname prop through the view model's shadow and reads the text that shows.
 * Then it clicks confirm and checks the last recorded action and that the activity is finishing.
 */
package com.tencent.wemeet.sdk.account.external_auth;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.account.external_auth.view.ExternalAuthView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Sign in for another app: the screen shows the pushed account, and confirm sends the confirm action and closes. */
@RunWith(RobolectricTestRunner.class)
public class ExternalAuthActivityTest {
    @Test
    public void showsThePushedAccountAndConfirmSendsTheActionAndCloses() throws Exception {
        AppStart.acceptPrivacy();
        ExternalAuthActivity activity = AppStart.route("wemeet://page/external_auth_v2");
        // The confirm button's parent is the MVVM view that owns the view model, so the view is
        // reached through the button.
        ExternalAuthView view = (ExternalAuthView) activity.findViewById(R.id.btnConfirmLogin).getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        vm.setProp(288329, Map.of("ExternalAuthExternalAuthUIDataFields_kStringNickname", "Lin"));
        // The check follows setProp with no looper idle, so it expects the text to be set at once.
        assertEquals("Lin", ((TextView) activity.findViewById(R.id.tvNickname)).getText().toString());

        activity.findViewById(R.id.btnConfirmLogin).performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // The confirm must be the last recorded action; any action recorded after it fails the
        // check.
        assertEquals(161116, actions.get(actions.size() - 1).action);
        assertTrue(activity.isFinishing());
    }
}
