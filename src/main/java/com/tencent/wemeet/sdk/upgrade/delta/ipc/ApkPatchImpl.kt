/*
 * Implements PatchService for remote callers by forwarding each call to PatchManager, blocking the
 * binder thread in runBlocking until the suspend call returns.
 */
package com.tencent.wemeet.sdk.upgrade.delta.ipc

import android.os.Process

import com.tencent.wemeet.sdk.upgrade.delta.PatchCallback
import com.tencent.wemeet.sdk.upgrade.delta.PatchResultListener
import com.tencent.wemeet.sdk.upgrade.delta.PatchManager
import com.tencent.wemeet.sdk.upgrade.delta.PatchParam
import com.tencent.wemeet.sdk.upgrade.delta.PatchResult
import com.tencent.wemeet.sdk.upgrade.delta.PatchService

import kotlinx.coroutines.runBlocking

object ApkPatchImpl : PatchService.Stub() {
    override fun getStatus(): Int {
        // Returns the hosting process id rather than a patch state.
        return Process.myPid()
    }

    override fun cancel(waitFinish: Boolean) {
        runBlocking {
            PatchManager.cancel(wait = waitFinish)
        }
    }

    override fun applyPatch(param: PatchParam?, callback: PatchCallback?): Boolean {
        return runBlocking {
            // A null param throws NullPointerException here; a null callback throws only when a
            // result arrives.
            PatchManager.startPatch(param!!, object : PatchResultListener {
                override fun onPatchResult(result: PatchResult) {
                    callback!!.onPatchResult(result)
                }
            })
            // False means the patch already ended or never started.
            return@runBlocking PatchManager.isRunning()
        }
    }
}
