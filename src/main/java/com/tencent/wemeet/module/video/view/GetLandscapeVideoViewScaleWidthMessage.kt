/*
 * Supplies, when invoked, a log line with the landscape video view's scaled width.
 */
package com.tencent.wemeet.module.video.view

private class GetLandscapeVideoViewScaleWidthMessage(private val result: Int) : () -> String {
    override fun invoke(): String {
        return "getLandscapeVideoViewScaleWidth:$result"
    }
}
