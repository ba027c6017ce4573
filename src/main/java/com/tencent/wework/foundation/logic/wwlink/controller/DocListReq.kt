/*
 * Holds the open user id and meeting id for a list request.
 */
package com.tencent.wework.foundation.logic.wwlink.controller

data class DocListReq(
    val openUserId: String,
    val meetingId: Long
)
