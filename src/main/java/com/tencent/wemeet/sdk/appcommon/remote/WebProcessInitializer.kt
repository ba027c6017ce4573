/*
 * Hook that WebClient runs on the main thread when the IPC connection arrives.
 */
package com.tencent.wemeet.sdk.appcommon.remote

interface WebProcessInitializer {
    @Throws(InterruptedException::class)
    fun initWeb()
}
