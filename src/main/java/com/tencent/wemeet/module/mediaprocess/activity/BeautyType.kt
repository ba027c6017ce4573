package com.tencent.wemeet.module.mediaprocess.activity

/**
 * The type value is the number exchanged with the view model; keep each value stable when
 * reordering or adding entries.
 */
enum class BeautyType(val type: Int) {
    // 美颜
    Beauty(0),

    // 滤镜
    Filter(1),

    // 挂件
    Pendant(2),

    // 视频装饰
    VideoDecoration(3);
}
