package com.tencent.wework.foundation.logic.wwlink.view.list.repo

/**
 * 正常数据
 */
data class NormalData<T>(val data: T, val isLoadMore: Boolean) : ListEvent()
