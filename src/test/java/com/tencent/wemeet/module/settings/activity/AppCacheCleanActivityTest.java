/*
 * Checks the cache-clean screen's two phases. Clicking the start button sends one action, disables
 * the button and shows a progress bar. A pushed finish property then swaps the clean panel for the
 * finished one, whose button sends its own action. The clean view is reached by climbing the start
 * button's parents, and its shadowed view model both records actions and receives the pushed
 * properties.
 */
package com.tencent.wemeet.module.settings.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewParent;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.AppCacheCleanView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Settings, cache: starting the clean asks the core once (the button is disabled meanwhile), and
 * the core's "finished" swaps to the finished panel.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCacheCleanActivityTest {
    @Test
    public void startingACleanAsksTheCoreAndItsFinishShowsTheFinishedPanel() throws Exception {
        AppStart.acceptPrivacy();
        AppCacheCleanActivity activity = AppStart.route("wemeet://page/app_cache_clean");
        View start = activity.findViewById(R.id.btnStartClean);
        ViewParent view = start.getParent();
        // Climbs parents until it reaches the clean view. If the button were not inside one,
        // getParent would run out and the loop would end in a NullPointerException.
        while (!(view instanceof AppCacheCleanView)) {
            view = view.getParent();
        }
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel((AppCacheCleanView) view));

        // a device has been up far longer than a click throttle's interval
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        start.performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(193584519, actions.get(actions.size() - 1).action);
        // The button is disabled and the progress bar shown right after the click, before the core
        // has answered.
        assertFalse(start.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pbClean).getVisibility());

        // The finish property carries no value, so null is pushed as its payload.
        vm.setProp(129988186, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.lCleanWebCache).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lCleanWebCacheFinished).getVisibility());
        activity.findViewById(R.id.btnCleanFinished).performClick();
        shadowOf(getMainLooper()).idle();
        // The finished panel's button sends its own action, which is the newest one recorded.
        assertEquals(604638483, actions.get(actions.size() - 1).action);
    }
}
