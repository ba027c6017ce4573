/*
 * Exposes a bindings object's states as a no-argument function, read afresh on each call.
 */
package com.tencent.wemeet.nxui

import android.view.View

class BindingStatesLambda(private val receiver: NXViewBindings<View, NXViewFactory<Any>>) : Function0<NXViewFactory<Any>> {
    override fun invoke(): NXViewFactory<Any> {
        return receiver.states
    }
}
