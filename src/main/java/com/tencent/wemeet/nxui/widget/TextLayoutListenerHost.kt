/*
 * Implementers hold two nullable callbacks: selection changes get two Ints, text layouts get a
 * Variant.
 */
package com.tencent.wemeet.nxui.widget

import com.tencent.wemeet.sdk.appcommon.Variant

interface TextLayoutListenerHost {

    var onSelectionChangedListener: ((Int, Int) -> Unit)?

    var onTextLayoutListener: ((Variant) -> Unit)?
}
