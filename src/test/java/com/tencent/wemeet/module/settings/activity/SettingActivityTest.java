/*
 * Checks the main settings list. It pushes three settings in two groups into the list's shadowed
 * view model and lays the list out. It checks the adapter count, the group title rows, and how a
 * switch item and a plain item render. It then taps the microphone switch with a touch down and up
 * and expects the last recorded action to name that item. item builds each setting map with fixed
 * defaults, so only id, type, texts and group differ between rows.
 */
package com.tencent.wemeet.module.settings.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.AllSettingRecyclerView;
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
 * Settings: the core's list of settings shows as rows under their group titles, and flipping a
 * switch row sends that row to the core.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Item type codes used in the pushed maps: rows of type SWITCH are expected to show the
     * toggle, rows of type PLAIN to hide it.
     */
    private static final int SWITCH = 100901;
    private static final int PLAIN = 100902;

    @Test
    public void pushedSettingsShowUnderGroupTitlesAndTogglingASwitchSendsIt() throws Exception {
        AppStart.acceptPrivacy();
        SettingActivity activity = AppStart.route("wemeet://page/setting");
        AllSettingRecyclerView list = activity.findViewById(R.id.settingList);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(list));
        // Three items, two in group 1 and one in group 2, make five adapter rows because each
        // group gets one title row before its first item.
        vm.setProp(101100, Arrays.asList(
                item(45, SWITCH, "Turn on microphone", "", 1, "Audio"),
                item(21, PLAIN, "Network detection", "Good", 1, "Audio"),
                item(32, SWITCH, "New message tips", "", 2, "Notifications")));
        shadowOf(getMainLooper()).idle();
        layOut(list);

        // one title row before the first setting of each group
        assertEquals(5, list.getAdapter().getItemCount());
        // Row 0 is the Audio title, rows 1 and 2 are its two settings, so row 3 is the
        // Notifications title and row 4 its only setting.
        assertEquals("Audio", titleOf(list.getChildAt(0)));
        assertEquals("Notifications", titleOf(list.getChildAt(3)));
        // The rows for settings 45 and 21 are found by these view ids, so the binding must give
        // those items these ids.
        View mic = activity.findViewById(R.id.allsettings_item_open_mic);
        assertEquals("Turn on microphone", ((TextView) mic.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, mic.findViewById(R.id.toggle).getVisibility());
        View detect = activity.findViewById(R.id.allsettings_item_networkdetect);
        assertEquals("Good", ((TextView) detect.findViewById(R.id.tvValue)).getText().toString());
        // The plain row shows its content text and hides the toggle with GONE.
        assertEquals(View.GONE, detect.findViewById(R.id.toggle).getVisibility());

        View toggle = mic.findViewById(R.id.toggle);
        long t = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later, both at (5,5) inside the toggle, act as a tap on it.
        toggle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        toggle.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        ShadowLocalStatefulViewModel.Action sent = actions.get(actions.size() - 1);
        assertEquals(181223446, sent.action);
        Map<?, ?> params = (Map<?, ?>) sent.params;
        // The sent map identifies the item by id 45 and marks it as a switch; checked is expected
        // to be false, the value the item was pushed with.
        assertEquals(45, ((Number) params.get("id")).intValue());
        assertEquals(true, params.get("is_switch"));
        assertEquals(false, params.get("checked"));
    }

    /**
     * Asserts the title bar is visible before reading the title, so a settings row taken for a
     * title row fails here.
     */
    private static String titleOf(View row) {
        assertEquals(View.VISIBLE, row.findViewById(R.id.vTitleBar).getVisibility());
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    /**
     * An exact 1080x1920 size at the origin makes the RecyclerView bind its rows so getChildAt and
     * findViewById find them.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Every item is pushed unchecked, supported and top level, with no subtitle or divider.
     */
    private static Map<String, Object> item(int id, int type, String title, String content, int groupId, String groupTitle) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", id);
        m.put("type", type);
        m.put("title", title);
        m.put("sub_title", "");
        m.put("content", content);
        m.put("checked", false);
        m.put("add_divider", false);
        m.put("is_support", true);
        m.put("is_sub_level", false);
        m.put("group_id", groupId);
        m.put("group_title", groupTitle);
        return m;
    }
}
