/*
 * Supplies, when invoked, a log line under the getLandscapeVideoViewScaleHeight label with the
 * height.
 */
package com.tencent.wemeet.module.video.view

private class GetSimulatorLandscapeVideoViewScaleHeightMessage(private val result: Int) : () -> String {
    override fun invoke(): String {
        return "getLandscapeVideoViewScaleHeight:$result"
    }
}
