/*
 * Supplies, when invoked, a log line under the getLandscapeVideoViewScaleWidth label with the
 * width.
 */
package com.tencent.wemeet.module.video.view

private class GetSimulatorLandscapeVideoViewScaleWidthMessage(private val result: Int) : () -> String {
    override fun invoke(): String {
        return "getLandscapeVideoViewScaleWidth:$result"
    }
}
