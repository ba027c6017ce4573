/*
 * Opens the permission detail page through a route that carries a title, a current state and a
 * list of name/state maps, then checks the radio widget the page builds. One subscriber, Picks, is
 * registered once and keeps collecting across both routes, so its list grows in order. The first
 * pass checks that the current state's row is selected, and that clicking another row publishes
 * that row's name and moves the selection. The second pass routes again with a non-string name in
 * the first entry. The third feeds subtitles straight into the widget.
 */
package com.tencent.wemeet.module.appbox.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.define.AppboxSchemeDefine;
import com.tencent.wemeet.uikit.widget.WMRadioButton;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An open app's permission, its detail page: the current state is ticked, a picked state goes out as an event. */
@RunWith(RobolectricTestRunner.class)
public class OpenAppPermissionSettingDetailActivityTest {
    /**
     * Records the name field of each PermissionStateEvent it receives, in arrival order. It must
     * be registered on the default EventBus before a click, or that click's event is not seen.
     */
    public static class Picks {
        final List<String> picked = new ArrayList<>();
        @Subscribe public void on(PermissionStateEvent e) { picked.add(e.getParams().asMap().getString("name")); }
    }

    /**
     * Builds one list entry as a map of a name and a numeric state.
     */
    private static Variant.Map state(String name, int state) {
        return Variant.CREATOR.ofMap(new Pair<>("name", name), new Pair<>("state", state));
    }

    @Test
    public void currentStateIsTickedAndAPickIsPublished() throws Exception {
        AppStart.acceptPrivacy();
        OpenAppPermissionSettingDetailActivity activity = AppStart.route(
                AppboxSchemeDefine.SCHEME_OPEN_APP_PERMISSION_SETTING_DETAIL, Variant.CREATOR.ofMap(
                        new Pair<>("title", "Camera"), new Pair<>("state", 2), new Pair<>("list", Variant.CREATOR.ofList(
                                Arrays.asList(state("Allow", 1), state("Ask", 2), state("Deny", 3))))));
        WMRadioButton radio = activity.findViewById(R.id.permissionRadioButton);
        // With route state 2 and entries holding states 1, 2 and 3, the expected selection is
        // index 1, the Ask row.
        assertEquals(1, radio.getSelectionIndex());

        Picks picks = new Picks();
        EventBus.getDefault().register(picks);
        // Rows are found by their item text, not by position, and a row with no tvItemText view is
        // skipped. If no row reads Deny, deny stays null and the click below throws.
        View deny = null;
        for (int i = 0; i < radio.getChildCount(); i++) {
            TextView text = radio.getChildAt(i).findViewById(com.tencent.wemeet.uikit.R.id.tvItemText);
            if (text != null && "Deny".contentEquals(text.getText())) deny = radio.getChildAt(i);
        }
        deny.performClick();
        // Exactly one Deny name must have arrived, so a second post for the same click fails this
        // check.
        assertEquals(Arrays.asList("Deny"), picks.picked);
        // The selection moves to the Deny row, at position 2.
        assertEquals(2, radio.getSelectionIndex());

        // A state without a string name keeps its row, so the rows stay in line with the states.
        activity = AppStart.route(
                AppboxSchemeDefine.SCHEME_OPEN_APP_PERMISSION_SETTING_DETAIL, Variant.CREATOR.ofMap(
                        new Pair<>("title", "Camera"), new Pair<>("state", 2), new Pair<>("list", Variant.CREATOR.ofList(
                                Arrays.asList(Variant.CREATOR.ofMap(new Pair<>("name", 0), new Pair<>("state", 1)), state("Ask", 2), state("Deny", 3))))));
        radio = activity.findViewById(R.id.permissionRadioButton);
        // The check uses the ivSelected mark on the row found by name, not an index, so it holds
        // however the rows are counted.
        assertEquals(View.VISIBLE, row(radio, "Ask").findViewById(com.tencent.wemeet.uikit.R.id.ivSelected).getVisibility());
        row(radio, "Deny").performClick();
        // The subscriber from the first pass is still registered, so the list holds the earlier
        // pick and then this one.
        assertEquals(Arrays.asList("Deny", "Deny"), picks.picked);

        // Subtitles given for the same number of rows, with no selection, show under every row.
        radio.setRadioItemList(Arrays.asList("Allow", "Ask", "Deny"), Arrays.asList("Always", "Each time", "Never"));
        // Every one of the three names must show its tvItemSubText.
        for (String name : Arrays.asList("Allow", "Ask", "Deny")) {
            assertEquals(View.VISIBLE, row(radio, name).findViewById(com.tencent.wemeet.uikit.R.id.tvItemSubText).getVisibility());
        }
    }

    /**
     * Returns the first child whose tvItemText equals name, or null when none does. Callers use
     * the result directly, so a missing row fails with a NullPointerException.
     */
    private static View row(WMRadioButton radio, String name) {
        for (int i = 0; i < radio.getChildCount(); i++) {
            TextView text = radio.getChildAt(i).findViewById(com.tencent.wemeet.uikit.R.id.tvItemText);
            if (text != null && name.contentEquals(text.getText())) return radio.getChildAt(i);
        }
        return null;
    }
}
