/*
 * Shows a centered alert with a message, a required main button and optional secondary and alert
 * buttons. Dialogs are created only through Builder, which checks its inputs, builds the content
 * view with each button's text and color, then the dialog, and finally wires each button to
 * dismiss the dialog before calling the caller's listener. After creation, the update methods
 * change texts on the same view, and show() lets the view run its animation, with the real showing
 * passed in as a callback.
 */
package com.tencent.wemeet.uikit.widget.alert

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.tencent.wemeet.uikit.widget.WMSafeDialog
import com.tencent.wemeet.uikit.widget.alert.WMAlertDialogView as AlertContentView
import ui.drawable.DisplayUtils as DensityUtils

/**
 * The constructor is private, so Builder.build() is the only way to get a dialog whose content
 * view and click actions are set up.
 */
class WMAlertDialog private constructor(context: Context, private val contentView: AlertContentView) :
    WMSafeDialog(context) {

    init {
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The width is fixed from DensityUtils.dp(328f), and the height wraps the content view.
        val params = WindowManager.LayoutParams(
            DensityUtils.dp(328f),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        setContentView(contentView, params)
        // A fully transparent background stops the default dialog frame from showing around the
        // content view.
        window?.setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    override fun show() {
        // super.show() is handed to the view as a callback, so when the window appears depends on
        // showWithAnimation.
        contentView.showWithAnimation {
            super.show()
        }
    }

    /**
     * 更新主要信息
     */
    fun updateMessage(message: CharSequence) {
        // These update methods only forward to the content view, so they work after build() and
        // while the dialog is showing.
        contentView.setMessage(message)
    }

    /**
     * 更新主要按钮文案
     */
    fun updateMainActionText(mainActionText: String) {
        contentView.setMainActionText(mainActionText)
    }

    /**
     * 更新次要按钮文案
     */
    fun updateSecondaryActionText(secondaryActionText: String) {
        contentView.setSecondaryActionText(secondaryActionText)
    }

    /**
     * 更新提示按钮文案
     */
    fun updateAlertActionText(alertActionText: String) {
        contentView.setAlertActionText(alertActionText)
    }

    /**
     * Each setter overwrites the earlier value and returns the same Builder for chaining. Texts
     * start empty and colors start at 0 until an action method is called.
     */
    class Builder(private val context: Context) {
        private var title: CharSequence = ""
        private var content: CharSequence = ""
        private var mainActionText: String = ""
        private var mainActionTextColor: Int = 0
        private var mainActionClickListener: ((View) -> Unit)? = null
        private var secondaryActionText: String = ""
        private var secondaryActionTextColor: Int = 0
        private var secondaryActionClickListener: ((View) -> Unit)? = null
        private var alertActionText: String = ""
        private var alertActionTextColor: Int = 0
        private var alertActionClickListener: ((View) -> Unit)? = null
        private var cancelable: Boolean = true
        private var canceledOnTouchOutside: Boolean = true
        private var cancelListener: DialogInterface.OnCancelListener? = null
        private var dismissListener: DialogInterface.OnDismissListener? = null

        fun title(title: CharSequence): Builder {
            this.title = title
            return this
        }

        fun content(content: CharSequence): Builder {
            this.content = content
            return this
        }

        /**
         * The color defaults to Color.RED. A null listener means a click only dismisses the
         * dialog.
         */
        fun mainAction(
            actionText: String,
            actionTextColor: Int = Color.RED,
            mainActionClickListener: ((View) -> Unit)? = null
        ): Builder {
            this.mainActionText = actionText
            this.mainActionClickListener = mainActionClickListener
            this.mainActionTextColor = actionTextColor
            return this
        }

        fun secondaryAction(
            actionText: String,
            actionTextColor: Int = Color.RED,
            secondActionClickListener: ((View) -> Unit)? = null
        ): Builder {
            this.secondaryActionText = actionText
            this.secondaryActionClickListener = secondActionClickListener
            this.secondaryActionTextColor = actionTextColor
            return this
        }

        fun alertAction(
            actionText: String,
            actionTextColor: Int = Color.RED,
            alertActionClickListener: ((View) -> Unit)? = null
        ): Builder {
            this.alertActionText = actionText
            this.alertActionClickListener = alertActionClickListener
            this.alertActionTextColor = actionTextColor
            return this
        }

        fun cancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * 点外边取消，缺省为true
         */
        fun cancelableOnTouchOutside(cancelableOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = cancelableOnTouchOutside
            return this
        }

        fun build(): WMAlertDialog {
            // An Activity context is required, so an application or service context fails here
            // rather than when the window is shown.
            if (context !is Activity) {
                throw IllegalArgumentException("must use an activity context!")
            }

            // Content and main action text are mandatory. Title, secondary and alert actions may
            // stay empty.
            if (TextUtils.isEmpty(content)) {
                throw IllegalArgumentException("dialog content cannot be empty!")
            }

            if (TextUtils.isEmpty(mainActionText)) {
                throw IllegalArgumentException("main action cannot be empty!")
            }

            // Empty texts are still passed, so the view itself decides whether to hide the
            // optional buttons.
            val contentView = AlertContentView(
                context, title, content, mainActionText, secondaryActionText,
                alertActionText,
                mainActionTextColor,
                secondaryActionTextColor,
                alertActionTextColor
            )
            val dialog = WMAlertDialog(context, contentView)
            // The dialog is dismissed first, then the listener gets the clicked View, so a
            // listener that shows another dialog runs after this one has closed.
            contentView.mainClickAction = {
                dialog.dismiss()
                mainActionClickListener?.invoke(it)
            }
            // The secondary and alert click actions are only assigned when their text is
            // non-empty. Otherwise the view keeps its own default.
            if (!TextUtils.isEmpty(secondaryActionText)) {
                contentView.secondaryClickAction = {
                    dialog.dismiss()
                    secondaryActionClickListener?.invoke(it)
                }
            }
            if (!TextUtils.isEmpty(alertActionText)) {
                contentView.alertClickAction = {
                    dialog.dismiss()
                    alertActionClickListener?.invoke(it)
                }
            }

            dialog.setOnCancelListener(cancelListener)
            dialog.setOnDismissListener(dismissListener)
            // Android's setCanceledOnTouchOutside(true) also turns cancelable back on, so
            // cancelable(false) alone still leaves an outside touch able to cancel. Callers must
            // also pass cancelableOnTouchOutside(false).
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            return dialog
        }
    }
}
