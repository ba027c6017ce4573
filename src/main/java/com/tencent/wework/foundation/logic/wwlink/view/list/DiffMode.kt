/*
 * Holds two constants, UNIQUE and DATA, for choosing a diff mode.
 */
package com.tencent.wework.foundation.logic.wwlink.view.list

/**
 * 列表差异检测方式。
 */
enum class DiffMode {
    UNIQUE,
    DATA
}
