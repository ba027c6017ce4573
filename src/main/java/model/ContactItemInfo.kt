package model

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * One company-contacts row (person or department) as the item views build it from their view
 * model maps and CompanyContactsItemBinder draws it. A color of -1 means unset.
 */
class ContactItemInfo {
    var selectType = 0
    var selectMode = false
    var selectBtnVisible = false
    var isDept = false

    /** Department name; person rows use name instead. */
    var userName = ""
    var name = ""
    var jobTitle = ""
    var department = ""

    /** Identity of the person (app_id, app_uid, nick_name, avatar_token...), also used for the avatar. */
    var userInfo: Variant.Map = Variant.ofMap()

    var showUserStatus = false
    var userStatusCode = ""
    var userStatusText = ""
    var userStatusColor = -1
    var userStatusBorderColor = -1
    var userStatusBgColor = -1
    var userStatusHPadding = 0.0
}
