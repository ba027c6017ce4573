/*
 * Shows a full-screen avatar preview driven by a stateful view model, and sends user actions back
 * to it as numeric handle codes. Once the view model attaches, click listeners are set and code 5
 * is sent with the host activity's intent extras. View-model property callbacks then fill in the
 * title, the avatar image or text avatar, the edit tips and the more button. State changes toggle
 * the loading indicator, build an action sheet, or notify the preview callback. While attached, a
 * global layout listener tracks the avatar container's size and resizes the text avatar and the
 * tips margin.
 */
package com.tencent.wemeet.sdk.avatarpreview

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.common.avatar.RProp
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.avatarpreview.imagepicker.ImagePickerHelper
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import app.binding2.AvatarPreviewViewBinding
import kotlin.math.min

@WemeetModule(name = "app")
class AvatarPreviewView : LinearLayout, MVVMView<StatefulViewModel> {

    /**
     * Notified from onStateChange: onCompleted on state 3 and onCancelled on state 2, only while a
     * callback is set.
     */
    interface PreviewRequestCallback {
        fun onCompleted()
        fun onCancelled()
    }


    /**
     * Inflated into this view during property initialization, which runs before any secondary
     * constructor body, so all bound children exist before orientation is set.
     */
    private val binding: AvatarPreviewViewBinding = AvatarPreviewViewBinding.inflate(
        LayoutInflater.from(context), this
    )
    /**
     * Last width and height seen for layoutAvatar; both stay 0 until the first global layout pass.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * The text avatar's pixel size is the container's shorter edge divided by this, so a
     * 1080-pixel edge gives 432 px text.
     */
    private val sizeDivisor = 2.5F
    private var previewRequestCallback: PreviewRequestCallback? = null

    /**
     * Filled by onStatelessInit; while any of the three is empty, the restore action skips its
     * confirmation dialog.
     */
    private var restoreText: String = ""
    private var cancelText: String = ""
    private var confirmText: String = ""


    constructor(context: Context?) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
    }

    override val viewModelType: Int
        get() = 2

    /**
     * Called from onViewModelAttached, so the more button's code 7 is only sent once a view model
     * exists.
     */
    private fun initView() {
        binding.ivBack.setOnThrottleClickListener {
            context.asActivity()?.finish()
        }
        binding.ivMore.setOnThrottleClickListener {
            viewModel.handle(7)
        }
    }

    /**
     * Takes the shorter edge as a square side. For 1080x1500 the edge is 1080, so the text view
     * gets MATCH_PARENT width and 1080 height; a wider container fixes the width instead. With no
     * size yet, the text size drops to 0.
     */
    private fun updateDefaultAvatarSize() {
        if (viewWidth > 0 && viewHeight > 0) {
            val edge = min(viewWidth, viewHeight)
            val textSize = edge / sizeDivisor
            binding.tvDefaultAvatar.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            val layoutParams = binding.tvDefaultAvatar.layoutParams
            if (viewWidth > viewHeight) {
                layoutParams.width = edge
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                layoutParams.height = edge
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            binding.tvDefaultAvatar.layoutParams = layoutParams
        } else {
            binding.tvDefaultAvatar.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0F)
        }

        // The tips margin depends on the container size, so it is recomputed after every resize.
        updateEditTipsPosition()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow so the listener does not outlive the
        // view's window.
        binding.layoutAvatar.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Acts only when the layout changed and the view's window y differs from the last recorded
        // one. If it moves from y 75 to y 0, the top layout gets 75 px of top padding; at any
        // nonzero y, the padding is cleared.
        if (changed && windowOffsetY != locationInWindow.y) {
            if (locationInWindow.y == 0) {
                // 视图位于窗口顶部时，以上次记录的偏移量作为顶部内边距
                binding.topLayout.setPadding(0, windowOffsetY, 0, 0)
            } else {
                binding.topLayout.setPadding(0, 0, 0, 0)
            }
            windowOffsetY = locationInWindow.y
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.layoutAvatar.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    private var windowOffsetY = 0

    /**
     * Centers the tips above a square image inside a taller container. For 1500 height and 1080
     * width, (1500-1080)/2 = 210; with 40 px tips and 30 dp worth 90 px, the top margin is 80.
     * Negative results clamp to 0.
     */
    private fun updateEditTipsPosition() {
        val offsetY =
            (binding.layoutAvatar.measuredHeight - binding.layoutAvatar.measuredWidth) / 2 - binding.imgEditTips.measuredHeight - DensityUtil.dpToPx(
                30
            )

        ViewUtils.setMarginTop(binding.imgEditTips, if (offsetY < 0) 0 else offsetY)
    }

    @VMProperty(name = RProp.AvatarPreviewVm_kTitleText)
    fun onPreviewTitle(titleText: Variant) {
        binding.tvTitle.text = titleText.asString()
    }

    @VMProperty(name = RProp.AvatarPreviewVm_kAvatarImg)
    fun onPreviewImage(avatarImg: Variant.Map) {
        // Ignored unless a view model is attached and the map carries avatar_type; type 1 shows
        // the nickname as a text avatar instead of an image.
        if (isViewModelAttached() && avatarImg.has("avatar_type")) {
            val type = avatarImg.getInt("avatar_type")
            if (type == 1) {
                ViewUtils.setVisible(binding.ivAvatar, false)
                ViewUtils.setVisible(binding.tvDefaultAvatar, true)
                binding.tvDefaultAvatar.text =
                    avatarImg.getString("avatar_nickname")
            } else {
                ViewUtils.setVisible(binding.ivAvatar, true)
                ViewUtils.setVisible(binding.tvDefaultAvatar, false)

                // Types 4, 5 and 7 use a bundled drawable; any other type loads the image at path.
                val defaultAvatarId = getDefaultAvatarResource(type)
                val localPath = avatarImg.getString("path")

                val currentActivity = activity
                // Loading into a destroyed or finishing activity is skipped, and any failure from
                // the image request is only logged.
                if (!currentActivity.isDestroyed && !currentActivity.isFinishing) {
                    try {
                        if (defaultAvatarId != 0) {
                            val requestBuilder = GlideHelper.getRequestManager(this).load(defaultAvatarId).centerCrop()
                            requestBuilder.into(binding.ivAvatar)
                        } else {
                            val requestBuilder =
                                GlideHelper.getRequestManager(this).load(localPath)
                                    .centerCrop()
                            requestBuilder.into(binding.ivAvatar)
                        }
                    } catch (t: Throwable) {
                        LoggerHolder.log(
                            3, LogTag.DEFAULT.name, t.toString(), null,
                            "AvatarPreviewView.kt", "onPreviewImage", 279
                        )
                    }
                }
            }
        }

        // Runs on every call, even when the update itself was skipped.
        ImagePickerHelper.asyncCleanCache()

    }

    /**
     * Returns 0 when the type has no bundled drawable, which onPreviewImage uses to fall back to
     * the path.
     */
    fun getDefaultAvatarResource(type: Int): Int {
        return when (type) {
            4 -> com.tencent.wemeet.module.base.R.drawable.local_avatar_pstn
            5 -> R.drawable.default_avatar_preview_sip
            7 -> R.drawable.default_avatar_preview_voip
            else -> 0
        }
    }

    /**
     * 更新编辑提示位置及文案
     */
    @VMProperty(name = RProp.AvatarPreviewVm_kAvatarImgEditTips)
    fun onPreviewImgEditTips(titleText: Variant) {
        // Read before posting so the posted block only touches views.
        val tipsText = titleText.asString()
        // Text is set after a post so it lands after the pending layout; the position is then
        // recomputed once the new text has been measured.
        binding.layoutAvatar.post {
            binding.imgEditTips.text = tipsText
            binding.layoutAvatar.post {
                updateEditTipsPosition()
            }
        }
    }

    @VMProperty(name = RProp.AvatarPreviewVm_kMenuMoreVisible)
    fun onMenuMoreVisible(menuVisible: Variant) {
        ViewUtils.setVisible(binding.ivMore, menuVisible.asBoolean())
    }

    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            // The size check keeps this listener from looping, because updateDefaultAvatarSize
            // changes layout params and triggers another layout pass.
            if (!(viewWidth == binding.layoutAvatar.width && viewHeight == binding.layoutAvatar.height)) {
                viewWidth = binding.layoutAvatar.width
                viewHeight = binding.layoutAvatar.height
                updateDefaultAvatarSize()
            }
        }

    fun setPreviewRequestCallback(callback: PreviewRequestCallback?) {
        previewRequestCallback = callback
    }

    fun clearPreviewRequestCallback() {
        previewRequestCallback = null
    }

    /**
     * 处理选中的图片
     * @param filePath 获取到的图片路径
     */
    fun onPictureSelected(filePath: String) {
        // Selections that arrive while no view model is attached are dropped; otherwise the path
        // is sent with code 6 under the url key.
        if (!isViewModelAttached()) {
            return
        }
        viewModel.handle(
            6,
            Variant.ofMap(
                "url" to filePath
            )
        )
    }


    /**
     * Supplies the restore-confirmation dialog texts that onStateChange needs for action 4.
     */
    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        restoreText =
            value.getString("selectRestoreOrNotText")
        cancelText = value.getString("cancelText")
        confirmText = value.getString("confirmText")

    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        initView()
        // With no activity or no extras, code 5 is not sent at all; empty extras send it without
        // parameters.
        context.asActivity()?.intent?.extras?.let {
            val params = it.toVariant()
            if (params.isEmpty()) {
                viewModel.handle(
                    5
                )
            } else {
                viewModel.handle(
                    5, params
                )
            }
        }
    }

    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)
        // States 5 and 6 show or hide loading only when the host is a BaseActivity; state 1 builds
        // an action sheet from list data.
        when (value.state) {
            5 -> {
                if (activity is BaseActivity) {
                    (activity as BaseActivity).showLoadingDefault()
                }
            }
            6 -> {
                if (activity is BaseActivity) {
                    (activity as BaseActivity).dismissLoading()
                }
            }
            1 -> {
                // Only list data with at least one entry produces a sheet; anything else, or a
                // sheet that cannot be created, returns without effect.
                if (value.data.type() != 6) {
                    return
                }
                if (value.data.asList().isEmpty()) {
                    return
                }
                val sheet = ActionSheetHolder.createActionSheet(this)
                    ?: return
                value.data.asList().forEach {
                    val action = it.asMap().getInt("action")
                    // Action 1 becomes the cancel button. Every other entry is a normal button
                    // that sends its action code to the view model.
                    if (action == 1) {
                        sheet.addCancelButton(
                            it.asMap().getString("text")
                        )
                    } else {
                        sheet.addButton(
                            it.asMap().getString("text"),
                            0,
                            2,
                            0
                        ) { _, _, _ ->
                            if (action == 4 && !TextUtils.isEmpty(
                                    restoreText
                                ) && !TextUtils.isEmpty(confirmText) && !TextUtils.isEmpty(cancelText)
                            ) {
                                WmDialog(context).show {
                                    // Recorded when the dialog opens, before the user chooses.
                                    Statistics.stat("e#change_head#restoring_head#click", mapOf())
                                    setCancelable(false)
                                    title(restoreText)
                                    positiveBtn(confirmText) { dialog, _ ->
                                        val vm = getViewModelChecked()
                                        vm?.handle(action)
                                        dialog.dismiss()
                                    }
                                    negativeBtn(cancelText) { dialog, _ ->
                                        Statistics.stat(
                                            "e#change_head#cancel_restoring_head#click",
                                            mapOf()
                                        )
                                        dialog.dismiss()
                                    }
                                }
                            } else {
                                val vm = getViewModelChecked()
                                vm?.handle(action)
                            }
                        }
                    }
                    // Set on every pass of the loop, so pressing any button dismisses the sheet
                    // after its own handler.
                    sheet.setOnButtonClickListener { _, _, _ ->
                        sheet.dismissAnimated()
                    }
                }
                sheet.showAnimated()
            }

            3 -> previewRequestCallback?.onCompleted()
            2 -> previewRequestCallback?.onCancelled()

        }
    }

    /**
     * Returns null and logs when the view model is no longer attached, so late callbacks from the
     * sheet or dialog send nothing.
     */
    private fun getViewModelChecked(): StatefulViewModel? {
        if (isViewModelAttached()) {
            return viewModel
        }
        LoggerHolder.log(
            1, LogTag.DEFAULT.name, "vm is destroyed while showing hangup dialog", null,
            "AvatarPreviewView.kt", "onStateChange\$lambda\$3\$getViewModelChecked", 105
        )
        return null
    }
}
