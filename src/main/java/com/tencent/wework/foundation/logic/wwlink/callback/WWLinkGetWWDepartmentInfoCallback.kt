/*
 * Delivers department-info results as a code, a message and a nullable string-keyed view map.
 */
package com.tencent.wework.foundation.logic.wwlink.callback

import android.view.View

interface WWLinkGetWWDepartmentInfoCallback {

    fun onResult(errorCode: WWLinkApiErrorCode, errorMsg: String, viewMap: Map<String, View>?)
}
