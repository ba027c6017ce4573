/*
 * A banner bound to the app view model described by ViewModelMetadata.ofApp(280). When the view
 * model publishes its UI-data property, the banner takes the content text and button label from
 * the map, passes them to the base banner, and then shows or hides itself from the map's
 * "show_banner" flag.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.common.invite.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.view.PSTNBannerView
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "invite")
class PSTNInBannerView : PSTNBannerView, MVVMStatefulView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.ofApp(280)
    }

    @VMProperty(name = RProp.PstnBannerVm_kUiData)
    fun onUpdateUI(bannerInfo: Variant.Map) {
        val content = bannerInfo.getString("content")
        val button = bannerInfo.getString("button")
        onBannerInfoChanged(content, button, true)

        // Visibility is set after the text, so the banner appears with the new content already in
        // place.
        ViewUtils.setVisible(this, bannerInfo.getBoolean("show_banner"))
    }

}
