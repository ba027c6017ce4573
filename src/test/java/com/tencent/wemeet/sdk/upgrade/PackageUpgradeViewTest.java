/*
 * Places the upgrade component on the guide page as the page engine would, then pushes an optional
 * upgrade into its view model. The dialog must show the title, one row per feature, the later text
 * and the upgrade button. The view must report that it showed with a show occasion. Clicking the
 * button closes the dialog, sends the upgrade info back in one action and ends with a further
 * action.
 */
package com.tencent.wemeet.sdk.upgrade;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.nxui.component.PackageUpgradeLogicalView;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Upgrade: the core pushes an optional upgrade; the dialog shows its title, feature lines and
 * buttons, reports that it showed, and its upgrade button sends the upgrade info back.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageUpgradeViewTest {
    @Test
    public void thePushedUpgradeShowsAndItsButtonAsksForTheUpgrade() throws Exception {
        AppStart.acceptPrivacy();
        Activity guide = AppStart.route("wemeet://page/guide");
        // the page's upgrade component, as the render engine places it on the page
        PackageUpgradeLogicalView component = new PackageUpgradeLogicalView(guide);
        ((ViewGroup) guide.findViewById(android.R.id.content)).addView(component);
        // Drains the main looper so work the component posts after being added runs before the
        // upgrade view is looked up inside it.
        shadowOf(getMainLooper()).idle();
        PackageUpgradeView upgrade = component.findViewById(R.id.checkUpdate);
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(upgrade));

        Map<String, Object> info = new HashMap<>();
        info.put("display_title", "New version 3.30");
        // Each feature line is a map with a text key; both are expected as rows of the content
        // list.
        info.put("update_text_params", Arrays.asList(feature("Faster joins"), feature("Dark mode")));
        info.put("cancel_or_terminate", "Later");
        info.put("update_btn_title", "Upgrade");
        info.put("upgrade_policy", 1);
        vm.setProp(580004, info);
        shadowOf(getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New version 3.30", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView features = dialog.findViewById(R.id.contentList);
        // Both features are laid out as rows, and the second row shows the second feature.
        assertEquals(2, features.getChildCount());
        assertEquals("Dark mode", ((TextView) features.getChildAt(1)).getText().toString());
        assertEquals("Later", ((TextView) dialog.findViewById(R.id.upgrade_later)).getText().toString());
        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        assertEquals(24, actions.get(actions.size() - 1).action);
        // The show occasion is compared with the Long 1L, so an Integer 1 would fail equals.
        assertEquals(1L, ((Map<?, ?>) actions.get(actions.size() - 1).params).get("show_occasion"));

        TextView positive = dialog.findViewById(R.id.btnPositive);
        assertEquals("Upgrade", positive.getText().toString());
        positive.performClick();
        shadowOf(getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        Map<?, ?> asked = null;
        // Keeps the params of the last action with id 23; if none is recorded, asked stays null
        // and the next line throws.
        for (ShadowLocalStatefulViewModel.Action a : vm.getActions()) {
            if (a.action == 23) asked = (Map<?, ?>) a.params;
        }
        // The action carries the pushed info back, as its display title shows.
        assertEquals("New version 3.30", asked.get("display_title"));
        // After the click, the last recorded action is the one with id 5.
        assertEquals(5, vm.getActions().get(vm.getActions().size() - 1).action);
    }

    private static Map<String, Object> feature(String text) {
        Map<String, Object> m = new HashMap<>();
        m.put("text", text);
        return m;
    }
}
