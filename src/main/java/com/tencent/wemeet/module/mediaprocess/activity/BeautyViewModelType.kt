package com.tencent.wemeet.module.mediaprocess.activity

/**
 * 视频美化列表ViewModel内部Method 类型
 */
enum class BeautyViewModelType(val type: Int) {
    /**
     * The type value is passed as the method selector, so entries must keep these numbers.
     */
    Normal(0),   // 正常刷新
    LoadMore(1), // 加载更多
}
