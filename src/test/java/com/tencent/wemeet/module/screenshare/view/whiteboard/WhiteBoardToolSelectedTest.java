/*
 * Opens the in-meeting page and takes its whiteboard view, then pushes two tools, Pen id 5 and
 * Eraser id 10, into its view model. It marks Pen picked and reads the fill colour of the pen
 * button's icon. It then marks Eraser picked and checks that the pen's fill changed. Only a
 * difference is checked, so no exact colours are fixed.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Whiteboard toolbar: the tool the core marks as picked looks other than when another tool is picked. */
@RunWith(RobolectricTestRunner.class)
public class WhiteBoardToolSelectedTest {
    @Test
    public void pickedToolShowsItsSelectedLook() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        // The activity's whiteboard view is cast, so it must be the in-meeting whiteboard type.
        InMeetingWhiteBoardView board = (InMeetingWhiteBoardView) activity.getWhiteBoardView();
        shadowOf(getMainLooper()).idle();
        // The tools push builds the toolbar's buttons, which findButton then looks up by id 5.
        AppStart.vm(board).setProp(410100, Arrays.asList(map("id", 5, "title", "Pen"), map("id", 10, "title", "Eraser")));
        Button pen = ((InMeetingWhiteBoardToolbar) board.findViewById(
                com.tencent.wemeet.module.screenshare.R.id.wbToolbar)).findButton(5);

        // Each selection names both the picked and the unpicked tool; the second push swaps them.
        AppStart.vm(board).setProp(410104, map("tool_type_id", 5, "unselected_tool_type_id", 10));
        shadowOf(getMainLooper()).idle();
        int picked = fill(pen);
        AppStart.vm(board).setProp(410104, map("tool_type_id", 10, "unselected_tool_type_id", 5));
        shadowOf(getMainLooper()).idle();
        // The same pen button is compared with itself across the two selections.
        assertNotEquals(picked, fill(pen));
    }

    /**
     * Takes the button's top compound drawable, resolves its current state layer, and reads that
     * GradientDrawable's colour for the drawable's own state, with 0 as the default; a missing top
     * drawable or another drawable type throws.
     */
    private static int fill(Button tool) { // the colour the tool's icon is filled with now
        Drawable icon = tool.getCompoundDrawables()[1].getCurrent();
        return ((GradientDrawable) icon).getColor().getColorForState(icon.getState(), 0);
    }

    /**
     * Pairs the varargs into a map, e.g. ("id", 5, "title", "Pen") gives id=5 and title=Pen; keys
     * must be Strings, and an odd count throws on the last key.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
