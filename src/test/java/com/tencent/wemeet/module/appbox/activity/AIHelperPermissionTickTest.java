/*
 * Routes to the AI assistant settings page and pushes one settings list in which only the
 * in-meeting scope is checked. It then compares the end compound drawable of the in-meeting option
 * with that of the all option. Each drawable is resolved to its current state and reduced to a
 * fill colour, and the two colours must differ. If neither drawable is a GradientDrawable with a
 * colour, fill returns 0 for both and the assertion fails.
 */
package com.tencent.wemeet.module.appbox.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.runner.AppStart;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AI assistant settings: the picked scope's tick looks other than the ticks of the scopes not picked. */
@RunWith(RobolectricTestRunner.class)
public class AIHelperPermissionTickTest {
    @Test
    public void pickedScopeShowsAFilledTick() throws Exception {
        AppStart.acceptPrivacy();
        AIHelperSettingActivity activity = AppStart.route("wemeet://page/ai_helper_setting");
        Map<String, Object> scope = map("is_show", true, "name", "Who can use it", "can_selected", true,
                "all_is_show", true, "inmeeting_is_show", true, "only_host_is_show", true,
                "all_text", "Everyone", "all_text_range_start", 0, "all_text_range_end", 8, "all_checked", false,
                "inmeeting_text", "Members in the meeting", "inmeeting_text_range_start", 0,
                "inmeeting_text_range_end", 7, "inmeeting_checked", true,
                "only_host_text", "Host only", "only_host_checked", false);
        Map<String, Object> group = map("group_title", "In-meeting assistant", "list",
                Arrays.asList(map("is_show", false), scope));
        // The view model is reached through the switch's parent view. The pushed list has three
        // entries: a group holding a hidden first item and the scope, a hidden record section, and
        // a bottom list with one hidden link item.
        AppStart.vm(activity.findViewById(R.id.useSwitch).getParent()).setProp(769483, Arrays.asList(group,
                map("visible", false), map("list", Collections.singletonList(map("is_show", false,
                        "link_name_range_start", 0, "link_name_range_end", 0)))));
        shadowOf(getMainLooper()).idle();
        TextView picked = activity.findViewById(R.id.tvPermissionApply);
        TextView other = activity.findViewById(R.id.tvPermissionAll);
        assertNotEquals(fill(picked), fill(other));
    }

    /**
     * Index 2 of getCompoundDrawablesRelative() is the end drawable. getCurrent resolves a
     * state-list drawable to the one for its present state. getColorForState then picks that
     * drawable's colour for its own state, defaulting to 0.
     */
    private static int fill(TextView option) { // the colour the end tick is filled with now, 0 for no fill
        Drawable tick = option.getCompoundDrawablesRelative()[2].getCurrent();
        ColorStateList color = tick instanceof GradientDrawable ? ((GradientDrawable) tick).getColor() : null;
        return color == null ? 0 : color.getColorForState(tick.getState(), 0);
    }

    /**
     * Pairs the varargs as key, value, key, value. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and a non-String key throws
     * ClassCastException.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
