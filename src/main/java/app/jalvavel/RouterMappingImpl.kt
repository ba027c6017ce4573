/*
 * The scheme map is empty, so getRouterTarget returns null for every path.
 */
package app.jalvavel

import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

internal object RouterMappingImpl : RouterMapping() {
    override val SCHEME_MAP = mapOf<String, RouterTarget>(
    )

    override fun getRouterTarget(path: String): RouterTarget? {
        return SCHEME_MAP[path]
    }
}
