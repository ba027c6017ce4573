/*
 * Wraps a Variant.Map of selected times as one object.
 */
package app.model

import com.tencent.wemeet.sdk.appcommon.Variant

class SelectedTimesHolder(val selectedTimes: Variant.Map)
