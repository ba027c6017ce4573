/*
 * Two transition kinds, each carrying a fixed integer code: OPEN is 0 and CLOSE is 1.
 */
package com.tencent.wemeet.ktextensions

enum class TransitionType(val value: Int) {
    OPEN(0),
    CLOSE(1)
}
