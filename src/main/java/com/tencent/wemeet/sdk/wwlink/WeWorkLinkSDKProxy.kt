/*
 * A singleton IWeWorkLinkSDK that delegates every method to one private WeWorkLinkSDKImpl, created
 * when the object is initialized. openProfile also flushes WwLink's log right after
 * initialization. The object also holds shared state: pendingValue, which the impl reads on each
 * department-picker call, and ViewRefs, which maps Views to Long ids through an
 * IndirectWeakRefTable.
 */
package com.tencent.wemeet.sdk.wwlink

import android.app.Activity
import android.content.Context
import android.view.View
import com.tencent.meeting.framework.R
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.getTagCompat
import com.tencent.wemeet.sdk.appcommon.reference.IndirectWeakRefTable
import com.tencent.wework.foundation.logic.WwLink
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkGlobalErrorCode

object WeWorkLinkSDKProxy : IWeWorkLinkSDK {
    private val impl : IWeWorkLinkSDK = createImpl()
    /**
     * The same ordinal that GlobalCallbackAdapter passes to onCode for this constant, so callers
     * can compare the codes they receive against it.
     */
    val invalidSdkCode = WWLinkGlobalErrorCode.WWLinkGlobalErrorCode_SDKCode_Invalid.ordinal
    /**
     * Starts empty. WeWorkLinkSDKImpl.openDepartmentPicker reads it on each call, so it must be
     * set before that call to take effect.
     */
    var pendingValue = ""

    object ViewRefs {
        /**
         * View弱引用表
         */
        private val refTable = IndirectWeakRefTable<View>()

        /**
         * A tag of 0 means no id has been assigned. check throws IllegalStateException if the view
         * already carries one. This method does not write the tag itself.
         */
        fun addViewRef(view: View): Long {
            check(getViewRef(view) == 0L)
            return refTable.add(view)
        }

        /**
         * apply runs remove after the lookup, so the id is dropped whether or not a View was
         * found, and each id can be taken once.
         */
        fun takeView(id: Long): View? {
            return (refTable.get(id) as View?)
            .apply {
                refTable.remove(id)
            }
        }

        /**
         * A view without this tag yields 0L.
         */
        fun getViewRef(view: View) = view.getTagCompat(R.id.tag_view_indirect_ref) as Long? ?: 0L
    }

    private fun createImpl(): IWeWorkLinkSDK {
        return WeWorkLinkSDKImpl()
    }

    override fun release() {
        impl.release()
    }

    override fun setResultCallback(callback: IWeWorkLinkSDK.ResultCallback) {
        impl.setResultCallback(callback)
    }

    override fun login(userId: String?, callback: IWeWorkLinkSDK.StatusCallback) {
        impl.login(userId, callback)
    }

    override fun setUserId(userId: String?) {
        impl.setUserId(userId)
    }

    /**
     * The log is flushed right after initialization so startup messages get written out.
     */
    override fun openProfile(context: Context, logDir: String, androidId: String) {
        impl.openProfile(context, logDir, androidId)
        WwLink.flushLog()
    }

    override fun setCodeCallback(callback: IWeWorkLinkSDK.CodeCallback?) {
        impl.setCodeCallback(callback)
    }

    override fun openDepartment(
        activity: Activity,
        selfOpenUserId: String,
        departmentId: Long,
        callback: IWeWorkLinkSDK.InfoCallback
    ) {
        impl.openDepartment(activity, selfOpenUserId, departmentId, callback)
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
        impl.openDepartmentPicker(activity, selfOpenUserId, departmentId, openUserIds, textData,
            scene, callback)
    }
}
