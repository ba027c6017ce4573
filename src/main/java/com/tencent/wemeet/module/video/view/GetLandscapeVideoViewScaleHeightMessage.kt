/*
 * Supplies, when invoked, a log line with the landscape video view's scaled height.
 */
package com.tencent.wemeet.module.video.view

private class GetLandscapeVideoViewScaleHeightMessage(private val result: Int) : () -> String {
    override fun invoke(): String {
        return "getLandscapeVideoViewScaleHeight:$result"
    }
}
