package audio

import audio.view.AudioViewMapping
import com.tencent.wemeet.module.audio.activity.NXAudioHowlingAlertActivity
import com.tencent.wemeet.module.audio.activity.NXAudioSelectActivity
import com.tencent.wemeet.module.audio.activity.NXWeakNetworkAudioGuideActivity
import com.tencent.wemeet.sdk.appcommon.define.AudioSchemeDefine
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "audio" (the name wemeet_module_metadata.json gives it), the one
 * AudioModuleRuntime is built from: the pages of AudioSchemeDefine that have an activity here, and
 * the layouts of AudioViewMapping. (callback.WebKitCallback, the name AudioModuleRuntime imported,
 * is the appbox module's config.)
 */
class WebKitCallback private constructor() : ModuleRuntime.ModuleConfig {
    private object AudioRouterMapping : RouterMapping() {
        override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            AudioSchemeDefine.SCHEME_INMEETING_AUDIO_SELECT to RouterActivityTarget(NXAudioSelectActivity::class.java),
            AudioSchemeDefine.SCHEME_INMEETING_AUDIO_SELECT_MOBILE to RouterActivityTarget(NXAudioSelectActivity::class.java),
            AudioSchemeDefine.SCHEME_AUDIO_HOWLING_ALERT to RouterActivityTarget(NXAudioHowlingAlertActivity::class.java),
            AudioSchemeDefine.SCHEME_METWORK_WEAK_GUIDE_NXUI to RouterActivityTarget(NXWeakNetworkAudioGuideActivity::class.java),
        )
    }

    override fun getModuleName(): String = "audio"

    override fun getRouterMapping(): RouterMapping = AudioRouterMapping

    override fun getViewMapping(): ViewMapping = AudioViewMapping

    companion object {
        val instance = WebKitCallback()
    }
}
