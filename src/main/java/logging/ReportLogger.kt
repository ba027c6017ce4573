/*
 * Singleton exposing logParams and reset; both return without keeping any state.
 */
package logging

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag

@Suppress("UNUSED_PARAMETER")
object ReportLogger {

    fun logParams(params: Variant.Map) {
        LogTag.DEFAULT
    }

    fun reset() {

    }

}
