/*
 * The test pushes two section maps into the shadowed view model and lays the list out so that its
 * rows exist. It then clicks the second row and checks the newest recorded action. Finally it
 * pushes the same step-title map twice and counts the steps shown by the steps bar. Each check
 * reads only the newest action, so the steps run in this order.
 */
package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.SafetyVerifyTypeSelectionView;
import com.tencent.wemeet.module.login.view.StepsBar;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Safe sign-in, choose how to verify: the core's ways show as rows; tapping one sends that way back.
 * The step bar shows each step title once, however often the core sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyLoginVerifyTypeSelectionActivityTest {
    @Test
    public void tappingAWaySendsIt() throws Exception {
        AppStart.acceptPrivacy();
        SafetyLoginVerifyTypeSelectionActivity activity = AppStart.route("wemeet://page/safety/login/verify/type/sections");
        RecyclerView list = activity.findViewById(R.id.cvVerifyTypeList);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel((SafetyVerifyTypeSelectionView) list.getParent()));
        vm.setProp(593055, Arrays.asList(Collections.singletonMap("section_title", "By SMS"),
                Collections.singletonMap("section_title", "By password")));
        shadowOf(getMainLooper()).idle();
        // A RecyclerView adds no child rows until it is measured and laid out; without this
        // measure and the layout below, getChildAt(1) would return null. 1080 by 1920 is simply a
        // size large enough for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Index 1 holds the second pushed section, By password, as rows are laid out in list order
        // from the top.
        View password = list.getChildAt(1);
        assertEquals("By password", ((TextView) password.findViewById(R.id.typeItemTitleTv)).getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the row's click throttle
        password.performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(914555, actions.get(actions.size() - 1).action);
        assertEquals("By password", ((Map<?, ?>) actions.get(actions.size() - 1).params).get("section_title"));

        Map<String, Object> ui = Collections.singletonMap("SafetyLoginVerifyUiDataFields_kArrayStepTitles",
                Arrays.asList(Collections.singletonMap("title", "Verify"), Collections.singletonMap("title", "Sign in")));
        // The same titles are pushed twice on purpose: a count of 2 rather than 4 shows that a
        // repeat does not add steps again.
        vm.setProp(507207, ui);
        vm.setProp(507207, ui);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, ((StepsBar) activity.findViewById(R.id.stepsBar)).getStepCount());
    }
}
