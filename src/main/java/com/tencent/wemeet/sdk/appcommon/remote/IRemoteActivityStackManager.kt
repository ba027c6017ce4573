/*
 * Declares one call that syncs a remote activity stack from Bundle parameters.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Bundle

interface IRemoteActivityStackManager {
    fun remoteSyncStack(params: Bundle)
}
