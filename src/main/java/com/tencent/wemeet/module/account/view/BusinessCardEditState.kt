/*
 * Plain mutable holder for one item's edit state; both indexes default to -1.
 */
package com.tencent.wemeet.module.account.view

class BusinessCardEditState {

    // 是否选中
    var checked = false

    // 当前选中的项目下标
    var selectedIndex = -1

    // 标题
    var title = ""

    // 输入内容
    var content = ""

    var position = -1
}
