package com.tencent.wemeet.uikit.widget.toast

/**
 * A toast-like message that can be shown; ActionToast (the video overload hint) implements it.
 */
interface WMToast {
    fun show()
}
