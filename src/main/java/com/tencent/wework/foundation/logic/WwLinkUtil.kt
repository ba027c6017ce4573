/*
 * Turns meeting and user data into WWLinkService requests and applies returned text styling to a
 * WWTextView. Each request logs its inputs, then looks up WWLinkService.getCurrent() and, only if
 * one exists, builds a protocol message and hands it to the service with a callback.
 * fetchDocShareCode turns that callback API into a suspend function: DocShareCodeCallback resumes
 * the waiting coroutine with the two codes and the error message. applyTextData does not use the
 * service and copies each non-null field of a text-data object onto a view.
 */
package com.tencent.wework.foundation.logic

import android.view.ViewGroup

import com.tencent.wework.foundation.common.callback.ICommonPbDataCallback
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkGetWWDepartmentInfoScene
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkGetWWDepartmentInfoTextData
import com.tencent.wework.foundation.logic.wwlink.view.WWTextView

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import app.util.AppLogger
import app.util.TextHelper

import app.protocol.BlobRecord
import app.protocol.BytePair
import app.protocol.GetDocShareCodeRequest
import app.protocol.ItemListMessage
import app.protocol.TimedSample

/**
 * Request helpers for WWLinkService. When no current service exists, every call quietly does
 * nothing, except fetchDocShareCode, which returns empty codes.
 */
object WwLinkUtil {

    private const val TAG = "WwLinkUtil"

    /**
     * 获取文档短码，结果为 (短码1, 短码2, 错误信息)
     */
    suspend fun fetchDocShareCode(
        meetingId: Long,
        docId: ByteArray
    ): Triple<String, String, String> = suspendCoroutine { continuation ->

        AppLogger.logVerbose(
            TAG,
            "meetingId",
            meetingId,
            "docId",
            TextHelper.bytesToString(docId)
        )
        // apply returns the non-null service, so the elvis branch runs only when getCurrent() is
        // null, and the coroutine then resumes at once with three empty strings.
        WWLinkService.getCurrent()?.apply {
            // The continuation must be resumed exactly once; DocShareCodeCallback resumes on each
            // onResult, so a second onResult for the same request would throw
            // IllegalStateException.
            getDocShareCode(
                GetDocShareCodeRequest().apply {
                    // The document id goes into the bytes field and the meeting id into the long
                    // field of the request.
                    this.bytesTag2 = docId
                    this.longTag1 = meetingId
                },
                DocShareCodeCallback(continuation)
            )
        } ?: continuation.resume(Triple("", "", ""))
    }

    /**
     * 获取企业微信用户的部门信息，callback 为空时不发请求
     */
    fun fetchDepartmentInfo(
        meetingId: Long,
        openUserIds: List<String>,
        scene: WWLinkGetWWDepartmentInfoScene,
        ticket: String?,
        callback: ICommonPbDataCallback?
    ) {
        AppLogger.logVerbose(
            TAG,
            "meetingId=", meetingId,
            "openUserIds=", openUserIds,
            "ticket=", ticket
        )

        if (callback != null) {
            WWLinkService.getCurrent()?.apply {
                getWwUserInfo(ItemListMessage().apply {
                    sequence = meetingId

                    val records = mutableListOf<BlobRecord>()
                    // Each open user id becomes one BlobRecord holding its UTF-8 bytes, in list
                    // order; for example ["u1", "u2"] gives two records, and an empty list sends
                    // an empty items array.
                    openUserIds?.forEach {
                        val record = BlobRecord().apply {
                            data = it.toByteArray(charset = Charsets.UTF_8)
                        }
                        records?.add(record)
                    }
                    items = records.toTypedArray()

                    // The scene's data value travels in the count field, and a null ticket is sent
                    // as an empty byte array.
                    count = scene.data
                    data = (ticket ?: "").toByteArray(charset = Charsets.UTF_8)
                }, callback)
            }
        }
    }

    /**
     * 从 lastSeq 开始拉取会议列表数据，每次 20 条，callback 为空时不发请求
     */
    fun fetchChatHistory(
        selfOpenUserId: String,
        meetingId: Long,
        lastSeq: Long,
        callback: ICommonPbDataCallback?
    ) {
        AppLogger.logVerbose(
            TAG,
            "selfOpenUserId", selfOpenUserId,
            "meetingId", meetingId,
            "lastSeq", lastSeq
        )
        if (callback != null) {
            WWLinkService.getCurrent()?.apply {
                // The page size 20 goes into count, the starting sequence lastSeq into startTime
                // and the meeting id into endTime of the TimedSample passed to getDocList.
                getDocList(TimedSample().apply {
                    count = 20
                    startTime = lastSeq
                    endTime = meetingId
                }, callback)
            }
        }
    }

    /**
     * Each setter runs only when its field is non-null, so absent fields keep the view's current
     * value, and the same view is returned so calls can be chained.
     */
    fun applyTextData(
        targetView: WWTextView,
        textData: WWLinkGetWWDepartmentInfoTextData
    ): WWTextView {
        textData.textSizeSp?.also { targetView.setTextSize(it.toFloat()) }
        textData.textColor?.also { targetView.setTextColor(it.toInt()) }
        textData.gravity?.also { targetView.setGravity(it.toInt()) }
        textData.typeface?.also { targetView.setTypeface(it) }
        textData.maxLine?.also { targetView.setMaxLines(it.toInt()) }
        textData.ellipsize?.also { targetView.setEllipsize(it) }
        textData.movementMethod?.also { targetView.setMovementMethod(it) }
        textData.isSingleLine?.also { targetView.setIsSingleLine(it) }
        textData.maxWidth?.also { targetView.setMaxWidth(it.toInt()) }
        textData.maxHeight?.also { targetView.setMaxHeight(it.toInt()) }
        textData.textMinWidth?.also { targetView.setMinWidth(it.toInt()) }
        textData.textMinHeight?.also { targetView.setMinHeight(it.toInt()) }
        textData.bgColor?.also { targetView.setBackgroundColor(it.toInt()) }
        textData.backgroundDrawable?.also { targetView.setBackground(it) }
        textData.padding?.also {
            targetView.setPadding(
                it.left,
                it.top,
                it.right,
                it.bottom
            )
        }
        // Layout params are touched only when width, height or margin is given; existing
        // MarginLayoutParams, subclasses included, are edited in place, otherwise a new
        // MATCH_PARENT by WRAP_CONTENT set replaces the view's params and drops their other
        // values.
        if (textData.width != null || textData.height != null || textData.margin != null) {
            val lp = (targetView.layoutParams as? ViewGroup.MarginLayoutParams) ?: let {
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            textData.width?.also { lp.width = it.toInt() }
            textData.height?.also { lp.height = it.toInt() }
            textData.margin?.also {
                // Left and right are written to both the absolute margins and the relative ones,
                // with start taken from left and end from right.
                lp.leftMargin = it.left
                lp.rightMargin = it.right
                lp.marginStart = it.left
                lp.topMargin = it.top
                lp.marginEnd = it.right
                lp.bottomMargin = it.bottom
            }
            targetView.layoutParams = lp
        }
        // These set the view's minimum size, separately from textMinWidth and textMinHeight, which
        // went through setMinWidth and setMinHeight above.
        textData.minWidth?.also { targetView.setMinimumWidth(it.toInt()) }
        textData.minHeight?.also { targetView.setMinimumHeight(it.toInt()) }
        // also returns the listener, so the let branch runs only when no listener is given, and
        // then a view that has no click listener of its own is made non-clickable.
        textData.onClickListener?.also { targetView.setOnClickListener(it) }
            ?: let {
                if (!targetView.hasOnClickListeners()) {
                    targetView.setClickable(false)
                }
            }

        // Visibility is applied last, after all size and layout changes.
        textData.visible?.also { targetView.setVisibility(it.toInt()) }
        return targetView
    }

    /**
     * Maps one getDocShareCode result onto the suspended fetchDocShareCode call.
     */
    class DocShareCodeCallback(
        private val continuation: Continuation<Triple<String, String, String>>
    ) : ICommonPbDataCallback {
        override fun onResult(errCode: Int, errMsg: String?, pbData: ByteArray?) {
            AppLogger.logVerbose(TAG, "errCode", errCode, "errMsg", errMsg)
            // Only errCode 0 is parsed; any other code resumes with empty codes and errMsg, or an
            // empty string when errMsg is null.
            if (errCode == 0) {
                // 拿到文档短链成功
                try {
                    // A null first or second field turns into an empty string by way of an empty
                    // byte array, and a parse failure falls into the catch below and yields empty
                    // codes instead of propagating out of onResult.
                    val response = BytePair.parseFrom(pbData)
                    continuation.resume(
                        Triple(
                            TextHelper.bytesToString(response?.first ?: ByteArray(0)),
                            TextHelper.bytesToString(
                                response?.second ?: ByteArray(0)
                            ),
                            errMsg ?: ""
                        )
                    )
                } catch (ex: Exception) {
                    AppLogger.logError(TAG, "GetDocShareCode error", ex)
                    continuation.resume(
                        Triple(
                            "",
                            "",
                            errMsg ?: ""
                        )
                    )
                }
            } else {
                continuation.resume(
                    Triple(
                        "",
                        "",
                        errMsg ?: ""
                    )
                )
            }
        }

    }

}
