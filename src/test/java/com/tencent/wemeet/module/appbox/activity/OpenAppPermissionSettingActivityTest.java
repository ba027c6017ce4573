/*
 * Routes to the open app's permission page, pushes one permission group into the list's view model
 * and lays out the window so that the list binds. The group becomes two rows: a header with the
 * group title, and an item with the permission's name and state text. Tapping the item must record
 * an action whose params carry the permission code. Pushing an empty-state map must hide the list
 * and show the empty container with its text.
 */
package com.tencent.wemeet.module.appbox.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The open app's permission list: the core's groups show as rows, a tap sends that permission, none shows the empty text. */
@RunWith(RobolectricTestRunner.class)
public class OpenAppPermissionSettingActivityTest {
    @Test
    public void permissionsShowAsRowsATapSendsThePermissionAndNoneShowsTheEmptyText() throws Exception {
        AppStart.acceptPrivacy();
        OpenAppPermissionSettingActivity activity = AppStart.route("wemeet://page/web_open_app_set_permission");
        RecyclerView list = activity.findViewById(R.id.settingList);
        ShadowLocalStatefulViewModel vm = AppStart.vm(list);

        Map<String, Object> mic = map("name", "Microphone", "type", 1, "code", "mic", "in_use_status", 1,
                "state", 2, "state_desc", "Ask every time");
        // One group with one permission gives a header row plus one item row, so the list shows
        // two children.
        vm.setProp(897450586, Collections.singletonList(
                map("group_id", 1, "group_title", "Device", "list", Collections.singletonList(mic))));
        AppStart.layOut(activity.getWindow().getDecorView());

        assertEquals(2, list.getChildCount());
        assertEquals("Device", ((TextView) list.getChildAt(0).findViewById(R.id.tvLabSettingTitle)).getText().toString());
        View row = list.getChildAt(1);
        assertEquals("Microphone", ((TextView) row.findViewById(R.id.titleLabSetting)).getText().toString());
        assertEquals("Ask every time", ((TextView) row.findViewById(R.id.tvItemArrow)).getText().toString());

        row.performClick();
        // The action is read right after the click with no looper idle, so the row must send it
        // synchronously.
        ShadowLocalStatefulViewModel.Action tap = AppStart.last(vm);
        assertEquals(927427714, tap.action);
        assertEquals("mic", ((Map<?, ?>) tap.params).get("code"));

        vm.setProp(578031397, map("content", "No permissions yet"));
        // The empty-state push alone hides the list, with no looper idle before the check.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyContainer).getVisibility());
        assertEquals("No permissions yet", ((TextView) activity.findViewById(R.id.emptyText)).getText().toString());
    }

    /**
     * Keys sit at even indexes and values at odd ones; a trailing key with no value throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
