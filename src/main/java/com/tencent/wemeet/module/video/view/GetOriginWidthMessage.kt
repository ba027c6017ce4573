/*
 * Supplies, when invoked, a log line labelled videoWidth with the width.
 */
package com.tencent.wemeet.module.video.view

private class GetOriginWidthMessage(private val videoWidth: Int) : () -> String {
    override fun invoke(): String {
        return "videoWidth:$videoWidth"
    }
}
