/*
 * Singleton route table that maps three wemeet page URIs to their targets. The simultaneous
 * channel opens its own activity, while the two setting pages open as fragments hosted in the
 * in-meeting activity class. The map is built once when the class initializes, and getSCHEME_MAP
 * returns that same map on every call.
 */
package tordedex.config;

import android.app.Activity;

import com.tencent.wemeet.module.base.ModuleBase;
import com.tencent.wemeet.module.tordedex.activity.AiTordeDexSettingFragment;
import com.tencent.wemeet.module.tordedex.activity.SimultaneousChannelActivity;
import com.tencent.wemeet.module.tordedex.activity.SimultaneousTranslatorSettingFragment;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TordeDexRouterMapping extends RouterMapping {
    public static final TordeDexRouterMapping instance = new TordeDexRouterMapping();
    private static final Map SCHEME_MAP;

    private TordeDexRouterMapping() {
    }

    @Override
    public Map getSCHEME_MAP() {
        return SCHEME_MAP;
    }

    static {
        // The host activity class is read from ModuleBase.INSTANCE once, when this class is first
        // initialized, not each time a route is resolved.
        SCHEME_MAP = MapsKt.mapOf(new Pair[]{TuplesKt.to("wemeet://page/simultaneous_channel", new RouterActivityTarget(SimultaneousChannelActivity.class)), TuplesKt.to("wemeet://page/simultaneous/setting", new RouterFragmentTarget((Class<? extends Activity>) ModuleBase.INSTANCE.getInMeetingActivityClass(), SimultaneousTranslatorSettingFragment.class)), TuplesKt.to("wemeet://page/ai_simultaneous/setting", new RouterFragmentTarget((Class<? extends Activity>) ModuleBase.INSTANCE.getInMeetingActivityClass(), AiTordeDexSettingFragment.class))});
    }
}
