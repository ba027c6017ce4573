/*
 * Wraps a Variant.Map of settings under the field name value.
 */
package app.model

import com.tencent.wemeet.sdk.appcommon.Variant

class SettingsHolder(val value: Variant.Map)
