/*
 * Shows the local user's own webinar attendee entry as a menu dialog. User-info maps pushed to it
 * replace userInfo, while company-info tips are ignored. Three handlers are marked with
 * @VMProperty ids and only delegate to the base class.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.module.member.view.webinar.WebinarMapUserInfoView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "member")
class WebinarSelfAttendeeDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMenuDialogView(context, attrs, defStyleAttr), WebinarMapUserInfoView {

    /**
     * This id selects which view model backs the dialog.
     */
    override val viewModelType: Int = 960005714

    override fun updateUserInfo(item: Variant.Map) {
        // Each call replaces the previously stored map.
        userInfo = item
    }

    // 自己作为观众时不需要处理该回调
    override fun updateCompanyInfoTips(item: Variant.Map) {
    }

    @VMProperty(name = 460419)
    override fun onCompanyInfoTipsChanged(map: Variant.Map) {
        super.onCompanyInfoTipsChanged(map)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    @VMProperty(name = 1010331)
    override fun onUserInfoChanged(map: Variant.Map) {
        super.onUserInfoChanged(map)
    }

    @VMProperty(name = 648384)
    override fun updateMapUserInfo(map: Variant.Map) {
        super.updateMapUserInfo(map)
    }

}
