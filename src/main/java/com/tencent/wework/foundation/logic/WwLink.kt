/*
 * Singleton entry point for an embedding app. It initializes logging and the app context, logs in
 * by exchanging an SDK code, and then serves department-info lookups and a document picker. Its
 * state lives in shared fields: initWithLogDir sets mInitialed and unInit clears it, while
 * LoginCallback sets mLoggedIn and mOpenUserId after a successful sdkLogin. The guarded operations
 * check, in order, initialization with a non-null app context, the presence of an activity, login
 * state and a matching openUserId, and they report a specific WWLinkApiErrorCode at the first
 * failed check. A notification observer registered at init forwards events to the global callback.
 */
package com.tencent.wework.foundation.logic

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.util.AppLogger
import app.util.DeviceHelper
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkApiErrorCode
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkGetWWDepartmentInfoCallback
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkGetWWDepartmentInfoScene
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkGetWWDepartmentInfoTextData
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkGlobalCallback
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkGlobalErrorCode
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkLoginCallback
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkLoginErrorCode
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkShowDocListWndCallback
import com.tencent.wework.foundation.logic.wwlink.controller.BaseContentActivity
import com.tencent.wework.foundation.logic.wwlink.controller.DialogActivityUtil
import com.tencent.wework.foundation.logic.wwlink.controller.DocListFragment
import com.tencent.wework.foundation.notification.AccountHelper
import com.tencent.wework.foundation.notification.INotificationObserver
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object WwLink {

    private const val TAG = "WwLink"
    /**
     * Used both to start the document list and to filter results in handleActivityResult; results
     * that carry any other request code are ignored.
     */
    internal const val REQUEST_CODE = 10000
    internal var mLoggedIn = false
    /**
     * Empty until login succeeds and reset to empty by unInit; each guarded API compares it with
     * the id the caller passes in.
     */
    var mOpenUserId: String = ""
    /**
     * registerGlobalCallback replaces this value rather than adding to it; while it is null,
     * global events are dropped.
     */
    private var mGlobalCallback: WWLinkGlobalCallback? = null
    private var mInitialed = false
    /**
     * Registered with AccountHelper in initWithLogDir and detached in unInit.
     */
    private val mNotificationObserver: INotificationObserver = object : INotificationObserver {

        override fun onObserve(notificationId: Int, data: String?) {
            AppLogger.logVerbose(TAG, "notificationObserver onObserve type: ", notificationId)
            // Notification 17 reports that the SDK code is no longer valid
            if (notificationId == 17) {
                mGlobalCallback?.onResult(
                    WWLinkGlobalErrorCode.WWLinkGlobalErrorCode_SDKCode_Invalid
                )
            }
        }
    }

    /**
     * Always returns true; the result of appendLog is not checked.
     */
    fun flushLog(): Boolean {
        AppLogger.logVerbose(TAG, "flushLog")
        AppLogger.appendLog("", 0, true)
        return true
    }

    /**
     * Because the guards run in a fixed order, a caller that is both uninitialized and logged out
     * sees Not_Initialized. Every failure passes null as the third callback argument. textData,
     * scene and ticket are not validated here.
     */
    fun getWWDepartmentInfos(
        activity: Activity?,
        selfOpenId: String,
        meetingId: Long,
        openUserIds: List<String>,
        textData: WWLinkGetWWDepartmentInfoTextData,
        scene: WWLinkGetWWDepartmentInfoScene,
        ticket: String,
        callback: WWLinkGetWWDepartmentInfoCallback?
    ) {
        val appContext = DeviceHelper.appContext
        if (!mInitialed || appContext == null) {
            AppLogger.logInfo(TAG, "not initialized!")
            callback?.onResult(
                WWLinkApiErrorCode.WWLinkApiErrorCode_Not_Initialized,
                "not initialized",
                null
            )
            return
        }
        if (activity == null) {
            AppLogger.logInfo(TAG, "activity is null!")
            callback?.onResult(
                WWLinkApiErrorCode.WWLinkApiErrorCode_ERROR,
                "activity is null",
                null
            )
            return
        }
        // Only a weak reference goes to the async callback, so the fetch does not keep the
        // activity alive.
        val weakReference = WeakReference(activity)
        if (!mLoggedIn) {
            AppLogger.logInfo(TAG, "not logged in!")
            callback?.onResult(
                WWLinkApiErrorCode.WWLinkApiErrorCode_LoginState_Invalid,
                "not logged in",
                null
            )
            return
        }
        // Both conditions are needed: the id must be non-empty and must equal the id stored at
        // login.
        if (selfOpenId.isEmpty() || mOpenUserId != selfOpenId) {
            AppLogger.logInfo(TAG, "openuserid not same!")
            callback?.onResult(
                WWLinkApiErrorCode.WWLinkApiErrorCode_Openuserid_Invalid,
                "openuserid not same",
                null
            )
            return
        }
        if (openUserIds.isEmpty()) {
            callback?.onResult(
                WWLinkApiErrorCode.WWLinkApiErrorCode_ERROR,
                "openUserIds is empty",
                null
            )
            return
        }
        val map = HashMap<String, android.view.View?>()
        WwLinkUtil.fetchDepartmentInfo(
            meetingId,
            openUserIds,
            scene,
            ticket,
            DepartmentInfoCallback(map, weakReference, textData, callback)
        )
    }

    /**
     * Repeated calls return true at once, without touching the context or the log prefix, even if
     * the arguments differ. A null or empty logDir returns false before any state is set.
     */
    fun initWithLogDir(context: Context?, logDir: String?, androidId: String?): Boolean {
        if (mInitialed) {
            return true
        }
        if (logDir.isNullOrEmpty()) {
            return false
        }
        DeviceHelper.appContext = context
        DeviceHelper.setExtra(androidId ?: "")
        // Example: "/sdcard/logs" becomes "/sdcard/logs/", while "/sdcard/logs/" is kept as is.
        val formattedLogDir = logDir.let { if (it.endsWith("/")) it else "$it/" }
        AppLogger.logVerbose(TAG, "initWithLogDir logDir", formattedLogDir)
        AppLogger.setPrefix(formattedLogDir)
        mInitialed = true
        // Return value unused; called for its side effects
        Application.getInstance()
        AccountHelper.initNoficationObserver(mNotificationObserver)
        return true
    }

    /**
     * Only checks that the code is present; getTgtBySdkCode decides whether it is valid, and
     * LoginCallback maps that result to a login error code. Only the code's length is logged.
     */
    fun login(sdkCode: String?, callback: WWLinkLoginCallback?) {
        val appContext = DeviceHelper.appContext
        if (!mInitialed || appContext == null) {
            AppLogger.logInfo(TAG, "login not initialized!")
            callback?.onResult(WWLinkLoginErrorCode.WWLinkLoginErrorCode_Not_Initialized)
            return
        }
        if (sdkCode.isNullOrEmpty()) {
            AppLogger.logInfo(TAG, "login sdkcode null!")
            callback?.onResult(WWLinkLoginErrorCode.WWLinkLoginErrorCode_SDKCode_Invalid)
            return
        }
        AppLogger.logVerbose(TAG, "sdkCode length", sdkCode.length)
        GrandProfileService.getCurrent().getTgtBySdkCode(
            sdkCode,
            LoginCallback(callback)
        )
    }

    /**
     * Passing null clears the global callback.
     */
    fun registerGlobalCallback(callback: WWLinkGlobalCallback?) {
        mGlobalCallback = callback
    }

    /**
     * A null dockerId is stored as an empty string. Unlike the other APIs, this call does not
     * check initialization.
     */
    fun setDockerId(dockerId: String?) {
        val dockerId2 = dockerId ?: ""
        AppLogger.logVerbose(TAG, "setDockerId", dockerId2)
        Application.getInstance().GetSettingManager().setDockerId(dockerId2)
    }

    /**
     * Uses the same guard order as getWWDepartmentInfos. Failures report an empty share code and
     * URL and false for the last flag, which is true only when the user cancels.
     */
    fun showDocListWnd(
        activity: Activity?,
        selfOpenUserId: String,
        meetingId: Long,
        callback: WWLinkShowDocListWndCallback?
    ) {
        val appContext = DeviceHelper.appContext
        if (!mInitialed || appContext == null) {
            AppLogger.logInfo(TAG, "not initialized!")
            callback?.onResult(
                WWLinkApiErrorCode.WWLinkApiErrorCode_Not_Initialized,
                "not initialized",
                "",
                "",
                false
            )
            return
        }
        if (activity == null) {
            AppLogger.logInfo(TAG, "activity is null!")
            callback?.onResult(
                WWLinkApiErrorCode.WWLinkApiErrorCode_ERROR,
                "activity is null",
                "",
                "",
                false
            )
            return
        }
        if (!mLoggedIn) {
            AppLogger.logInfo(TAG, "not logged in!")
            callback?.onResult(
                WWLinkApiErrorCode.WWLinkApiErrorCode_LoginState_Invalid,
                "not logged in",
                "",
                "",
                false
            )
            return
        }
        if (selfOpenUserId.isEmpty() || mOpenUserId != selfOpenUserId) {
            AppLogger.logInfo(TAG, "openuserid not same!")
            callback?.onResult(
                WWLinkApiErrorCode.WWLinkApiErrorCode_Openuserid_Invalid,
                "openuserid not same",
                "",
                "",
                false
            )
            return
        }
        AppLogger.logVerbose(TAG, "selfOpenUserId", selfOpenUserId, "meetingId", meetingId)
        DialogActivityUtil.launch(activity, object : DialogActivityUtil.ResultCallback {

            override fun onStart(dialogActivity: BaseContentActivity?) {
                // Further dialog starts are turned off before the document list is launched from
                // the host activity.
                DialogActivityUtil.setAllowStart(false)
                if (dialogActivity != null) {
                    dialogActivity.startActivityForResult(
                        DocListFragment.createIntent(dialogActivity, selfOpenUserId, meetingId),
                        REQUEST_CODE
                    )
                    return
                }
                AppLogger.logInfo(TAG, "BaseContentActivity is null")
                callback?.onResult(
                    WWLinkApiErrorCode.WWLinkApiErrorCode_ERROR,
                    "BaseContentActivity is null",
                    "",
                    "",
                    false
                )
            }

            override fun handleWindowFocus(dialogActivity: BaseContentActivity?): Boolean = true

            // A non-matching requestCode is ignored without finishing the activity or calling
            // back. Every handled path finishes resultActivity and reports once.
            override fun handleActivityResult(resultActivity: BaseContentActivity?, requestCode: Int, resultCode: Int, data: Intent?) {
                if (requestCode != REQUEST_CODE) {
                    return
                }
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // A missing doc id extra becomes an empty array, which is still passed on
                        // to fetchDocShareCode.
                        val docIdRaw = data.getByteArrayExtra("extra_doc_id") ?: ByteArray(0)
                        // The share code is fetched in a coroutine on the main dispatcher. The
                        // result is a triple of share code, document URL and error message, and an
                        // empty share code counts as failure, with errMsg passed through.
                        GlobalScope.launch(Dispatchers.Main) {
                            val result = WwLinkUtil.fetchDocShareCode(meetingId, docIdRaw)
                            val shareCode = result.first
                            val docUrl = result.second
                            val errMsg = result.third
                            val logArgs = arrayOf(
                                "shareCode",
                                shareCode,
                                "docUrl",
                                docUrl,
                                "errMsg",
                                errMsg
                            )
                            AppLogger.logVerbose(TAG, *logArgs)
                            if (shareCode.isEmpty()) {
                                resultActivity?.finish()
                                callback?.onResult(
                                    WWLinkApiErrorCode.WWLinkApiErrorCode_ERROR,
                                    errMsg,
                                    "",
                                    "",
                                    false
                                )
                            } else {
                                resultActivity?.finish()
                                callback?.onResult(
                                    WWLinkApiErrorCode.WWLinkApiErrorCode_OK,
                                    "",
                                    shareCode,
                                    docUrl,
                                    false
                                )
                            }
                        }
                        // Returning here keeps the Intent-is-null error below from being reported;
                        // the result now comes from the coroutine.
                        return
                    }
                    AppLogger.logInfo(TAG, "Intent is null")
                    resultActivity?.finish()
                    callback?.onResult(
                        WWLinkApiErrorCode.WWLinkApiErrorCode_ERROR,
                        "Intent is null",
                        "",
                        "",
                        false
                    )
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // A cancel is reported as OK with "user cancel" and the cancel flag set to
                    // true, so callers must check that flag and not only the code.
                    AppLogger.logInfo(TAG, "resultCode", resultCode)
                    resultActivity?.finish()
                    callback?.onResult(
                        WWLinkApiErrorCode.WWLinkApiErrorCode_OK,
                        "user cancel",
                        "",
                        "",
                        true
                    )
                } else {
                    // Any other result code is reported as a generic error.
                    AppLogger.logInfo(TAG, "resultCode", resultCode)
                    resultActivity?.finish()
                    callback?.onResult(
                        WWLinkApiErrorCode.WWLinkApiErrorCode_ERROR,
                        "resultCode error",
                        "",
                        "",
                        false
                    )
                }
            }
        })
    }

    /**
     * Returns false without changes if not initialized. Otherwise it flushes the log first, then
     * clears the login state, the global callback, the observer and the app context, so a later
     * login needs initWithLogDir again.
     */
    fun unInit(): Boolean {
        AppLogger.logVerbose(TAG, "unInit")
        if (!mInitialed) {
            AppLogger.logInfo(TAG, "unInit not initialized!")
            return false
        }
        flushLog()
        mInitialed = false
        mLoggedIn = false
        mOpenUserId = ""
        mGlobalCallback = null
        AccountHelper.removeNotificationObserver()
        DeviceHelper.appContext = null
        return true
    }
}
