package com.tencent.wemeet.sdk.view

import android.view.View

/**
 * A toolbar tile that takes a slot of its own, and so may move into the overflow sheet: one that
 * is not GONE. Gone tiles take no room and stay where they are.
 */
fun ViewUtils.isCompactView(view: View): Boolean = view.visibility != View.GONE
