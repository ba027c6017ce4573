/*
 * Supplies, when invoked, a log line with the computed origin right value.
 */
package com.tencent.wemeet.module.video.view

private class GetOriginRightMessage(private val result: Int) : () -> String {
    override fun invoke(): String {
        return "getOriginRight:$result"
    }
}
