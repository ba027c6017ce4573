/*
 * Opens the meeting page and has the interpretation module create the translator setting extension
 * in the float container. Prop 518669 set to true on the control's view model makes it build an
 * InMeetingTranslatorSettingNewView inside itself. That view gets its own view model, which
 * receives a language list under prop 1070157. The checked entry's text fills the
 * selectSinkChannel label. Clicking the label sends action 621837, and the list rendered inside
 * the setting view is then laid out by hand. A touch tap on the second row must send action
 * 1058361 with that row's id, 7.
 */
package com.tencent.wemeet.module.tordedex.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.siminterpret.modules.TordeDexModuleRuntime;
import com.tencent.wemeet.module.tordedex.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.InMeetingFloatContainer;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewKt;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/**
 * Interpretation settings in a meeting: the core has the module create the translator setting
 * extension in the float container and asks it to show its content; the user opens the target
 * language list and taps a language, whose id is sent back.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingTranslatorSettingControlViewTest {
    @Test
    public void pickedTargetLanguageIsSent() throws Exception {
        AppStart.acceptPrivacy();
        InMeetingActivity activity = AppStart.route("wemeet://page/inmeeting");
        ViewGroup container = activity.findViewById(com.tencent.wemeet.sdk.R.id.floatContainer);
        String id = InMeetingFloatContainer.kSimTranslatorSettingExtensionId;
        InMeetingTranslatorSettingControlView control = AppStart.addContainerExtension(TordeDexModuleRuntime.INSTANCE, container, id);
        // A null here means the module produced no view for this extension id.
        assertNotNull(control);

        AppStart.vm(control).setProp(518669, true); // show the setting content
        // The setting content is added through the main looper, so the looper is idled before
        // searching for it.
        shadowOf(getMainLooper()).idle();
        // The setting view is searched for inside the control's own hierarchy.
        InMeetingTranslatorSettingNewView setting = AppStart.find(control, InMeetingTranslatorSettingNewView.class);
        assertNotNull(setting);
        ShadowLocalStatefulViewModel settingVm = AppStart.vm(setting);
        settingVm.setProp(1070157, Arrays.asList(lang(1, "English", true), lang(7, "Français", false)));
        TextView selected = setting.findViewById(R.id.selectSinkChannel);
        // The label shows the entry marked checked, which is English here, even though the list
        // has two entries.
        assertEquals("English", selected.getText().toString());

        selected.performClick();
        // The click both records action 621837 and shows the channel list inside the same setting
        // view.
        assertEquals(621837, AppStart.last(settingVm).action);
        RecyclerView list = setting.findViewById(R.id.channelList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The exact 1080×1920 measure and layout make the RecyclerView create both rows, so the
        // child count can be read.
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals("Français", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        tap(list.getChildAt(1)); // rows take taps through their touch listener
        ShadowLocalStatefulViewModel.Action picked = AppStart.last(settingVm);
        assertEquals(1058361, picked.action);
        // The params are the bare id of the tapped row, the 7 given to "Français" in lang().
        assertEquals(7L, ((Number) picked.params).longValue());
    }

    /**
     * Sends ACTION_DOWN at time 0 and ACTION_UP at time 50, both at (10,10) inside the row,
     * because these rows react to touch events rather than performClick. The looper is then idled
     * to run any work the listener posts.
     */
    private static void tap(View row) {
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Uses the same field keys as the listening-channel maps in the settings sheet; is_custom is
     * always false here.
     */
    private static Map<String, Object> lang(int id, String text, boolean checked) {
        Map<String, Object> m = new HashMap<>();
        m.put("SimultaneousTranslatorSettingSinkChannelListFields_kIntegerLanguageItemId", id);
        m.put("SimultaneousTranslatorSettingSinkChannelListFields_kStringLanguageItemText", text);
        m.put("SimultaneousTranslatorSettingSinkChannelListFields_kBooleanLanguageItemChecked", checked);
        m.put("SimultaneousTranslatorSettingSinkChannelListFields_kBooleanLanguageItemIsCustom", false);
        return m;
    }
}
