/*
 * Turns a Variant.Map style description into a view's look. applyBackground takes one of two
 * paths. If an "image" URL is present, Glide loads it into the background and every other key is
 * ignored. Otherwise it builds a rectangular GradientDrawable with optional corner radii and
 * border, then fills it with a single colour or a gradient. applyTextStyle sets a TextView's text,
 * visibility, colour, size and bold look. In both functions themeColorsEnable decides whether the
 * "theme_color" key or the raw hex "color" key is used.
 */
package com.tencent.wemeet.components.professional.view

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.dpToPxFloat
import com.tencent.wemeet.sdk.util.getThemeColor
import com.tencent.wemeet.sdk.view.isVisible

public fun View.applyBackground(
    map: Variant.Map?,
    themeColorsEnable: Boolean = true
) {
    // A null map leaves the current background untouched.
    map ?: return

    val imageUrl: String? = if (map.has("image")) map.getString("image") else null
    // The image path returns early, so "color", "border" and "gradient" entries have no effect
    // when an image URL is set.
    if (!imageUrl.isNullOrEmpty()) {
        val target = object : CustomViewTarget<View, Drawable>(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                this@applyBackground.background = resource
            }

            // On failure or clear the background becomes null rather than going back to what it
            // was before the load.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                this@applyBackground.background = null
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                this@applyBackground.background = null
            }
        }
        GlideHelper.getRequestManager(context).asDrawable().load(imageUrl).into(target)
        return
    }

    val colorRaw: String? = if (map.has("color")) map.getString("color") else null
    val themeColor: String? = if (map.has("theme_color")) map.getString("theme_color") else null

    // When true, this forces the raw "color" value even if theme colours are enabled.
    val useColorValue: Boolean = if (map.has("use_color_value")) map.getBoolean("use_color_value") else false

    val borderTemp: Variant.Map? = if (map.has("border")) map.getMap("border") else null
    val borderSize: Double? = borderTemp?.run { if (has("size")) getDouble("size") else null }
    val borderColor: String? = borderTemp?.run { if (has("color")) getString("color") else null }
    val borderRadius: Int? = borderTemp?.run { if (has("radius")) getInt("radius") else null }
    // A missing border map or missing "type" both give 0, which means all corners are rounded.
    val borderType: Int = borderTemp?.run { if (has("type")) getInt("type") else 0 } ?: 0

    val bg = GradientDrawable()
    bg.shape = GradientDrawable.RECTANGLE

    if (borderRadius != null) {
        // The radius is given in dp and converted here, so radius 8 becomes 8 dp in pixels.
        val px = borderRadius.dpToPxFloat()
        // type 0 rounds all corners, any other type only the top ones
        val arr = if (borderType == 0) {
            floatArrayOf(px, px, px, px, px, px, px, px)
        } else {
            // cornerRadii holds x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so the trailing zeros leave the bottom corners square.
            floatArrayOf(px, px, px, px, 0f, 0f, 0f, 0f)
        }
        bg.cornerRadii = arr
    }

    if (borderSize != null && borderColor != null) {
        // Size is truncated, not converted from dp, so 1.8 becomes a 1 px stroke. Colours are
        // stored without the leading '#', which is added here.
        bg.setStroke(borderSize.toInt(), "#$borderColor".toColorOrDefault())
    }

    // The gradient is used only when neither colour key exists. If either key exists, the
    // solid-colour branch is taken.
    if (colorRaw == null && themeColor == null) { // gradient
        val gradientTemp: Variant.Map? = if (map.has("gradient")) map.getMap("gradient") else null
        val angle: Int? = gradientTemp?.run { if (has("angle")) getInt("angle") else null }
        val rawList: Variant.List? = gradientTemp?.run { if (has("list")) get("list").asList() else null }
        val list = mutableListOf<Int>()
        rawList?.let { if (it.isNotEmpty()) it.forEach { v -> list.add("#${v.asString()}".toColorOrDefault()) } }
        if (angle != null) {
            bg.orientation = angle.toOrientation()
        }
        // With fewer than two parsed colours the colours array is never set, so only the angle and
        // border apply.
        if (list.size > 1) {
            bg.colors = list.toIntArray()
        }
    } else {
        // Only the flags choose which key is read. For example, a map with just "color" and
        // themeColorsEnable=true still reads theme_color.
        bg.setColor(
            if (themeColorsEnable && !useColorValue) {
                themeColor.getThemeColor(context)
            } else "#$colorRaw".toColorOrDefault()
        )
    }

    background = bg
}

/**
 * Codes 0–3 map to edge directions and 4–7 to corner directions. Any other value falls back to
 * left-to-right.
 */
private fun Int.toOrientation(): GradientDrawable.Orientation = when (this) {
    0 -> GradientDrawable.Orientation.LEFT_RIGHT // LEFT, L2R

    1 -> GradientDrawable.Orientation.RIGHT_LEFT  // RIGHT, R2L

    2 -> GradientDrawable.Orientation.TOP_BOTTOM // TOP, T2B

    3 -> GradientDrawable.Orientation.BOTTOM_TOP // BOTTOM, B2T

    4 -> GradientDrawable.Orientation.TR_BL  // RIGHT_TOP
    5 -> GradientDrawable.Orientation.BR_TL  // RIGHT_BOTTOM

    6 -> GradientDrawable.Orientation.BL_TR   // LEFT_BOTTOM
    7 -> GradientDrawable.Orientation.TL_BR    // LEFT_TOP
    else -> GradientDrawable.Orientation.LEFT_RIGHT
}


public fun TextView.applyTextStyle(
    map: Variant.Map?,
    themeColorsEnable: Boolean = true
) {
    map ?: return
    val textTemp: String? = if (map.has("text")) map.getString("text") else null
    val colorRaw: String? = if (map.has("color")) map.getString("color") else null
    val themeColor: String? = if (map.has("theme_color")) map.getString("theme_color") else null

    val fontSize: Int? = if (map.has("size")) map.getInt("size") else null
    val boldRaw: Boolean = if (map.has("bold")) map.getBoolean("bold") else false

    // Blank text hides the view, but the text is still assigned.
    isVisible = !textTemp.isNullOrBlank()
    text = textTemp
    // Unlike applyBackground, this has no use_color_value override; themeColorsEnable alone picks
    // the key.
    setTextColor(
        if (themeColorsEnable) themeColor.getThemeColor(context)
        else "#$colorRaw".toColorOrDefault()
    )
    if (fontSize != null) {
        // The size is in sp, so it follows the user's font-scale setting.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
    }

    if (boldRaw) {
        // Bold is drawn by stroking the glyph outlines with a 0.5 px stroke instead of switching
        // typeface.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 0.5f
    }

}
