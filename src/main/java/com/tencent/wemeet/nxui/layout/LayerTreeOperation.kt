/*
 * Numeric codes for layer tree insert, remove and move operations.
 */
package com.tencent.wemeet.nxui.layout

internal class LayerTreeOperation() {
    enum class Type(val value: Int) {
        kInsert(1),
        kRemove(2),
        kMove(3),
    }
}
