package com.tencent.wemeet.sdk.meeting.inmeeting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Together mode: tapping a scene selects it, Apply sends the selected scene, and the recent tab is reported. */
@RunWith(RobolectricTestRunner.class)
public class TogetherModelSettingActivityTest {
    private static final String F = "MeetingCustomLayoutStoredListInitItemDatasFields_k";

    @Test
    public void pickedSceneIsAppliedAndRecentTabReported() throws Exception {
        AppStart.acceptPrivacy();
        TogetherModelSettingActivity activity = AppStart.route("wemeet://page/together_mode_setting");
        ShadowLocalStatefulViewModel vm = AppStart.vm(activity.findViewById(R.id.clCustomLayoutList));
        vm.setProp(584108, Arrays.asList(scene("classroom", 1), scene("theatre", 0)));
        RecyclerView all = activity.findViewById(R.id.rvAllTogetherSenceList);
        AppStart.layOut(all);
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the buttons' click throttle
        AppStart.tap(all.getChildAt(1));
        assertEquals(672707, AppStart.last(vm).action);
        assertEquals("theatre", AppStart.last(vm).params);
        assertEquals("theatre tip", ((android.widget.TextView) activity.findViewById(R.id.tvToolTips)).getText().toString());
        activity.findViewById(R.id.tvApply).performClick();
        assertEquals(715501, AppStart.last(vm).action);
        assertEquals("theatre", AppStart.last(vm).params);
        vm.setProp(303811, Arrays.asList(scene("classroom", 0)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llTogetherControlTops).getVisibility());
        activity.findViewById(R.id.tvRecentSence).performClick();
        assertEquals(1044692, AppStart.last(vm).action);
        assertEquals(1, ((Number) AppStart.last(vm).params).intValue());
    }

    private static Map<String, Object> scene(String id, int state) {
        Map<String, Object> m = new HashMap<>(Map.of("MeetingCustomLayoutStoredListUpdateItemImageFields_kStringImageDataPath", ""));
        for (String k : new String[] {"Id", "Content"}) m.put(F + "StringItemData" + k, id);
        m.put(F + "StringItemDataToolTip", id + " tip");
        m.put(F + "IntegerItemDataSeatNum", 6);
        m.put(F + "IntegerItemDataState", state);
        m.put(F + "StringItemDataImageUrl", "");
        return m;
    }
}
