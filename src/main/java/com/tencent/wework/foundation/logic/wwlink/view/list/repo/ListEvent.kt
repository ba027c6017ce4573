/*
 * The base type posted on the list's LiveData; NormalData and ErrorData extend it.
 */
package com.tencent.wework.foundation.logic.wwlink.view.list.repo

/**
 * 列表事件，用于更新列表状态
 */
abstract class ListEvent {
    companion object
}
