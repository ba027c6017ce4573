/*
 * Holds a single Variant.Map in a read-only property.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.appcommon.Variant

internal class MapHolder(val data: Variant.Map)
