/*
 * Routes to the together-mode setting page, pushes a list of two scenes built by scene, lays out
 * the all-scenes list and taps its second item. The tap must record 672707 with that scene's id
 * and show its tip, and Apply then records 715501 with the same id. Pushing a recent-scenes list
 * shows the top control bar, and tapping the recent tab records 1044692 with 1. A second activity
 * is built in landscape from the router's next started intent and given a resized window
 * configuration. Its all-scenes list must still have exactly one item decoration.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Together mode: tapping a scene selects it, Apply sends the selected scene, the recent tab is reported, and a landscape window resize keeps one spacing per list. */
@RunWith(RobolectricTestRunner.class)
public class TogetherModelSettingActivityTest {
    /**
     * Shared prefix of the item-data keys; scene appends the field name to it, for example F +
     * "IntegerItemDataSeatNum".
     */
    private static final String F = "MeetingCustomLayoutStoredListInitItemDatasFields_k";

    @Test
    public void pickedSceneIsAppliedAndRecentTabReported() throws Exception {
        AppStart.acceptPrivacy();
        TogetherModelSettingActivity activity = AppStart.route("wemeet://page/together_mode_setting");
        ShadowLocalStatefulViewModel vm = AppStart.vm(activity.findViewById(R.id.clCustomLayoutList));
        // classroom is pushed with state 1 and theatre with state 0, so the tap below selects the
        // scene that was not marked.
        vm.setProp(584108, Arrays.asList(scene("classroom", 1), scene("theatre", 0)));
        RecyclerView all = activity.findViewById(R.id.rvAllTogetherSenceList);
        AppStart.layOut(all);
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the buttons' click throttle
        // getChildAt(1) is the second laid-out item, theatre, which is why theatre is the expected
        // params and tip.
        AppStart.tap(all.getChildAt(1));
        assertEquals(672707, AppStart.last(vm).action);
        assertEquals("theatre", AppStart.last(vm).params);
        // The tip text is the one scene builds, the id followed by " tip".
        assertEquals("theatre tip", ((android.widget.TextView) activity.findViewById(R.id.tvToolTips)).getText().toString());
        activity.findViewById(R.id.tvApply).performClick();
        assertEquals(715501, AppStart.last(vm).action);
        assertEquals("theatre", AppStart.last(vm).params);
        // Prop 303811 carries the recent list, here one scene.
        vm.setProp(303811, Arrays.asList(scene("classroom", 0)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llTogetherControlTops).getVisibility());
        activity.findViewById(R.id.tvRecentSence).performClick();
        assertEquals(1044692, AppStart.last(vm).action);
        assertEquals(1, ((Number) AppStart.last(vm).params).intValue());

        // Opened in landscape, then the window resized in place (still landscape): one spacing per list, not two.
        RuntimeEnvironment.setQualifiers("+land");
        // navigate starts the activity through the router; its intent is picked up from the
        // application shadow on the next line.
        AppStart.navigate("wemeet://page/together_mode_setting", Variant.CREATOR.getNULLPTR().asMap());
        ActivityController<TogetherModelSettingActivity> land = Robolectric.buildActivity(TogetherModelSettingActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Configuration resized = new Configuration(land.get().getResources().getConfiguration());
        // Bounds of 400 by 320 keep the width above the height, so the window is still landscape
        // after the resize.
        resized.windowConfiguration.setBounds(new Rect(0, 0, 400, 320));
        land.configurationChange(resized);
        // A count of 2 would mean the configuration change added the list's spacing a second time.
        assertEquals(1, ((RecyclerView) land.get().findViewById(R.id.rvAllTogetherSenceList)).getItemDecorationCount());
    }

    private static Map<String, Object> scene(String id, int state) {
        // Map.of returns an immutable map, so it is copied into a HashMap before the other keys
        // are put.
        Map<String, Object> m = new HashMap<>(Map.of("MeetingCustomLayoutStoredListUpdateItemImageFields_kStringImageDataPath", ""));
        // Id and Content both get the scene id, so for "theatre" both F + "StringItemDataId" and F
        // + "StringItemDataContent" are "theatre".
        for (String k : new String[] {"Id", "Content"}) m.put(F + "StringItemData" + k, id);
        m.put(F + "StringItemDataToolTip", id + " tip");
        m.put(F + "IntegerItemDataSeatNum", 6);
        m.put(F + "IntegerItemDataState", state);
        m.put(F + "StringItemDataImageUrl", "");
        return m;
    }
}
