/*
 * Launches a captcha check either as a web activity in another process or as a dialog fragment in
 * the current activity, and turns the result codes into callbacks and statistics events.
 * doCaptchaCheck stores the verify type and business value in the object's shared fields before it
 * picks a path. The dialog path reports results through CaptchaCallbackAdapter. handleResult
 * processes a result map outside that path and checks it against the same shared fields. A later
 * check overwrites the values of an earlier one. In both result handlers, code 0 counts as
 * success, 2 as a close, and anything else as a failure.
 */
package com.tencent.wemeet.sdk.util

import androidx.appcompat.app.AppCompatActivity
import com.tencent.captchasdk.CaptchaDialogFragment
import com.tencent.captchasdk.CaptchaWebActivity
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logFault
import android.content.Context

/**
 * 腾讯防水墙验证码工具
 */
object CaptchaUtil {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: CaptchaUtil
        get() = this


    /**
     * Returns without launching anything when url is null or empty. The callbacks are passed on
     * only on the dialog path, so on the web path this call never invokes onSuccess, onError or
     * onClose. An exception from either path is logged and swallowed, and the caller gets no
     * callback for it.
     */
    fun doCaptchaCheck(
        context: Context,
        url: String?,
        onSuccess: (ticket: String, appId: String?, randStr: String) -> Unit,
        onError: (retCode: Int, msg: String?) -> Unit,
        onClose: (() -> Unit)? = null,
        verifyType: Int = 0,
        businessParam: Int = 1000,
        isClickAction: Boolean = true,
        fullScreen: Boolean = false,
        darkMode: Boolean = false,
        cancelable: Boolean = true,
        showLoading: Boolean = true
    ) {
        // fullScreen, darkMode and showLoading are the callers' look of the dialog; the stand-in
        // dialog has one.
        val captchaUrl = url
        try {
            if (captchaUrl.isNullOrEmpty()) {
                logFault("captchaUrl is empty", "CaptchaUtil.kt", "doCaptchaCheck", 55)
                return
            }

            // These are set before either launch so that openCaptchaInWebProcess and handleResult
            // see this call's values. For example, after a call with businessParam 2000,
            // handleResult(…, 1000, …) is ignored.
            currentVerifyType = verifyType
            captchaBusiness = businessParam

            val enableWebProcessCaptcha = WebProcessCaptchaSwitch.isEnabled()
            // Both conditions are needed for the web path; with isClickAction false, the dialog is
            // used whatever the switch says.
            if (isClickAction && enableWebProcessCaptcha) {
                openCaptchaInWebProcess(context, captchaUrl)
            } else {
                openCaptchaInMainProcess(
                    captchaUrl,
                    verifyType,
                    onSuccess,
                    onError,
                    onClose,
                    context,
                    cancelable
                )
            }

            // Runs only after a launch returns normally; a throw from openCaptchaInWebProcess
            // skips it and is logged by the catch below.
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "webProcess: $isClickAction, enableWebProcessCaptcha: $enableWebProcessCaptcha",
                null,
                "CaptchaUtil.kt",
                "doCaptchaCheck",
                75
            )
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "CaptchaUtil.kt", "doCaptchaCheck", 78)
        }
    }

    /**
     * The context must resolve to an AppCompatActivity; otherwise the cast throws and the
     * exception is logged here, so no dialog shows and no callback fires. The exposure event is
     * recorded before show, so it is counted even when showing fails.
     */
    private fun openCaptchaInMainProcess(
        captchaUrl: String,
        verifyType: Int,
        onCaptchaCheckSuccess: (ticket: String, appId: String?, randStr: String) -> Unit,
        onCaptchaCheckError: (retCode: Int, msg: String?) -> Unit,
        onClose: (() -> Unit)?,
        context: Context,
        cancelable: Boolean = true
    ) {
        try {
            val dialog = CaptchaDialogFragment.newInstance(
                captchaUrl,
                CaptchaCallbackAdapter(
                    verifyType,
                    onCaptchaCheckSuccess,
                    onCaptchaCheckError,
                    onClose
                )
            )
            // With false, back presses and outside touches do not dismiss the dialog.
            dialog.isCancelable = cancelable

            Statistics.stat(
                "e#security_verification#all#exposure",
                mapOf("verify_type" to "$verifyType")
            )
            dialog.show(
                (context.asActivity() as AppCompatActivity).supportFragmentManager,
                "CaptchaDialogFragment"
            )
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "CaptchaUtil.kt", "openCaptchaInMainProcess", 147)
        }
    }

    /**
     * Captures verifyType when it is created, whereas handleResult reads the shared
     * currentVerifyType, which a later check may have changed.
     */
    private class CaptchaCallbackAdapter(
        private val verifyType: Int,
        private val onSuccess: (ticket: String, appId: String?, randStr: String) -> Unit,
        private val onError: (retCode: Int, msg: String?) -> Unit,
        private val onCloseAction: (() -> Unit)?
    ) : CaptchaCallback {
        override fun onStart() = CaptchaCallback.CaptchaCallbackHelper.onStart(this)

        override fun onStop() = CaptchaCallback.CaptchaCallbackHelper.onStop(this)

        /**
         * Records the close event first, then runs the optional close action if one was given.
         */
        override fun onClose() {
            Statistics.stat(
                "e#security_verification#close#click",
                mapOf("verify_type" to "$verifyType")
            )
            onCloseAction?.invoke()
        }

        override fun onResult(result: VerifyResult) {
            // Traces: ret 0 records error_code "0" and calls onSuccess, with a null ticket or
            // randStr turned into "" and appId passed as is. Ret 2 records a close event only,
            // with no callback. Ret 5 records error_code "5" and calls onError(5, "verifyParams
            // error").
            when (result.ret) {
                0 -> {
                    Statistics.stat(
                        "e#security_verification#submit#click",
                        mapOf(
                            "verify_type" to "$verifyType",
                            "error_code" to "0"
                        )
                    )
                    onSuccess(result.ticket ?: "", result.appId, result.randStr ?: "")
                }
                2 -> {
                    Statistics.stat(
                        "e#security_verification#close#click",
                        mapOf("verify_type" to "$verifyType")
                    )
                }
                else -> {
                    Statistics.stat(
                        "e#security_verification#submit#click",
                        mapOf(
                            "verify_type" to "$verifyType",
                            "error_code" to "${result.ret}"
                        )
                    )
                    onError(result.ret, "verifyParams error")
                }
            }
        }
    }

    /**
     * Reads currentVerifyType, so doCaptchaCheck must have set it first; here the exposure event
     * is recorded after the activity starts.
     */
    private fun openCaptchaInWebProcess(context: Context, captchaUrl: String) {
        CaptchaWebActivity.start(context, captchaUrl, currentVerifyType, true)
        Statistics.stat(
            "e#security_verification#all#exposure",
            mapOf("verify_type" to "$currentVerifyType")
        )
    }

    /**
     * Drops maps without "ret", and drops results whose businessParam differs from the value
     * doCaptchaCheck last stored. Only success reaches the caller; a close or error is only
     * recorded and logged. Statistics use the shared currentVerifyType.
     */
    fun handleResult(
        params: Variant.Map,
        businessParam: Int,
        onSuccess: (ticket: String, appId: String?, randStr: String) -> Unit,
    ) {
        if (!params.has("ret")) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "has not ret code", null, "CaptchaUtil.kt", "handleResult", 165)
            return
        }
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "captchaBusiness: $businessParam",
            null,
            "CaptchaUtil.kt",
            "handleResult",
            168
        )
        if (captchaBusiness != businessParam) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "captchaBusiness: $businessParam, not current page",
                null,
                "CaptchaUtil.kt",
                "handleResult",
                170
            )
            return
        }

        when (val retCode = params.getInt("ret")) {
            0 -> {
                Statistics.stat(
                    "e#security_verification#submit#click",
                    mapOf(
                        "verify_type" to "$currentVerifyType",
                        "error_code" to "0"
                    )
                )
                // A missing ticket or rand_string becomes "", while app_id can stay null.
                onSuccess(
                    params.getString("ticket") ?: "",
                    params.getString("app_id"),
                    params.getString("rand_string") ?: ""
                )
            }
            2 -> {
                Statistics.stat(
                    "e#security_verification#close#click",
                    mapOf("verify_type" to "$currentVerifyType")
                )
            }
            else -> {
                Statistics.stat(
                    "e#security_verification#submit#click",
                    mapOf(
                        "verify_type" to "$currentVerifyType",
                        "error_code" to "${retCode}"
                    )
                )
                LoggerHolder.log(
                    3,
                    LogTag.DEFAULT.name,
                    "code=$retCode, verifyParams error",
                    null,
                    "CaptchaUtil.kt",
                    "handleResult",
                    203
                )
                return
            }
        }
    }

    /**
     * The defaults match doCaptchaCheck's defaults, so before any check has run, handleResult with
     * businessParam 1000 is accepted and reports verify_type "0".
     */
    private var currentVerifyType: Int = 0
    private var captchaBusiness: Int = 1000
}
