/*
 * Maps one router path string to an activity target that opens the lobby bottom sheet activity.
 */
package activityspace

import com.tencent.wemeet.module.activityspace.activity.LobbyBottomSheetActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object WebViewRouterMapping : RouterMapping() {

    override val SCHEME_MAP: Map<String, RouterTarget> = mutableMapOf<String, RouterTarget>(
        "wemeet://page/activity/webview" to RouterActivityTarget(LobbyBottomSheetActivity::class.java),
    )

    /**
     * The lookup is an exact string match, so any other path returns null.
     */
    override fun getRouterTarget(path: String): RouterTarget? = SCHEME_MAP[path]
}
