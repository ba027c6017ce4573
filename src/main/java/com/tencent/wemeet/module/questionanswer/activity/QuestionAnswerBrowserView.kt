/*
 * Hosts the question-and-answer web page in a common browser view and drives its header from
 * commands sent by the page plugin. initFromIntent reads the URL and the nav bar flag.
 * handleCustomAction stores button styles, the title and the keyboard mode. updateNavBar and
 * resetHeaderView turn those fields into header buttons, and taps go back out through
 * handleExternalAction as numeric codes. Resize and theme requests reach the activity only when it
 * is a QuestionAnswerHost.
 */
package com.tencent.wemeet.module.questionanswer.activity

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.components.webcore.view.CommonBrowserView
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.questionanswer.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * QA浏览器容器页
 */
@WemeetModule(name = "question_answer")
class QuestionAnswerBrowserView(context: Context, attrs: AttributeSet) :
    CommonBrowserView(context, attrs) {
    /**
     * Set from the intent; it chooses whether initHeaderView pads the web root's bottom by the
     * navigation bar height or by a fixed dimension.
     */
    private var mNavBarVisible = false

    private var mBtnStyle = 0//左侧按钮样式
    private var mBtnFuncStyle = 0//左侧第二个按钮样式

    private var mStringTitle = ""//标题名称
    override var rightBtnImgRes = R.drawable.wm_question_answer_ic_close_settings
    override var rightBtnVisible = true

    override fun initFromIntent() {
        // A missing url extra leaves loadingUrl empty. A missing navbar_visible extra falls back
        // to false, so the fixed bottom padding is used.
        loadingUrl = getActivity().intent.getStringExtra("url") ?: ""
        mNavBarVisible =
            getActivity().intent.getBooleanExtra("navbar_visible", false)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "visible = $mNavBarVisible", null,
            "QuestionAnswerBrowserView.kt", "handleIntent", 103)
    }

    fun refreshWebPage() {
        handleExternalAction("QuestionAnswerWebviewPulgin", 378)
    }

    /**
     * 通用选项
     */
    override fun handleCustomAction(cmd: Int, value: Variant.Map): Boolean {
        // Codes 629, 626 and 627 are handled here and report true, and 627 closes the hosting
        // activity. Any other code goes to the parent class, whose result is returned unchanged.
        when (cmd) {
            629 -> applyKeyboardSetting(value)
            626 -> applyUiInfo(value)

            627 -> {
                getActivity().finish()
            }

            else -> return super.handleCustomAction(cmd, value)
        }
        return true
    }

    private fun applyUiInfo(value: Variant.Map) {
        // Expects a nested param map holding both left button styles and a title. The values
        // replace the stored fields before updateNavBar repaints the header, so a later
        // resetHeaderView reuses them.
        val param = value.get("param").asMap()
        mBtnStyle =
            param.get(("" + "QuestionAnswerPluginUIInfoFields_kIntegerLeftButtonStyle")).asInt()
        mBtnFuncStyle = param.get("QuestionAnswerPluginUIInfoFields_kIntegerLeftSecondButtonStyle")
            .asInt()
        mStringTitle =
            param.get((("" + "QuestionAnswerPluginUIInfoFields_kStringTitle"))).asString()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mBtnStyle = $mBtnStyle mStringTitle = $mStringTitle", null,
            "QuestionAnswerBrowserView.kt", "updateUI", 130)
        updateNavBar()
    }


    private fun applyKeyboardSetting(value: Variant.Map) {
        val param = value.get("param").asMap()
        val activity = getActivity()
        if (activity is QuestionAnswerHost) {
            // The keyboard entry arrives as a string: "1" turns resize mode on, any other number
            // turns it off, and non-numeric text makes toInt throw. Activities that are not
            // QuestionAnswerHost ignore the command, but it is still reported as handled.
            activity.changeResizeConfig(param.get("keyboard").asString().toInt() == 1)
            activity.refreshWindowLayout()
        }
    }

    override fun onTitleChanged(title: String) {
        super.onTitleChanged(title)
        webViewHeaderView.setTitleText(title)
    }

    override fun initHeaderView() {
        super.initHeaderView()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "QuestionAnswerBrowserView:initialHeaderView", null,
            "QuestionAnswerBrowserView.kt", "initialHeaderView", 45)
        val transparentColor =
            ContextCompat.getColor(getActivity(), android.R.color.transparent)
        containerView.setBackgroundColor(transparentColor)
        with(webViewHeaderView) {
            setBackgroundColor(transparentColor)
            val horizontalPadding =
                resources.getDimensionPixelSize(R.dimen.wm_question_answer_web_head_horizontal_padding)
            setPadding(
                horizontalPadding,
                paddingTop,
                horizontalPadding,
                paddingBottom
            )
        }
        // The theme is null when the activity is not a QuestionAnswerHost, so the drawable then
        // resolves without one.
        webviewRootView.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.wm_question_answer_webview_bg,
            (getActivity() as? QuestionAnswerHost)?.getCurrentTheme()
        )
        // With fitsSystemWindows off, the container takes no system inset padding; the bottom
        // inset is set by hand below.
        containerView.fitsSystemWindows = false
        updateNavBar()

        with(webviewRootView) {
            val currentPaddingLeft: Int = paddingLeft
            val currentPaddingRight: Int = paddingRight
            val currentPaddingTop: Int = paddingTop

            LoggerHolder.log(6, LogTag.DEFAULT.name, "navbarVisible = $mNavBarVisible", null,
                "QuestionAnswerBrowserView.kt", "initialHeaderView", 72)

            // Only the bottom padding changes: the navigation bar height when the intent asked for
            // a visible nav bar, otherwise the fixed web padding dimension.
            setPadding(
                currentPaddingLeft,
                currentPaddingTop,
                currentPaddingRight,
                if (mNavBarVisible) {
                    NavigationBarUtil.navigationBarHeight()
                }else{
                    this@QuestionAnswerBrowserView.resources.getDimensionPixelSize(R.dimen.wm_question_answer_web_padding_bottom)
                }
            )
        }
    }


    /**
     * mBtnStyle 1, 2 or 3 gives the close slot an icon, and any other value hides it.
     * mBtnFuncStyle shows the left slot only for 3. Taps send 376 or 377 to the plugin, and the
     * right button finishes the activity.
     */
    private fun updateNavBar() {
        with(webViewHeaderView) {
            when (mBtnStyle) {
                1 -> {
                    setCloseBtnImageRes(BaseR.drawable.selector_panel_icon_setting_normal, UtilR.string.abt_common_settings)
                    setCloseBtnVisible(true)
                }
                2 -> {
                    setCloseBtnImageRes(R.drawable.wm_question_answer_webview_bottom_btn_back)
                    setCloseBtnVisible(true)
                }
                3 -> {
                    setCloseBtnImageRes(R.drawable.wm_question_answer_selector_sort_settings)
                    setCloseBtnVisible(true)
                }
                else -> setCloseBtnVisible(false)
            }
            // Listeners are attached only for non-zero styles; switching back to 0 does not remove
            // one attached earlier.
            if (mBtnStyle!=0) {
                setCloseBtnClickListener {
                    handleExternalAction("QuestionAnswerWebviewPulgin", 376)
                }
            }
            when (mBtnFuncStyle) {
                3 -> {
                    setLeftBtnImageRes(R.drawable.wm_question_answer_selector_sort_settings)
                    setLeftBtnVisible(true)
                }
                else -> setLeftBtnVisible(false)
            }
            if (mBtnFuncStyle != 0) {
                setLeftBtnClickListener {
                    handleExternalAction(
                        "QuestionAnswerWebviewPulgin",
                        377
                    )
                }
            }

            setRightBtnClickLister {
                getActivity().finish()
            }
            setRefreshBtnVisible(false)
            // The stored title is applied after updateHeaderView, and an empty title leaves the
            // current text as it is.
            updateHeaderView()
            if (mStringTitle.isNotEmpty()) {
                setTitleText(mStringTitle)
            }

        }


    }

    /**
     * Once the view model is attached, a QuestionAnswerHost is asked to enlarge its window, and
     * code 27 is sent to the plugin whatever the activity type.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        val activity = getActivity()
        if (activity is QuestionAnswerHost) {
            activity.increaseWebWindowSize()
        }
        handleExternalAction("QuestionAnswerWebviewPulgin", 27)
    }

    /**
     * Repaints the same icons and visibility as updateNavBar from the stored styles, but sets no
     * click listeners and leaves the title alone, so taps use listeners set earlier.
     */
    override fun resetHeaderView() {
        with(webViewHeaderView) {
            when (mBtnStyle) {
                1 -> {
                    setCloseBtnImageRes(BaseR.drawable.selector_panel_icon_setting_normal, UtilR.string.abt_common_settings)
                    setCloseBtnVisible(true)
                }
                2 -> {
                    setCloseBtnImageRes(R.drawable.wm_question_answer_webview_bottom_btn_back)
                    setCloseBtnVisible(true)
                }
                3 -> {
                    setCloseBtnImageRes(R.drawable.wm_question_answer_selector_sort_settings)
                    setCloseBtnVisible(true)
                }
                else -> setCloseBtnVisible(false)
            }
            when (mBtnFuncStyle) {
                3 -> {
                    setLeftBtnImageRes(R.drawable.wm_question_answer_selector_sort_settings)
                    setLeftBtnVisible(true)
                }
                else -> setLeftBtnVisible(false)
            }
            setRefreshBtnVisible(false)
        }
    }
}
