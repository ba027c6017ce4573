/*
 * Offers two phone-related helpers: opening the system dialer with a number filled in, and
 * suspending a coroutine until the lock screen is dismissed or found already unlocked. dial turns
 * the number into a tel: URI, escaping '#', and starts the dialer from the application context.
 * requestDismissKeyguardIfNeed stores the activity's KeyguardManager in a shared field, then
 * resumes the caller with a DismissKeyguardResult, either from a platform callback or at once when
 * no dismiss request is made.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

object PhoneUtil {
    /**
     * Assigned on each requestDismissKeyguardIfNeed call before it is read; reading it before the
     * first call throws UninitializedPropertyAccessException.
     */
    private lateinit var keyguardManager: KeyguardManager

    private fun toTelUri(phoneNumber: String): Uri {
        // Adds the tel: scheme only when it is missing, so "123#" becomes "tel:123%23"; a raw '#'
        // would start the URI fragment and cut the number short.
        var ret = if (phoneNumber.startsWith("tel:")) "" else "tel:"
        for (char in phoneNumber.toCharArray()) {
            if (char == '#') {
                ret += Uri.encode("#")
            } else {
                ret += char
            }
        }
        return Uri.parse(ret)
    }

    /**
     * Open Dialer And set Number
     * @param phoneNumber
     */
    fun dial(phoneNumber: String) {
        try {

            val intent = Intent(Intent.ACTION_DIAL, toTelUri(phoneNumber))
            // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required to
            // start an activity from it.
            AppGlobals.application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            //Maybe some pad can't find that Activity
            LoggerHolder.log(3, LogTag.DEFAULT.name, "can't find activity in some pad", e,
                "PhoneUtil.kt", "call", 42)
        }
    }

    data class DismissKeyguardResult(val state: DismissKeyguardStatus, val message: String)

    /**
     * value is the numeric code for each status; requestDismissKeyguardIfNeed never produces
     * UNKNOWN.
     */
    enum class DismissKeyguardStatus(val value: Int) {
        UNKNOWN(0),
        ERROR(1),
        SUCCEEDED(2),
        CANCELLED(3),
        UNLOCKED(4)

    }

    suspend fun requestDismissKeyguardIfNeed(
        activity: Activity
    ) = suspendCancellableCoroutine<DismissKeyguardResult> {
        // Resumes only while the continuation is still active, so a result that arrives after
        // cancellation or an earlier resume is dropped instead of throwing.
        fun DismissKeyguardResult.resume() {
            if (it.isActive) {
                it.resume(this)
            }
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "requestDismissKeyguard Start", null,
            "PhoneUtil.kt", "requestDismissKeyguardIfNeed", 74)
        // Overwrites the shared field on every call, so the object always comes from the latest
        // activity passed in.
        keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (keyguardManager.isKeyguardLocked) {
            // Below API 26 a locked keyguard gets no dismiss request and the continuation is
            // resumed at once with ERROR.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The coroutine stays suspended until one of these callbacks fires; each one logs
                // and resumes the caller with its matching status.
                keyguardManager.requestDismissKeyguard(activity, object : KeyguardManager.KeyguardDismissCallback() {
                    override fun onDismissSucceeded() {
                        super.onDismissSucceeded()
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "requestDismissKeyguard Succeeded", null,
                            "PhoneUtil.kt", "onDismissSucceeded", 92)
                        DismissKeyguardResult(
                            DismissKeyguardStatus.SUCCEEDED,
                            "requestDismissKeyguard succeeded"
                        ).resume()
                    }

                    override fun onDismissError() {
                        super.onDismissError()
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "requestDismissKeyguard Error", null,
                            "PhoneUtil.kt", "onDismissError", 85)
                        DismissKeyguardResult(
                            DismissKeyguardStatus.ERROR,
                            "requestDismissKeyguard error"
                        ).resume()
                    }

                    override fun onDismissCancelled() {
                        super.onDismissCancelled()
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "requestDismissKeyguard Cancelled", null,
                            "PhoneUtil.kt", "onDismissCancelled", 99)
                        DismissKeyguardResult(
                            DismissKeyguardStatus.CANCELLED,
                            "requestDismissKeyguard cancelled"
                        ).resume()
                    }
                })
            } else {
                DismissKeyguardResult(
                    DismissKeyguardStatus.ERROR,
                    "requestDismissKeyguard unsupported below API 26"
                ).resume()
            }
        } else {
            // An unlocked device needs no dismiss request, so the caller resumes at once with
            // UNLOCKED.
            LoggerHolder.log(6, LogTag.DEFAULT.name, "requestDismissKeyguard isKeyguardLocked false", null,
                "PhoneUtil.kt", "requestDismissKeyguardIfNeed", 106)
            DismissKeyguardResult(
                DismissKeyguardStatus.UNLOCKED,
                "requestDismissKeyguard isKeyguardLocked false"
            ).resume()
        }
    }
}
