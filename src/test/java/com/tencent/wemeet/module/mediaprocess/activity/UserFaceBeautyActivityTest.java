/*
 * The test routes to the beauty page, gets the panel's shadowed view model, and pushes item 8 with
 * level -1.0, then checks the slider and its label. It sets progress 70 through the accessibility
 * set-progress action, a user-style change, and after a short idle expects the newest action to
 * carry type 8 and level 2.0. It then clicks the mirror row and checks a Boolean action. Finally
 * it drives the mirror panel's own view model with tab lists, counting the perspective tabs and
 * checking the selected tab's background.
 */
package com.tencent.wemeet.module.mediaprocess.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Video beauty in a meeting: the core pushes the selected beauty item and its level, the slider
 * shows it; dragging the slider sends the new level to the core. Item 8 (face slimming) has its
 * zero in the middle of the bar: the core's -1.0 shows at 40 as "-10", and 70 goes back as 2.0.
 * Tapping the mirror switch flips it and sends its new state. The perspective tabs show once each,
 * however often the core sends them; of three, the selected middle one gets its button background.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFaceBeautyActivityTest {
    @Test
    public void draggingTheBeautySliderSendsTheLevelAroundTheMiddleForFaceSlimming() throws Exception {
        AppStart.acceptPrivacy();
        UserFaceBeautyActivity activity = AppStart.route("wemeet://page/inmeeting/setting/facebeauty");
        AiSettingsView panel = activity.findViewById(R.id.activityUserFaceBeauty);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(panel));
        Map<String, Object> level = new HashMap<>();
        level.put("beauty_current_type", 8);
        level.put("beauty_current_level", -1.0);
        // The type and level are pushed together in one map, as the core sends them.
        vm.setProp(100322, level);
        shadowOf(getMainLooper()).idle();

        SeekBar seek = activity.findViewById(R.id.seekBeautyLevel);
        TextView seekText = activity.findViewById(R.id.seekText);
        // The asserted pairs fit level = (progress - 50) / 10 with the label showing progress - 50
        // and a sign: -1.0 maps to 40 and "-10", and 70 maps back to 2.0 and "+20".
        assertEquals(40, seek.getProgress());
        assertEquals("-10", seekText.getText().toString());

        Bundle args = new Bundle();
        args.putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, 70f);
        // accessibilityActionSetProgress moves the SeekBar as if the user had changed it;
        // performAccessibilityAction returns true only when the bar handles the action.
        assertTrue(seek.performAccessibilityAction(android.R.id.accessibilityActionSetProgress, args));
        // Idles 150 ms so that work posted with a short delay after the change also runs before
        // the label and the action are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));

        assertEquals("+20", seekText.getText().toString());
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action set = actions.get(actions.size() - 1);
        assertEquals(12, set.action);
        Map<?, ?> params = (Map<?, ?>) set.params;
        assertEquals(8, ((Number) params.get("beauty_current_type")).intValue());
        assertEquals(2.0, ((Number) params.get("beauty_current_level")).doubleValue(), 1e-9);

        activity.findViewById(R.id.mirrorSwitchLayout).performClick();
        shadowOf(getMainLooper()).idle();
        actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action mirror = actions.get(actions.size() - 1);
        assertEquals(6, mirror.action);
        // The params are a bare Boolean, not a map; true is the state expected after this single
        // tap.
        assertEquals(true, mirror.params);

        View mirrorPanel = activity.findViewById(R.id.weightMirrorSwitchPanel);
        Map<String, Object> tabs = Collections.singletonMap("MediaPerspectiveSwitchTabViewModelUiDataFields_kArrayTabItems",
                Arrays.asList(tab(1, "Mine"), tab(2, "Others")));
        AppStart.vm(mirrorPanel).setProp(1094178, tabs);
        // The same tabs are pushed twice; a child count of 2, not 4, shows that a repeat replaces
        // the tabs rather than adding to them.
        AppStart.vm(mirrorPanel).setProp(1094178, tabs);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, ((ViewGroup) mirrorPanel.findViewById(R.id.mirrorPerspectiveTab)).getChildCount());

        AppStart.vm(mirrorPanel).setProp(1094178, Collections.singletonMap("MediaPerspectiveSwitchTabViewModelUiDataFields_kArrayTabItems",
                Arrays.asList(tab(1, "Mine"), tab(2, "Both"), tab(3, "Others"))));
        // A three-tab list replaces the two, and the value 2 pushed here matches the middle tab's
        // id, whose view at index 1 must then have a background.
        AppStart.vm(mirrorPanel).setProp(328130, 2);
        shadowOf(getMainLooper()).idle();
        assertNotNull(((ViewGroup) mirrorPanel.findViewById(R.id.mirrorPerspectiveTab)).getChildAt(1).getBackground());
    }

    /**
     * Builds one tab entry keyed by the id and title field names that the pushed tab list uses.
     */
    private static Map<String, Object> tab(int id, String title) {
        Map<String, Object> tab = new HashMap<>();
        tab.put("MediaPerspectiveSwitchTabViewModelUiDataFields_kIntegerTabItemsId", id);
        tab.put("MediaPerspectiveSwitchTabViewModelUiDataFields_kStringTabItemsTitle", title);
        return tab;
    }
}
