package com.tencent.wemeet.sdk.view

import android.view.View

/**
 * Readies a child that its parent is about to detach and attach again at another index: a running
 * in or out animation is cleared so it does not carry over to the new position.
 */
fun ViewUtils.prepareForMove(view: View?) {
    view?.clearAnimation()
}

/** The panel containers' name for [prepareForMove]. */
fun ViewUtils.prepareForReattach(view: View?) = prepareForMove(view)
