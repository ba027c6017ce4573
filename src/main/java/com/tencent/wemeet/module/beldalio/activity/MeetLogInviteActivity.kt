/*
 * Shows a web page in a transparent overlay with no dimming, and plays a PAG loading animation
 * over it until the page reports that it has loaded. onActivityCreate inflates the overlay binding
 * and posts setContent. setContent moves the window's existing content into the overlay's
 * container, picks the animation asset and height, and moves the loading layout to fit the web
 * container. The web view's RecordStateListener updates the shared loading flag and switches the
 * animation, the tap-to-close touch view and the web view. finish hides the keyboard before the
 * activity closes.
 */
package com.tencent.wemeet.module.beldalio.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.tencent.wemeet.components.webcore.R
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.beldalio.R as BeldaLioR
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.ViewUtils
import org.libpag.PAGFile
import org.libpag.PAGView
import beldalio.binding.MeetLogInviteWebViewBinding
import beldalio.binding.BeldaLioInviteBinding

class MeetLogInviteActivity : GestureBrowserActivity() {
    /**
     * Assigned in onActivityCreate; the listener and setContent both read it and run later.
     */
    private lateinit var binding: BeldaLioInviteBinding
    /**
     * Holds the latest load state from the web view; it starts as true, so a delayed reveal does
     * nothing until a not-loading report arrives.
     */
    var loading = true
    override fun shouldSkipSystemUi(): Boolean {
        return true
    }

    /**
     * Set only when browserViewCreator runs, so reading it before that throws.
     */
    private lateinit var mWebView: MeetLogInviteWebVIew
    override val browserViewCreator: () -> MeetLogInviteWebVIew = {
        mWebView = MeetLogInviteWebViewBinding.inflate(layoutInflater).root
        mWebView.apply {
            // The listener goes on the web view as it is created, so every is_loading/load_error
            // report reaches this activity.
            setChangeListener(object : RecordStateListener{
                private fun showWebView() {
                    // The flag is checked again because this runs 100 ms after the report; if a
                    // loading report arrived in between, the page stays hidden and the animation
                    // keeps playing.
                    if (!loading) {
                        ViewUtils.setVisible(binding.loadingViewParent,false)
                        binding.loadingView.stop()
                        ViewUtils.setVisible(binding.touchView, false)
                        binding.touchView.isClickable = false
                        ViewUtils.setVisible(mWebView, true)
                    }
                }

                override fun onRecordStateChanged(isLoading: Boolean, loadError: Boolean) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "loadStateChanged:isLoading:$isLoading,loadError:$loadError", null, "MeetLogInviteActivity.kt", "change", 88)
                    loading = isLoading
                    // While loading, the animation and the clickable touch view are shown, so a
                    // tap closes the activity; the web view stays hidden.
                    if (isLoading) {
                        ViewUtils.setVisible(binding.loadingViewParent,isLoading)
                        ViewUtils.setVisible(binding.touchView, isLoading)
                        binding.touchView.isClickable = isLoading
                        ViewUtils.setVisible(mWebView, !isLoading)
                    } else {
                        getMainHandler().postDelayed({showWebView()},100)
                    }
                }
            })
        }
    }

    override fun createBrowserView(): () -> MeetLogInviteWebVIew {
        return browserViewCreator
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    /**
     * The base class does not set the status bar color; onActivityCreate sets it itself.
     */
    override fun shouldSetStatusBarColor(): Boolean {
        return false
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        // Zero dim amount and a transparent background let whatever lies behind this activity show
        // around the overlay.
        window.setDimAmount(0f)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = BeldaLioInviteBinding.inflate(this.layoutInflater)
        setStatusBarColor(
            this,
            BeldaLioR.color.wm_quick_record_invite_web_back
        )
        binding.rootLayout.setBackgroundColor(Color.TRANSPARENT)
        // Posted, so the decor view is rebuilt after creation returns, using whatever content view
        // it holds by then.
        getMainHandler().post { setContentDeferred() }
    }

    private fun hideKeyboard() {
        KeyboardUtil.hideSoftKeyboard(this)
        currentFocus?.clearFocus()
    }
    private fun setContentDeferred() {
        setContent()
    }

    override fun finish() {
        hideKeyboard()
        // Stops the closing window from taking key input focus after the keyboard has been hidden.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.finish()
        // Called after super.finish, with zero for both animation arguments.
        transitionWithVersionCheck(this, TransitionType.CLOSE, 0, 0)
    }

    private fun setContent() {
        val decorView = window.decorView as ViewGroup
        // The decor's first child is detached, the overlay root takes its place, and the old
        // content goes into the overlay's container.
        val contentView = decorView.getChildAt(0)//原有界面
        decorView.removeView(contentView)
        decorView.addView(binding.rootLayout)//自定义界面
        binding.container.addView(contentView)
        // The layout params are replaced on a later pass, once the view sits in the container.
        contentView.post {
            applyFullLayoutParams(contentView)//原有界面布局
        }
        var textName = "wm_quick_record_share_loading.pag"
        if (AppThemeUtil.isDarkTheme()) {
            textName = "wm_quick_record_share_loading_dark.pag"
        }
        // This is a design height for a 375-wide reference. Integer division scales it below: a
        // 1080 px wide screen gives 1080*381/375 = 1097 px, or 593 px when role "4" sets 206.
        var height = 381

        intent.getStringExtra("role_type")?.let {
            logInfo("roletyoe $it")
            when (it) {
                // visitor role
                "4" -> {
                    textName = if (AppThemeUtil.isDarkTheme()) {
                        "wm_quick_record_visitor_share_loading_dark.pag"
                    } else {
                        "wm_quick_record_visitor_share_loading.pag"
                    }
                    height = 206
                }
            }
        }

        // Adjust view widget based on ratio
        binding.loadingViewParent.layoutParams.height =
            ScreenUtil.getScreenWidth(binding.loadingViewParent.context) * height / 375
        //加载pag动画
        val pagFile = PAGFile.Load(assets, textName)
        // Plays the chosen asset on loadingView through loadPagFile below.
        binding.loadingView.loadPagFile(pagFile!!)
        // Any tap on the touch view closes the activity; the view is clickable only while loading.
        binding.touchView.setOnClickListener {
            finish()
        }
        // flContainer comes from the web-core resources; if it is not found, the background and
        // margin steps are skipped.
        val flContainer = findViewById<View>(R.id.flContainer)
        flContainer?.let {
            //透明背景
            flContainer.setBackgroundColor(Color.TRANSPARENT)
            //根据webview位置修改动画view位置
            getMainHandler().post {
                // Posted, so the screen positions are measured after layout.
                adjustLoadingViewMargin(flContainer,this@MeetLogInviteActivity)
            }
        }
    }

    /**
     * Raises the loading layout when its bottom edge passes the web container's bottom edge. For
     * example, a container at y 200 with height 1600 ends at 1800. A layout at 900 with height
     * 1000 ends at 1900. The overshoot of 100 is under 1600/4 = 400, so the bottom margin becomes
     * 100.
     */
    private fun adjustLoadingViewMargin(view: View,activity : MeetLogInviteActivity) {
        val webLocation  = IntArray(2)
        view.getLocationOnScreen(webLocation)
        val loadingLocation = IntArray(2)
        binding.loadingLayout.getLocationOnScreen(loadingLocation)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webLocation  " + "${view.height}    ${webLocation[1]}", null, "MeetLogInviteActivity.kt", "setContent\$lambda\$10\$lambda\$9", 181)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loadingLocation  " + "${binding.loadingLayout.height}    ${loadingLocation[1]}", null, "MeetLogInviteActivity.kt", "setContent\$lambda\$10\$lambda\$9", 182)
        // A layout that ends inside the container is left as it is.
        if (binding.loadingLayout.height+loadingLocation[1] <= view.height+webLocation[1]){
            return
        }
        val margin = (binding.loadingLayout.height+loadingLocation[1] - view.height-webLocation[1])
        // An overshoot of a quarter of the container height or more is also left unchanged.
        if (margin <= 0 || margin >= view.height/4){
            return
        }
        // Replaces all four margins, keeping only the bottom one.
        binding.loadingLayout.layoutParams = (binding.loadingLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
          setMargins(0,0,0, margin)
        }
    }

    /**
     * Replaces the view's params with full-size FrameLayout params pinned to the bottom.
     */
    private fun applyFullLayoutParams(view: View) {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.BOTTOM
        view.layoutParams = params
    }

    /**
     * This extension is visible only inside this class; repeatCount 0 makes the animation loop
     * until stop is called.
     */
    fun PAGView.loadPagFile(pagFile: PAGFile) {
        composition = pagFile
        setSync(true)
        repeatCount = 0
        play()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object
}
