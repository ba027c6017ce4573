package com.tencent.wemeet.uikit.widget.popup

/** Sets the text that the popover shows. */
fun WMPopovers.setPopupText(text: CharSequence) {
    getPopupTextView().text = text
}

/** Sets the text with no width cap, so the text grows as wide as the window lets it. */
fun WMPopovers.setPopupTextWithOutMaxWidth(text: CharSequence) {
    getPopupTextView().apply {
        maxWidth = Int.MAX_VALUE
        this.text = text
    }
}
