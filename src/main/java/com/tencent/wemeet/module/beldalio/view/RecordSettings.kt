/*
 * Plain mutable holder of string, integer and boolean settings with no behavior; each field has a
 * default, so a new instance is usable at once and any caller may change any field.
 */
package com.tencent.wemeet.module.beldalio.view

class RecordSettings {
    var topic: String = ""
    var cause: String = ""
    var footer: String = ""
    /**
     * visible, muted and expanded start true, while every other flag starts false.
     */
    var visible: Boolean = true
    var text: String = ""
    var count: Int = 0
    var muted: Boolean = true
    var index: Int = 0
    var code: String = ""
    var key: String = ""
    var label: String = ""
    var title: String = ""
    /**
     * The only integer that starts nonzero, at 3; nothing here checks count or index against it.
     */
    var maxCount: Int = 3
    var expanded: Boolean = true
    var subtitle: String = ""
    var hint: String = ""
    var disabled: Boolean = false
    var locked: Boolean = false
    var loading: Boolean = false
    var description: String = ""
    var saved: Boolean = false
    var running: Boolean = false
    var dropped: Boolean = false
    var active: Boolean = false
    var changed: Boolean = false
    var summary: String = ""
    var message: String = ""
    var cached: Boolean = false
    var converted: Boolean = false
}
