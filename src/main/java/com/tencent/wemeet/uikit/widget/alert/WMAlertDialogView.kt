/*
 * Builds an alert dialog body as a vertical LinearLayout. The constructor inflates the layout,
 * picks a one-, two- or three-button arrangement based on which action texts are empty, fills in
 * texts and click listeners, then styles the text and starts a background load through
 * AlertDialogLoader. When that load succeeds or fails, it releases at most one pending ready
 * callback registered by postOnViewReady; showWithAnimation uses this to wait until the background
 * has resolved. Clicks go through three public nullable lambdas that are read at click time, and
 * the text setters only reach buttons that the chosen arrangement assigned.
 */
package com.tencent.wemeet.uikit.widget.alert

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached as postToMain
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.dialog.AlertDialogLoader
import com.tencent.wemeet.uikit.widget.WidgetLifecycle as BaseWidget
import lh.WmAlertDialogBinding
import ui.drawable.DisplayUtils as DensityUtils
import ui.drawable.DrawableListener
import uikit.Theme as ThemeConfig
import uikit.UiKitManager
import app.ui.binding.TextViewHelper

/**
 * The button arrangement is chosen once, from the constructor texts, while the color parameters
 * are read each time onRelease runs.
 */
@SuppressLint("ViewConstructor")
class WMAlertDialogView(
    context: Context,
    private val title: CharSequence,
    private val content: CharSequence,
    private val mainActionText: String,
    private val secondaryActionText: String,
    private val alertActionText: String,
    private val mainActionTextColor: Int,
    private val secondaryActionTextColor: Int,
    private val alertActionTextColor: Int
) : LinearLayout(context), BaseWidget {

    companion object {}

    /**
     * Each of these stays null unless the chosen arrangement uses it; for example, in two-button
     * mode alertButton remains null, so setAlertActionText then does nothing.
     */
    private var mainButton: View? = null
    private var secondaryButton: View? = null
    private var alertButton: View? = null

    /**
     * Each action receives the clicked view and is read when the click happens, so assigning it
     * after construction takes effect; a null action makes the click do nothing.
     */
    var mainClickAction: ((View) -> Unit)? = null
    var secondaryClickAction: ((View) -> Unit)? = null
    var alertClickAction: ((View) -> Unit)? = null

    /**
     * Holds at most one pending callback: postOnViewReady sets it while the background is still
     * unresolved, the background listener runs and clears it, and onDetach also clears it.
     */
    private var onReadyCallback: (() -> Unit)? = null

    /**
     * Once true it stays true, so later postOnViewReady calls run their callback immediately even
     * though no background was set.
     */
    private var bgLoadFailed = false

    /**
     * Taken from UiKitManager when the view is constructed.
     */
    override var currentTheme: ThemeConfig = UiKitManager.getCurrentTheme()

    /**
     * Runs before binding is created, because Kotlin executes property initializers and init
     * blocks in declaration order.
     */
    init {
        initTheme()
        orientation = VERTICAL
    }

    private val binding: WmAlertDialogBinding =
        WmAlertDialogBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This runs after binding exists. renderLayout must come before onRelease (the styling), because it
     * styles only the buttons that renderLayout assigned.
     */
    init {
        setPadding(
            DensityUtils.dp(20f),
            DensityUtils.dp(12f),
            DensityUtils.dp(20f),
            DensityUtils.dp(28f)
        )

        renderLayout()
        onRelease()
    }

    private fun renderLayout() {
        // The title is hidden when empty, while the message text is always applied, even when
        // empty.
        if (TextUtils.isEmpty(title)) {
            binding.dialogTitle.visibility = View.GONE
        } else {
            TextViewHelper.applyText(binding.dialogTitle, title)
        }

        TextViewHelper.applyText(binding.dialogMessage, content)

        val singleLayout: View = findViewById(R.id.singleButtonLayout)
        val doubleLayout: View = findViewById(R.id.doubleButtonLayout)
        val tripleLayout: View = findViewById(R.id.thirdButtonLayout)

        // Empty texts decide the mode in this order: an empty secondary text gives one button even
        // if alert text is set, an empty alert text gives two, and otherwise there are three; for
        // example, secondary "Cancel" with alert "" selects the two-button layout.
        if (TextUtils.isEmpty(secondaryActionText)) {
            // 单按钮模式
            singleLayout.visibility = View.VISIBLE
            doubleLayout.visibility = View.GONE
            tripleLayout.visibility = View.GONE

            // In one-button mode the whole single layout is treated as the main button, so the
            // code below gives it text and a listener only if that view is itself a TextView.
            mainButton = singleLayout
        } else if (TextUtils.isEmpty(alertActionText)) {
            // 双按钮模式
            doubleLayout.visibility = View.VISIBLE
            singleLayout.visibility = View.GONE
            tripleLayout.visibility = View.GONE

            mainButton = doubleLayout.findViewById<View>(R.id.mainButton)
            secondaryButton = doubleLayout.findViewById<View>(R.id.secondaryButton)

            // Only the two-button branch hides dialogAlertAction.
            binding.dialogAlertAction.visibility = View.GONE
        } else {
            // 三按钮模式
            tripleLayout.visibility = View.VISIBLE
            singleLayout.visibility = View.GONE
            doubleLayout.visibility = View.GONE

            mainButton = tripleLayout.findViewById<View>(R.id.mainButton)
            // The three-button layout looks up secondButton, not the secondaryButton id used by
            // the two-button layout.
            secondaryButton = tripleLayout.findViewById<View>(R.id.secondButton)
            alertButton = tripleLayout.findViewById<View>(R.id.thirdButton)
        }

        // 配置按钮点击事件和文本
        if (mainButton is TextView) {
            val btn = mainButton as TextView
            TextViewHelper.applyText(btn, mainActionText)
            btn.setOnClickListener { onClickMain(it) }
        }

        if (secondaryButton is TextView) {
            val btn = secondaryButton as TextView
            TextViewHelper.applyText(btn, secondaryActionText)
            btn.setOnClickListener { onClickSecond(it) }
        }

        if (alertButton is TextView) {
            val btn = alertButton as TextView
            TextViewHelper.applyText(btn, alertActionText)
            btn.setOnClickListener { onClickAlert(it) }
        }
    }

    private fun onClickMain(view: View) {
        mainClickAction?.invoke(view)
    }

    private fun onClickSecond(view: View) {
        secondaryClickAction?.invoke(view)
    }

    private fun onClickAlert(view: View) {
        alertClickAction?.invoke(view)
    }

    /**
     * The init block calls this right after renderLayout; after the base call it starts the
     * background load and styles the title, message and buttons from AlertDialogLoader's ui data.
     */
    override fun onRelease() {
        super<BaseWidget>.onRelease()

        val loader = AlertDialogLoader
        val uiData = loader.getUiData()

        // 加载背景图
        loader.loadBgDrawable(this, object : DrawableListener {
            override fun onDrawableLoaded(drawable: Drawable) {
                setBackground(drawable)
                onReadyCallback?.invoke()
                onReadyCallback = null
            }

            // Failure still releases the pending callback, so a dialog waiting in
            // showWithAnimation is shown without a background instead of waiting forever.
            override fun onDrawableLoadFailed() {
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "load alertDialog bg failed:" + uiData.bgImage,
                    null,
                    "WMAlertDialogView.kt",
                    "onDrawableLoadFailed",
                    154
                )
                bgLoadFailed = true
                onReadyCallback?.invoke()
                onReadyCallback = null
            }
        })

        // 设置标题样式
        TextViewHelper.applyTextStyle(
            binding.dialogTitle,
            uiData.titleFontSize,
            uiData.textColor,
            null,
            uiData.textStyle,
            uiData.textLineSpacingMulti
        )

        // 设置内容样式
        TextViewHelper.applyTextStyle(
            binding.dialogMessage,
            uiData.fontSize,
            uiData.textColor,
            null,
            uiData.textStyle,
            uiData.textLineSpacingMulti
        )

        // 设置主按钮样式
        if (mainButton is TextView) {
            val mainButtonView = mainButton as TextView
            // Color.RED acts as a marker here: for the main and secondary buttons it is replaced
            // by uiData.normalBtnTextColor, passed as the fourth argument with 0 as the third,
            // while any other color is applied directly.
            if (mainActionTextColor == Color.RED) {
                TextViewHelper.applyTextStyle(
                    mainButtonView,
                    uiData.fontSize,
                    0,
                    uiData.normalBtnTextColor
                )
            } else {
                TextViewHelper.applyTextStyle(mainButtonView, uiData.fontSize, mainActionTextColor)
            }
        }

        // 设置副按钮样式
        if (secondaryButton is TextView) {
            val secondaryButtonView = secondaryButton as TextView
            if (secondaryActionTextColor == Color.RED) {
                TextViewHelper.applyTextStyle(
                    secondaryButtonView,
                    uiData.fontSize,
                    0,
                    uiData.normalBtnTextColor
                )
            } else {
                TextViewHelper.applyTextStyle(secondaryButtonView, uiData.fontSize, secondaryActionTextColor)
            }
        }

        // 设置第三个按钮样式
        if (alertButton is TextView) {
            // For the third button the same marker maps to uiData.warningBtnTextColor instead.
            val alertButtonView = alertButton as TextView
            if (alertActionTextColor == Color.RED) {
                TextViewHelper.applyTextStyle(
                    alertButtonView,
                    uiData.fontSize,
                    0,
                    uiData.warningBtnTextColor
                )
            } else {
                TextViewHelper.applyTextStyle(alertButtonView, uiData.fontSize, alertActionTextColor)
            }
        }
    }


    /**
     * 设置第三个按钮文本
     */
    fun setAlertActionText(alertActionText: String) {
        // Changes text only; it cannot switch the dialog to three-button mode if it was built with
        // fewer buttons.
        if (alertButton is TextView) {
            TextViewHelper.applyText(alertButton as TextView, alertActionText)
        }
    }

    /**
     * 设置主按钮文本
     */
    fun setMainActionText(mainActionText: String) {
        if (mainButton is TextView) {
            TextViewHelper.applyText(mainButton as TextView, mainActionText)
        }
    }

    override fun onThemeChanged() {
        super<BaseWidget>.onThemeChanged()
    }

    /**
     * 添加视图已加载的回调函数
     */
    override fun postOnViewReady(func: () -> Unit) {
        // The check runs on the main thread after the window is attached, so it sees the
        // background state at that moment, not at call time.
        context.postToMain {
            // 如果视图已经有背景，立即执行回调
            if (background != null || bgLoadFailed) {
                func()
            } else {
                // Otherwise this replaces any earlier pending callback, and only the latest one
                // runs when the background resolves.
                onReadyCallback = func
            }
        }
    }

    /**
     * Runs show once the view is ready (its background loaded or failed), then fades and scales
     * the content in.
     */
    fun showWithAnimation(show: () -> Unit) {
        // The start values are set right after show() and then animate to alpha 1 and scale 1 over
        // 200 ms.
        postOnViewReady {
            show()
            alpha = 0f
            scaleX = 0.9f
            scaleY = 0.9f
            animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200L).start()
        }
    }

    /**
     * 设置消息内容
     */
    fun setMessage(message: CharSequence) {
        TextViewHelper.applyText(binding.dialogMessage, message)
    }

    /**
     * 设置副按钮文本
     */
    fun setSecondaryActionText(secondaryActionText: String) {
        if (secondaryButton is TextView) {
            TextViewHelper.applyText(secondaryButton as TextView, secondaryActionText)
        }
    }

    override fun onAttach() {
        super<BaseWidget>.onAttach()
    }

    /**
     * Dropping the pending callback means a background that resolves after detach no longer
     * triggers a queued show or other callback.
     */
    override fun onDetach() {
        super<BaseWidget>.onDetach()
        // 清理回调
        onReadyCallback = null
    }
}
