package app.scheme

import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

/**
 * This mapping registers no routes, so every lookup returns null.
 */
internal object EmptyRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf()
    override fun getRouterTarget(path: String): RouterTarget? {
        return SCHEME_MAP[path]
    }
}
