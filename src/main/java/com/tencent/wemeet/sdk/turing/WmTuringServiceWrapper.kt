/*
 * Wraps the Turing SDK calls for the app: a per-user init, a risk-detect request and a device
 * ticket fetch, which getTuringParams combines into a Variant map. Each uid that uidFlow emits
 * clears the cached results and pending flags, then waits for start() before calling init. A call
 * made while the app is in the background sets a pending flag instead of reaching the SDK. The
 * foreground callback replays any pending init, risk-detect request and ticket fetch, in that
 * order.
 */
package com.tencent.wemeet.sdk.turing

import android.content.Context
import com.tencent.turingfd.sdk.base.e1_2
import com.tencent.turingfd.sdk.base.o3_2
import com.tencent.turingfd.sdk.base.p3_2
import com.tencent.turingfd.sdk.base.q3_2
import com.tencent.turingfd.sdk.base.s2_2
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationActivityStateObserver
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.coroutines.AppScope
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object WmTuringServiceWrapper {

    /**
     * Volatile because it is written on Dispatchers.Default and read from IO work and from callers
     * on other threads.
     */
    @Volatile
    private var initialized = false
    /**
     * Seeded from the stored "user_id" preference, or "unknown" when it is absent. StateFlow drops
     * a value equal to the current one, so calling setupUid with the same uid does not reset
     * anything.
     */
    private val uidFlow = MutableStateFlow(AppGlobals.application.appSettingsPrefs.getString("user_id", "unknown"))
    private val scope = MainScope()
    /**
     * Completed by start(). A second complete is a no-op, so after the first start every await
     * returns at once.
     */
    private val initSignal = CompletableDeferred<Boolean>()

    val isInitialized
        get() = initialized

    fun start() {
        LoggerHolder.e(LogTag.DEFAULT, "vm start turing")
        initSignal.complete(true)
    }

    init {
        scope.launch(Dispatchers.Default) {
            // 用户变更时重置状态，等待 start 之后再重新初始化
            uidFlow.collect {

                turingTicket = null
                riskDetectResp = null
                initialized = false

                initPending = false
                riskDetectPending = false
                idFetchPending = false

                // While the collector is suspended here, StateFlow keeps only the latest uid, so a
                // burst of setupUid calls before start() leads to one init with the last uid.
                initSignal.await()
                init(AppGlobals.application, it)
            }
        }

        ApplicationActivityStateObserver.addCallback(object : ApplicationActivityStateObserver.Callback {
            override fun onForeground() {
                callTuringSDKWhenAppResumeIfNeeded()
            }

            override fun onBackground() {
            }
        })
    }

    private fun isAppForeground(): Boolean {
        return AppUtil.instance.isAppForeground(AppGlobals.application)
    }

    /**
     * a() is read as an expiry in epoch seconds, and integer division truncates the current time.
     * For example, a() = 1000 at 1000.5 s gives 1000 < 1000, so the ticket is not expired.
     */
    private fun isTicketExpired(it: e1_2): Boolean {
        return it.a() < System.currentTimeMillis() / 1000
    }

    /**
     * Only error code 0 counts as valid; a null ticket is invalid.
     */
    private fun isTicketValid(it: e1_2?): Boolean {
        return it != null && it.getErrorCode() == 0
    }

    /**
     * Returns null before a successful init or on a non-zero error code. In the background it
     * returns the last cached response and marks the request pending.
     */
    private suspend fun getTuringRiskDetectResp(): s2_2? {
        if (!initialized) {
            LoggerHolder.d(LogTag.DEFAULT, "please init Turing first!")
            return null
        }
        return AppScope.async(Dispatchers.IO) {
            if (!isAppForeground()) {
                LoggerHolder.d(LogTag.DEFAULT, "app is on background, cannot req turing risk detect!")
                riskDetectPending = true
                return@async riskDetectResp
            }
            LoggerHolder.e(LogTag.DEFAULT, "req turing risk detect")
            riskDetectPending = false

            // The error code is compared with 0L, so it is a Long here.
            val riskDetectRespV2 = p3_2.b(false)
            if (riskDetectRespV2.getErrorCode() != 0L) {
                LoggerHolder.d(LogTag.DEFAULT, "get reqRiskDetectV2 failed, errCode = ${riskDetectRespV2.getErrorCode()}")
                return@async null
            }
            riskDetectResp = riskDetectRespV2
            riskDetectRespV2
        }.await()
    }

    /**
     * Returns false and records the uid for a later retry when the app is in the background.
     * Otherwise it returns whether the SDK reported result code 0.
     */
    private fun init(context: Context, uid: String?): Boolean {
        if (!isAppForeground()) {
            LoggerHolder.d(LogTag.DEFAULT, "app is on background, cannot init turing!")
            // A null uid is stored as "", so the foreground retry never passes null.
            pendingInitArg = uid ?: ""
            initPending = true
            return false
        }
        initPending = false
        LoggerHolder.e(LogTag.DEFAULT, "Turing SDK init with $uid")
        val enableAccessibility = AppGlobals.application.appSettingsPrefs.getBoolean("enable_turing_shield_accessibility_service", false)
        LoggerHolder.e(LogTag.DEFAULT, "Turing SDK init with accessibility service $enableAccessibility")
        // The builder gets the privacy-agreement check as a lambda rather than as a value computed
        // now.
        val builder: q3_2.a_2 = q3_2.d(context) { context.isPrivacyAgreementGranted() }
        builder.j("YOUR_TURING_APP_ID")
        builder.n(108228)
        builder.M(uid) // 用户的信息
        builder.o(AppInitializer.instance.initParams.appChannel) // channel
        builder.p(PlatformExt.getAppVersion()) // appVersion
        builder.K { null }
        builder.t()
        builder.s()
        // The preference defaults to false, so r() is called unless the preference was switched
        // on.
        if (!enableAccessibility) builder.r()
        val turingNumber = builder.l()
        val turingResultCode = turingNumber.e()
        LoggerHolder.e(LogTag.DEFAULT, "Turing SDK init result $turingResultCode")
        initialized = turingResultCode == 0
        return initialized
    }

    fun setupUid(uid: String) {
        LoggerHolder.e(LogTag.DEFAULT, "setup uid: $uid")
        uidFlow.value = uid
    }

    @Volatile
    private var turingTicket: e1_2? = null
    @Volatile
    private var riskDetectResp: s2_2? = null

    /**
     * Not volatile. It is written only in init and read only in the foreground retry.
     */
    private var pendingInitArg = ""
    @Volatile
    private var initPending = false
    @Volatile
    private var idFetchPending = false
    @Volatile
    private var riskDetectPending = false

    /**
     * Init runs first so the two later calls can pass their initialized check. If init still
     * fails, both return null and leave their pending flags set for the next foreground event.
     */
    private fun callTuringSDKWhenAppResumeIfNeeded() {
        scope.launch(Dispatchers.Default) {
            if (!initialized && initPending) {
                LoggerHolder.e(LogTag.DEFAULT, "attempt to init turing when app resume")
                initSignal.await()
                init(AppGlobals.application, pendingInitArg)
            }
            if (riskDetectPending) {
                LoggerHolder.e(LogTag.DEFAULT, "attempt to req turing risk detect when app resume")
                getTuringRiskDetectResp()
            }
            if (idFetchPending) {
                LoggerHolder.e(LogTag.DEFAULT, "attempt to get turing id when app resume")
                getId(AppGlobals.application)
            }
        }
    }

    /**
     * A cached ticket is returned without a server call until isTicketExpired reports it past its
     * expiry time.
     */
    private suspend fun getId(context: Context): e1_2? {
        if (!initialized) {
            LoggerHolder.d(LogTag.DEFAULT, "please init Turing first!")
            return null
        }
        turingTicket?.let {
            if (!isTicketExpired(it)) {
                LoggerHolder.e(LogTag.DEFAULT, "use cache turing id : $it")
                return it
            }
        }
        return AppScope.async(Dispatchers.IO) {
            if (!isAppForeground()) {
                LoggerHolder.d(LogTag.DEFAULT, "app is on background, cannot get turing id from server!")
                idFetchPending = true
                return@async null
            }
            LoggerHolder.e(LogTag.DEFAULT, "get turing id from server")
            idFetchPending = false
            var temp = getTuringDID(context)
            var retry = 0
            // Retries only while a valid ticket is already expired, with at most 3 retries. retry
            // goes 0→1→2→3 and the fourth check, 3 < 3, stops the loop, so there are at most 4
            // fetches about 900 ms apart in total.
            while (temp?.let { isTicketExpired(it) } == true && retry++ < 3) {
                delay(300)
                LoggerHolder.e(LogTag.DEFAULT, "turing ID expired, try again $retry")
                temp = getTuringDID(context)
            }
            // A null or still-expired result also overwrites the cache, so the old ticket is not
            // served again.
            turingTicket = temp
            temp
        }.await()
    }

    // 日志中不输出完整票据
    private fun maskTicket(ticket: String?): String =
        if (ticket.isNullOrEmpty()) ticket.toString() else "***"

    /**
     * Returns the ticket only when its error code is 0 and logs each ticket field through
     * maskTicket. For an invalid ticket it logs the error code and timestamp and returns null.
     */
    private fun getTuringDID(context: Context) : e1_2? {
        val it = o3_2.a(context)
        if (isTicketValid(it)) {
            //获取taid_ticket
            LoggerHolder.e(LogTag.DEFAULT, "taid ticket : ${maskTicket(it?.b())}")
            //获取aid_ticket
            LoggerHolder.e(LogTag.DEFAULT, "aid ticket : ${maskTicket(it?.c())}")
            //获取openid_ticket
            LoggerHolder.e(LogTag.DEFAULT, "openid ticket : ${maskTicket(it?.d())}")
            // 过期时间单位是秒
            LoggerHolder.e(LogTag.DEFAULT, "expire time : ${it?.a()}")
            return it
        } else {
            LoggerHolder.d(LogTag.DEFAULT, "get turingDID error : ${it?.getErrorCode()}, ts: ${it?.a()}")
            return null
        }
    }

    /**
     * The risk-detect call runs before the ticket fetch. Without a ticket the map is empty, even
     * if a risk token exists. Missing fields become "".
     */
    suspend fun getTuringParams(): Variant.Map {
        val turingRiskDetectResp = getTuringRiskDetectResp()
        val turingDevId = getId(AppGlobals.application)
        if (turingDevId == null) return Variant.CREATOR.ofMap()
        return Variant.CREATOR.ofMap(
            Pair("openid_ticket", turingDevId.d() ?: ""),
            Pair("aid_ticket", turingDevId.c() ?: ""),
            Pair("taid_ticket", turingDevId.b() ?: ""),
            Pair("turing_token", turingRiskDetectResp?.a() ?: "")
        )
    }

}
