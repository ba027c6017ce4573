/*
 * Wraps a Variant.Map under the field name value.
 */
package app.model

import com.tencent.wemeet.sdk.appcommon.Variant

class ValueHolder(val value: Variant.Map)
