/*
 * Drives the join page under Robolectric. It accepts privacy, routes to the page, finds the AI
 * settings view and its shadow view model, pushes a two-option list into it, and lays the window
 * out so the bound texts can be read. It then checks both entries and taps beauty to inspect the
 * action the view model recorded.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.join.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The join page's beauty and virtual background entries: the core's options show in them, a tap on beauty asks for it. */
@RunWith(RobolectricTestRunner.class)
public class JoinMeetingAiSettingsViewTest {
    /**
     * Builds one option map in the shape the view reads. disable and enable are always opposites,
     * and is_show is always true, so every option built here is marked shown.
     */
    private static Map<String, Object> option(int type, String name, String subtitle, boolean disable) {
        Map<String, Object> m = new HashMap<>();
        m.put("type", type);
        m.put("is_show", true);
        m.put("name", name);
        m.put("subtitle", subtitle);
        m.put("disable", disable);
        m.put("enable", !disable);
        return m;
    }

    @Test
    public void showsTheOptionsAndAsksForBeautyOnTap() throws Exception {
        AppStart.acceptPrivacy();
        android.app.Activity join = AppStart.route("wemeet://page/premeeting/join");
        JoinMeetingAiSettingsView settings = AppStart.find(join.getWindow().getDecorView(), JoinMeetingAiSettingsView.class);
        // The shadow view model lets the test set props directly and read back the actions the
        // view sends.
        ShadowLocalStatefulViewModel vm = AppStart.vm(settings);
        // The beauty option is enabled and the virtual background option is disabled, so the
        // assertions below cover both flags.
        vm.setProp(100339, Arrays.asList(option(3, "Beauty", "Natural", false),
                option(5, "Virtual background", "Not supported on this device", true)));
        AppStart.layOut(join.getWindow().getDecorView());

        View beauty = settings.findViewById(R.id.settingBeautyFaceEntryContainer);
        assertEquals("Beauty", ((TextView) beauty.findViewById(R.id.tvBeautyFaceTitle)).getText().toString());
        assertEquals("Natural", ((TextView) beauty.findViewById(R.id.tvBeautyFaceContent)).getText().toString());
        View background = settings.findViewById(R.id.settingVirtualBgEntryContainer);
        assertEquals("Virtual background", ((TextView) background.findViewById(R.id.tvVirtualBgTitle)).getText().toString());
        TextView status = background.findViewById(R.id.tvVirtualBgContent);
        // isShown is true only if the view and every ancestor are visible, so this also fails when
        // the whole virtual background entry is hidden.
        assertTrue(status.isShown() && status.getText().toString().equals("Not supported on this device"));

        // The tap is expected to record action 21. Its params carry the option's type as the long
        // 3L, not the int 3 put into the map, because equals between a Long and an Integer is
        // false.
        beauty.performClick();
        ShadowLocalStatefulViewModel.Action last = AppStart.last(vm);
        assertEquals(21, last.action);
        assertEquals(3L, ((Map<?, ?>) last.params).get("type"));
    }
}
