/*
 * The test routes to the SMS code page with an area and a phone. It climbs from the cell view to
 * the enclosing checking view to get its shadowed view model. It fills six cells with the digits 1
 * to 6, one per cell, and reads the newest recorded action after idling. The expected code 123456
 * is the cells' digits joined in order.
 */
package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.VerCodeCheckingView;
import com.tencent.wemeet.module.login.view.VerificationCodeView;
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

/**
 * Check the SMS code: the code is typed a digit a cell; once the last cell is filled the phone and the code go to the
 * view model.
 */
@RunWith(RobolectricTestRunner.class)
public class VerCodeCheckingActivityTest {
    @Test
    public void typingTheLastDigitSendsThePhoneAndTheCode() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        params.set("area", "86");
        params.set("phone", "13800138000");
        VerCodeCheckingActivity activity = AppStart.route("wemeet://page/common/check_sms_code", params);
        VerificationCodeView cells = activity.findViewById(R.id.viewVerificationView);
        View v = cells;
        while (!(v instanceof VerCodeCheckingView)) v = (View) v.getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel((VerCodeCheckingView) v));
        // Six passes match the six digits asserted below; cell i gets the single character i + 1,
        // giving 1 to 6.
        for (int i = 0; i < 6; i++) {
            ((EditText) cells.getChildAt(i)).setText(String.valueOf(i + 1));
        }
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action check = actions.get(actions.size() - 1);
        assertEquals(382425532, check.action);
        assertEquals("13800138000", ((Map<?, ?>) check.params).get("phone"));
        assertEquals("123456", ((Map<?, ?>) check.params).get("code"));
    }
}
