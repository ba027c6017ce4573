/*
 * Resolves route strings to screen targets, so a router can map a path to a plain activity or to
 * an activity hosting a fragment. Resolution is one exact-key match against a fixed map built
 * once.
 */
package app.bratevik

import com.tencent.wemeet.module.aravatar.activity.ArAvatarActivity
import com.tencent.wemeet.module.aravatar.activity.ArAvatarCreateFaceActivity
import com.tencent.wemeet.module.aravatar.activity.AvatarGuideToPayFragment
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object BrateVikRouterMapping: RouterMapping() {
    /**
     * Keys must equal the requested path exactly; the two guide-to-pay routes open the same
     * fragment inside different host activities.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            // ar形象首页
            "wemeet://page/ar_avatar_setting" to RouterActivityTarget(ArAvatarActivity::class.java),
            "wemeet://page/ar_avatar_create_face" to RouterActivityTarget(ArAvatarCreateFaceActivity::class.java),
            // AR 形象付费引导
            "wemeet://page/ar_avatar_guide_pay" to RouterFragmentTarget(ArAvatarActivity::class.java, AvatarGuideToPayFragment::class.java),
            "wemeet://page/ar_create_avatar_guide_pay" to RouterFragmentTarget(ArAvatarCreateFaceActivity::class.java, AvatarGuideToPayFragment::class.java),

    )

    /**
     * Returns null for any path not listed as a key.
     */
    override fun getRouterTarget(path: String): RouterTarget? {
        return SCHEME_MAP[path]
    }
}
