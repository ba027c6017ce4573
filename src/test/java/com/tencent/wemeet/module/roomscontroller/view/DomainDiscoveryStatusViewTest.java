package com.tencent.wemeet.module.roomscontroller.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wemeet.module.roomscontroller.R;
import com.tencent.wemeet.module.roomscontroller.modules.RoomsControllerModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.InMeetingFloatContainer;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * The meeting-room discovery status in a meeting: the core has the rooms controller module create
 * its extension in the float container and pushes its texts; a tap on the status row is sent to
 * the view model, and so is a touch on the meeting screen outside the expanded detail panel (the
 * screen's touches reach the view through the activity's provider registry).
 */
@RunWith(RobolectricTestRunner.class)
public class DomainDiscoveryStatusViewTest {
    private static final String PREFIX = "DomainDiscoveryInMeetingStatusUiDataFields_k";

    @Test
    public void pushedStatusShowsAndTapOrOutsideTouchSendsTheToggle() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        ViewGroup container = activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer);
        String id = InMeetingFloatContainer.kDomainDiscoveryStatusExtensionId;
        DomainDiscoveryStatusView status = AppStart.addContainerExtension(RoomsControllerModuleRuntime.INSTANCE, container, id);
        ShadowLocalStatefulViewModel vm = AppStart.vm(status);

        vm.setProp(421001, uiData(false, "Room found"));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("Room found", ((TextView) status.findViewById(R.id.nameTitle)).getText().toString());
        assertEquals(View.GONE, status.findViewById(R.id.llUnfold).getVisibility());
        assertEquals(View.VISIBLE, status.findViewById(R.id.imDomainDiscover).getVisibility());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the row's click throttle
        status.getChildAt(0).performClick(); // the status row
        shadowOf(getMainLooper()).idle();
        assertEquals(156314, AppStart.last(vm).action);

        // collapsed: a touch on the screen is not reported
        int before = vm.getActions().size();
        touch(activity);
        assertEquals(before, vm.getActions().size());

        // expanded: a touch outside the detail panel is reported as the row's toggle
        vm.setProp(421001, uiData(true, ""));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, status.findViewById(R.id.llUnfold).getVisibility());
        assertEquals("Room found", ((TextView) status.findViewById(R.id.nameTitle)).getText().toString());
        touch(activity);
        assertEquals(before + 1, vm.getActions().size());
        assertEquals(156314, AppStart.last(vm).action);
    }

    private static Map<String, Object> uiData(boolean detail, String title) {
        Map<String, Object> m = new HashMap<>();
        m.put(PREFIX + "BooleanVisible", true);
        m.put(PREFIX + "BooleanShowDetailInfo", detail);
        m.put(PREFIX + "StringIconTitle", title);
        m.put(PREFIX + "StringDomainFreeCast", "");
        m.put(PREFIX + "StringDomain_4kVideo", "");
        m.put(PREFIX + "StringDomain_TVMeeting", "");
        m.put(PREFIX + "StringInstallButton", "");
        return m;
    }

    private static void touch(InMeetingActivity activity) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 4000, 4000, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 4000, 4000, 0));
        shadowOf(getMainLooper()).idle();
    }
}
