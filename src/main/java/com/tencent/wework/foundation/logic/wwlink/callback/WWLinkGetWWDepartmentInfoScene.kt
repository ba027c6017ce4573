/*
 * Scenes for a department-info request, each carrying a fixed Int data value, here 1 or 2.
 */
package com.tencent.wework.foundation.logic.wwlink.callback

enum class WWLinkGetWWDepartmentInfoScene(val data: Int) {

    WWLinkGetWWDepartmentInfoScene_Profile(1),              // 联系人名片

    WWLinkGetWWDepartmentInfoScene_Memberlist(2);           // 查看成员列表
}
