/*
 * Routes to the AI assistant settings page and feeds its view model one list of three maps: a
 * group with a use switch and a scope picker, a hidden record section and a bottom list. It checks
 * the bound texts and visibilities, then notes how many actions are recorded so that only those
 * from the next taps are inspected. After a second of looper time, the switch's inner control and
 * the in-meeting option are tapped, and exactly two actions must follow. Last, navigating to the
 * scope dialog route must show the fragment with that tag, carrying the title and description of
 * the route map.
 */
package com.tencent.wemeet.module.appbox.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.AIHelperSettingView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * AI assistant settings: the core's settings show on the screen; turning the assistant on sends the
 * enable action with ENABLE (1), and picking who may use it sends that scope. The core's scope
 * explanation opens as a sheet over the settings with the title and text of its route.
 */
@RunWith(RobolectricTestRunner.class)
public class AIHelperSettingActivityTest {
    @Test
    public void pushedSettingsShowAndTheSwitchSendsItsNewValue() throws Exception {
        AppStart.acceptPrivacy();
        AIHelperSettingActivity activity = AppStart.route("wemeet://page/ai_helper_setting");
        // The settings view is taken as the switch's parent; the cast fails if the layout nests
        // the switch any other way.
        AIHelperSettingView view = (AIHelperSettingView) activity.findViewById(R.id.useSwitch).getParent();
        ShadowLocalStatefulViewModel vm = Shadow.extract(MVVMViewKt.getViewModel(view));

        // checked is false, so the tap on the switch turns it on.
        Map<String, Object> use = map("is_show", true, "name", "Use AI assistant", "checked", false,
                "sub_name", "Answers questions about the meeting");
        // Only all_checked is true. The all option therefore starts selected, and the in-meeting
        // option is the one the later tap changes.
        Map<String, Object> scope = map("is_show", true, "name", "Who can use it", "title_label_show", true,
                "can_selected", true, "all_is_show", true, "inmeeting_is_show", true, "only_host_is_show", true,
                "all_text", "Everyone", "all_text_range_start", 0, "all_text_range_end", 8, "all_checked", true,
                "inmeeting_text", "Members in the meeting", "inmeeting_text_range_start", 0,
                "inmeeting_text_range_end", 7, "inmeeting_checked", false,
                "only_host_text", "Host only", "only_host_checked", false);
        Map<String, Object> group = map("group_title", "In-meeting assistant", "list", Arrays.asList(use, scope));
        Map<String, Object> record = map("visible", false);
        Map<String, Object> bottom = map("list", Collections.singletonList(map("is_show", false,
                "link_name_range_start", 0, "link_name_range_end", 0)));
        vm.setProp(769483, Arrays.asList(group, record, bottom));
        shadowOf(getMainLooper()).idle();

        assertEquals("Use AI assistant", ((TextView) activity.findViewById(R.id.tvUseTitle)).getText().toString());
        assertEquals("In-meeting assistant", ((TextView) activity.findViewById(R.id.tvSettingTitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clFirst).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.clRecord).getVisibility());
        assertTrue(activity.findViewById(R.id.tvPermissionAll).isSelected());
        // Actions recorded so far, during binding or start-up, are left out by taking the sublist
        // from this index.
        int before = vm.getActions().size();
        // the user reads the screen first: throttled clicks drop any within 300 ms of the clock's start
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        WMSwitch2 useSwitch = activity.findViewById(R.id.useSwitch);
        useSwitch.findViewById(com.tencent.wemeet.uikit.R.id.sbDynamic).performClick();
        activity.findViewById(R.id.tvPermissionApply).performClick();
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> sent = vm.getActions().subList(before, vm.getActions().size());
        // The message is the list's text, so a failure shows which actions arrived.
        assertEquals(sent.toString(), 2, sent.size());
        assertEquals(639895, sent.get(0).action);
        // params may be any boxed Number; intValue compares it whatever its type.
        assertEquals(1, ((Number) sent.get(0).params).intValue());
        assertEquals(356104, sent.get(1).action);
        // The picked scope also arrives as 1, the same as the switch's new value.
        assertEquals(1, ((Number) sent.get(1).params).intValue());

        // The route parameters are a Variant map; the sheet shows its two keys as title and
        // description.
        Variant.Map explained = Variant.CREATOR.ofMap();
        explained.set("scope_title", "Members in the meeting");
        explained.set("scope_desc", "Everyone who joined may ask the assistant");
        AppStart.navigate("wemeet://page/ai_helper_setting_scope_dialog", explained);
        // If no fragment has the tag, the lookup gives null and a NullPointerException.
        // requireView throws if the fragment has no view yet.
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("ai_helper_permission_info").requireView();
        assertEquals("Members in the meeting", ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Everyone who joined may ask the assistant",
                ((TextView) sheet.findViewById(R.id.tvDesc)).getText().toString());
    }

    /**
     * Pairs the varargs as key, value; an odd count throws on the last key, and a non-String key
     * fails the cast.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
