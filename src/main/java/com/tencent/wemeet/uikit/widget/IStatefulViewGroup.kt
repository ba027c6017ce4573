package com.tencent.wemeet.uikit.widget

import android.view.ViewGroup

import viewutil.forEachChild

interface IStatefulViewGroup: ViewStateHolder {

    // Passes the state on to every child view that holds a view state.
    override fun dispatchViewState(state: WMViewState) {
        // The check is needed because the interface can be put on any class. A holder that is not
        // a ViewGroup passes nothing on.
        if (this is ViewGroup) {
            // Only direct children are set. Deeper views are reached only if a child passes the
            // state on in turn.
            forEachChild { child ->
                if (child is ViewStateHolder) {
                    child.viewState = state
                }
            }
        }
    }
}
