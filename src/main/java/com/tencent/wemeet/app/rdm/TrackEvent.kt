/*
 * Holds an event name with an optional map of string parameters.
 */
package com.tencent.wemeet.app.rdm

class TrackEvent(eventName: String, params: Map<String, String>?) {

    // 事件名称
    val eventName = eventName

    // 事件内容
    val params = params
}
