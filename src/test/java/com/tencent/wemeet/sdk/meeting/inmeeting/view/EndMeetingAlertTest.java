/*
 * Pushes an alert map into the toolbar's view model: a title and a list of item maps built by
 * item. It then walks the shown dialog's view tree with collect, gathering every visible view that
 * has the cancel id. Exactly one such view must be found, and it must read "Cancel". Clicking it
 * after the clock has moved two seconds must leave the dialog hidden once one more second of
 * looper time has run.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The leave/end sheet the core pushes on the exit button: its title, its items and one cancel button, which closes it. */
@RunWith(RobolectricTestRunner.class)
public class EndMeetingAlertTest {
    @Test
    public void theSheetHasOneCancelButtonThatClosesIt() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        Map<String, Object> alert = new HashMap<>();
        alert.put("title", "Leave the meeting?");
        // Two items, the second flagged destructive, so both kinds of row are built.
        alert.put("items", Arrays.asList(item("Leave meeting", false), item("End meeting for all", true)));
        AppStart.vm(activity.findViewById(R.id.rlInMeetingToolBar)).setProp(240509, alert);
        shadowOf(getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        List<View> cancels = new ArrayList<>();
        // A full tree walk counts duplicates, which findViewById would hide because it stops at
        // the first match.
        collect(sheet.getWindow().getDecorView(), R.id.actionSheetBtnCancel, cancels);
        assertEquals(1, cancels.size());
        assertEquals("Cancel", ((TextView) cancels.get(0)).getText().toString());

        // idleFor runs every task falling due within the two seconds before the click happens.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        cancels.get(0).performClick();
        // One second of looper time lets delayed work scheduled by the dismissal run before
        // isShowing is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(sheet.isShowing());
    }

    /**
     * Builds one sheet item in the map shape the alert reads: a "title" and a "destructive" flag.
     */
    private static Map<String, Object> item(String title, boolean destructive) {
        Map<String, Object> m = new HashMap<>();
        m.put("title", title); m.put("destructive", destructive);
        return m;
    }
    /**
     * Depth-first: the view itself is checked, then each child when the view is a ViewGroup; for
     * any other view the loop condition ends the search at once. Matches that are not VISIBLE are
     * skipped, so a GONE spare cancel view is not counted, but a visible one inside a hidden
     * parent still is.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }
}
