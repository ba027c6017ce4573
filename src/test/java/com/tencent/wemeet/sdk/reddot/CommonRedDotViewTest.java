package com.tencent.wemeet.sdk.reddot;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycleOwner;
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMViewController;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A red dot built in code (no XML attributes, so no path) reports itself to its view model, then a touch. */
@RunWith(RobolectricTestRunner.class)
public class CommonRedDotViewTest {
    @Test
    public void aDotBuiltInCodeReportsItselfAndATouch() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route("wemeet://page/setting");
        CommonRedDotView dot = new CommonRedDotView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(dot);
        // as in HomeMeetingListViewTest: a view built in code gets its view model through the app's controller
        MVVMViewController controller = new MVVMViewController((MVVMLifecycleOwner) activity, dot);
        controller.create();
        controller.attach("red dot shown");
        // a device's clock is well past the dot's 500 ms click throttle; Robolectric's starts at 100 ms
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        dot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("[Action(0, {path=}), Action(2, {path=})]", AppStart.vm(dot).getActions().toString());
    }
}
