/*
 * Pushes one settings group with a switch row and a content row into the transcription settings
 * screen. After an idle and a forced layout, the test checks that three rows were built from the
 * push. It then clicks the switch and reads the setting id and new value from the last recorded
 * action.
 */
package com.tencent.wemeet.module.caption.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.caption.R;
import com.tencent.wemeet.module.caption.view.CaptionTranscriptionSettingView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Captions, transcription settings: the options the core lists show as rows under their group
 * title, and toggling a switch row sends the setting click action with the row id and the new value.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptionTranscriptionSettingActivityTest {
    /**
     * Pairs alternating key and value arguments into a map; an odd count or a non-String key
     * throws.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void pushedOptionsShowAndASwitchSendsItsNewValue() throws Exception {
        AppStart.acceptPrivacy();
        CaptionTranscriptionSettingActivity activity =
                AppStart.route("wemeet://page/caption/caption_transcription_setting");
        RecyclerView list = activity.findViewById(R.id.rvSettings);
        // The RecyclerView's parent is the settings view that owns the view model.
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel((CaptionTranscriptionSettingView) list.getParent()));

        // Type 0 makes a switch row and type 1 makes a content row, as the assertions below show.
        // The switch starts unchecked.
        vm.setProp(394966, Arrays.asList(map("group_id", 1, "group_title", "Transcription", "list", Arrays.asList(
                map("id", 1, "title", "Live transcription", "type", 0, "checked", false),
                map("id", 2, "title", "Source language", "type", 1, "content", "English")))));
        shadowOf(getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // One group gives three rows: a title row for the group, then one row for each of its two
        // items.
        assertEquals(3, list.getChildCount());
        assertEquals("Transcription",
                ((TextView) list.getChildAt(0).findViewById(R.id.tvLabSettingTitle)).getText().toString());
        // Rows follow the push order, so child 1 is the switch row and child 2 is the content row.
        View switchRow = list.getChildAt(1);
        assertEquals("Live transcription",
                ((TextView) switchRow.findViewById(R.id.titleLabSetting)).getText().toString());
        assertEquals(View.VISIBLE, switchRow.findViewById(R.id.swLabSetting).getVisibility());
        assertEquals("English",
                ((TextView) list.getChildAt(2).findViewById(R.id.tvItemContent)).getText().toString());

        // Clicking the inner sbDynamic view flips the switch from false to true.
        switchRow.findViewById(com.tencent.wemeet.uikit.R.id.sbDynamic).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action toggled = actions.get(actions.size() - 1);
        assertEquals(738927, toggled.action);
        Map<?, ?> params = (Map<?, ?>) toggled.params;
        // The id is the pushed item id, 1, and the value is the switch's new state, so the group
        // id plays no part here.
        assertEquals(1, ((Number) params.get("CaptionTranscriptionSettingsViewSettingItemClickFields_kIntegerId")).intValue());
        assertEquals(true, params.get("CaptionTranscriptionSettingsViewSettingItemClickFields_kPtrValue"));
    }
}
