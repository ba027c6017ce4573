/*
 * Implements IWeWorkLinkSDK by forwarding each call to the static WwLink API and wrapping the
 * caller's callbacks in adapters that implement the library's callback interfaces. Each adapter
 * logs the raw library result and converts the library enum before handing it on. Most adapters
 * pass the enum's ordinal; the department adapter also maps it to IWeWorkLinkSDK.ApiErrorCode. The
 * department adapter keeps a reference to this instance so it can reach the apiCallback stored by
 * setResultCallback. openProfile starts the library through WwLink.initWithLogDir, and release
 * calls WwLink.unInit.
 */
package com.tencent.wemeet.sdk.wwlink

import android.app.Activity
import android.content.Context
import android.view.View
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wework.foundation.logic.WwLink
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkApiErrorCode
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkGetWWDepartmentInfoCallback
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkGetWWDepartmentInfoScene
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkGetWWDepartmentInfoTextData
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkGlobalCallback
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkGlobalErrorCode
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkLoginCallback
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkLoginErrorCode
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkShowDocListWndCallback

internal class WeWorkLinkSDKImpl : IWeWorkLinkSDK {
    /**
     * Callers receive the ordinal, which is the constant's position in WWLinkLoginErrorCode's
     * declaration order, so reordering that enum changes the numbers they see. The result is
     * logged at priority 6 even when it is a success.
     */
    class LoginAdapter(private val callback: IWeWorkLinkSDK.StatusCallback) : WWLinkLoginCallback {
        override fun onResult(errorCode: WWLinkLoginErrorCode) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "WWLink Login Error:$errorCode", null, "WeWorkLinkSDK.kt", "onResult", 142)
            callback.onStatus(errorCode.ordinal)
            WwLink.flushLog()
        }
    }

    /**
     * Passes the message, doc code, URL and share flag through unchanged; only errorCode is turned
     * into its ordinal.
     */
    class DocListAdapter(private val callback: IWeWorkLinkSDK.InfoCallback) : WWLinkShowDocListWndCallback {
        override fun onResult(errorCode: WWLinkApiErrorCode, errorMsg: String, shareDocCode: String, docCodeUrl: String, shareEnabled: Boolean) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "showDocListWnd:error$errorCode msg:$errorMsg docCode:$shareDocCode url:$docCodeUrl", null, "WeWorkLinkSDK.kt", "onResult", 161)
            callback.onInfo(errorCode.ordinal, errorMsg, shareDocCode, docCodeUrl, shareEnabled)
            WwLink.flushLog()
        }
    }

    /**
     * onEvent is called only while the weak reference still resolves, and the resolved object is
     * passed as the last argument. apiCallback is read when the result arrives, not when the
     * request is made, so a callback set in between still gets it. Unlike the other adapters, this
     * one does not call WwLink.flushLog.
     */
    class DepartmentInfoAdapter(private val callback: IWeWorkLinkSDK.WeakCallback, private val impl: WeWorkLinkSDKImpl) : WWLinkGetWWDepartmentInfoCallback {
        override fun onResult(errorCode: WWLinkApiErrorCode, errorMsg: String, map: Map<String, View>?) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "showDocListWnd:error$errorCode msg:$errorMsg viewMap:$map", null, "WeWorkLinkSDK.kt", "onResult", 189)
            callback.ref.get()?.let {
                callback.onEvent(errorCode.ordinal,
                    errorMsg, map, it)
            }

            // If setResultCallback was never called, apiCallback is null and nothing is reported.
            impl.apiCallback.let {
                it?.onResult(impl.toApiErrorCode(errorCode), errorMsg)
            }
        }
    }

    class GlobalCallbackAdapter(private val callback: IWeWorkLinkSDK.CodeCallback) : WWLinkGlobalCallback {
        override fun onResult(errorCode: WWLinkGlobalErrorCode) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "WWLink SDK globalError:$errorCode", null, "WeWorkLinkSDK.kt", "onResult", 125)
            callback.onCode(errorCode.ordinal)
            WwLink.flushLog()
        }
    }

    /**
     * Null until setResultCallback runs; each call replaces the previous value. Only
     * DepartmentInfoAdapter reads it.
     */
    private var apiCallback: IWeWorkLinkSDK.ResultCallback? = null

    /**
     * Maps each constant one to one. The when has no else branch, so a constant added to the
     * library enum stops compilation until it is mapped here.
     */
    private fun toApiErrorCode(errorCode: WWLinkApiErrorCode): IWeWorkLinkSDK.ApiErrorCode {
        return when (errorCode) {
            WWLinkApiErrorCode.WWLinkApiErrorCode_OK -> IWeWorkLinkSDK.ApiErrorCode.Code_OK
            WWLinkApiErrorCode.WWLinkApiErrorCode_Not_Initialized -> IWeWorkLinkSDK.ApiErrorCode.Code_Not_Initialized
            WWLinkApiErrorCode.WWLinkApiErrorCode_Ticket_Invalid -> IWeWorkLinkSDK.ApiErrorCode.Code_Ticket_Invalid
            WWLinkApiErrorCode.WWLinkApiErrorCode_Openuserid_Invalid -> IWeWorkLinkSDK.ApiErrorCode.Code_Openuserid_Invalid
            WWLinkApiErrorCode.WWLinkApiErrorCode_LoginState_Invalid -> IWeWorkLinkSDK.ApiErrorCode.Code_LoginState_Invalid
            WWLinkApiErrorCode.WWLinkApiErrorCode_ERROR -> IWeWorkLinkSDK.ApiErrorCode.Code_ERROR
        }
    }

    /**
     * Exhaustive like toApiErrorCode: a new DepartmentScene value must be given a library scene
     * before this compiles.
     */
    private fun toDepartmentScene(scene: IWeWorkLinkSDK.DepartmentScene): WWLinkGetWWDepartmentInfoScene {
        return when(scene) {
            IWeWorkLinkSDK.DepartmentScene.SceneProfile -> WWLinkGetWWDepartmentInfoScene.WWLinkGetWWDepartmentInfoScene_Profile
            IWeWorkLinkSDK.DepartmentScene.SceneMemberList -> WWLinkGetWWDepartmentInfoScene.WWLinkGetWWDepartmentInfoScene_Memberlist
        }
    }

    /**
     * Arguments are positional, so their order must follow the library constructor's parameter
     * order field by field.
     */
    private fun toDepartmentTextData(textData: IWeWorkLinkSDK.TextData): WWLinkGetWWDepartmentInfoTextData {
        return WWLinkGetWWDepartmentInfoTextData(textData.textSizeSp, textData.textColor,
            textData.gravity, textData.typeface, textData.maxLine, textData.maxWidth, textData.maxHeight,
            textData.ellipsize, textData.movementMethod, textData.textMinWidth,
            textData.textMinHeight, textData.isSingleLine, textData.width, textData.height,
            textData.padding, textData.margin, textData.bgColor, textData.minWidth,
            textData.minHeight, textData.backgroundDrawable, textData.onClickListener,
            textData.visible)
    }

    override fun release() {
        WwLink.unInit()
    }

    override fun setResultCallback(callback: IWeWorkLinkSDK.ResultCallback) {
        apiCallback = callback
    }

    override fun login(userId: String?, callback: IWeWorkLinkSDK.StatusCallback) {
        WwLink.login(userId, LoginAdapter(callback))
    }

    /**
     * Forwards the id to WwLink.setDockerId; null is passed through as is.
     */
    override fun setUserId(userId: String?) {
        WwLink.setDockerId(userId)
    }

    override fun openProfile(context: Context, logDir: String, androidId: String) {
        WwLink.initWithLogDir(context, logDir, androidId)
    }

    /**
     * A null callback is handed to the library as null rather than wrapped. Any other callback
     * gets a new adapter on every call.
     */
    override fun setCodeCallback(callback: IWeWorkLinkSDK.CodeCallback?) {
        if (callback == null) {
            WwLink.registerGlobalCallback(null)
        } else {
            WwLink.registerGlobalCallback(GlobalCallbackAdapter(callback))
        }
    }

    override fun openDepartment(
        activity: Activity,
        selfOpenUserId: String,
        departmentId: Long,
        callback: IWeWorkLinkSDK.InfoCallback
    ) {
        // The Activity and ids go straight to showDocListWnd; results come back through
        // DocListAdapter.
        WwLink.showDocListWnd(activity, selfOpenUserId, departmentId, DocListAdapter(callback))
    }

    override fun openDepartmentPicker(
        activity: Activity,
        selfOpenUserId: String,
        departmentId: Long,
        openUserIds: List<String>,
        textData: IWeWorkLinkSDK.TextData,
        scene: IWeWorkLinkSDK.DepartmentScene,
        callback: IWeWorkLinkSDK.WeakCallback
    ) {
        // pendingValue is read from the proxy at the moment of the call. Passing this lets the
        // adapter reach apiCallback when the result arrives.
        WwLink.getWWDepartmentInfos(activity, selfOpenUserId, departmentId, openUserIds, toDepartmentTextData(textData),
            toDepartmentScene(scene), WeWorkLinkSDKProxy.pendingValue,
            DepartmentInfoAdapter(callback, this))
    }
}
