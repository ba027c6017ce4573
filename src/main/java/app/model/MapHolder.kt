/*
 * Wraps one Variant.Map so it can be passed as a single object.
 */
package app.model

import com.tencent.wemeet.sdk.appcommon.Variant

class MapHolder(val map: Variant.Map)
