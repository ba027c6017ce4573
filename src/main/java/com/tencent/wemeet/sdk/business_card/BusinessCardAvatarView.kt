/*
 * Shows an avatar in one of three ways: an image loaded from a URL, the name as text, or the
 * default avatar drawable. setAvatar checks url first and then name, and toggles the visibility of
 * the inflated image and text views so that only one of them is shown. The text size follows the
 * view height divided by 3.5. It is recomputed whenever a name is shown and after each
 * configuration change.
 */
package com.tencent.wemeet.sdk.business_card

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.BusinessCardAvatarBinding
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.view.ViewUtils

class BusinessCardAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = BusinessCardAvatarBinding.inflate(LayoutInflater.from(context), this, true)
    
    
    /**
     * Before the first measure, measuredHeight is 0, so the height from the layout params is used
     * instead; for example, a height of 140 px gives 40 px text.
     */
    private val textSize get() = (if (measuredHeight == 0) layoutParams.height else measuredHeight) / 3.5f    
    private fun refreshTextSize() {
        binding.avatarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
    
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Posted to run later on the UI thread, so the height is read after the pending layout
        // pass rather than before it.
        post {
            refreshTextSize()
        }
    }
    
    fun setAvatar(url: String, name: String) {
        if (!TextUtils.isEmpty(url)) {
            ViewUtils.setVisible(binding.avatarImage, true)
            GlideImageLoader.loadImage(
                context,
                url,
                ImageViewTarget(
                    binding.avatarImage,
                    R.drawable.default_avatar_voip
                ),
                true,
                true,
                false
            )
            ViewUtils.setVisible(binding.avatarText, false)
            // Returning here skips the name branch, so a URL takes priority when both a URL and a
            // name are given.
            return
        }
        if (!TextUtils.isEmpty(name)) {
            ViewUtils.setVisible(binding.avatarText, true)
            binding.avatarText.text = name
            ViewUtils.setVisible(binding.avatarImage, false)
            refreshTextSize()
            return
        }
        // When url and name are both empty, the default drawable is set as the image background.
        ViewUtils.setVisible(binding.avatarImage, true)
        binding.avatarImage.setBackgroundResource(R.drawable.default_avatar_voip)
        ViewUtils.setVisible(binding.avatarText, false)
    }

    companion object
}
