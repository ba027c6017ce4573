/*
 * Hosts an edit box for a custom name-badge introduction and keeps the view model in step with it.
 * Each text change is sent as a preview. Ending the edit sends the text with a source code. Window
 * insets feed notifyKeyboardHeight, which animates the input container's bottom padding between a
 * base value and the keyboard height, reports the resulting move height, and may finish the
 * activity once a hide animation ends. Lifecycle flags decide whether insets are handled and
 * whether that auto close fires. View-model property callbacks push in the text, hint, loading
 * state, validation result, base padding and close requests.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import mediaprocess.binding.CustomNameBadgeIntroBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "media_process")
class CustomNameBadgeIntroductionEditView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    companion object {}
    /**
     * Bound in onFinishInflate; every callback below reads it, so it throws if one of them runs
     * before inflation finishes.
     */
    private lateinit var mBinding: CustomNameBadgeIntroBinding
    /**
     * Last inset state seen. keyboardHeight also serves as the dedupe key in notifyKeyboardHeight
     * and is the keyboard part of the reported move height.
     */
    private var imeVisible = false
    private var keyboardHeight: Int = 0

    // 默认值
    private var initPaddingBottom: Int = 0

    /**
     * Only one padding animation is kept; it is replaced on each keyboard change and cancelled on
     * detach.
     */
    private var moveAnimator: ValueAnimator? = null
    // 点击编辑标签、按确认按钮、输入完成click
    private var closeSource = 0
    private val sureSource = 1
    private val imeDoneSource = 2
    /**
     * A pause followed by a resume sets needAutoClose to false. The next hide animation then does
     * not finish the page, because the keyboard was probably hidden by leaving the screen and not
     * by the user.
     */
    private var paused: Boolean = false
    private var needAutoClose: Boolean = true
    private var resumed: Boolean = true

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(846760153)

    /**
     * Trace: ON_PAUSE sets resumed=false and paused=true. ON_RESUME then sets
     * needAutoClose=!true=false and clears paused. A resume with no pause before it leaves
     * needAutoClose true.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        if (event == Lifecycle.Event.ON_PAUSE) {
            resumed = false
            paused = true
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[custom_name_badge] pause.", null,
              "CustomNameBadgeIntroductionEditActivity.kt", "onActivityLifecycleEvent", 224)
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            resumed = true
            needAutoClose = !paused
            paused = false
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[custom_name_badge] resume.", null,
              "CustomNameBadgeIntroductionEditActivity.kt", "onActivityLifecycleEvent", 231)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[custom_name_badge] close anim.", null,
          "CustomNameBadgeIntroductionEditActivity.kt", "onDetachedFromWindow", 214)
        // Cancelling stops the update listener from writing padding into a detached view.
        moveAnimator?.cancel()
        moveAnimator = null
    }

    /*
    ****************
    *base ui
    ****************
    */
    override fun onFinishInflate() {
        super.onFinishInflate()
        mBinding = CustomNameBadgeIntroBinding.bind(this)
        mBinding.btnBack.setOnThrottleClickListener {
          finish()
        }
        // Focus is requested at inflation so the keyboard can come up for the field at once.
        mBinding.inputText.requestFocus()
        mBinding.viewCustomNameBadgeIntroductionEdit.setOnThrottleClickListener {
          handleLossFocus(closeSource)
        }
        mBinding.btnSure.setOnThrottleClickListener {
          handleLossFocus(sureSource)
        }
        // The cast throws if the view is hosted by any other activity. The listener sits on the
        // decor view so that it receives the window-wide keyboard insets.
        val activity = activity as CustomNameBadgeIntroductionEditActivity;
        ViewCompat.setOnApplyWindowInsetsListener(activity.decorView) { _, insets ->
          val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
          // The top system-bar inset becomes the back button's top margin because CONSUMED below
          // stops the insets from reaching child views.
          ViewUtils.setMarginTop(mBinding.btnBack, barInsets.top)
          // While paused, keyboard changes are ignored, so hiding the keyboard on leave neither
          // animates nor triggers auto close.
          if (resumed) {
            val isVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            notifyKeyboardHeight(isVisible, imeInsets.bottom)
          }
          return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED;
        }
        mBinding.inputText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                ViewUtils.setVisible(mBinding.btnClear, editable.isNotEmpty())
                // Every edit, including programmatic setText from onUpdateCustomIntroduction or
                // the clear button, sends a preview.
                handleNameBadgePreview()
            }
        })
        mBinding.inputText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the done action is consumed. Other actions return false so the default
                // editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    handleLossFocus(imeDoneSource)
                    return true
                }
                return false
            }
        })
        mBinding.btnClear.setOnThrottleClickListener {
            // Clearing also goes through the text watcher, which hides this button and sends an
            // empty preview before the separate clear event.
            mBinding.inputText.setText("")
            viewModel.handle(424548)
        }
    }

    /**
     * imeVisible here is captured when the animation is built and shadows the view's field. A hide
     * animation therefore checks false even if a newer show has changed the field since.
     */
    private inner class AutoCloseAnimatorListener(
      val imeVisible: Boolean, val view: CustomNameBadgeIntroductionEditView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
              "[custom_name_badge] try auto finish page. imeVisible=$imeVisible, needAutoClose=${view.needAutoClose}", null,
              "CustomNameBadgeIntroductionEditActivity.kt", "onAnimationEnd", 260)
            if (!imeVisible && view.needAutoClose) {
                finishActivity()
            }
            // Resetting after every end limits the post-resume suppression to a single animation.
            view.needAutoClose = true
        }
    }

    /*
    ****************
    *input manager
    ****************
    */
    private fun notifyKeyboardHeight(imeVisible: Boolean, keyboardHeight: Int) {
        // Changes are detected by height only, so a visibility flip with an unchanged bottom inset
        // is ignored.
        if (this.keyboardHeight == keyboardHeight) return
        this.imeVisible = imeVisible
        this.keyboardHeight = keyboardHeight
        // need to animate here
        val animateFrom = if (imeVisible) {
            initPaddingBottom
        } else {
            mBinding.inputContainer.paddingBottom
        }
        val animateTo = if (imeVisible) {
            this.keyboardHeight
        } else {
            this.initPaddingBottom
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name,
          "[custom_name_badge] start move anim. imeVisible= $imeVisible, keyboardHeight = $keyboardHeight, $animateFrom move to $animateTo", null,
          "CustomNameBadgeIntroductionEditActivity.kt", "notifyKeyboardHeight", 244)
        // The move height is reported from a posted runnable, after this inset callback returns,
        // and not from inside it.
        this.post {
            notifyMoveHeight()
        }
        // Listeners are removed before cancel because cancel still delivers onAnimationEnd, which
        // would run the old animation's auto-close check.
        moveAnimator?.removeAllListeners()
        moveAnimator?.cancel()
        val moveAnim = ValueAnimator.ofInt(animateFrom, animateTo)
        moveAnim.duration = 150
        moveAnim.interpolator = AccelerateDecelerateInterpolator()
        moveAnim.addUpdateListener { ani ->
            val animatePadding = ani.animatedValue as Int
            mBinding.inputContainer.setPadding(
              mBinding.inputContainer.paddingStart,
              mBinding.inputContainer.paddingTop,
              mBinding.inputContainer.paddingEnd,
              animatePadding
            )
        }
        moveAnim.addListener(AutoCloseAnimatorListener(imeVisible, this));
        this.moveAnimator = moveAnim
        moveAnim.start()
    }

    private fun notifyMoveHeight() {
        // Content height above the padding plus the keyboard. Example: height 900, padding 100 and
        // keyboard 800 give 1600.
        val moveHeight = mBinding.inputContainer.height - mBinding.inputContainer.paddingBottom + keyboardHeight
        this.getViewModelScope().launchWhenAttached {
            viewModel.handle(953179,
              Variant.ofMap(
                  "NameBadgeSettingCustomIntroductionEditNotifyMoveInfoFields_kBooleanMoveInfoShow" to imeVisible,
                  "NameBadgeSettingCustomIntroductionEditNotifyMoveInfoFields_kIntegerMoveInfoHeight" to moveHeight
              )
            )
        }
    }

    /**
     * If the keyboard is up, only hiding it is requested here; the close then comes from the inset
     * callback's hide animation, which auto-closes because needAutoClose was just set to true.
     */
    private fun finish() {
        needAutoClose = true;
        if (KeyboardUtil.isSoftKeyboardShow(activity)) {
            KeyboardUtil.hideSoftKeyboard(activity)
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[custom_name_badge] SoftKeyboard is show.", null,
              "CustomNameBadgeIntroductionEditActivity.kt", "finish", 148)
            finishActivity()
        }
    }

    private fun finishActivity() {
        // The last move info is sent with the show flag false before the activity finishes,
        // followed by a close event.
        imeVisible = false
        notifyMoveHeight()
        activity.finish()
        viewModel.handle(199133)
    }

    /*
    ****************
    *update callback
    ****************
    */
    @VMProperty(name = 263695)
    fun onUpdateCustomIntroduction(introduction: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[custom_name_badge] introduction = $introduction", null,
          "CustomNameBadgeIntroductionEditActivity.kt", "onUpdateCustomIntroduction", 190)
        mBinding.inputText.apply {
            // setText fires the text watcher, so loading a value also sends a preview. The cursor
            // is placed at the end.
            setText(introduction)
            setSelection(introduction.length)
        }
    }

    @VMProperty(name = 914353)
    fun onUpdateIntroductionHint(hint: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[custom_name_badge] hint = $hint", null,
          "CustomNameBadgeIntroductionEditActivity.kt", "onUpdateIntroductionHint", 184)
        mBinding.inputText.setHint(hint)
    }

    @VMProperty(name = 378243)
    fun onClosePage(close: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[custom_name_badge] close = $close", null,
          "CustomNameBadgeIntroductionEditActivity.kt", "onClosePage", 175)
        // A false value does nothing, so the page cannot be reopened through this property.
        if (close) {
            finish()
        }
    }

    @VMProperty(name = 872286)
    fun onUpdateNameBadgeBottomAreaHeight(nameBadgeBottomAreaHeight: Double) {
        // 底部操作弹出高度
        initPaddingBottom = Math.max(0, nameBadgeBottomAreaHeight.toInt() - DensityUtil.dpToPx(74))
        LoggerHolder.log(6, LogTag.DEFAULT.name,
          "[custom_name_badge] nameBadgeBottomAreaHeight = $nameBadgeBottomAreaHeight, mInitPaddingBottom = $initPaddingBottom", null,
          "CustomNameBadgeIntroductionEditActivity.kt", "onUpdateNameBadgeBottomAreaHeight", 155)
        mBinding.inputContainer.setPadding(
          mBinding.inputContainer.paddingStart,
          mBinding.inputContainer.paddingTop,
          mBinding.inputContainer.paddingEnd,
          initPaddingBottom
        )
    }

    @VMProperty(name = 116373)
    fun onShowLoading(info: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[custom_name_badge] info = $info", null,
          "CustomNameBadgeIntroductionEditActivity.kt", "onShowLoading", 165)
        val showLoading = info.getBoolean("NameBadgeSettingCustomIntroductionEditShowLoadingFields_kBooleanLoadingInfoShow")
        val loadingText = info.getString("NameBadgeSettingCustomIntroductionEditShowLoadingFields_kStringLoadingInfoText")
        mBinding.tvLoading.setText(loadingText)
        // The loading text view is shown only when its text is non-empty, apart from the overall
        // loading flag.
        ViewUtils.setVisible(mBinding.tvLoading, loadingText.isNotEmpty())
        ViewUtils.setVisible(mBinding.viewLoading, showLoading)
    }

    @VMProperty(name = 983617)
    fun onUpdateValid(params: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[custom_name_badge] params = $params", null,
          "CustomNameBadgeIntroductionEditActivity.kt", "onUpdateValid", 199)
        val success = params.getBoolean("NameBadgeSettingCustomIntroductionEditValidResultFields_kBooleanValidResultSuccess")
        val errorTips = params.getString("NameBadgeSettingCustomIntroductionEditValidResultFields_kStringValidResultErrorTips")
        // The red background needs a failure and a non-empty tip; a failure with an empty tip
        // keeps the normal background.
        ViewUtils.setVisible(mBinding.tvErrorTip, !success)
        mBinding.tvErrorTip.setText(errorTips)
        mBinding.inputTextWrap.setBackgroundResource(if (success || errorTips.isEmpty()) R.drawable.wm_media_process_custom_name_badge_introduction_edit_bg else R.drawable.wm_media_process_custom_name_badge_introduction_edit_error_bg)
        // Showing or hiding the tip can change the container height, so the move height is
        // reported again.
        this.post {
            notifyMoveHeight()
        }
    }

    /*
    ****************
    * State/Event
    ****************
    */
    private fun handleLossFocus(source: Int) {
        // Only the text and the source are sent; any close comes back later from the view model,
        // for example through onClosePage.
        this.getViewModelScope().launchWhenAttached {
            viewModel.handle(483015, Variant.ofMap().apply {
                set("custom_content", mBinding.inputText.text.toString())
                set("from_source",source)
            })
        }
    }

    private fun handleNameBadgePreview() {
        this.getViewModelScope().launchWhenAttached {
            // Sends the full current text on every change; the launch runs only while the view is
            // attached.
            viewModel.handle(475198, Variant.ofString(mBinding.inputText.text.toString()))
        }
    }

}
