/*
 * Hand-raise tips row for a webinar member list, bound to view model type 201. Its VMProperty
 * methods receive the row's visibility, the tip text and the check button's text and color, and
 * write them into the inflated WebinarHandsUpTipsBinding. When its visibility changes, it asks the
 * WebinarBannerList it was added to to recompute separators.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding.WebinarHandsUpTipsBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import app.listcontrol.BottomSeparatorProvider

class WebinarMembersListHandupTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, BottomSeparatorProvider {

    private val binding = WebinarHandsUpTipsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set by WebinarBannerList.onViewAdded, and stays null when this view sits in any other
     * parent.
     */
    private var bannerList: WebinarBannerList? = null

    override val viewModelType: Int
        get() = 201

    /**
     * Has no separator of its own, so updateBottomSeparators leaves this row untouched.
     */
    override val bottomSeparator: View?
        get() = null

    @VMProperty(name = 572769)
    fun onTipsVisibleChanged(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "show = ${show}", null, "WebinarMembersListHandupTipsView.kt", "onTipsVisibleChanged", 33)
        ViewUtils.setVisible(this, show)
        // Runs after the visibility change so the list counts this row correctly, and does nothing
        // when the view is not inside a banner list.
        getBannerList()?.updateBottomSeparators()
    }

    @VMProperty(name = 936272)
    fun onBindTipsContent(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "WebinarMembersListHandupTipsView.kt", "onBindTipsContent", 40)
        // Only the main text field is read, and other entries in the map are ignored.
        val mainText = data.getString("MembersListRaiseHandTipsTipsContentFields_kStringMainText")
        binding.webinarListHandupTipsText.text = mainText
    }

    @VMProperty(name = 348191)
    fun onBindTipsButton(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "WebinarMembersListHandupTipsView.kt", "onBindTipsButton", 47)
        val mainText = data.getString("MembersListRaiseHandTipsCheckButtonUIFields_kStringMainText")
        // The integer value is used directly as a color int for setTextColor.
        val color = data.getInt("MembersListRaiseHandTipsCheckButtonUIFields_kIntegerMainTextColor")
        binding.webinarListHandupTipsQuery.text = mainText
        binding.webinarListHandupTipsQuery.setTextColor(color)
    }

    fun getBannerList(): WebinarBannerList? {
        return this.bannerList
    }

    override fun setBannerList(list: WebinarBannerList?) {
        this.bannerList = list
    }

}
