/*
 * Opens the interpretation setting sheet over the meeting and pushes two listening channels into
 * its setting view's model under prop 1070157. Clicking the listening-channel row opens a selector
 * dialog tagged "sim-interpret-channel-selector". Tapping its first row must send action 1058361
 * with the bare id 1. The list is then opened again and the meeting activity is recreated. The
 * test checks that the new activity instance restores the selector by the same tag.
 */
package com.tencent.wemeet.module.tordedex.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.wemeet.module.tordedex.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.app.AppGlobals;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.wmp.Constant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Interpretation settings: the listening-channel row opens the channel list, and a picked channel reaches the core. */
@RunWith(RobolectricTestRunner.class)
public class SinkChannelSelectTest {
    @Test
    public void pickingAListeningChannelSendsItsId() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity meeting = AppStart.route("wemeet://page/inmeeting");
        String scheme = "wemeet://page/simultaneous/setting";
        // Navigates the same way the route test does: a null Variant map, the default flag, and
        // the fragment tagged with the scheme.
        ModuleRuntime.Companion.getApp().getRouterService().navigate(scheme, Variant.CREATOR.getNULLPTR().asMap(),
                Constant.RouterActionFlag.kRouterActionFlagDefault.getFlag());
        shadowOf(getMainLooper()).idle();
        View setting = ((DialogFragment) meeting.getSupportFragmentManager().findFragmentByTag(scheme))
                .requireView().findViewById(R.id.settingView);
        ShadowLocalStatefulViewModel vm = AppStart.vm(setting);
        // English, with id 1, comes first and is unchecked; French, with id 2, is checked.
        vm.setProp(1070157, Arrays.asList(channel(1, "English", false), channel(2, "French", true)));
        setting.findViewById(R.id.selectSinkChannelItem).performClick();
        // Idling commits the selector fragment, so the lookup by tag below can find it.
        shadowOf(getMainLooper()).idle();
        DialogFragment selector = (DialogFragment) meeting.getSupportFragmentManager()
                .findFragmentByTag("sim-interpret-channel-selector");
        // The channel list is reached through the dialog window's decor view, where the selector's
        // content lives.
        RecyclerView list = selector.getDialog().getWindow().getDecorView().findViewById(R.id.channelList);
        // Laying out from the root view gives the RecyclerView a size, so a view holder exists for
        // adapter position 0.
        AppStart.layOut(list.getRootView());
        assertEquals(2, list.getAdapter().getItemCount());

        AppStart.tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(1058361, AppStart.last(vm).action);
        // The params here are the picked channel's id alone, not a map; position 0 holds English,
        // whose id is 1.
        assertEquals(1, ((Number) AppStart.last(vm).params).intValue());

        // The selector must be attached again before recreation for the restore check to have
        // something to find.
        setting.findViewById(R.id.selectSinkChannelItem).performClick(); // open the list again
        shadowOf(getMainLooper()).idle();
        meeting.recreate(); // as after a rotation or a process restore, with the list open
        shadowOf(getMainLooper()).idle();
        // AppGlobals reports the new top activity, and assertNotSame confirms it is a fresh
        // instance rather than the old one.
        FragmentActivity recreated = (FragmentActivity) AppGlobals.INSTANCE.getTopActivity();
        assertNotSame(meeting, recreated);
        assertNotNull(recreated.getSupportFragmentManager().findFragmentByTag("sim-interpret-channel-selector"));
    }

    /**
     * Builds a channel map with the setting view's field keys; is_custom is always false here.
     */
    private static Map<String, Object> channel(int id, String name, boolean checked) {
        Map<String, Object> m = new HashMap<>();
        m.put("SimultaneousTranslatorSettingSinkChannelListFields_kIntegerLanguageItemId", id);
        m.put("SimultaneousTranslatorSettingSinkChannelListFields_kStringLanguageItemText", name);
        m.put("SimultaneousTranslatorSettingSinkChannelListFields_kBooleanLanguageItemChecked", checked);
        m.put("SimultaneousTranslatorSettingSinkChannelListFields_kBooleanLanguageItemIsCustom", false);
        return m;
    }
}
