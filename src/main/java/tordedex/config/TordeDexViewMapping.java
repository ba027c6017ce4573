/*
 * Holds one shared mapping object whose lookup table is built once when the class loads. The table
 * pairs each extension id, wrapped in a LayoutIdImpl, with the layout resource to inflate for it,
 * and getViewMapping hands that table to whatever resolves extension views.
 */
package tordedex.config;

import com.tencent.wemeet.module.tordedex.R;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.InMeetingFloatContainer;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.MeetingInfo;
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar;
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutIdImpl;
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Maps the "sim_interpret" module's extension ids to the layouts of its extension views.
 */
public final class TordeDexViewMapping extends ViewMapping {
    /**
     * Created during class initialization, before viewMapping below is assigned. This works
     * because the constructor is empty and getViewMapping reads the static field only when it is
     * called.
     */
    public static final TordeDexViewMapping instance = new TordeDexViewMapping();

    /**
     * Six entries, built once and shared by every caller. If two keys were equal, mapOf would keep
     * only the later layout.
     */
    private static final Map viewMapping = MapsKt.mapOf(new Pair[]{
            TuplesKt.to(new LayoutIdImpl(Toolbar.kTordeDex), R.layout.toolbar_sim_interpret_icon),
            TuplesKt.to(new LayoutIdImpl(Toolbar.kAiTordeDexAppBoxIconExtensionId), R.layout.wm_sim_interpret_ai_sim_interpret_appbox_icon),
            TuplesKt.to(new LayoutIdImpl(InMeetingFloatContainer.kTordeDexStatusExtensionId), R.layout.wm_sim_interpret_ai_status_extension_view),
            TuplesKt.to(new LayoutIdImpl(InMeetingFloatContainer.kTordeDexTranslatorSettingExtensionId), R.layout.sim_interpret_icon_setting_view),
            TuplesKt.to(new LayoutIdImpl(InMeetingFloatContainer.kSimTranslatorSettingExtensionId), R.layout.wm_sim_interpret_translator_setting_control_view),
            TuplesKt.to(new LayoutIdImpl(MeetingInfo.kTordeDexMeetingInfoExtensionId), R.layout.layout_simultaneous_meeting_info_view)});

    private TordeDexViewMapping() {
    }

    @Override
    public Map getViewMapping() {
        return viewMapping;
    }
}
