package com.tencent.wemeet.nxui.widget

/**
 * 混合模式是颜色间的计算过程。不同混合模式有不同计算规则。
 * 混合颜色对应从像素索引图片获取到的原颜色。
 * 叠底颜色对是已有的画板颜色。
 * 叠底颜色与混合颜色计算产生的新颜色覆盖已有画板颜色。
 */
internal enum class BlendMode {
    /**
     * Callers may depend on the constant names and on their order through name and ordinal, so add
     * new modes at the end and do not rename existing ones.
     */
    kClear,

    /** 直接输出混合颜色 */
    kSrc,

    /** 叠底颜色把混合颜色混合出来，并将该混合结果作为最终颜色输出 */
    kSrcOver,

    /** 混合颜色把叠底颜色混合出来，并将该混合结果作为最终颜色输出 */
    kDstOver,

    /** 混合颜色被叠底颜色所掩盖，保留与叠底颜色重叠的混合颜色部分，其余混合颜色变成透明 */
    kSrcIn,

    /** 叠底颜色被混合颜色所掩盖，保留与混合颜色重叠的叠底颜色部分，其余叠底颜色变成透明 */
    kDstIn,

    /** 输出混合颜色未与叠底颜色重叠的部分，其余部分（叠底颜色和两者重叠部分）变成透明 */
    kSrcOut,

    /** 输出叠底颜色未与混合颜色重叠的部分，其余部分（混合颜色和两者重叠部分）变成透明 */
    kDstOut,

    /** 保留混合颜色与叠底颜色的重叠部分，将其和未重叠的叠底颜色部分作为最终颜色输出 */
    kSrcAtop,

    /** 保留叠底颜色与混合颜色的重叠部分，将其和未重叠的混合颜色部分作为最终颜色输出 */
    kDstAtop,

    /** 输出混合颜色和叠底颜色未重叠的部分，其余部分（混合颜色和叠底颜色重叠部分）变成透明 */
    kXor,

    /** 将混合颜色和叠底颜色简单相加后输出 */
    kPlus,

    /** 将混合颜色和叠底颜色简单相乘后输出 */
    kModulate,

    /** 反向颜色叠底后输出 Multiplies the inverse of the destination by the inverse of the source. */
    kScreen,

    /** 根据背景颜色叠底或是透过实色 */
    kOverlay,

    /** 根据每个颜色通道，取混合颜色和叠底颜色中较暗的颜色 */
    kDarken,

    /** 根据每个颜色通道，取混合颜色和叠底颜色中较亮的颜色 */
    kLighten,
}
