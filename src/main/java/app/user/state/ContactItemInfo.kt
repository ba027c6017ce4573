/*
 * Holds mutable display and data fields for one contact entry. width, height and code start at -1,
 * and user must be assigned before it is read.
 */
package app.user.state

import com.tencent.wemeet.sdk.appcommon.Variant

class ContactItemInfo {
    var width = -1
    var height = -1
    var visible = false
    var enabled = false
    var selected = false
    var loading = false
    var sortOrder = 0
    var ratio = 0.0

    lateinit var user: Variant.Map
    var title = ""
    var subtitle = ""
    var description = ""
    var extra = ""
    var tag = ""
    var code = -1
}
