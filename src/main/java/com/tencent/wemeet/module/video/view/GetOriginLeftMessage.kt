/*
 * Supplies, when invoked, a log line with the computed origin left value.
 */
package com.tencent.wemeet.module.video.view

private class GetOriginLeftMessage(private val result: Int) : () -> String {
    override fun invoke(): String {
        return "getOriginLeft:$result"
    }
}
