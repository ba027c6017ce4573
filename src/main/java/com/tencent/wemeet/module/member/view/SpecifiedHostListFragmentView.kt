/*
 * Shows a host-selection panel driven by a stateful view model (app metadata 277) and reports the
 * panel's wanted height to an optional listener. Attaching the view model sends action 1. Each new
 * value of the observed map property redraws the title, count, button label, optional subtitle and
 * user list. Tapping a row sends action 3 with that user's index, and the throttled button sends
 * action 2 with the selected user's index. After every redraw, a height is computed from the list
 * size and passed to the listener.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.meeting_ctrl.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.DensityUtil
import viewbinding.SpecifiedHostMembersBinding

@WemeetModule(name = "member")
class SpecifiedHostListFragmentView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), MVVMStatefulView {

    val binding = SpecifiedHostMembersBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(277)

    @VMProperty(name = RProp.SpecifiedHostVm_kShowPanelist)
    fun onShowSpecifiedHost(newValue: Variant.Map) {
        // The view is rendered from a copy of the incoming map.
        updateView(newValue.copy())
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        vm.handle(1)
    }


    /**
     * Stays null until setChangeHeightListener is called, and until then height updates are
     * dropped.
     */
    private var changeHeightListener: MemberPositionListener? = null

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
        binding.tvSpecified.setOnThrottleClickListener { submitSelectedHost() }
        binding.userListView.setOnItemClickCallback(object : SpecifiedHostListView.ItemClickListener {
            override fun onItemClick(position: Int, user: Variant.Map?) {
                // A click with no user data sends nothing to the view model.
                if (user == null) return
                val value = Variant.ofMap()
                value["select_user_index"] = user.getInteger("index")
                getViewModel<StatefulViewModel>().handle(3, value)
            }
        })

    }

    fun setChangeHeightListener(changeHeightListener: MemberPositionListener) {
        this.changeHeightListener = changeHeightListener
    }


    private fun updateView(params: Variant.Map) {
        // When the panel is not visible, the back button is clicked instead and the rest of the
        // view keeps its old content.
        if (!params["visiable"].asBoolean()) {
            binding.mBack.performClick()
            return
        }
        binding.specifiedGroup.visibility = View.VISIBLE

        binding.titleDes.text = params["title"].asString()
        binding.tvGuestNumbers.text = params["count"].asString()
        binding.tvSpecified.text = params["btn_title"].asString()
        var subTitle = params["sub_title"].asString()
        if ("" == subTitle) {
            binding.subTitleDesc.visibility = View.GONE
        } else {
            binding.subTitleDesc.visibility = View.VISIBLE
            binding.subTitleDesc.text = subTitle
        }

        val userList = mutableListOf<Variant.Map>()
        params["user_list"].asList().forEach {
            // An entry whose type is 3 is read as a bare integer and wrapped as a map with only an
            // "index" key, so the list view always gets maps; other entries are copied as maps.
            if (it.type() == 3) {
                userList.add(Variant.ofMap("index" to it.asInteger()))
            } else {
                userList.add(it.asMap().copy())
            }
        }
        val selectIndex = params.getInt("select_index")
        binding.userListView.setData(userList, selectIndex)
        // Runs after setData because the height depends on the adapter's item count.
        notifyHeightChanged()
    }

    private fun submitSelectedHost() {
        // With no selected item, the button does nothing.
        val selected = binding.userListView.selectItem ?: return
        val pos = Variant.ofInteger(selected.getInteger("index"))
        getViewModel<StatefulViewModel>().handle(2, pos)
    }

    // 不足 10 项时按条目数计算高度，否则传 -1
    fun notifyHeightChanged() {
        var targetUserCount = binding.userListView.adapter?.itemCount ?: 0
        val layoutHeight = if (targetUserCount < 10) {
            // Fewer than two rows still counts as two, so 0 items gives 210 + 52 × 2 = 314 dp,
            // while 5 items give 210 + 260 = 470 dp, converted to pixels.
            if (targetUserCount < 2) {
                targetUserCount = 2
            }
            DensityUtil.dpToPx(210f) + DensityUtil.dpToPx(52f) * targetUserCount
        } else {
            -1
        }
        changeHeightListener?.onPositionChanged(layoutHeight)
    }

}
