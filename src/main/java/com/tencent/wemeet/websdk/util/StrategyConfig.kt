/*
 * Holds the memory strategy that WebStrategyUtils reads: which StrategyWay to apply and two
 * thresholds in megabytes. The defaults are DEFAULT, 4096 total and 1024 available, and toString
 * labels the object WebStrategyWay.
 */
package com.tencent.wemeet.websdk.util

data class StrategyConfig(
    var way: StrategyWay = DEFAULT_STRATEGY_WAY,
    var totalMemoryLimit: Int = DEFAULT_TOTAL_MEMORY_LIMIT,
    var availMemoryLimit: Int = DEFAULT_AVAIL_MEMORY_LIMIT,
) {
    override fun toString(): String {
        return "WebStrategyWay(way=$way, totalMemoryLimit=$totalMemoryLimit, availMemoryLimit=$availMemoryLimit)"
    }

    companion object {
        /**
         * 默认策略
         */
        val DEFAULT_STRATEGY_WAY = StrategyWay.DEFAULT

        /**
         * 总内存下限 单位：M
         */
        val DEFAULT_TOTAL_MEMORY_LIMIT = 4 * 1024

        /**
         * 空闲内存 单位：M
         */
        val DEFAULT_AVAIL_MEMORY_LIMIT = 1024
    }
}
