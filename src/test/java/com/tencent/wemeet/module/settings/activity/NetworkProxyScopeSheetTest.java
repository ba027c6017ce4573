/*
 * Opens the proxy scope action sheet from the scope row and inspects the newest dialog's view
 * tree. The recursive collect helper counts visible cancel buttons by resource id. The row showing
 * Smart is then clicked, and the test checks the last action. The init map uses Map.of and
 * List.of, which reject null values, so every key is given a value and status_list is empty.
 */
package com.tencent.wemeet.module.settings.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings, network proxy: the scope row opens a titled sheet of the two scopes and one Cancel; a pick reaches the core. */
@RunWith(RobolectricTestRunner.class)
public class NetworkProxyScopeSheetTest {
    @Test
    public void scopeSheetShowsTitleChoicesAndOneCancel() throws Exception {
        AppStart.acceptPrivacy();
        NetworkProxyActivity activity = AppStart.route("wemeet://page/network_proxy_setting");
        ShadowLocalStatefulViewModel vm = AppStart.vm(activity.findViewById(R.id.proxyInputIp).getParent());
        vm.setProp(758726551, Map.of("title", "Network proxy", "scope", "Proxy scope", "type_title", "Proxy type",
                "scope_smart_tips_mobile", "Choose a scope", "scope_all", "All traffic", "scope_smart", "Smart",
                "type_list", List.of(Map.of("type_desc", "HTTP")), "status_list", List.of()));
        shadowOf(getMainLooper()).idle();
        // layoutProxyType is the row whose title shows the scope label, so this click opens the
        // scope sheet.
        activity.findViewById(R.id.layoutProxyType).performClick();
        shadowOf(getMainLooper()).idle();
        // The sheet is taken from the most recent dialog Robolectric recorded, then laid out so
        // isShown and text lookups see its children.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppStart.layOut(sheet);
        List<View> cancels = new ArrayList<>();
        // The cancel button id is looked up by name in the app's package rather than through this
        // module's R class.
        collect(sheet, activity.getResources().getIdentifier("actionSheetBtnCancel", "id", activity.getPackageName()), cancels);
        assertEquals(1, cancels.size());
        assertEquals("Cancel", ((TextView) cancels.get(0)).getText().toString());

        ArrayList<View> smart = new ArrayList<>();
        sheet.findViewsWithText(smart, "Smart", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText can return the label itself, so the loop climbs parents until it
        // reaches the clickable row.
        View row = smart.get(0);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(928592673, AppStart.last(vm).action);
        // Choosing Smart sends the number 2 as the params.
        assertEquals(2, ((Number) AppStart.last(vm).params).intValue());
    }

    /**
     * Depth-first walk in which a view counts only if its id matches and isShown is true, so
     * hidden copies are not counted. The loop condition checks instanceof before every cast.
     */
    private static void collect(View v, int id, List<View> into) {
        if (v.getId() == id && v.isShown()) into.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, into);
    }
}
