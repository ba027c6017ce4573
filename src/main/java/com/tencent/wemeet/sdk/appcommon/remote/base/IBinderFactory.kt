package com.tencent.wemeet.sdk.appcommon.remote.base

import android.os.Bundle
import android.os.IBinder

interface IBinderFactory {
    fun createBinder(params: Bundle, callback: (IBinder) -> Unit)

    /**
     * Defaults to false; overriders return true when the binder must be created on the main
     * thread.
     */
    fun getCreateOnUiThread(): Boolean = false
}
