/*
 * Permission dialog with a custom layout, configured through chained setters. Each setter fills
 * one view and returns the dialog, so calls can be chained. Most setters also make their view
 * visible; views that are never set keep whatever visibility the layout gives them. The context
 * must resolve to an Activity, and that activity later controls both dismissal and showing.
 * show(func) wraps the setup function and the display step in one ShowDialogAction and passes it
 * to DialogHelper.showIfAlive.
 */
package com.tencent.wemeet.components.webview.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import databinding.ThirdAppPermissionBinding
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ImageEngineType
import com.tencent.wemeet.sdk.util.ImageLoaderWrapper
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import appcore.DialogHelper

class ThirdAppPermissionDialog constructor(
    context: Context,
    width: Int = DimenUtil.dimenPx(com.tencent.wemeet.sdk.util.R.dimen.wm_dialog_width)
) : Dialog(context) {
    private var mActivity: Activity
    private val binding: ThirdAppPermissionBinding
    private val view = View.inflate(context, R.layout.layout_show_bot_pull_stream_dialog, null)

    init {
        // Throws IllegalArgumentException when the context does not resolve to an Activity, so an
        // application context cannot build this dialog.
        mActivity = context.asActivity() ?: throw IllegalArgumentException(
            "context must be a activity for dialog!"
        )
        binding = ThirdAppPermissionBinding.bind(view)
        // requestWindowFeature has to run before setContentView, or Dialog throws. With the
        // transparent window background, only the inflated layout's background shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(view)
        this.window?.attributes?.width = width
        // Touches outside the dialog do not cancel it, but the back key still can, because
        // cancelable keeps its default value.
        setCanceledOnTouchOutside(false)
    }

    fun appName(appName: String) = apply {
        binding.tvAppName.visibility = View.VISIBLE
        binding.tvAppName.text = appName
    }

    fun content(text: SpannableString) = apply {
        binding.tvContent.visibility = View.VISIBLE
        // LinkMovementMethod is what makes ClickableSpans in the text respond to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = text
    }

    fun descContent(text: String) = apply {
        binding.tvDesc.text = text
        binding.tvDesc.visibility = View.VISIBLE
    }

    override fun dismiss() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "call dismiss(): activity ${mActivity}: isDestroyed = ${mActivity.isDestroyed}, isFinishing = ${mActivity.isFinishing} ",
            null, "ThirdAppPermissionDialog.kt", "dismiss", 110
        )
        // While the activity is finishing, dismiss returns without closing the dialog. Otherwise
        // any exception from the real dismiss is printed instead of thrown.
        if (mActivity.isFinishing) {
            return
        }
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the image asynchronously into the icon view. Unlike the other setters, it leaves that
     * view's visibility unchanged.
     */
    fun icon(iconUrl: String) = apply {
        ImageLoaderWrapper.factory.createLoader(
            ImageEngineType.GlideEngineType
        ).loadImage(
            mActivity.application,
            iconUrl,
            ImageViewTarget(binding.ivAppIcon, 0)
        )
    }

    fun negativeBtn(
        text: String,
        dismiss: Boolean = true,
        function: ((DialogInterface, Int) -> Unit)? = null
    ) = apply {
        binding.btnNegative.text = text
        binding.btnNegative.visibility = View.VISIBLE
        // On each click the dialog is dismissed first when dismiss is true, and then function is
        // called with this dialog and BUTTON_NEGATIVE. Calling negativeBtn again replaces the
        // earlier listener.
        binding.btnNegative.setOnClickListener {
            if (dismiss) {
                this.dismiss()
            }
            function?.invoke(this, DialogInterface.BUTTON_NEGATIVE)
        }
    }

    fun positiveBtn(
        text: String,
        dismiss: Boolean = true,
        function: ((DialogInterface, Int) -> Unit)? = null
    ) = apply {
        binding.btnPositive.text = text
        binding.btnPositive.visibility = View.VISIBLE
        // Same order as the negative button: dismiss first, then function is called with
        // BUTTON_POSITIVE.
        binding.btnPositive.setOnClickListener {
            if (dismiss) {
                this.dismiss()
            }
            function?.invoke(this, DialogInterface.BUTTON_POSITIVE)
        }
    }

    /**
     * This one-argument overload leaves Dialog.show() itself unchanged. ShowDialogAction runs func
     * and then calls the no-argument show, so setters applied inside func take effect before the
     * dialog appears.
     */
    fun show(func: ((dialog: ThirdAppPermissionDialog) -> Unit)) {
        DialogHelper.showIfAlive(mActivity, ShowDialogAction(func, this))
    }

    fun title(text: String) = apply {
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvTitle.text = text
    }
}
