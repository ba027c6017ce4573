/*
 * Renders one selectable member row: a title, an optional subtitle, an avatar and a selection
 * icon. Each part is updated by its own view-model property handler. The view model drives all
 * display, and the row only sends data back through requestSelect. The content and selected-state
 * handlers set their views' state fully on each call.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import viewbinding.OpenAppShareSelectMemberItemBinding

@WemeetModule(name = "member")
class SelectMemberItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    private val binding: OpenAppShareSelectMemberItemBinding
    companion object {}

    init {
        binding = OpenAppShareSelectMemberItemBinding.inflate(LayoutInflater.from(context),this)
    }

    override val viewModelType get(): Int {
        return 753263892
    }

    /**
     * Hands the given data unchanged to this row's view model; nothing on screen changes until the
     * view model pushes new properties.
     */
    fun requestSelect(data: Variant){
        getViewModel().handle(830013794, data)
    }

    @VMProperty(name = 595687971)
    fun handleContent(data: Variant.Map) {
        binding.title.text = data.getString("title")
        // When the subtitle is absent or empty, its text is cleared as well as hidden, so a
        // previous value does not remain.
        if(data.has("sub_title") && data.getString("sub_title").isNotEmpty()) {
            binding.subTitle.text = data.getString("sub_title")
            binding.subTitle.visibility = VISIBLE
        }else {
            binding.subTitle.text = ""
            binding.subTitle.visibility = GONE
        }
    }

    @VMProperty(name = 269650047)
    fun handleIsSelect(isSelect: Boolean) {
        // Only the selected state flips here; which image the icon shows is set separately by
        // handleCheckEnable.
        binding.selectIcon.isSelected = isSelect
    }

    @VMProperty(name = 999861246)
    fun handleCheckEnable(selectType: Variant){
        when (selectType.asInteger()){
            0L->{
                binding.selectIcon.setImageResource(R.drawable.open_app_share_member_unselected_enable)
            }
            1L->{
                binding.selectIcon.setImageResource(R.drawable.open_app_share_member_unselected_enable)
            }
            2L->{
                binding.selectIcon.setImageResource(R.drawable.open_app_share_member_select_part)
            }
            3L->{
                binding.selectIcon.setImageResource(R.drawable.open_app_share_member_selected_enable)
            }
            4L->{
                binding.selectIcon.setImageResource(R.drawable.open_app_share_member_unselected_disable)
            }
            5L->{
                binding.selectIcon.setImageResource(R.drawable.open_app_share_member_selected_disable)
            }
        }
    }

    @VMProperty(name = 919171696)
    fun handleAvatarInfo(data: Variant.Map){
        // The avatar stays hidden unless visible is present and true.
        val isVisible = when (data.has("visible")) {
            true -> data.getBoolean("visible")
            else -> false
        }
        binding.avatarView.visibility = if (isVisible) VISIBLE else GONE
        // user_info is applied only when the avatar is visible; while it is hidden, the avatar
        // keeps whatever user it had before.
        if(isVisible && data.has("user_info")) {
            val avatarCfg = data.get("user_info").asMap()
            binding.avatarView.setUser(avatarCfg)
        }
    }

}
