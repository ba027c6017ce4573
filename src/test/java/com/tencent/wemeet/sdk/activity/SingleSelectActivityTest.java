/*
 * Drives the single-select page with the shared test runner. The page is opened by route, and the
 * shadow of its list's view model lets the test push a prop and read back the actions the page
 * sends. option() and options() build the two rows the view model pushes, and only the first row
 * is marked selected. The test checks that the check image follows that flag. It then checks that
 * tapping the second row sends that row's id, followed by one more action.
 */
package com.tencent.wemeet.sdk.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking one of the core's options on the select page: the tapped row's id goes back, then the page is told the pick is done. */
@RunWith(RobolectricTestRunner.class)
public class SingleSelectActivityTest {
    @Test
    public void pickingAnOptionSendsItsId() throws Exception {
        // Done before any routing, as every test in this document does.
        AppStart.acceptPrivacy();
        Activity page = AppStart.route("wemeet://page/select");
        RecyclerView list = page.findViewById(R.id.rlSelectDataList);
        ShadowLocalStatefulViewModel vm = AppStart.vm(list.getParent());
        // The rows go under the map's "list" key, and the prop is set before layout, so the
        // RecyclerView has its data when it is laid out.
        vm.setProp(824394, Collections.singletonMap("list", options()));
        AppStart.layOut(page.getWindow().getDecorView());
        // Two options give two child rows once the decor view has been laid out.
        assertEquals(2, list.getChildCount());
        // Row 0 came from option(11, ..., true), so its check image is visible, while row 1 (22,
        // false) has it gone.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ivCheckImg).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ivCheckImg).getVisibility());

        list.getChildAt(1).performClick();
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // The pick is the second-to-last action, because the tapped row's id goes out first and
        // the closing action follows it.
        ShadowLocalStatefulViewModel.Action pick = actions.get(actions.size() - 2);
        assertEquals(381422, pick.action);
        // Read through Number, so the check holds whether the id arrives as an Integer or a Long.
        assertEquals(22L, ((Number) ((Map<?, ?>) pick.params).get("SelectSelectFields_kIntegerId")).longValue());
        assertEquals(172512, actions.get(actions.size() - 1).action);
    }

    private static List<Map<String, Object>> options() {
        // Row order matters here: index 0 is the selected Mandarin row and index 1 is the English
        // row with id 22.
        return Arrays.asList(option(11L, "Mandarin", true), option(22L, "English", false));
    }

    /**
     * Builds one row as the view model pushes it: id, title and selected flag under the
     * content-field keys.
     */
    private static Map<String, Object> option(long id, String title, boolean selected) {
        Map<String, Object> m = new HashMap<>();
        m.put("SelectContentFields_kIntegerListId", id);
        m.put("SelectContentFields_kStringListTitle", title);
        m.put("SelectContentFields_kBooleanListSelected", selected);
        return m;
    }
}
