package com.tencent.wemeet.module.ring.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.wemeet.module.ring.R;
import com.tencent.wemeet.module.ring.view.RingingView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Incoming-call ring page: accept and decline reach the core, and leaving with back declines the call. */
@RunWith(RobolectricTestRunner.class)
public class RingingActivityTest {
    @Test
    public void acceptDeclineAndBackReachTheCore() throws Exception {
        AppStart.acceptPrivacy();
        RingingActivity activity = AppStart.route("wemeet://page/ring/ringing");
        ShadowLocalStatefulViewModel vm = AppStart.vm(AppStart.find(activity.getWindow().getDecorView(), RingingView.class));

        activity.findViewById(R.id.btnAccept).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(328598, AppStart.last(vm).action);

        activity.findViewById(R.id.btnDecline).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(267481, AppStart.last(vm).action);

        int before = vm.getActions().size();
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(before + 1, vm.getActions().size());
        assertEquals(267481, AppStart.last(vm).action);
        assertTrue(activity.isFinishing());
    }
}
