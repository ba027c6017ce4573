package app.model

/**
 * @param pageCount 页数
 * @param videoMode 视频布局模式
 * @param currentPage 当前页
 */
data class PageIndicatorUpdateEvent(
    val pageCount: Int,
    val videoMode: Int = 0,
    val currentPage: Int = -1
)
