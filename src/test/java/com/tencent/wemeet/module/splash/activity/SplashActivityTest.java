/*
 * Asks the splash router for the activity class registered for display type 1 and builds that
 * activity directly with Robolectric. It then drives the activity through the view model behind
 * its skip button. Tapping skip must record action 1098646. A stateful prop with state 2 and a
 * jump map carrying a url must then start SplashWebActivity, pass the url and scheme as extras,
 * and finish the splash page.
 */
package com.tencent.wemeet.module.splash.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import com.tencent.wemeet.module.splash.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.RProp;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash (ad) page the loading screen opens: skip answers the core, a jump with a url opens it in the splash's web page. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void skipAnswersTheCoreAndAJumpWithAUrlOpensTheWebPage() throws Exception {
        Application app = AppStart.acceptPrivacy();
        // the loading screen's splash display state 8 with display type 1
        Class<? extends Activity> page = SplashActivityRouter.INSTANCE.getActivityClass(1).asSubclass(Activity.class);
        // asSubclass throws a ClassCastException if the router's class is not an Activity, so a
        // wrong mapping fails here rather than inside buildActivity.
        Activity activity = Robolectric.buildActivity(page, new Intent(app, page)).setup().get();
        View skip = activity.findViewById(R.id.tvSkip);
        // The view model is reached through the skip button's parent view, not through the
        // activity.
        ShadowLocalStatefulViewModel vm = AppStart.vm(skip.getParent());
        // The paused main looper's clock moves forward one second before the tap is made.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        skip.performClick();
        assertEquals(1098646, AppStart.last(vm).action);

        Map<String, Object> jump = new HashMap<>();
        jump.put("reason", 3);
        jump.put("url", "https://meeting.example/ad");
        jump.put("scheme", "wemeet://page/home");
        jump.put("main_ui_style", 1);
        Map<String, Object> state = new HashMap<>();
        state.put("state", 2);
        state.put("data", jump);
        // The jump map travels under the "data" key of the stateful prop, next to state 2.
        vm.setProp(RProp.kStateful, state);
        // The next activity is started on the main looper, so the looper must be idled before the
        // started intent can be read.
        shadowOf(getMainLooper()).idle();

        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://meeting.example/ad", web.getStringExtra("url"));
        assertEquals("wemeet://page/home", web.getStringExtra("scheme"));
        // The splash page must close itself after handing off to the web page.
        assertTrue(activity.isFinishing());
    }
}
