/*
 * Plays a PAG animation in a list row and replaces its first image layer with a generated avatar:
 * a square in a fixed blue with the trimmed name centred in white. onPrepareFile reads
 * "avatar_name" from the params, with an empty string when missing. createAvatarBitmap builds that
 * bitmap and keeps it for reuse while the same trimmed name comes back. The two layout callbacks
 * size the view from two different dimension resources.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.components.pag.view.WemeetPAGView
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.itemview.ItemViewLayoutListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DimenUtil

import org.libpag.PAGFile
import org.libpag.PAGImage

/**
 * 交互动画播放器，用来接管动画的播放及动画素材的替换
 */
@WemeetModule(name = "member")
class InteractiveAnimPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    WemeetPAGView(context, attrs, defStyleAttr),
    ItemViewLayoutListener {

    private var avatarBitmap: Bitmap? = null
    private var avatarName: String? = null

    /**
     * Returns the kept bitmap when the trimmed name matches the stored one; otherwise recycles it
     * and draws a new one.
     */
    private fun createAvatarBitmap(avatarName: String?): Bitmap? {
        if (null == this.avatarName) {
            this.avatarName = avatarName
        }
        val name = avatarName
        if (this.avatarName != null && this.avatarName == name?.trim()?.toString() && null != avatarBitmap) {
            return avatarBitmap
        }
        avatarBitmap?.recycle()
        this.avatarName = avatarName?.trim()?.toString()
        val avatarSize = resources.getDimensionPixelSize(R.dimen.floating_emoji_anim_po_size)
        val avatarBitmap = Bitmap.createBitmap(avatarSize, avatarSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(avatarBitmap)
        val color = Color.parseColor("#006FFF")
        // 背景色
        canvas.drawColor(color)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.textSize = DimenUtil.dp(12f).toFloat()
        paint.textAlign = Paint.Align.CENTER
        paint.strokeWidth = 0.0f
        avatarName?.let {
            // Moves the baseline so the text is centred vertically: with height 40, top -12 and
            // bottom 4, drawY = 20 + 8 - 4 = 24.
            val drawY = avatarBitmap.height / 2 + paint.fontMetrics.let { (it.bottom - it.top) / 2 - it.bottom }
            canvas.drawText(avatarName, (avatarBitmap.width / 2).toFloat(), drawY, paint)
            this.avatarBitmap = avatarBitmap
        }
        return this.avatarBitmap
    }

    override fun applyItemLayout(params: ConstraintLayout.LayoutParams) {
        params.width = resources.getDimensionPixelSize(R.dimen.floating_emoji_anim_la_size)
        params.height = resources.getDimensionPixelSize(R.dimen.floating_emoji_anim_la_size)
    }

    override fun applyItemSpacing(params: ConstraintLayout.LayoutParams) {
        params.width = resources.getDimensionPixelSize(R.dimen.floating_emoji_anim_po_size)
        params.height = resources.getDimensionPixelSize(R.dimen.floating_emoji_anim_po_size)
    }

    override fun onPrepareFile(params: Variant.Map, pagFile: PAGFile) {
        createAvatarBitmap(
            when {
                params.has("avatar_name") -> params.getString("avatar_name")
                else -> ""
            }
        )?.let {
            // Layer index 0 is the image slot the avatar replaces in the animation file.
            pagFile.replaceImage(0, PAGImage.FromBitmap(it))
        }
    }
}
