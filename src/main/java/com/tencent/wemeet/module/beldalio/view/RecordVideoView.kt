/*
 * Renders the cover area of a record card: a rounded cover image, a play or failure icon, an
 * indeterminate progress indicator, a status line, a badge image and duration or count tags.
 * Callers drive it only through setters. The recordType stored by setRecordTypeAndInternalMeeting
 * later picks the placeholder in setRecordCoverUrl, so that call should come first.
 * updateCoverState maps a status code to which of the play icon and the progress indicator is
 * visible. setSmallMode resizes tags and icons once per change of mode.
 */
package com.tencent.wemeet.module.beldalio.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.tencent.wemeet.module.beldalio.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.setInnerMargin
import com.tencent.wemeet.sdk.view.setOuterMargin
import com.tencent.wemeet.sdk.view.setSize
import com.tencent.wemeet.sdk.view.setTextInnerMargin
import com.tencent.wemeet.sdk.view.setVisible
import beldalio.binding.RecordVideoBinding

@SuppressLint("CustomViewStyleable")
@WemeetModule(name = "quick_record")
class RecordVideoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Inflated into this view, so the cover, icons and tags are children of this layout as soon as
     * the instance is constructed.
     */
    val binding = RecordVideoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Last mode applied by setSmallMode; it starts false, so a first call with false changes
     * nothing.
     */
    private var smallMode = false
    /**
     * Kept so setRecordCoverUrl can pick its placeholder: 5 selects the transcription artwork, and
     * any other value selects the default cover.
     */
    private var recordType = 0

    init {
        // Clips the cover image to its background outline, so the rounded background set in
        // setSmallMode also rounds the loaded picture.
        binding.recordCover.clipToOutline = true
    }

    fun getRecordCover(): ImageView {
        return binding.recordCover
    }

    /**
     * status is compared against RecordStatus ordinals, so callers must pass codes in that enum's
     * order; show false hides both indicators whatever the status.
     */
    fun updateCoverState(show: Boolean, status: Int) {
        if (!show) {
            binding.coverPlay.setVisible(false)
            binding.coverPlayProcess.setVisible(false)
        } else if (status == RecordStatus.STATUS_RECORDING.ordinal || status == RecordStatus.STATUS_BEFORE_TRANSCODE.ordinal || status == RecordStatus.STATUS_TRANSCODING.ordinal || status == RecordStatus.STATUS_BEFORE_UPLOAD.ordinal || status == RecordStatus.STATUS_UPLOADING.ordinal) {
            binding.coverPlay.setVisible(false)
            binding.coverPlayProcess.setVisible(true)
        } else if (status == RecordStatus.STATUS_TRANSCODE_FAILED.ordinal || status == RecordStatus.STATUS_UPLOAD_FAILED.ordinal) {
            // Failure states reuse coverPlay, loading the failed icon into it in place of the play
            // icon.
            Glide.with(context).load(R.drawable.wm_quick_record_record_cover_failed).into(binding.coverPlay)
            binding.coverPlay.setVisible(true)
            binding.coverPlayProcess.setVisible(false)
        } else if (status == RecordStatus.STATUS_FINISHED.ordinal) {
            Glide.with(context).load(R.drawable.wm_quick_record_record_cover_play).into(binding.coverPlay)
            binding.coverPlay.setVisible(true)
            binding.coverPlayProcess.setVisible(false)
        } else {
            binding.coverPlay.setVisible(false)
            binding.coverPlayProcess.setVisible(false)
        }
    }

    fun setCoverPlayVisible(visible: Boolean) {
        binding.coverPlay.setVisible(visible)
    }

    fun setCoverPlayerStatus(status: Int) {
        if (status == RecordStatus.STATUS_FINISHED.ordinal) {
        } else {
        }
    }

    fun setCoverStatusInfo(text: String, visible: Boolean) {
        binding.coverStatusText.text = text
        binding.coverStatusText.setVisible(visible)
    }

    /**
     * Replaces the spinner drawable and forces indeterminate mode, so the bar animates instead of
     * showing a fixed level.
     */
    fun setProcessDrawable(drawable: Drawable?) {
        binding.coverPlayProcess.indeterminateDrawable = drawable
        binding.coverPlayProcess.setIndeterminate(true)
    }

    /**
     * The placeholder depends on recordType, so setRecordTypeAndInternalMeeting must run first for
     * the matching default picture.
     */
    fun setRecordCoverUrl(url: String, cacheKey: String = "") {
        val default_cover_pic = if (this.recordType == 5) {
            R.drawable.wm_quick_record_transcription_cover_placeholder
        } else {
            R.drawable.wm_quick_record_record_cover
        }
        // An empty url goes through the disk-cache loader with no cache key and returns early.
        if (url.isEmpty()) {
            GlideImageLoader.loadImageWithDiskCache(
                context, url, ImageViewTarget(binding.recordCover, default_cover_pic)
            )
            return
        }
        // A non-empty url is loaded together with cacheKey, which defaults to an empty key when
        // omitted.
        GlideImageLoader.loadImageWithCacheKey(
            context, url, cacheKey, ImageViewTarget(binding.recordCover, default_cover_pic)
        )
    }

    fun setRecordTypeAndInternalMeeting(recordType: Int, is_internal_meeting: Boolean) {
        this.recordType = recordType

        // Type 5 takes precedence over the internal flag: a type-5 record shows the transcription
        // badge even for an internal meeting.
        if (this.recordType == 5) {
            binding.tencentCloud.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.wm_quick_record_transcription)
            )
        } else if (is_internal_meeting) {
            binding.tencentCloud.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.wm_quick_record_tencent_internal)
            )
        } else {
            binding.tencentCloud.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.wm_quick_record_tencent_cloud)
            )
        }
    }

    /**
     * The duration and count tags are mutually exclusive: true shows the count and hides the
     * duration.
     */
    fun setShowRecordCount(show: Boolean) {
        binding.videoDurationText.setVisible(!show)
        binding.videoCountText.setVisible(show)
    }

    fun setSmallMode(small: Boolean, isQuateZo: Boolean = false) {
        // Only a change of mode reapplies layout; a repeated call with the same value does
        // nothing, so isQuateZo is ignored when small is unchanged.
        if (smallMode != small) {
            smallMode = small

            // Worked values: small mode gives a 2dp outer and a 4dp inner margin, while normal
            // mode gives 6dp for both.
            val tagLayoutMargin = if (small) {
                DensityUtil.dpToPx(2)
            } else {
                DensityUtil.dpToPx(6)
            }
            val tagInnerMargin = if (smallMode) {
                DensityUtil.dpToPx(4)
            } else {
                DensityUtil.dpToPx(6)
            }
            // The backgrounds, the hidden play icon and the 24dp play size below are applied the
            // same way whichever mode is chosen.
            binding.recordCover.setBackgroundResource(R.drawable.wm_quick_record_small_round_outline)
            binding.coverMask.setBackgroundResource(R.drawable.wm_quick_record_small_cover_mask_bg)
            binding.tencentCloud.setInnerMargin(tagInnerMargin)
            binding.tencentCloud.setOuterMargin(tagLayoutMargin)
            binding.videoDurationText.setTextInnerMargin(tagInnerMargin)
            binding.videoDurationText.setOuterMargin(tagLayoutMargin)
            binding.videoCountText.setTextInnerMargin(tagInnerMargin)
            binding.videoCountText.setOuterMargin(tagLayoutMargin)
            // Hides the play icon, so a later updateCoverState is needed to show it again.
            binding.coverPlay.setVisible(false)
            binding.coverPlay.setSize(
                DensityUtil.dpToPx(
                    24
                ), DensityUtil.dpToPx(24), 0, 0
            )
            // isQuateZo shrinks only the spinner to 16dp; the play icon stays at 24dp.
            if (isQuateZo) {
                binding.coverPlayProcess.setSize(
                    DensityUtil.dpToPx(
                        16
                    ), DensityUtil.dpToPx(16), 0, 0
                )
            } else {
                binding.coverPlayProcess.setSize(
                    DensityUtil.dpToPx(
                        24
                    ), DensityUtil.dpToPx(24), 0, 0
                )
            }
        }
    }

    fun setVideoCount(text: String) {
        binding.videoCountText.text = text
    }

    fun setVideoTimeInfo(text: String) {
        binding.videoDurationText.text = text
    }

}
