/*
 * Dialog view built on BaseMenuDialogView that hands user-info and company-tip updates to the
 * default implementations in WebinarVirtualUserInfoView. The VMProperty annotations route
 * view-model property changes into those defaults. Incoming user maps are kept in userInfo, while
 * company tips are dropped.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.module.member.view.webinar.WebinarVirtualUserInfoView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "member")
open class WebinarAttendeeDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseMenuDialogView(context, attrs, defStyle), WebinarVirtualUserInfoView {
    override val viewModelType: Int = 1102831517

    /**
     * Keeps the latest user map in the inherited userInfo field.
     */
    override fun updateUserInfoMap(item: Variant.Map) { userInfo = item }
    /**
     * Company tips have no display here, so this does nothing.
     */
    override fun updateCompanyInfoTips(item: Variant.Map) {}

    @VMProperty(name = 815345)
    override fun onCompanyInfoTipsChanged(map: Variant.Map) {
        // The qualified super call selects the interface's implementation.
        super<WebinarVirtualUserInfoView>.onCompanyInfoTipsChanged(map)
    }

    @VMProperty(name = 918044)
    override fun onUserInfoChanged(map: Variant.Map) {
        super<WebinarVirtualUserInfoView>.onUserInfoChanged(map)
    }

    override fun onViewModelCreated(model: StatefulViewModel) {
        super<WebinarVirtualUserInfoView>.onViewModelCreated(model)
    }
}
