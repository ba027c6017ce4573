/*
 * Shows a permission card for a third-party app, using a layout bound through AppInfoCardBinding.
 * Callers configure the card inside the lambda they pass to show, chaining setters that fill and
 * reveal the title, app name, content, description, icon and buttons. The lambda and the real show
 * run later on the UI thread, once the activity window is attached. Showing is skipped when the
 * activity is not running, and dismissing is skipped while it is finishing.
 */
package com.tencent.wemeet.module.member.view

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
import webcore.binding.AppInfoCardBinding
import com.tencent.wemeet.components.webcore.R
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.app.isActivityNotRunning
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ImageEngineType
import com.tencent.wemeet.sdk.util.ImageLoaderWrapper
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * The context must resolve to an Activity or construction throws IllegalArgumentException; width
 * defaults to the shared dialog width dimension.
 */
class ThirdAppPermissionDialog constructor(
    context: Context, width: Int = DimenUtil.dimenPx(com.tencent.wemeet.sdk.util.R.dimen.wm_dialog_width)
) : Dialog(context) {
    private val view: View = View.inflate(context, R.layout.wm_webcore_layout_show_bot_pull_stream_dialog, null)
    private var mActivity: Activity = context.asActivity()
        ?: throw IllegalArgumentException("context must be a activity for dialog!")
    private val binding = AppInfoCardBinding.bind(view)

    init {
        // Must come before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(view)
        val dialogWindow = window
        val lp = dialogWindow?.attributes
        // Only the width is written into the window attributes; no height is set.
        lp?.width = width //宽高可设置具体大小
        setCanceledOnTouchOutside(false)
    }

    /**
     * func does not run immediately: it runs with super.show once the window is attached.
     * super.show is skipped if the activity has stopped running, and any exception is printed and
     * swallowed.
     */
    fun show(func: ThirdAppPermissionDialog.() -> Unit) {
        mActivity.postOnUiThreadAfterWindowAttached {
            func.invoke(this)
            try {
                if (context.isActivityNotRunning()) {
                    return@postOnUiThreadAfterWindowAttached
                }
                super.show()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }

    fun title(text: String): ThirdAppPermissionDialog {
        binding.titleText.visibility = View.VISIBLE
        binding.titleText.text = text
        return this
    }

    fun appName(appName: String): ThirdAppPermissionDialog {
        binding.appNameText.visibility = View.VISIBLE
        binding.appNameText.text = appName
        return this
    }

    /**
     * Without LinkMovementMethod, taps on ClickableSpan parts of the text would not reach their
     * handlers.
     */
    fun content(text: SpannableString): ThirdAppPermissionDialog {
        binding.contentText.visibility = View.VISIBLE
        //时其添加可点击效果（需要设置才会显示蓝色）
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.text = text
        return this
    }

    fun descContent(text: String): ThirdAppPermissionDialog {
        binding.descText.text = text
        binding.descText.visibility = View.VISIBLE
        return this
    }

    /**
     * Loads iconUrl asynchronously with a Glide-engine loader, using the application context; the
     * icon view's visibility is not changed.
     */
    fun icon(iconUrl: String): ThirdAppPermissionDialog {
        val imageLoader = ImageLoaderWrapper.factory.createLoader(
            ImageEngineType.GlideEngineType
        )
        val context = mActivity.application
        imageLoader.loadImage(
            context, iconUrl, ImageViewTarget(binding.ivAppIcon, 0)
        )
        return this
    }

    /**
     * On click, the dialog is dismissed first if dismiss is true, then function receives the
     * dialog and -2, the value of DialogInterface.BUTTON_NEGATIVE; with dismiss false the dialog
     * stays open.
     */
    fun negativeBtn(
        text: String, dismiss: Boolean = true, function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ): ThirdAppPermissionDialog {
        binding.negativeButton.text = text
        binding.negativeButton.visibility = View.VISIBLE
        binding.negativeButton.setOnClickListener {
            if (dismiss) {
                dismiss()
            }
            function?.let {
                function.invoke(this, -2)
            }
        }
        return this
    }

    /**
     * Same click flow as negativeBtn, but the callback receives -1, the value of
     * DialogInterface.BUTTON_POSITIVE.
     */
    fun positiveBtn(text: String, dismiss: Boolean = true, function: ((dialog: DialogInterface, which: Int) -> Unit)? = null): ThirdAppPermissionDialog {
        binding.positiveButton.text = text
        binding.positiveButton.visibility = View.VISIBLE
        binding.positiveButton.setOnClickListener {
            if (dismiss) {
                dismiss()
            }
            function?.let {
                function.invoke(this, -1)
            }
        }
        return this
    }

    /**
     * Every call is logged along with the activity's flags; the real dismiss is skipped while the
     * activity is finishing, and its exceptions are printed and swallowed.
     */
    override fun dismiss() {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "call dismiss(): activity ${mActivity}: isDestroyed = ${mActivity.isDestroyed}, isFinishing = ${mActivity.isFinishing} ",
            null,
            "ThirdAppPermissionDialog.kt",
            "dismiss",
            110
        )
        if (mActivity.isFinishing) {
            return
        }
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
