/*
 * Fetches document lists for DocListFragment through WwLinkUtil.fetchChatHistory and decodes the
 * returned bytes as a BatchRequest. A refresh always starts from version 0, while load-more starts
 * from lastVersion, the timestamp of the last response that parsed. Since this is a singleton
 * object, that cursor is shared by every caller. Every outcome goes through the success callback:
 * a parsed list, an empty response on a parse failure, or an empty response with the server
 * message when the error code is non-zero.
 */
package com.tencent.wework.foundation.logic.wwlink.controller

import app.protocol.BatchRequest
import app.util.AppLogger
import com.tencent.wework.foundation.common.callback.ICommonPbDataCallback
import com.tencent.wework.foundation.logic.WwLinkUtil
import com.tencent.wework.foundation.logic.wwlink.view.list.repo.ListRepository

object DocListRepo: ListRepository<DocListRsp>() {
    /**
     * Load-more cursor. It changes only after a response parses, so a failed or unparseable
     * response leaves it unchanged.
     */
    private var lastVersion: Long = 0L

    override fun fetch(
        k: Any?,
        isLoadMore: Any?,
        callback: (DocListRsp) -> Unit,
        errorCallback: (Any?, Any?) -> Unit
    ) {
        // The key is cast to a nullable DocListReq. isLoadMore is passed along but never read.
        loadMoreData(k as DocListReq?, isLoadMore, callback, errorCallback)
    }

    override fun refresh(
        k: Any?,
        callback: (DocListRsp) -> Unit,
        errorCallback: (Any?, Any?) -> Unit
    ) {
        requestData(k as DocListReq, callback, errorCallback)
    }

    fun loadMoreData(
        k: DocListReq?,
        isLoadMore: Any?,
        callback: (DocListRsp) -> Unit,
        errorCallback: (Any?, Any?) -> Unit
    ) {
        // With a null request, nothing is sent and no callback runs.
        k?.let {
            WwLinkUtil.fetchChatHistory(k.openUserId, k.meetingId, lastVersion,
                object : ICommonPbDataCallback {
                    override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
                        AppLogger.logVerbose("DocListRepo", "loadMoreData errCode", errCode, "errMsg", errMsg)
                        if (errCode == 0) {
                            try {
                                val response = BatchRequest.parseFrom(data)
                                lastVersion = response.timestamp
                                // A missing item array becomes an empty one, so the callback
                                // always receives a non-null array after a successful parse.
                                val docList = response.items ?: emptyArray()
                                AppLogger.logVerbose("DocListRepo", "loadMoreData docList.size", docList.size)
                                callback(DocListRsp(docList, response.enabled))
                            } catch (e: Exception) {
                                AppLogger.logError("DocListRepo", "loadMoreData GetDocList error", e)
                                callback(DocListRsp(null, false))
                            }
                        } else {
                            // A non-zero code carries the server message through to the fragment's
                            // empty view.
                            callback(DocListRsp(null, false, errMsg))
                        }
                    }
                })
        }
    }

    /**
     * Always asks from version 0 and resets lastVersion from the new response, so later load-more
     * calls continue from this first page.
     */
    fun requestData(k: DocListReq, callback: (DocListRsp) -> Unit, errorCallback: (Any?, Any?) -> Unit) {
        WwLinkUtil.fetchChatHistory(k.openUserId, k.meetingId, 0L,
            object : ICommonPbDataCallback {
                override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
                    AppLogger.logVerbose("DocListRepo", "requestData errCode", errCode, "errMsg", errMsg)
                    if (errCode == 0) {
                        try {
                            val response = BatchRequest.parseFrom(data)
                            lastVersion = response.timestamp
                            val docList = response.items ?: emptyArray()
                            AppLogger.logVerbose("DocListRepo", "requestData docList.size", docList.size)
                            callback(DocListRsp(docList, response.enabled))
                        } catch (e: Exception) {
                            AppLogger.logError("DocListRepo", "requestData GetDocList error", e)
                            callback(DocListRsp(null, false))
                        }
                    } else {
                        callback(DocListRsp(null, false, errMsg))
                    }
                }
            })
    }
}
