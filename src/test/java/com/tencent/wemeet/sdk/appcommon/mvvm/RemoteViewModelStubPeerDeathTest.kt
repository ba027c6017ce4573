/*
 * Checks that the stub watching a remote client tears its view model down when that client's
 * binder dies. The fake client binder captures the death recipient the stub registers through
 * linkToDeath, so the test can later fire it by hand. The view model is awaited from the stub's
 * deferred result after the main looper has run, and it must be live before the death and
 * destroyed after it.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.os.Binder
import android.os.IBinder
import android.os.Looper.getMainLooper
import com.tencent.wemeet.runner.AppStart
import com.tencent.wemeet.sdk.appcommon.IRemoteViewModelCallbacks
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A remote view model whose client process dies is detached and destroyed in the main process. */
@RunWith(RobolectricTestRunner::class)
class RemoteViewModelStubPeerDeathTest {
    @Test
    fun clientDeathDestroysTheViewModel() {
        AppStart.acceptPrivacy()
        var death: IBinder.DeathRecipient? = null
        val clientBinder = object : Binder() {
            // Keeps the recipient instead of linking to a real process, so binderDied can be
            // called directly later.
            override fun linkToDeath(recipient: IBinder.DeathRecipient, flags: Int) { death = recipient }
        }
        val callbacks = object : IRemoteViewModelCallbacks.Default() {
            override fun asBinder(): IBinder = clientBinder
        }
        val stub = RemoteViewModelLifecycleStub.create("app", 2, null, callbacks) as RemoteViewModelStub
        // Idling lets the stub's work posted to the main thread run before the view model is
        // awaited.
        shadowOf(getMainLooper()).idle()
        val vm = runBlocking { stub.viewModel.await() }
        assertFalse(vm.destroyed)

        Thread { death!!.binderDied() }.apply { start(); join() } // as a binder thread reports it
        // Idling after the join lets anything the binder thread posted to the main thread run
        // before the check.
        shadowOf(getMainLooper()).idle()
        assertTrue("the dead client's view model is destroyed", vm.destroyed)
    }
}
