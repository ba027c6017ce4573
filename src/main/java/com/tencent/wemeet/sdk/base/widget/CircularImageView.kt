/*
 * Extension functions that show a bitmap in an ImageView as a circle, either plainly through
 * RoundedBitmapDrawableFactory or framed by a BorderedBitmapDrawable, and that can first load that
 * bitmap from a resource or a file path. The loaders decode through BitmapUtil's suspend decoders.
 * The Job-returning ones launch on MainScope with Dispatchers.Main and pass the job to bindToView.
 * The suspend ones run inside the caller's coroutine. A decode result that is not a Bitmap leaves
 * the view unchanged.
 */
package com.tencent.wemeet.sdk.base.widget

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.bindToView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.drawable2.BorderedBitmapDrawable

/**
 * The border settings decide the result: with hasBorder, both the color and the width come from
 * the config through applyBorderConfig; otherwise the view gets an unframed circular crop.
 */
fun ImageView.setCircularBitmapWithConfig(bitmap: Bitmap, borderConfig: CircularImageConfig){
    if (borderConfig.hasBorder){
        applyBorderConfig(bitmap, borderConfig)
        return
    }

    this.setImageDrawable(
        RoundedBitmapDrawableFactory.create(this.resources, bitmap).apply {
            isCircular = true
        })
}



/**
 * The bordered branch uses the fixed circle_view_boarder color and the drawable's own border
 * width. Because avatarHasBorder defaults to true, callers get a border unless they opt out.
 */
fun ImageView.setCircularBitmap(bitmap: Bitmap, avatarHasBorder: Boolean = true){
    if(avatarHasBorder){
        this.setImageDrawable(
            BorderedBitmapDrawable(this.context.resources,
                bitmap,true).apply {
                    this.setBorderColor(androidx.core.content.ContextCompat.getColor(this@setCircularBitmap.context, R.color.circle_view_boarder))
            })
    }else {
        this.setImageDrawable(
                RoundedBitmapDrawableFactory.create(this.resources, bitmap).apply {
                    isCircular = true
                })
        }
    }

    fun ImageView.setCircularImageResource(
            @DrawableRes @RawRes resId: Int,
            avatarHasBorder: Boolean = true): Job =
            MainScope.launch(Dispatchers.Main) {
                // The when has no else branch, so a null or non-Bitmap result skips both the image
                // update and the log call.
                when (val bitmap = BitmapUtil.decodeResourceAsync(this@setCircularImageResource.resources, resId)) {
                    is Bitmap -> {
                        this@setCircularImageResource.setCircularBitmap(bitmap,avatarHasBorder)
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "imageView = ${this@setCircularImageResource}, res = $resId",
                                null, "CircularImageView.kt", "invokeSuspend", 84)
                    }
                }
            }.bindToView(this)

    /**
     * This runs in the caller's coroutine, so the view is updated on the caller's dispatcher;
     * nothing is launched or bound to the view.
     */
    suspend fun ImageView.setCircularImageResourceAsync(
            @DrawableRes @RawRes res: Int,
            borderConfig: CircularImageConfig) =
            when (val bitmap = BitmapUtil.decodeResourceAsync(this.resources, res)) {
                is Bitmap -> {
                    this.setCircularBitmapWithConfig(bitmap,borderConfig)
                }
                else -> {
                }
            }

    suspend fun ImageView.setCircularImageResourceAsync(@DrawableRes @RawRes res: Int) =
            when (val bitmap = BitmapUtil.decodeResourceAsync(this.resources, res)) {
                is Bitmap -> {
                    this.setCircularBitmap(bitmap)
                }
                else -> {
                }
            }

/**
 * Same load path as the circular variants, but the bitmap is set as it is, with no crop or border.
 */
fun ImageView.setImageResourceAsync(@DrawableRes @RawRes resId: Int): Job =
        MainScope.launch(Dispatchers.Main) {
            when (val bitmap = BitmapUtil.decodeResourceAsync(this@setImageResourceAsync.resources, resId)) {
                is Bitmap -> {
                    this@setImageResourceAsync.setImageBitmap(bitmap)
                }
            }
        }.bindToView(this)

fun ImageView.setCircularImageFile(path: String): Job =
        MainScope.launch(Dispatchers.Main) {
            when (val bitmap = BitmapUtil.decodeFileAsync(path)) {
                is Bitmap -> {
                    this@setCircularImageFile.setCircularBitmap(bitmap)
                }
            }
        }.bindToView(this)

/**
 * Only config.hasBorder is read here, so a bordered result gets the fixed default color rather
 * than config.borderColor or borderWidth.
 */
fun ImageView.setCircularImageFile(path: String, config: CircularImageConfig): Job =
        MainScope.launch(Dispatchers.Main) {
            when (val bitmap = BitmapUtil.decodeFileAsync(path)) {
                is Bitmap -> {
                    this@setCircularImageFile.setCircularBitmap(bitmap, config.hasBorder)
                }
            }
        }.bindToView(this)

    private fun ImageView.applyBorderConfig(bitmap: Bitmap, borderConfig: CircularImageConfig){
        this.setImageDrawable(
                BorderedBitmapDrawable(this.context.resources,bitmap,true)
                        .apply {
                            // borderColor is resolved as a color resource id against the view's
                            // context; borderWidth is passed through unchanged.
                            this.setBorderColor(androidx.core.content.ContextCompat.getColor(this@applyBorderConfig.context, borderConfig.borderColor))
                            this.setBorderWidth(borderConfig.borderWidth)
                        }
        )
    }
