/*
 * Routes to the popup select screen and pushes a title and two options, with ids 7 and 9, through
 * the root view model's shadow. It then inspects the action sheet dialog that opens: the selected
 * option's check icon shows and the other one's is gone. Once the click throttle has passed,
 * clicking the Earpiece row must record an action that carries id 9.
 */
package com.tencent.wemeet.sdk.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Popup select: the core's options show in the second kind of action sheet, checked one marked; a tapped option sends its id. */
@RunWith(RobolectricTestRunner.class)
public class SingleSelectActivity2Test {
    @Test
    public void pushedOptionsShowInTheSheetAndATapSendsTheChosenId() throws Exception {
        AppStart.acceptPrivacy();
        SingleSelectActivity2 activity = AppStart.route("wemeet://page/popup_select");
        // The content frame's first child is the screen's MVVM root view, whose view model takes
        // the pushed props.
        ShadowLocalStatefulViewModel vm = AppStart.vm(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        vm.setProp(106622, map("SelectUIDataFields_kStringTitle", "Audio output", "SelectUIDataFields_kMapList", Arrays.asList(
                map("SelectContentFields_kStringListTitle", "Speaker", "SelectContentFields_kBooleanListSelected", true, "SelectContentFields_kIntegerListId", 7L),
                map("SelectContentFields_kStringListTitle", "Earpiece", "SelectContentFields_kBooleanListSelected", false, "SelectContentFields_kIntegerListId", 9L))));
        shadowOf(getMainLooper()).idle();
        // The options are drawn in the latest dialog's window, not in the activity's.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, row(sheet, "Audio output").getVisibility());
        // Text lookup finds the label; its parent is the row that holds the check icon and takes
        // the click.
        View speaker = (View) row(sheet, "Speaker").getParent();
        View earpiece = (View) row(sheet, "Earpiece").getParent();
        assertEquals(View.VISIBLE, speaker.findViewById(R.id.actionSheetCheckedIcon).getVisibility());
        assertEquals(View.GONE, earpiece.findViewById(R.id.actionSheetCheckedIcon).getVisibility());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the row's click throttle
        earpiece.performClick();
        shadowOf(getMainLooper()).idle();
        // Looks for the first action with this id among all recorded ones, so other actions around
        // it don't matter; get() fails the test when none has it.
        ShadowLocalStatefulViewModel.Action chosen = vm.getActions().stream().filter(a -> a.action == 381422).findFirst().get();
        assertEquals(9L, ((Number) ((Map<?, ?>) chosen.params).get("SelectSelectFields_kIntegerId")).longValue());
    }

    /**
     * Returns the first view whose text matches; found.get(0) throws when none does.
     */
    private static View row(View sheet, String text) {
        ArrayList<View> found = new ArrayList<>();
        sheet.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Builds a map from alternating keys and values: map("a", 1, "b", 2) gives {a=1, b=2}, and an
     * odd count throws on the missing value.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
