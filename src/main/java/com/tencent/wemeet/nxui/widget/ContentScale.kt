/*
 * Lists the scaling modes for fitting content into its bounds.
 */
package com.tencent.wemeet.nxui.widget

internal enum class ContentScale {
    None,
    Crop,
    Fit,
    FillHeight,
    FillWidth,
    Inside,
    FillBounds
}
