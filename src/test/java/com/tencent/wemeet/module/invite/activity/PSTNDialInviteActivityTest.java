/*
 * Opens the dial-out screen by its route. The dial view is the first child of the content frame.
 * The test pushes a one-entry country list onto the view's view model, types a number on the
 * on-screen pad, and presses the invite button. The last recorded action must carry the typed
 * digits together with the dial country code.
 */
package com.tencent.wemeet.module.invite.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Dial out by phone: the number typed on the dial pad reaches the call action with the core's country code. */
@RunWith(RobolectricTestRunner.class)
public class PSTNDialInviteActivityTest {
    @Test
    public void dialingSendsTheTypedNumberWithTheCountryCode() throws Exception {
        AppStart.acceptPrivacy();
        PSTNDialInviteActivity activity = AppStart.route("wemeet://page/pstninvite");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The dial view is taken as the first child of android.R.id.content, so this cast depends
        // on that layout order.
        PSTNDialInviteDialView view = (PSTNDialInviteDialView) content.getChildAt(0);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        Map<String, Object> china = new HashMap<>();
        china.put("dial_country_code", "86");
        china.put("show_country_code", "+86");
        // The label shows show_country_code, while the call action carries dial_country_code. The
        // two values differ only by the plus sign.
        vm.setProp(1181309728, Collections.singletonList(china));
        shadowOf(getMainLooper()).idle();
        assertEquals("+86", ((TextView) activity.findViewById(R.id.tvCountryCode)).getText().toString());

        View pad = activity.findViewById(R.id.phoneSoftKeyboard);
        // Each pad key is found by a tag equal to its digit. The eleven clicks build the number in
        // order.
        for (String key : new String[] {"1", "3", "8", "0", "0", "1", "3", "8", "0", "0", "0"}) {
            pad.findViewWithTag(key).performClick();
        }
        activity.findViewById(R.id.btnInviteUser).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action call = actions.get(actions.size() - 1);
        assertEquals(46456193, call.action);
        // The params hold the number without the plus sign, and the country code as its own field.
        Map<?, ?> params = (Map<?, ?>) call.params;
        assertEquals("13800138000", params.get("phone_number"));
        assertEquals("86", params.get("country_code"));
    }
}
