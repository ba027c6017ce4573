/*
 * Hosts three alternative name badge layouts and shows at most one, chosen by a structure type
 * number in the UI map that the view model pushes through onUpdateUi. The chosen badge gets the
 * nickname, introduction and style from that map, and clicks on it go back to the view model as
 * one event. Meeting info given before a view model is attached is kept as a copy and replayed
 * from onViewModelAttached, so setSelfMeetingInfo can be called before or after attachment.
 */
package com.tencent.wemeet.components.namebadge

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.view.setVisible
import databinding.NameBadgeViewBinding
import style.NameBadgeStyleMapper

/** 姓名牌容器 */
class NameBadgeView : LinearLayoutCompat, MVVMView<StatefulViewModel> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val binding = NameBadgeViewBinding.inflate(LayoutInflater.from(context), this)

    private var structureType: Int? = null

    /**
     * Latest meeting info, kept so it can be sent again once a view model attaches.
     */
    private var selfMeetingInfo: Variant.Map? = null

    override val viewModelType: Int
        get() = 283

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Replays meeting info that arrived while no view model was attached; nothing is sent if
        // setSelfMeetingInfo was never called.
        selfMeetingInfo?.let {
            getViewModel<StatefulViewModel>().handle(228512, it)
        }
    }

    /**
     * A missing show flag counts as false, which hides the whole container and leaves the badges'
     * previous content untouched.
     */
    @VMProperty(name = 321401)
    @SuppressLint("ResourceType")
    fun onUpdateUi(newValue: Variant.Map) {
        // Field readers that fall back to a default when the key is absent
        fun Variant.Map.getBooleanOrFalse(key: String): Boolean = if (has(key)) getBoolean(key) else false
        fun Variant.Map.getMapOrNull(key: String): Variant.Map? = if (has(key)) getMap(key) else null
        fun Variant.Map.getStringOrEmpty(key: String): String = if (has(key)) getString(key) else ""
        fun Variant.Map.getIntOrZero(key: String): Int = if (has(key)) getInt(key) else 0

        val updateUiInfo = newValue.copy()
        val new = updateUiInfo.getBooleanOrFalse("NameBadgeItemUpdateUiFields_kBooleanNeedShow")
        if (new) {
            setVisible(true)
            val structureMap = updateUiInfo.getMapOrNull("style_content")
            val nickname = updateUiInfo.getStringOrEmpty("NameBadgeItemUpdateUiFields_kStringNickname")
            val introduction = updateUiInfo.getStringOrEmpty("NameBadgeItemUpdateUiFields_kStringIntroduction")
            // A missing style map gives null, and a map without the type key gives 0; neither
            // matches a branch below, so the container stays visible with every badge hidden.
            val structureType = structureMap?.getIntOrZero("style_structure_type")
            this.structureType = structureType
            // Every badge is hidden first, then only the badge for the current type is made visible.
            binding.b.setVisible(false)
            binding.c.setVisible(false)
            binding.d.setVisible(false)
            // Type 1 shows d, 2 shows c and 3 shows b; each branch applies the same text, style
            // and click wiring to its own badge.
            if (structureType == 1) {
                binding.d.setVisible(true)
                binding.d.setNameAndIntroduction(nickname, introduction)
                binding.d.setNameBadgeStyle(NameBadgeStyleMapper.toNameBadgeStyle(structureMap))
                // Both inner views of the shown badge report clicks through handleClickEvent, and
                // the listeners are set again on every update.
                binding.d.binding.b.setOnThrottleClickListener { handleClickEvent() }
                binding.d.binding.c.setOnThrottleClickListener { handleClickEvent() }
            } else if (structureType == 2) {
                binding.c.setVisible(true)
                binding.c.setNameAndIntroduction(nickname, introduction)
                binding.c.setNameBadgeStyle(NameBadgeStyleMapper.toNameBadgeStyle(structureMap))
                binding.c.binding.b.setOnThrottleClickListener { handleClickEvent() }
                binding.c.binding.c.setOnThrottleClickListener { handleClickEvent() }
            } else if (structureType == 3) {
                binding.b.setVisible(true)
                binding.b.setNameAndIntroduction(nickname, introduction)
                binding.b.setNameBadgeStyle(NameBadgeStyleMapper.toNameBadgeStyle(structureMap))
                binding.b.binding.b.setOnThrottleClickListener { handleClickEvent() }
                binding.b.binding.c.setOnThrottleClickListener { handleClickEvent() }
            }
        } else {
            setVisible(false)
        }
    }

    fun setSelfMeetingInfo(meetingInfo: Variant.Map) {
        // The copy is kept for replay on attach; when a view model is already attached, the map is
        // also sent at once, so it reaches the view model in either case.
        this.selfMeetingInfo = meetingInfo.copy()
        if (isViewModelAttached) {
            getViewModel<StatefulViewModel>().handle(228512, meetingInfo)
        }
    }

    /**
     * Sends two events in a fixed order: first one with no payload, then one carrying userInfo.
     */
    fun setUserInfo(userInfo: Variant.Map) {
        getViewModel<StatefulViewModel>().handle(582832)
        getViewModel<StatefulViewModel>().handle(
            262528,
            userInfo
        )
    }

    /**
     * Does nothing for a null receiver; otherwise sets the nickname, then the introduction.
     */
    private fun BaseNameBadgeView?.setNameAndIntroduction(nickname: String, introduction: String) {
        if (this != null) {
            setNickName(nickname)
            setIntroduction(introduction)
        }
    }

    /**
     * The one event sent for clicks on either inner view of the shown badge.
     */
    private fun handleClickEvent() {
        getViewModel<StatefulViewModel>().handle(1028395)
    }
}
