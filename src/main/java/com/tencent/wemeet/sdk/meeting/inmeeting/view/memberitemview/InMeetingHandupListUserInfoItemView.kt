/*
 * Renders one row of the raised-hand list from a user map that the view model pushes to it. The
 * owner calls setUserIndexValue with a row index and role, and that request reaches the view model
 * only once one is attached. The view model answers through onUserInfoChanged, which fills the
 * name, the optional remark and the avatar. The binding is created in onFinishInflate, so the view
 * must be inflated from layout before any user data arrives.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.memberitemview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

import app.binding2.HandupListItemBinding
import com.tencent.wemeet.sdk.meeting.bindUserInfo
import com.tencent.wemeet.sdk.meeting.refresh

@WemeetModule(name = "app")
class InMeetingHandupListUserInfoItemView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(ctx, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    private lateinit var binding: HandupListItemBinding

    override val viewModelType: Int
        get() = 195

    /**
     * Falls back to an empty string when the key is absent, so a missing field shows as blank text
     * instead of reaching getString.
     */
    private fun getStringOrEmpty(map:Variant.Map,key:String) :String{
        if(map.has(key)){
            return map.getString(key)
        }
        return ""
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = HandupListItemBinding.bind(this)
    }

    /**
     * Null until the first onUserInfoChanged call; after that it holds a copy of the most recent
     * user map.
     */
    var userInfo : Variant.Map? = null

    @VMProperty(name = 592660)
    fun onUserInfoChanged(item: Variant.Map) {

        userInfo = item.copy()

        val name = getStringOrEmpty(item,"nickname")
        val nameRemark = getStringOrEmpty(item,"remark")

        binding.tvUserName.text = name
        binding.tvRemark.text = nameRemark

        // A map without "remark" gives "", so the remark label is hidden rather than left showing
        // as an empty gap.
        if(TextUtils.isEmpty(nameRemark)) {
            binding.tvRemark.visibility =  GONE
        }else{
            binding.tvRemark.visibility = VISIBLE
        }

        // The avatar is bound to the same map and then refreshed to redraw it.
        binding.ivAvatar.bindUserInfo(item)
        binding.ivAvatar.refresh()
    }

    fun setUserIndexValue(index: Int,type: Int) {
        // When no view model is attached the request is dropped, not queued, so the row stays
        // empty until this is called again.
        if(isViewModelAttached()) {
            val param = Variant.newMap()
            param.set("RaiseHandListItemGetUserInfoAtIndexFields_kIntegerIndex", index)
            param.set("RaiseHandListItemGetUserInfoAtIndexFields_kIntegerUserRole", type)
            viewModel.handle(557993, param)
        }
    }

}
