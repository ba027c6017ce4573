/*
 * Shows an account card in the hosting activity's window and sends the user's taps to a view
 * model. The view model pushes card state into updateCardData, which fills the text, avatar and
 * product views and passes each entry of the "buttons" list to bindButton. bindButton styles
 * either the primary button or the "use current account" view, based on the action code. For the
 * primary button it also records the code in lastButtonAction, which the primary click listener
 * sends back later. onFinishInflate sets up the click listeners and the window layout.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import joinmeeting.binding.EnrollAccountCardBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.view.visible

/**
 * 云会议登录卡片
 * */
@WemeetModule(name = "join_meeting")
class MeetingEnrollAccountCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(1168378343)

    /**
     * Passing this view as the parent attaches the inflated card layout to this ConstraintLayout
     * when the view is constructed.
     */
    private val binding = EnrollAccountCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts at 0, so a tap on the primary button before any 159994 or 364334 entry has been bound
     * sends 0 to the view model.
     */
    private var lastButtonAction: Int = 0

    /**
     * Any entry whose action is not one of the three codes below changes nothing.
     */
    private fun bindButton(button: Variant.Map) {
        val buttonTitle = button.getString("MeetingWebActivityCardCardStateFields_kStringButtonTitle")
        val titleColor = button.resolveColor(context, "MeetingWebActivityCardCardStateFields_kStringButtonTitleColor")
        val background = button.resolveColor(context, "MeetingWebActivityCardCardStateFields_kStringButtonBackgroudColor")
        val buttonAction = button.getInt("MeetingWebActivityCardCardStateFields_kIntegerButtonAction")
        when (buttonAction) {
            159994,
            364334 -> {
                binding.tvSwitchOrLogin.text = buttonTitle
                binding.tvSwitchOrLogin.setTextColor(titleColor)
                // Recolouring the cornered drawable keeps the shape from the resource and takes
                // only the fill colour from the button data.
                val gradientDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.meeting_enroll_account_login_btn_corner_bg
                ) as GradientDrawable
                gradientDrawable.setColor(background)
                binding.tvSwitchOrLogin.background = gradientDrawable
                // The switch-account action hides the "use current account" option
                binding.tvUseCurrentAccount.visible =
                        buttonAction != 364334
                // Whichever of the two primary actions was bound last is the one a primary tap
                // reports.
                lastButtonAction = buttonAction
            }
            // This branch leaves lastButtonAction unchanged, because the "use current account"
            // listener always sends 498098 itself.
            498098 -> {
                binding.tvUseCurrentAccount.text = buttonTitle
                binding.tvUseCurrentAccount.setTextColor(titleColor)
                binding.tvUseCurrentAccount.setBackgroundColor(background)
                binding.tvUseCurrentAccount.visible = true
            }
        }
    }


    /**
     * Turns the activity window into a full-size, bottom-anchored, undimmed window with a
     * transparent background and status bar, so only the card's own views are drawn. A touch
     * outside the window finishes the activity.
     */
    private fun configureWindow() {
        val window = activity.window
        // The status bar colour set on the next line only takes effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        activity.window.setGravity(Gravity.BOTTOM)
        val windowLayoutParams = activity.window.attributes
        windowLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowLayoutParams.alpha = 1f
        windowLayoutParams.dimAmount = 0f
        // The changed attributes must be assigned back to the window before they apply.
        activity.window.attributes = windowLayoutParams
        activity.setFinishOnTouchOutside(true)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * The primary button sends whatever action was last bound to it, while the other two buttons
     * send fixed codes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.tvSwitchOrLogin.setOnThrottleClickListener {
            viewModel.handle(lastButtonAction)
        }
        binding.tvUseCurrentAccount.setOnThrottleClickListener {
            viewModel.handle(498098)
        }

        binding.ivClose.setOnThrottleClickListener {
            viewModel.handle(415719)
        }

        configureWindow()
    }

    /**
     * Receives the card state for property 258942. Each update rewrites the title, content,
     * nickname and channel text.
     */
    @VMProperty(name = 258942)
    fun updateCardData(value: Variant.Map) {
        val title = value.getString("MeetingWebActivityCardCardStateFields_kStringBasicInfoTitle")
        val content = value.getString("MeetingWebActivityCardCardStateFields_kStringBasicInfoContent")
        val nickName = value.getString("MeetingWebActivityCardCardStateFields_kStringBasicInfoDispalyName")
        val loginAccount = value.getString("MeetingWebActivityCardCardStateFields_kStringBasicInfoLoginChannel")
        // The product field is optional. A missing key becomes an empty string, which takes the
        // hiding branch below.
        val product = if (value.has("MeetingWebActivityCardCardStateFields_kStringBasicInfoProduct")) value.getString(
            "MeetingWebActivityCardCardStateFields_kStringBasicInfoProduct"
        ) else ""
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvNickName.text = nickName
        binding.tvAccountChannel.text = loginAccount
        if (product.isNotEmpty()) {
            binding.tvProduct.text = product
            binding.verticalDivider.visible = true
            binding.tvProduct.visible = true
        } else {
            // Hidden views are shown again when a later update brings a product.
            binding.verticalDivider.visible = false
            binding.tvProduct.visible = false
        }
        // The avatar URL is put into a temporary map and read back out before it is loaded into
        // ivAvatar.
        Variant.CREATOR.ofMap().apply {
            set("avatar", value.getString("MeetingWebActivityCardCardStateFields_kStringBasicInfoAvatarUrl"))
        }.also {
            binding.ivAvatar.setImageWithUrl(it.getString("avatar"))
        }
        // Entries are bound in list order. For example, 159994 followed by 364334 leaves
        // lastButtonAction at 364334 and hides "use current account", unless a later 498098 entry
        // shows it again.
        if (value.has("buttons")) {
            value.get("buttons").asList().map { it }.forEach { button ->
                bindButton(button)
            }
        }
    }
}
