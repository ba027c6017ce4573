/*
 * Opens the resolution menu activity by its scheme and takes the menu view as the first child of
 * the content frame. It pushes a menu description with three rows and a selected index into the
 * view model shadow, then checks the built rows, a row tap and cancel. Rows and dividers alternate
 * in the menu container, so the row for index i sits at child 2*i: index 0 at 0, index 1 at 2,
 * index 2 at 4.
 */
package com.tencent.wemeet.module.video.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.VideoSchemeDefine;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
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
 * The in-meeting video resolution menu, opened through the video module's route: the pushed menu
 * shows one row per resolution with the check on the selected one, a tapped row sends its index to
 * the view model, and cancel closes the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoResolutionMenuTest {
    /**
     * Builds one row map with only the text and a false VIP flag, the two row fields this test
     * sets.
     */
    private static Map<String, Object> row(String text) {
        Map<String, Object> m = new HashMap<>();
        m.put("VideoResolutionMenuMenuDataFields_kStringMenuListResolutionText", text);
        m.put("VideoResolutionMenuMenuDataFields_kBooleanMenuListIsVip", false);
        return m;
    }

    @Test
    public void menuShowsPushedResolutionsAndTapSendsTheChosenIndex() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route(VideoSchemeDefine.SCHEME_VIDEO_RESOLUTION_MENU);
        VideoResolutionSwitchDialogView menu = (VideoResolutionSwitchDialogView)
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(menu));

        List<Object> rows = Arrays.asList(row("360P"), row("720P"), row("1080P"));
        Map<String, Object> data = new HashMap<>();
        data.put("VideoResolutionMenuMenuDataFields_kStringTitle", "Resolution");
        data.put("VideoResolutionMenuMenuDataFields_kStringCancelText", "Cancel");
        // Index 1 picks the second row, so the check icon should show on 720P and stay hidden on
        // 360P.
        data.put("VideoResolutionMenuMenuDataFields_kIntegerSelectedIndex", 1);
        data.put("VideoResolutionMenuMenuDataFields_kBooleanShowWarningIcon", false);
        data.put("VideoResolutionMenuMenuDataFields_kArrayMenuList", rows);
        vm.setProp(620025, data);

        ViewGroup container = menu.findViewById(R.id.menuContainer);
        // Five children for three rows means a divider sits only between rows, not before the
        // first or after the last.
        assertEquals(5, container.getChildCount()); // three rows, two dividers
        View second = container.getChildAt(2);
        assertEquals("720P", ((TextView) second.findViewById(R.id.tvItemTitle)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.ivVideoResolutionSelectIcon).getVisibility());
        assertEquals(View.GONE, container.getChildAt(0).findViewById(R.id.ivVideoResolutionSelectIcon).getVisibility());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the row's click throttle
        // Child 4 is the third row, so the expected param is its index 2; it is read through
        // Number and compared as a long so the check does not depend on the boxed type.
        container.getChildAt(4).performClick();
        shadowOf(getMainLooper()).idle();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(555703, actions.get(actions.size() - 1).action);
        assertEquals(2L, ((Number) actions.get(actions.size() - 1).params).longValue());

        menu.findViewById(R.id.cancelBtn).performClick();
        // Cancel finishes the hosting activity, not just the menu view.
        assertTrue(activity.isFinishing());
    }
}
