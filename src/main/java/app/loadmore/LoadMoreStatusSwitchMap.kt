/*
 * Maps each LoadMoreStatus ordinal to a small integer code, so a status can be switched on by
 * number.
 */
package app.loadmore

import com.chad.library.adapter.base.loadmore.LoadMoreStatus

/**
 * Notes : 加载更多状态转换表
 */
object LoadMoreStatusSwitchMap {
    /**
     * The array is sized from the enum, and any status not assigned below keeps the default 0.
     */
    @JvmField
    val switchMap = IntArray(LoadMoreStatus.values().size).apply {
        this[LoadMoreStatus.Complete.ordinal] = 1
        this[LoadMoreStatus.Loading.ordinal] = 2
        this[LoadMoreStatus.Fail.ordinal] = 3
        this[LoadMoreStatus.End.ordinal] = 4
    }
}
