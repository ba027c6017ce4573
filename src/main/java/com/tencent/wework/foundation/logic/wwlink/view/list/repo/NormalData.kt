package com.tencent.wework.foundation.logic.wwlink.view.list.repo

/**
 * 正常数据
 */
data class NormalData(val data: Any?, val isLoadMore: Boolean) : ListEvent()
