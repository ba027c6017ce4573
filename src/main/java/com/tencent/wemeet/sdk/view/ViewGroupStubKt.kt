package com.tencent.wemeet.sdk.view

import android.view.ViewGroup

/**
 * Index of the direct child whose id is [stubId] (the placeholder an extension view replaces), or
 * -1 when no child of this group has it.
 */
fun ViewGroup.indexOfStub(stubId: Int): Int {
    for (i in 0 until childCount) {
        if (getChildAt(i).id == stubId) {
            return i
        }
    }
    return -1
}
