/*
 * Turns a department-info response into a map from each record's header text to a WWTextView built
 * from its body and footer text and styled by WwLinkUtil.applyTextData.
 * WwLink.getWWDepartmentInfos creates both the map and this callback; onResult fills that same map
 * and hands it to the caller's callback. The activity is held weakly, so views are built only
 * while it is still alive.
 */
package com.tencent.wework.foundation.logic

import android.app.Activity
import android.view.View
import app.util.AppLogger
import app.util.TextHelper
import com.tencent.wework.foundation.common.callback.ICommonPbDataCallback
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkApiErrorCode
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkGetWWDepartmentInfoCallback
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkGetWWDepartmentInfoTextData
import com.tencent.wework.foundation.logic.wwlink.view.WWTextView
import java.lang.ref.WeakReference
import app.protocol.MessageList

internal class DepartmentInfoCallback(
    private val map: HashMap<String, View?>,
    private val weakActivity: WeakReference<Activity>,
    private val textData: WWLinkGetWWDepartmentInfoTextData,
    private val callback: WWLinkGetWWDepartmentInfoCallback?
) : ICommonPbDataCallback {

    override fun onResult(errCode: Int, errMsg: String?, rspData: ByteArray?) {
        // Any non-zero code ends here with a null map: only 300020101 is reported as
        // Ticket_Invalid and every other value as ERROR, with a message carrying the raw code,
        // e.g. "errorCode=5".
        if (errCode != 0) {
            if (errCode == 300020101) {
                AppLogger.logInfo("WwLink", "errCode", errCode, "errMsg", errMsg)
                callback?.onResult(
                    WWLinkApiErrorCode.WWLinkApiErrorCode_Ticket_Invalid,
                    "errorCode=$errCode",
                    null
                )
                return
            } else {
                AppLogger.logInfo("WwLink", "errCode", errCode, "errMsg", errMsg)
                callback?.onResult(
                    WWLinkApiErrorCode.WWLinkApiErrorCode_ERROR,
                    "errorCode=$errCode",
                    null
                )
                return
            }
        }
        // A failure while parsing or building views reports ERROR with "rsp parse error" and a
        // null map, even if some entries were already added.
        try {
            val rsp = MessageList.parseFrom(rspData)
            val tripleBlobRecordArr = rsp?.items ?: emptyArray()
            // Clearing first keeps only this response's entries if the same instance gets another
            // result; the caller receives this map instance itself.
            map.clear()
            for (tripleBlobRecord in tripleBlobRecordArr) {
                val string = TextHelper.bytesToString(tripleBlobRecord.body)
                val string2 = TextHelper.bytesToString(tripleBlobRecord.footer)
                val activity = weakActivity.get()
                // Once the activity has been collected, each header is still added but mapped to
                // null; two records and no activity give two keys with null values.
                if (activity != null) {
                    val textView = WWTextView(activity)
                    textView.setInternalText(string, string2)
                    map.put(
                        TextHelper.bytesToString(tripleBlobRecord.header),
                        WwLinkUtil.applyTextData(textView, textData)
                    )
                } else {
                    map.put(TextHelper.bytesToString(tripleBlobRecord.header), null)
                }
            }
            @Suppress("UNCHECKED_CAST")
            callback?.onResult(WWLinkApiErrorCode.WWLinkApiErrorCode_OK, "", map as Map<String, View>)
        } catch (e: Exception) {
            callback?.onResult(
                WWLinkApiErrorCode.WWLinkApiErrorCode_ERROR,
                "rsp parse error",
                null
            )
        }
    }
}
