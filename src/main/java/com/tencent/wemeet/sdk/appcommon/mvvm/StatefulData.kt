/*
 * State is read when the object is built, but data is looked up only on first access; the
 * component functions allow val (state, data) destructuring.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.Variant

public class StatefulData(private val statefulData: Variant.Map) {
    // 状态
    public val state: Int = statefulData.getInt("state")

    // 数据
    public val data: Variant by lazy { statefulData.get("data") }

    public operator fun component1(): Int = state
    public operator fun component2(): Variant = data
}
