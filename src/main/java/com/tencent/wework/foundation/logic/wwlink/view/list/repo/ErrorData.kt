package com.tencent.wework.foundation.logic.wwlink.view.list.repo

/**
 * 加载错误
 */
data class ErrorData(val errorCode: Int, val errorMsg: Any?, val isLoadMore: Boolean) : ListEvent()
