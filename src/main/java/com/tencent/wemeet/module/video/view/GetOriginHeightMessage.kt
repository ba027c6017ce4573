/*
 * Supplies, when invoked, a log line labelled videoHeight with the height.
 */
package com.tencent.wemeet.module.video.view

private class GetOriginHeightMessage(private val videoHeight: Int) : () -> String {
    override fun invoke(): String {
        return "videoHeight:$videoHeight"
    }
}
