/*
 * Lists the units a text size can use; TextStyle scales only KSp.
 */
package com.tencent.wemeet.nxui.render

enum class TextUnitType {
    KUnspecified,
    KSp,
    KEm
}
