/*
 * Supplies, when invoked, a log line with the computed origin top value.
 */
package com.tencent.wemeet.module.video.view

private class GetOriginTopMessage(private val result: Int) : () -> String {
    override fun invoke(): String {
        return "getOriginTop:$result"
    }
}
