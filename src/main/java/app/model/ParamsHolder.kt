/*
 * Wraps a Variant.Map of values under the field name value.
 */
package app.model

import com.tencent.wemeet.sdk.appcommon.Variant

class ParamsHolder(val value: Variant.Map)
