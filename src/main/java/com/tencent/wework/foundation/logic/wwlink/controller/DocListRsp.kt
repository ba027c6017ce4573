/*
 * Holds a nullable RecordMessage array, a send flag and optional error text.
 */
package com.tencent.wework.foundation.logic.wwlink.controller

import app.protocol.RecordMessage

data class DocListRsp(
    val list: Array<RecordMessage>?,
    val iSend: Boolean,
    val errMsg: String? = null
)
