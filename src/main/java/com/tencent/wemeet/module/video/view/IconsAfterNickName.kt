/*
 * Shows status icons after a member's name and updates them from that member's map. The
 * constructor inflates the binding's views into this layout and reads an end margin from XML
 * attributes. After XML inflation, onFinishInflate applies that margin to every child.
 * updateNetworkState picks the network icon from a numeric state and shows the focus icon when
 * spotlight is on. It then lets hideUserInfoIfNeeded hide the network icon whatever its state.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.module.video.databinding.IconsAfterNickNameBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.setMarginEnd
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "video")
class IconsAfterNickName @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = IconsAfterNickNameBinding.inflate(LayoutInflater.from(context), this)
    private var marginEnd: Int = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.IconsAfterNickName).apply {
            // The margin is 0 pixels when the attribute is absent. recycle returns the typed array
            // once the value has been read.
            marginEnd = getDimensionPixelSize(R.styleable.IconsAfterNickName_margin, 0)
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        children.forEach { it.setMarginEnd(marginEnd) }
    }

    fun updateNetworkState(user: Variant.Map) {
        val state = user.getInt("network_display_state_video")
        if (state != 0) {
            binding.networkQualityIcon.visibility = View.VISIBLE
        }
        // State 0 and unknown states hide the network icon
        when (state) {
            1 -> {
                binding.networkQualityIcon.setImageResource(R.drawable.network_quality_signal_great)
            }
            2 -> {
                binding.networkQualityIcon.setImageResource(R.drawable.network_quality_signal_normal)
            }
            3 -> {
                binding.networkQualityIcon.setImageResource(R.drawable.network_quality_signal_bad)
            }
            4 -> {
                binding.networkQualityIcon.setImageResource(R.drawable.network_quality_signal_disconnect)
            }
            else -> {
                binding.networkQualityIcon.visibility = View.GONE
            }
        }
        binding.memberFocusIcon.setVisible(user.getBoolean("spotlight_on"))

        // This runs last, so its hide wins over the state. For example, state 3 shows the
        // bad-signal icon, but with hide_member_user_info true the icon ends up GONE.
        hideUserInfoIfNeeded(user)

    }

    private fun hideUserInfoIfNeeded(map: Variant.Map) {
        if (map.getBoolean("hide_member_user_info")) {
            this.binding.networkQualityIcon.visibility = View.GONE
        }
    }


}
