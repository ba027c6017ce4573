/*
 * Lists five strategy choices. DEFAULT comes first, so its ordinal is 0.
 */
package com.tencent.wemeet.websdk.util

enum class StrategyWay {
    DEFAULT, TOTAL_LIMIT, AVAIL_LIMIT, IDLE_LIMIT, NOT_LIMIT
}
