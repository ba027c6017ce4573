/*
 * Records which attribute index feeds which property, and the Java type and StyleableType that
 * decide how the value is read.
 */
package binding2

import com.tencent.wemeet.sdk.uikit.util.StyleableType

data class StyleableBinding(
    val index: Int,
    val prop: BindingProperty,
    val typeClass: Class<*>,
    val type: StyleableType
)
