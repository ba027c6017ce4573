/*
 * Maps the caption module's page URIs to the activity targets that open them. One map is built
 * when the class loads and is returned on every request. Four URIs point to plain activity
 * targets. The whole-caption URI points to a split target that names the in-meeting activity.
 */
package app.caption;

import com.tencent.wemeet.module.caption.activity.CaptionHotWordsActivity;
import com.tencent.wemeet.module.caption.activity.CaptionSettingActivity;
import com.tencent.wemeet.module.caption.activity.CaptionTranscriptionSettingActivity;
import com.tencent.wemeet.module.caption.activity.MainWholeCaptionWebActivity;
import com.tencent.wemeet.module.caption.activity.RealtimeCaptionWebActivity;
import com.tencent.wemeet.module.caption.activity.WholeCaptionWebActivity;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;
import com.tencent.wemeet.sdk.base.router.SplitActivityRouterTarget;
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class CaptionRouterMapping extends RouterMapping {
    /**
     * Created before SCHEME_MAP in static initialization order. This is harmless because the
     * constructor never reads the map and getSCHEME_MAP reads it only at call time.
     */
    public static final CaptionRouterMapping instance = new CaptionRouterMapping();
    /**
     * The whole-caption class is picked once, at class load: MainWholeCaptionWebActivity if the
     * device reports split support at that moment, otherwise WholeCaptionWebActivity.
     */
    private static final Map SCHEME_MAP = MapsKt.mapOf(TuplesKt.to("wemeet://page/caption/caption_whole", new SplitActivityRouterTarget("com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity", SplitWindowManager.INSTANCE.isDeviceSplitSupported() ? MainWholeCaptionWebActivity.class : WholeCaptionWebActivity.class)), TuplesKt.to("wemeet://page/caption/caption_setting", new RouterActivityTarget(CaptionSettingActivity.class)), TuplesKt.to("wemeet://page/caption/hotwords_setting", new RouterActivityTarget(CaptionHotWordsActivity.class)), TuplesKt.to("wemeet://page/caption/caption_transcription_setting", new RouterActivityTarget(CaptionTranscriptionSettingActivity.class)), TuplesKt.to("wemeet://page/realtime_caption_webview", new RouterActivityTarget(RealtimeCaptionWebActivity.class)));

    private CaptionRouterMapping() {
    }

    @Override // com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
    public Map getSCHEME_MAP() {
        return SCHEME_MAP;
    }
}
