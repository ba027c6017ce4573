/*
 * Immutable integer pair. EMPTY uses -1 for both bounds.
 */
package com.tencent.wemeet.nxui.widget

/**
 * 范围
 */
private class Extent(val first: Int, val second: Int) {
    companion object {
        val EMPTY = Extent(-1, -1)
    }
}
