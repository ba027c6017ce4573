/*
 * Routes to the first email sign-in step with a from value, types an address, and reads the view
 * model found through the input's parent. The newest action after typing is the edit, with the
 * address as its content. Next then sends the address along with the from value given at routing,
 * read back as a long.
 */
package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.InputEmailView;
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

/** Sign in by email, its first step: every edit of the address goes to the view model; Next sends the typed address. */
@RunWith(RobolectricTestRunner.class)
public class InputEmailActivityTest {
    @Test
    public void typingAnAddressAndTappingNextSendsIt() throws Exception {
        AppStart.acceptPrivacy();
        Variant.Map params = Variant.CREATOR.ofMap();
        // Set as an int here and compared later as a long through Number.
        params.set("from", 2);
        InputEmailActivity activity = AppStart.route("wemeet://page/common/input_email", params);
        EditText email = activity.findViewById(R.id.etAccountEmail);
        InputEmailView view = (InputEmailView) email.getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));
        email.setText("ann@example.com");
        // Idles before reading so that any work queued by the edit has run.
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action edit = actions.get(actions.size() - 1);
        assertEquals(1100836751, edit.action);
        assertEquals("ann@example.com", ((Map<?, ?>) edit.params).get("content"));

        // Next reads the field, so the sent address matches what was typed.
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowLocalStatefulViewModel.Action next = vm.getActions().get(vm.getActions().size() - 1);
        assertEquals(380968506, next.action);
        assertEquals("ann@example.com", ((Map<?, ?>) next.params).get("email"));
        assertEquals(2L, ((Number) ((Map<?, ?>) next.params).get("from")).longValue());
    }
}
