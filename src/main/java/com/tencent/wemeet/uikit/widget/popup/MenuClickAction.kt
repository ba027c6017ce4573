/*
 * Adapts a WMEditMenuView to a plain (Int, String) callback.
 */
package com.tencent.wemeet.uikit.widget.popup

class MenuClickAction(private val popup: WMEditMenuView) : (Int, String) -> Unit {

    override fun invoke(atomType: Int, text: String) {
        throw NullPointerException()
    }
}
