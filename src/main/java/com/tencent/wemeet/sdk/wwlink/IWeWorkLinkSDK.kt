/*
 * Declares the contract for a link SDK. Callers register a ResultCallback and a CodeCallback, log
 * in with a ticket, set a user id, and open department, profile or department-picker screens. Each
 * operation reports back through its own callback interface, and release ends use of the SDK.
 */
package com.tencent.wemeet.sdk.wwlink

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.MovementMethod
import android.view.Gravity
import android.view.View
import java.lang.ref.WeakReference

interface IWeWorkLinkSDK {
    /**
     * 设置结果回调
     */
    fun setResultCallback(resultCallback: ResultCallback)

    /**
     * 登录，结果通过回调返回
     */
    fun login(ticket: String?, callback: StatusCallback)

    /**
     * 设置用户 id
     */
    fun setUserId(openUserId: String?)

    /**
     * 设置 code 回调函数
     */
    fun setCodeCallback(callback: CodeCallback?)

    /**
     * 打开指定的部门 id
     */
    fun openDepartment(
        activity: Activity,
        openCorpId: String,
        departmentId: Long,
        callback: InfoCallback
    )

    /**
     * 打开指定的用户界面
     */
    fun openProfile(
        context: Context,
        openCorpId: String,
        openUserId: String
    )

    /**
     * 打开部门选择器
     */
    fun openDepartmentPicker(
        activity: Activity,
        openCorpId: String,
        selectDeptId: Long,
        disableDepartmentIds: List<String>,
        customData: TextData,
        scene: DepartmentScene,
        listener: WeakCallback
    )

    fun release()

    /**
     * 结果 code
     */
    enum class ApiErrorCode {
        // These codes reach callers only through ResultCallback. StatusCallback, CodeCallback and
        // InfoCallback pass plain Int codes, and this interface does not fix any mapping between
        // those ints and these entries.
        Code_OK,
        Code_Not_Initialized,
        Code_LoginState_Invalid,
        Code_Openuserid_Invalid,
        Code_ERROR,
        Code_Ticket_Invalid
    }

    /**
     * 回调结果
     */
    interface ResultCallback {
        fun onResult(errorCode: ApiErrorCode, errorMsg: String?)
    }

    /**
     * 场景枚举
     */
    enum class DepartmentScene {
        /**
         * openDepartmentPicker takes this as its scene argument.
         */
        SceneProfile,
        SceneMemberList
    }

    /**
     * 回调状态
     */
    interface StatusCallback {
        fun onStatus(errorCode: Int)
    }

    /**
     * 回调 code
     */
    interface CodeCallback {
        fun onCode(code: Int)
    }

    /**
     * 回调信息
     */
    interface InfoCallback {
        /**
         * The three ids are nullable, so handlers must accept a null for any of them.
         */
        fun onInfo(code: Int, openCorpId: String?, openUserId: String?, openDepartmentId: String?, setDisplay: Boolean)
    }

    /**
     * 以弱引用持有对象的事件回调
     */
    abstract class WeakCallback(referent: Any?) {
        /**
         * Holding referent through a WeakReference means this callback does not keep it alive.
         * Once the referent is collected, ref.get() returns null.
         */
        val ref: WeakReference<Any?> = WeakReference(referent)
        /**
         * referent comes separately from ref, so handlers need not rely on the weak reference still
         * resolving.
         */
        abstract fun onEvent(code: Int, msg: String?, params: Map<*, *>?, referent: Any?)
    }

    /**
     * Every field defaults to null except gravity, which defaults to Gravity.START, so even
     * TextData() carries a gravity. Being a data class, copy(textColor = x) changes one field and
     * keeps the rest.
     */
    data class TextData(
        val textSizeSp: Int? = null,
        val textColor: Int? = null,
        val gravity: Int? = Gravity.START,
        val typeface: Typeface? = null,
        val maxLine: Int? = null,
        val maxWidth: Int? = null,
        val maxHeight: Int? = null,
        val ellipsize: TextUtils.TruncateAt? = null,
        val movementMethod: MovementMethod? = null,
        val textMinWidth: Int? = null,
        val textMinHeight: Int? = null,
        val isSingleLine: Boolean? = null,
        val width: Int? = null,
        val height: Int? = null,
        val padding: Rect? = null,
        val margin: Rect? = null,
        val bgColor: Int? = null,
        val minWidth: Int? = null,
        val minHeight: Int? = null,
        val backgroundDrawable: Drawable? = null,
        val onClickListener: View.OnClickListener? = null,
        val visible: Int? = null
    )
}
