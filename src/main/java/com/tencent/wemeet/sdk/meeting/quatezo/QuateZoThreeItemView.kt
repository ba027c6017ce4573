/*
 * Renders an award card with a title, content text, a background and exactly three clickable
 * icons, all driven by a view model map. The view model first raises the preload property, and the
 * view answers by requesting the three-item data. That data arrives later through onReceiveData.
 * Each icon then gets a listener that reports its own item's url and id with the main-button
 * action. A list of any other length is logged and closes the hosting activity. The close button
 * is wired only once a model is attached.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.after_meeting_award.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.binding2.QuateZoThreeItemBinding

@WemeetModule(name = "app")
class QuateZoThreeItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    private val binding: QuateZoThreeItemBinding =
        QuateZoThreeItemBinding.inflate(LayoutInflater.from(context), this)

    @VMProperty(name = WRViewModel.Prop_QuateZoAward_kPreLoadDataByStyle)
    fun onPreLoadDataByStyle() {
        getViewModel().handle(WRViewModel.Action_QuateZoAward_kLoadQuateZoThreeItemData)
    }

    @VMProperty(name = WRViewModel.Prop_QuateZoAward_kMapData)
    fun onReceiveData(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "on receive after meeting three item data:$data", null,
            "QuateZoThreeItemView.kt", "onReceiveData", 42
        )
        binding.title.text = data.getString("QuateZoAwardDataFields_kStringTitle")
        binding.title.setTextColor(
            data.getString("QuateZoAwardDataFields_kStringTitleColor").toColorOrDefault()
        )
        binding.content.text = data.getString("QuateZoAwardDataFields_kStringContent")
        binding.content.setTextColor(
            data.getString("QuateZoAwardDataFields_kStringContentColor").toColorOrDefault()
        )
        // Unlike the finish guide, no placeholder or error drawable is given, so a failed load
        // leaves the card without a background image.
        Glide.with(context).load(data.getString("QuateZoAwardDataFields_kStringBackgroundUrl"))
            .into(binding.cardBg)
        val itemList = data.get("QuateZoAwardDataFields_kStringItemList").asList()
        // The three icons are fixed views, so the list must match them exactly. For example, a
        // list of 2 or 4 entries skips all icon setup and ends the screen.
        if (itemList.sizeDeprecated() == 3) {
            val imageIconList: MutableList<ImageView> =
                mutableListOf(binding.firstIcon, binding.secondIcon, binding.thirdIcon)
            // Position maps directly to icon: item 0 goes to firstIcon, 1 to secondIcon and 2 to
            // thirdIcon.
            for (index in 0 until itemList.sizeDeprecated()) {
                val itemData = itemList[index].asMap()
                val imageIcon = imageIconList[index]
                // setOnClickListener replaces any earlier listener. After a new data push, a click
                // always reports the item from the latest map.
                imageIcon.setOnClickListener(ItemClickListener(itemData.copy()))
                Glide.with(context)
                    .load(itemData.getString("QuateZoAwardDataFields_kStringIvBackgroundUrl"))
                    .into(imageIcon)
            }
        } else {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "after meeting three item must have three item", null,
                "QuateZoThreeItemView.kt", "onReceiveData", 63
            )
            // The hosting activity is closed through getActivity(), so the user never sees a card
            // with missing icons.
            getActivity().finish()
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        binding.btnClose.setOnClickListener {
            getViewModel().handle(WRViewModel.Action_QuateZoAward_kClickCloseButton)
        }
    }

    override val viewModelType get() = 160

    /**
     * An inner class so that onClick can reach the outer view's getViewModel(). On click it sends
     * the main-button action with a two-entry map of the stored item's open URL and id.
     */
    private inner class ItemClickListener(private val itemMap: Variant.Map) : View.OnClickListener {
        override fun onClick(v: View?) {
            getViewModel().handle(
                WRViewModel.Action_QuateZoAward_kClickMainButton,
                Variant.CREATOR.ofMap(
                    "url" to itemMap.getString("QuateZoAwardDataFields_kStringOpenUrl"),
                    "id" to itemMap.getString("QuateZoAwardDataFields_kStringId")
                )
            )
        }
    }
}
