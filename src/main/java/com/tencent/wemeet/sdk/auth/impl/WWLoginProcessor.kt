/*
 * Runs sign-in and contact picking through the wework api (IWWAPI). Login builds an auth request
 * and picks an app type. Outside multi-version mode the type is always SaaS; otherwise it is the
 * stored selection or one chosen in WeworkSdk's type dialog. The request is sent on an IO
 * coroutine, and the reply is mapped to the LoginProcessor notify calls. selectContact chooses a
 * type the same way, then pickContactByType sends a privileged-contact or dial-ticket request and
 * hands the picked open user ids and ticket to an AuthListResultCallback. Replies are moved back
 * to the main thread before any callback runs.
 */
package com.tencent.wemeet.sdk.auth.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import auth.oauth.OAuth2Param
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.LoginProcessor
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.auth.ResultCallback
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logFault
import com.tencent.wemeet.sdk.util.log.tLogInfo
import com.tencent.wemeet.sdk.wework.WeworkTypeInfos
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.model.BaseMessage
import com.tencent.wework.api.model.WWAuthMessage
import com.tencent.wework.api.model.WWBaseMessage
import com.tencent.wework.api.model.WWBaseRespMessage
import com.tencent.wework.api.model.WWSelectPrivilegedContact
import com.tencent.wework.api.model.WWSelectUserDialTicket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WWLoginProcessor(context: Context) : LoginProcessor() {
    private val tag: String = WWLoginProcessor::class.java.simpleName

    /**
     * Single api instance used for every request, session key and callback registration in this
     * class.
     */
    private var wwApi: IWWAPI = WeworkSdk.api
    private val mainHandler = Handler(Looper.getMainLooper())
    private val weworkPackage = "com.tencent.wework"
    private val notInstalledCode = 12620
    private val notInRangeCode = 10036
    private val notInstalledMsg = "3rdapp_not_installed"
    private val notInRangeMsg = "user_not_in_3rdapp_range"
    /**
     * Last key passed to wwApi.setSessionKey, kept so updateSessionKey can skip repeated calls
     * with the same key.
     */
    private var sessionKey: String? = ""

    /**
     * Requests are launched here so sendMessage runs off the main thread; reply handlers post back
     * through mainHandler or AppGlobals.postAction.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    // maps a WeworkType ordinal to the app type of the wework api
    private fun toAppType(type: Int) = when (type) {
        // Matching is by ordinal, so any other value, such as the ordinal of TypeUnknown, falls
        // through to AppTypeSaaS.
        WeworkSdk.WeworkType.TypeSaaS.ordinal -> IWWAPI.WWKApiAppType.AppTypeSaaS
        WeworkSdk.WeworkType.TypeEnt.ordinal -> IWWAPI.WWKApiAppType.AppTypeEnt
        WeworkSdk.WeworkType.TypeEntCustomized.ordinal -> IWWAPI.WWKApiAppType.AppTypeEntCustomized
        WeworkSdk.WeworkType.TypeGov.ordinal -> IWWAPI.WWKApiAppType.AppTypeGov
        WeworkSdk.WeworkType.TypeGovCustomized.ordinal -> IWWAPI.WWKApiAppType.AppTypeGovCustomized
        else -> IWWAPI.WWKApiAppType.AppTypeSaaS
    }

    /**
     * Reports an error as notifyProgress with a string resource. For example, 8 sends
     * error_session_exprire with code 8, and 4 sends error_invited with code 4; codes 1 and 5 map
     * to resource 0 and report nothing.
     */
    private fun handleError(errorCode: Int) {
        val strId: Int = getErrorMessageRes(errorCode)
        if (strId != 0) {
            if (errorCode == 1) {
                notifyProgress(AuthConstants.loginCodeA, strId)
            } else {
                notifyProgress(errorCode, strId)
            }
        }
    }

    private fun pickContactByType(type: WeworkSdk.WeworkType, sessionKey: String?, loginOpenUserid: String?, selectedOpenUserIds: ArrayList<String>, useDialTicket: Boolean, meetingId: String, callback: AuthListResultCallback) {
        // These checks only log through logFault; the request is still built and sent with
        // whatever values were given.
        if (useDialTicket && sessionKey.isNullOrEmpty()) {
            logFault("sessionKey is empty")
        }
        if (AuthConstants.AUTH_WEWORK_SCHEMA.isNullOrEmpty()) {
            logFault("AUTH_WEWORK_SCHEMA is empty")
        }
        if (loginOpenUserid.isNullOrEmpty()) {
            logFault("loginOpenUserid is empty")
        }
        if (useDialTicket && meetingId.isEmpty()) {
            logFault("meetingId is empty")
        }

        // The session key is handed to the api before the request is sent, and only when it
        // differs from the cached one.
        updateSessionKey(sessionKey)

        // The dial-ticket request is used when useDialTicket is true; only the privileged-contact
        // request carries the preselected open user ids.
        val req: WWBaseMessage = if (useDialTicket) {
            WWSelectUserDialTicket.Req()
        } else {
            WWSelectPrivilegedContact.Req()
        }

        if (req is WWSelectPrivilegedContact.Req) {
            req.appId = AuthConstants.wwCaKey
            req.loginOpenUserid = loginOpenUserid
            req.schema = AuthConstants.AUTH_WEWORK_SCHEMA
            req.selectedOpenUserIds = selectedOpenUserIds
            req.meetingId = meetingId
        } else if (req is WWSelectUserDialTicket.Req) {
            tLogInfo { "wework version : ${wwApi.getWWAppSupportAPI()}" }
            // Dial-ticket picking needs the installed app to report a supported API above 20104.
            // Otherwise handleError(4) shows error_invited, nothing is sent and the callback is
            // never called.
            if (wwApi.getWWAppSupportAPI() <= 20104) {
                handleError(4)
                return
            }
            req.appId = AuthConstants.wwCaKey
            req.loginOpenUserid = loginOpenUserid
            req.schema = AuthConstants.AUTH_WEWORK_SCHEMA
            req.meetingId = meetingId
        }

        tLogInfo { "wework req.meetingId = $meetingId" }

        // sendMessage runs on an IO thread, and its reply handler is wrapped in
        // AppGlobals.postAction before any notify or callback happens.
        scope.launch(Dispatchers.IO) {
            wwApi.sendMessage(req, toAppType(type.ordinal)) { wwBaseRespMessage ->
                AppGlobals.postAction {
                    val resp = wwBaseRespMessage as WWBaseRespMessage
                    tLogInfo { "wework pick contact errCode = ${resp.errCode}, errMsg = ${resp.errMsg}" }
                    // A nonzero errCode ends the flow without calling the callback. Code 1 gives
                    // notifyFinished; any other code goes to handleError, so 8 shows the
                    // session-expired text.
                    if (resp.errCode != 0) {
                        if (resp.errCode == 1) {
                            notifyFinished()
                        } else {
                            handleError(resp.errCode)
                        }
                    } else {
                        // Each open user id is paired with an empty second value. The ticket is
                        // read from whichever of the two response types arrived, and stays empty
                        // for any other type.
                        val userIdList = arrayListOf<Pair<String, String>>()
                        var selected_tk = ""
                        if (wwBaseRespMessage is WWSelectPrivilegedContact.Resp) {
                            wwBaseRespMessage.openUserIdList.forEach {
                                userIdList.add(Pair<String, String>(it, ""))
                            }
                            selected_tk = (wwBaseRespMessage as WWSelectPrivilegedContact.Resp).selectedTicket
                        } else if (wwBaseRespMessage is WWSelectUserDialTicket.Resp) {
                            wwBaseRespMessage.openUserIdList.forEach {
                                userIdList.add(Pair<String, String>(it, ""))
                            }
                            selected_tk = (wwBaseRespMessage as WWSelectUserDialTicket.Resp).selectedTicket
                        }

                        // The ticket is masked in the log; only whether it is empty is visible.
                        tLogInfo { "wework pick contact userIdList size = ${userIdList.size} , select_tk = ${if (selected_tk.isEmpty()) "" else "***"}" }

                        // The callback is reached only on success and always gets code 0.
                        callback.onListResult(0, userIdList, selected_tk)
                    }
                }
            }
        }
    }


    /**
     * The comparison uses equals, so passing the same key twice calls setSessionKey once; a null
     * key is forwarded and cached like any other value.
     */
    private fun updateSessionKey(sessionKey: String?) {
        if (sessionKey != this.sessionKey) {
            wwApi.setSessionKey(sessionKey)
            this.sessionKey = sessionKey
        }
    }

    /**
     * Forwards every value the api reports through its session-key update hook to the given
     * callback.
     */
    fun setSessionKeyUpdateCallback(callback: ResultCallback) {
        wwApi.setSessionKeyUpdateCallack {
            callback.onResult(it)
        }
    }

    /**
     * Replies that are not WWAuthMessage.Resp are only logged and produce no notification.
     */
    private fun doLoginCompleted(req: BaseMessage, wwType: WeworkSdk.WeworkType) {
        tLogInfo { "doLoginCompleted $req" }
        if (req is WWAuthMessage.Resp) {
            tLogInfo { "doLoginCompleted resp.code = ${if (req.code.isNullOrEmpty()) "" else "***"}, resp.state = ${req.state}, resp.errCode = ${req.errCode} " }
            val resp = req as WWAuthMessage.Resp
            // The outcome is decided on the main looper, so LoginProcessor's notify methods run on
            // the main thread.
            mainHandler.post {
                // The errMsg checks come before the errCode checks, so these two messages fail the
                // login even when errCode is 0.
                if (resp.errMsg == notInstalledMsg) {
                    notifyFailed(code = AuthConstants.loginCodeC, message = resp.errMsg)
                } else if (resp.errMsg == notInRangeMsg) {
                    notifyFailed(code = AuthConstants.loginCodeD, message = resp.errMsg)
                } else if (resp.errCode == 0) {
                    // On success the auth code is wrapped in OAuth2Param tagged "WW", with the
                    // chosen type's ordinal stored under wework_mode. For example, TypeEnt stores
                    // TypeEnt.ordinal.
                    val args = Bundle()
                    args.putInt("wework_mode", wwType.ordinal)
                    notifySucceeded(
                        OAuth2Param(resp.code, "WW", "", args))
                } else if (resp.errCode == 1) {
                    notifyFinished()
                } else if (resp.errCode == 2) {
                    // Codes 2 and any other unlisted code give the same failure, code 1 with an
                    // empty message.
                    notifyFailed(code = 1, message = "")
                } else {
                    notifyFailed(code = 1, message = "")
                }
            }
        }
    }

    /**
     * Calls notifyStarted, launches the request and returns 0 at once; the result arrives later
     * through doLoginCompleted.
     */
    fun loginInner(wwType: WeworkSdk.WeworkType): Int {
        tLogInfo { "AUTH_WEWORK_SCHEMA = ${AuthConstants.AUTH_WEWORK_SCHEMA} , id = ${AuthConstants.wwCaKey}" }
        val req = WWAuthMessage.Req().apply {
            sch = AuthConstants.AUTH_WEWORK_SCHEMA
            appId = AuthConstants.wwCaKey
            state = "wwapitest"
            // The request asks for the single scope snsapi_base.
            scopes = object : ArrayList<String>() {
                init {
                    add("snsapi_base")
                }
            }
        }

        notifyStarted()
        scope.launch(Dispatchers.IO) {
            tLogInfo { "start router to wework" }
            // The app type comes from WeworkSdk's toApiAppType, not from toAppType. The returned
            // value is only logged.
            val ret = wwApi.sendMessage(req, with(WeworkSdk) { wwType.toApiAppType() }) { doLoginCompleted(it, wwType) }
            tLogInfo { "ret ${ret}, ${Thread.currentThread().name}" }
        }

        return 0
    }

    override fun isSupported(): Boolean {
        // Support depends only on whether WeworkSdk reports the app as installed; isAvailable
        // ignores its context and always says yes.
        return WeworkSdk.isWeworkInstalled()
    }

    override fun isAvailable(context: Context): Boolean {
        return true
    }

    /**
     * Maps 1 and 5 to 0, which handleError treats as nothing to show. It maps 8 to the
     * session-expired text and every other code to error_invited.
     */
    private fun getErrorMessageRes(errorCode: Int): Int {
        tLogInfo { "errorCode = $errorCode" }
        return when (errorCode) {
            1, 5 -> 0
            8 -> R.string.error_session_exprire
            else -> R.string.error_invited //unknown error
        }
    }

    override fun login(activity: Activity, args: Bundle?): Int {
        // Without multi-version mode the login goes straight to SaaS.
        if (!WeworkSdk.multiVersionMode) {
            return loginInner(WeworkSdk.WeworkType.TypeSaaS)
        }

        WeworkSdk.selectedType.let { type ->
            if ((type != null) && (type != WeworkSdk.WeworkType.TypeUnknown)) {
                return loginInner(type)
            } else {
                val installedTypes = WeworkSdk.getInstalledTypes()
                // The exposure statistic is recorded only when the caller's bundle sets
                // WEWORK_LOGIN_ARGUMENT_FROM_LOGIN.
                if (args != null && args.getBoolean("WEWORK_LOGIN_ARGUMENT_FROM_LOGIN", false)) {
                    Statistics.stat(
                        eventKey = "e#select_wework_version#all#exposure",
                        params = mapOf(
                            "scene_of_select_wework_version" to "1",
                            "installed_wework_version" to WeworkSdk.joinTypes(installedTypes),
                        )
                    )
                }
                // The type is chosen asynchronously; onEmpty only shows a toast and starts no
                // login.
                WeworkSdk.trySelectWeworkType(
                    activity = activity,
                    types = installedTypes,
                    callback = object : WeworkSdk.TypeSelectCallback {
                        override fun onEmpty() {
                            WmToast.makeText(
                                AppGlobals.application, R.string.wework_not_installed
                            ).show()
                        }

                        override fun onSelected(type: WeworkSdk.WeworkType) {
                            loginInner(type)
                        }
                    }
                )
            }
        }

        // Both the dialog route and the direct SaaS route return 0 here, before any result is
        // known.
        return 0
    }

    fun selectContact(
        sessionKey: String,
        openUserId: String,
        selectedOpenIds: ArrayList<String>,
        useDialTicket: Boolean,
        meetingId: String,
        fromWhere: Int,
        callback: AuthListResultCallback
    ) {
        if (!WeworkSdk.multiVersionMode) {
            return pickContactByType(
                WeworkSdk.WeworkType.TypeSaaS, sessionKey, openUserId,
                selectedOpenIds, useDialTicket, meetingId, callback
            )
        }

        val installedTypes: List<WeworkSdk.WeworkType> = WeworkSdk.getInstalledTypes()
        // In multi-version mode the statistic is always recorded, with fromWhere as the scene.
        Statistics.stat(
            eventKey = "e#select_wework_version#all#exposure",
            params = mapOf(
                "scene_of_select_wework_version" to fromWhere.toString(),
                "installed_wework_version" to WeworkSdk.joinTypes(installedTypes),
            )
        )

        // Dial-ticket picking always uses SaaS and ignores the stored selection.
        val selectedType: WeworkSdk.WeworkType? = if (useDialTicket) {
            WeworkSdk.WeworkType.TypeSaaS
        } else {
            WeworkSdk.selectedType
        }

        if (selectedType == WeworkSdk.WeworkType.TypeUnknown || selectedType == null) {
            // the last activity that is neither finishing nor destroyed
            var activity: Activity? = null
            // The loop keeps overwriting, so the last live activity in AppGlobals.activities is
            // the one chosen.
            for (a in AppGlobals.activities) {
                if (!(a.isFinishing || a.isDestroyed)) {
                    activity = a
                }
            }
            // If no activity is alive, nothing happens: no dialog, no toast and no callback.
            activity?.let { ac ->
                WeworkSdk.trySelectWeworkType(
                    activity = ac,
                    types = installedTypes,
                    callback = object : WeworkSdk.TypeSelectCallback {
                        override fun onEmpty() {
                            WmToast.makeText(
                                AppGlobals.application, R.string.wework_not_installed
                            ).show()
                        }

                        override fun onSelected(type: WeworkSdk.WeworkType) {
                            pickContactByType(
                                type, sessionKey, openUserId,
                                selectedOpenIds, useDialTicket, meetingId, callback
                            )
                        }
                    }
                )
            }
        } else {
            // A stored type that is not installed only shows a toast naming it, formatted with the
            // type's display name from WeworkTypeInfos.
            if (!installedTypes.contains(selectedType)) {
                WmToast.makeText(
                    AppGlobals.application,
                    AppGlobals.application.getString(
                        R.string.not_installed_format_title,
                        WeworkTypeInfos.instance.typeInfos[selectedType]?.name?.let {
                            AppGlobals.application.getString(it)
                        }
                    )
                ).show()
            } else {
                pickContactByType(
                    selectedType, sessionKey, openUserId,
                    selectedOpenIds, useDialTicket, meetingId, callback
                )
            }
        }
    }
}
