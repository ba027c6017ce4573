/*
 * Hosts the join-meeting screen: the layout comes from layoutId, initView binds the JoinView, and
 * keyboard observation starts on a posted task. Keyboard height callbacks toggle the view's bottom
 * padding. onPause and onResume stop and restart that observation, with pausedWithKeyboard
 * carrying state across the pause. Router pushes for the business-card chooser scheme become a
 * bottom sheet fragment shown through the support fragment manager, and finishActivityWhenAttached
 * defers finish until the decor view is attached.
 */
package com.tencent.wemeet.module.joinmeeting.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.dialog.replaceDialogFragment
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardHeightListener
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.SoftInputKeyboardHelper
import com.tencent.wemeet.sdk.windowmanager.DialogableActivity

class JoinActivity(private val layoutId: Int = R.layout.wm_join_meeting_activity_join) : DialogableActivity(),
    BaseBottomSheetFragment.BottomSheetHost, KeyboardHeightListener {

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var joinView: JoinView

    /**
     * Set on every pause and cleared at the end of each resume, so inside onResume it is true only
     * when returning from a pause, not on a fresh start.
     */
    private var pausedWithKeyboard = false

    override fun getLayoutId(): Int = layoutId

    override fun shouldAutoExitPip(): Boolean = true

    override fun getBaseActivity(): BaseActivity = this

    /**
     * 处理 Router 请求
     */
    override fun onFragmentPush(param: RouterFragmentRequest) {
        super.onFragmentPush(param)
        // Any other scheme gets only the base handling from super.
        when (param.scheme) {
            "wemeet://page/premeeting/join/business_card_choose" -> {
                showRouterFragment(param.target)
            }
        }
    }

    /**
     * 显示 Router Fragment
     *
     * @param target Fragment 目标配置
     */
    private fun showRouterFragment(target: RouterFragmentTarget) {
        // Sheet arguments: dark window, a fixed height of 530 dp converted to pixels for the
        // current density, a close icon but no back icon or bottom area.
        val bundle = Bundle().apply {
            putBoolean("window_dark", true)
            putInt(
                "custom_height", DimenUtil.dpToPx(530f)
            )
            putBoolean("show_back_icon", false)
            putBoolean("show_close_icon", true)
            putBoolean("show_bottom", false)
        }
        // The target class needs a public no-argument constructor and must extend
        // BaseBottomSheetFragment, or the reflection or the cast two lines below throws.
        var fragment = target.fragment.getConstructor().newInstance() as Fragment
        fragment.arguments = bundle
        (fragment as BaseBottomSheetFragment).replaceDialogFragment(supportFragmentManager, "dialog_business_card_list")
    }

    override fun onSheetDetaching() {

    }

    override fun onSheetShown() {
        super<BaseBottomSheetFragment.BottomSheetHost>.onSheetShown()

    }

    override fun onFragmentAttached(fragment: Fragment) {
        super<BaseBottomSheetFragment.BottomSheetHost>.onFragmentAttached(fragment)
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // Any positive height counts as a shown keyboard; a height of 0 passes false.
        joinView.updateBottomPadding(height > 0)
    }

    override fun onPause() {
        super.onPause()
        SoftInputKeyboardHelper.stopObserving(this)
        pausedWithKeyboard = true
    }

    override fun onResume() {
        super.onResume()
        // The listener is added on every resume, but observation restarts here only after a pause,
        // since the first start comes from initView's posted task.
        SoftInputKeyboardHelper.addListener(this, this)
        if (pausedWithKeyboard) {
            SoftInputKeyboardHelper.startObserving(this)
        }
        // Example: the keyboard is open, the user leaves and returns; the flag is true and the
        // keyboard is showing, so the padding is restored at once without waiting for a height
        // callback.
        if (pausedWithKeyboard && KeyboardUtil.isKeyboardShowing(this)) {
            joinView.updateBottomPadding(true)
        }
        pausedWithKeyboard = false
    }

    /**
     * Finishes this screen once its window is attached: at once when it already is, else on the
     * attach, so a finish asked for during start-up is not lost.
     */
    fun finishActivityWhenAttached() {
        val decor = window.decorView
        if (decor.isAttachedToWindow) {
            finish()
            return
        }
        decor.addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: android.view.View) {
                // Removed before finishing so this listener acts at most once.
                v.removeOnAttachStateChangeListener(this)
                finish()
            }

            override fun onViewDetachedFromWindow(v: android.view.View) {
            }
        })
    }

    companion object {}

    override fun initView() {
        super.initView()
        joinView = findViewById(R.id.clJoinLayoutContainer)
        // Posted, so observing starts after the first layout pass rather than during initView.
        joinView.post {
            SoftInputKeyboardHelper.startObserving(this)
        }
    }
}
