/*
 * Takes the network detection page through one cycle. An init push fills the start panel. A detect
 * click sends a detect request and shows loading with the button disabled. A result push with one
 * failing item swaps the panel for the result list, and redetect sends again and brings the panel
 * back. Pushes are asserted straight after without idling the looper. The item helper builds one
 * result row map, and a final re-initialisation checks that the button is enabled again.
 */
package com.tencent.wemeet.module.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings, network detection, routed as the settings row's view model asks: the core's texts show, detect asks the
 * core and waits on its loading; a result with a failed item replaces the detect panel with the rows and the redetect
 * text, and redetect asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingNetworkDetectorActivityTest {
    /**
     * Every row gets the same colour and fold flags; only the texts and err_code vary, with 0 used
     * for the passing item and 7 for the failing one below.
     */
    private static Map<String, Object> item(String text, String result, int errCode) {
        Map<String, Object> item = new HashMap<>();
        item.put("item_text", text);
        item.put("result_text", result);
        item.put("result_text_color", "#FF0000");
        item.put("err_code", errCode);
        item.put("show_fold", false);
        item.put("is_fold", true);
        return item;
    }

    @Test
    public void detectShowsTheCoresResultAndRedetectAsksAgain() throws Exception {
        AppStart.acceptPrivacy();
        SettingNetworkDetectorActivity activity = AppStart.route("wemeet://page/network_detect");
        View page = activity.findViewById(R.id.detectLayout);
        ShadowLocalStatefulViewModel vm = AppStart.vm(page.getParent());
        Map<String, Object> init = new HashMap<>();
        init.put("title", "Network check");
        init.put("desc", "Checks the connection");
        init.put("button_text", "Start");
        vm.setProp(101701, init);
        assertEquals("Start", ((TextView) activity.findViewById(R.id.detectButtonText)).getText().toString());
        // Before any result arrives, the result layout is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.resultLayout).getVisibility());

        activity.findViewById(R.id.detectButton).performClick();
        assertEquals(558572010, AppStart.last(vm).action);
        // Detect and redetect share one action id; the action key in the params map tells them
        // apart.
        assertEquals("detect", ((Map<?, ?>) AppStart.last(vm).params).get("action"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detectLoading).getVisibility());
        assertFalse(activity.findViewById(R.id.detectButton).isEnabled());

        Map<String, Object> result = new HashMap<>();
        // Server passes with 0 and Media fails with 7; the rows keep this order, so child 1 shows
        // Media's result text.
        result.put("items", List.of(item("Server", "Reachable", 0), item("Media", "Blocked", 7)));
        result.put("result_title", "A problem was found");
        result.put("result_desc", "Media is blocked");
        result.put("redetect_text", "Check again");
        vm.setProp(101702, result);
        // Once a result arrives, the detect panel is hidden and the redetect button takes the
        // pushed redetect_text.
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resultLayout).getVisibility());
        assertEquals("Check again", ((TextView) activity.findViewById(R.id.redetectButton)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.resultList);
        AppStart.layOut(rows);
        assertEquals(2, rows.getChildCount());
        assertEquals("Blocked", ((TextView) rows.getChildAt(1).findViewById(R.id.resultText)).getText().toString());

        activity.findViewById(R.id.redetectButton).performClick();
        assertEquals("redetect", ((Map<?, ?>) AppStart.last(vm).params).get("action"));
        // Redetect brings the detect panel back immediately, before any new result is pushed.
        assertEquals(View.VISIBLE, page.getVisibility());

        vm.setProp(101701, init); // the panel again, after a detect disabled its button
        assertTrue(activity.findViewById(R.id.detectButton).isEnabled());
    }
}
