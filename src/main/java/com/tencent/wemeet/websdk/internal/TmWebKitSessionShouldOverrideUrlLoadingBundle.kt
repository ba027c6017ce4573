/*
 * Function object that, given an ITmWebKitHost and a TmCallback, calls the host's invoke with the
 * captured id and params and passes the callback through.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

internal class TmWebKitSessionShouldOverrideUrlLoadingBundle(
    id: Long,
    params: Variant
) : (ITmWebKitHost, TmCallback) -> Unit {
    private val id = id
    private val params = params
    override fun invoke(
        callAidlSafelyBlock: ITmWebKitHost,
        callback: TmCallback
    ) {
        callAidlSafelyBlock.invoke(id, params, callback)
    }
}
