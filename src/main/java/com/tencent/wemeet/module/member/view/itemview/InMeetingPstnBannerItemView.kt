/*
 * A banner row that shows pending phone-dial-in invitation information from a view model and
 * forwards clicks back to it. onUiDataChanged applies the visibility and both texts from one map
 * update. A throttled click sends a single action to the view model. The banner list given by the
 * list container is only stored here.
 */
package com.tencent.wemeet.module.member.view.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.listcontrol.BottomSeparatorProvider
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarBannerList
import com.tencent.wemeet.sdk.view.ViewUtils
import viewbinding.WebinarPstnTipsBinding

@WemeetModule(name = "member")
class InMeetingPstnBannerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView, BottomSeparatorProvider {
    /**
     * Stored from the BottomSeparatorProvider callback; this view never reads it.
     */
    private var bannerList: WebinarBannerList? = null

    override fun setBannerList(list: WebinarBannerList?) {
        bannerList = list
    }
    /**
     * Inflated at construction with this view as parent, so the texts can be set before any
     * view-model update arrives.
     */
    private val binding = WebinarPstnTipsBinding.inflate(LayoutInflater.from(context), this)
    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(1121218230)
    }

    /**
     * onFinishInflate runs only when the view is inflated from XML, so a view built in code gets
     * no click handler.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnThrottleClickListener {
            getViewModel().handle(509069)
        }
    }

    /**
     * Visibility and both texts come from the same map, so one update switches the banner and its
     * content together.
     */
    @VMProperty(name = 812573)
    fun onUiDataChanged(map: Variant.Map){
        ViewUtils.setVisible(this, map.getBoolean("InvitingPstnMemberBannerUIDataFields_kBooleanIsShow"))
        binding.tvContent.setText(map.getString("InvitingPstnMemberBannerUIDataFields_kStringContentText"))
        binding.webinarPstnClickBtn.setText(map.getString("InvitingPstnMemberBannerUIDataFields_kStringCheckBtnText"))
    }



}
