/*
 * Opens the chat setting page by its route and pushes three rows to the setting view's model. It
 * lays out the window so the list creates its rows, then taps the third row and reads the recorded
 * action. The row helper builds each row map with a type, wording and checked flag.
 */
package com.tencent.wemeet.module.chat.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.module.chat.view.ChatSettingView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In-meeting chat settings: the core's chat permission rows show, and tapping one sends it to the core. */
@RunWith(RobolectricTestRunner.class)
public class ChattingSettingActivityTest {
    @Test
    public void pushedRowsShowAndATapSendsTheRow() throws Exception {
        AppStart.acceptPrivacy();
        ChattingSettingActivity activity = AppStart.route("wemeet://page/inmeeting/setting/chat");
        ChatSettingView view = AppStart.find(activity.findViewById(android.R.id.content), ChatSettingView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(view);

        // Rows stay in push order: the first has type 0, the other two type 1, with Everyone
        // checked and Host only not.
        vm.setProp(180900, Arrays.asList(row(0, "Who can chat", false), row(1, "Everyone", true),
                row(1, "Host only", false)));
        RecyclerView list = activity.findViewById(R.id.rvSetting);
        // Without a layout pass the RecyclerView has no children, and the count of 3 below would
        // fail.
        AppStart.layOut(activity.getWindow().getDecorView());

        assertEquals(3, list.getChildCount());
        TextView hostOnly = list.getChildAt(2).findViewById(R.id.itemTitle);
        assertEquals("Host only", hostOnly.getText().toString());

        list.getChildAt(2).performClick();
        ShadowLocalStatefulViewModel.Action tapped = AppStart.last(vm);
        // The tap sends action 0 with the row's own map as params, identified here by its wording.
        assertEquals(0, tapped.action);
        assertEquals("Host only", ((Map<?, ?>) tapped.params).get("wording"));
    }

    private static Map<String, Object> row(int type, String wording, boolean checked) {
        Map<String, Object> m = new HashMap<>();
        m.put("type", type);
        m.put("wording", wording);
        m.put("checked", checked);
        return m;
    }
}
