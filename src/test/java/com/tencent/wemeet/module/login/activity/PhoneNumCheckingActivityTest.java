/*
 * The test opens the check page by route with from set to 3 and pulls the shadowed view model from
 * the input's parent view. It reads that view model's recorded actions twice: after typing, to
 * find the edit action, and after tapping Next, to find the submit action. Each check takes only
 * the newest action, so typing, idling and clicking must run in this order.
 */
package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.PhoneNumberCheckingView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Check a phone number (bind a phone, reset a password): edits go to the view model; Next sends the typed number. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumCheckingActivityTest {
    @Test
    public void typingANumberAndTappingNextSendsIt() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("from", 3);
        PhoneNumCheckingActivity activity = AppStart.route("wemeet://page/common/check_phone_number", params);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(
                (PhoneNumberCheckingView) activity.findViewById(R.id.viewPhoneNumberInput).getParent()));
        ((EditText) activity.findViewById(R.id.etPhoneNumber)).setText("13800138000");
        // Runs work posted by the text change; without it the edit action might not be recorded
        // yet when the list is read.
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action edit = actions.get(actions.size() - 1);
        assertEquals(683087970, edit.action);
        assertEquals("13800138000", ((Map<?, ?>) edit.params).get("content"));

        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel.Action next = vm.getActions().get(vm.getActions().size() - 1);
        assertEquals(474315811, next.action);
        assertEquals("13800138000", ((Map<?, ?>) next.params).get("phone"));
        // The routed from value comes back as some Number type, so it is compared as a long rather
        // than as the int 3 that was routed.
        assertEquals(3L, ((Number) ((Map<?, ?>) next.params).get("from")).longValue());
    }
}
