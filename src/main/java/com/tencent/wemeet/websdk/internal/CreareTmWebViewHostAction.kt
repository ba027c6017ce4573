/*
 * Holds one Bundle and delivers it unchanged to whichever TmCallback invokes this action.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Bundle

class CreareTmWebViewHostAction(
    private val bundle: Bundle
) : (TmCallback) -> Unit {
    override fun invoke(callback: TmCallback) {
        callback.onCallback(bundle)
    }
}
