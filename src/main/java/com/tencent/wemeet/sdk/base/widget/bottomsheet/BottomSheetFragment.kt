/*
 * Builds a bottom sheet dialog whose layout switches between a side panel in landscape and a
 * bottom sheet in portrait. onCreateFragmentDialog creates the BottomSheetDialog and keeps it in
 * sheetDialog. On every onStart and configuration change, the dialog first gets the current
 * orientation and is refreshed, and then updateSheetLayout resizes the sheet view. Subclasses
 * adjust the result through overridable hooks for fixed height, dim amount, indicators and top
 * offset. onStop and onResume work as a pair so that one short entry animation can run after the
 * sheet comes back into view.
 */
package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMDialog
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.HorizontalBottomSheetBehavior
import com.tencent.wemeet.sdk.behavior.VerticalBottomSheetBehavior
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.R.drawable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 底部对话框
 */
abstract class BottomSheetFragment : BaseBottomSheetFragment(),
    BottomSheetDialog.DismissCallback {

    companion object {
        // orientation：0 表示竖屏，1 表示横屏

        private fun scaledSize(orientation: Int, width: Int, height: Int): Int {
            orientation.let {
                return if (it == 0) {
                    (selectSideLength(
                        orientation,
                        width, height
                    ) * 0.6).toInt()
                } else {
                    (selectOtherSideLength(
                        orientation,
                        width, height
                    ) * 0.8).toInt()
                }
            }
        }

        /**
         * Portrait fills the parent's width. Landscape uses half of the longer screen side, so a
         * 2340×1080 screen gives 1170.
         */
        private fun calculateWidth(orientation: Int, width: Int, height: Int): Int {
            orientation.let {
                return if (it == 0) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else selectOtherSideLength(orientation, width, height) / 2
            }
        }

        /**
         * Returns the longer side in portrait and the shorter side in landscape.
         * selectOtherSideLength returns the opposite side.
         */
        private fun selectSideLength(orientation: Int, width: Int, height: Int): Int {
            orientation.let {
                return if (it == 0) {
                    Math.max(
                        width, height
                    )
                } else Math.min(width, height)
            }
        }

        private fun selectOtherSideLength(orientation: Int, width: Int, height: Int): Int {
            orientation.let {
                return if (it == 0) {
                    Math.min(width,
                        height
                    )
                } else Math.max(width, height)
            }
        }

        /**
         * Maps a flag to VISIBLE or GONE. GONE also frees the indicator's layout space.
         */
        private fun toVisibility(visible: Boolean): Int {
            if (visible) {
                return View.VISIBLE
            }

            return View.GONE
        }
    }

    /**
     * Set only when onCreateFragmentDialog builds the dialog. Until then, setSwipeDismissEnabled
     * and setTouchOutsideInterceptListener have no effect.
     */
    private var sheetDialog: BottomSheetDialog? = null

    // 是否有动画等待
    private var animationPending = false

    /**
     * 返回正常高度
     */
    protected open fun getFixedHeight(): Int = 0

    /**
     * 是否展示垂直indicator
     */
    protected open fun showVerticalIndicator(): Boolean {
        return true
    }

    /**
     * 是否展示水平indicator
     */
    protected open fun showHorizontalIndicator(): Boolean {
        return true
    }

    /**
     * 透明度百分比，子类可以覆写该方法，默认展示为0
     */
    protected open fun getDimAmount(): Float = 0f

    /**
     * 距头部菜单栏入侵距离，子类可以重写该方法，默认展示为48dp
     */
    open val topOffset: Int
        get() = DensityUtil.dpToPx(48f)

    /**
     * Applies the dim amount, background, behavior peek height, width, height, margins and
     * indicator visibility for the current orientation. It returns early when there is no context
     * or the sheet view cannot be found. It runs after the dialog's refresh in onStart and
     * onConfigurationChanged, so its layout params are applied last.
     */
    private fun updateSheetLayout() {
        (dialog as BottomSheetDialog?)?.run {
            val bottomSheetDialog = this
            window?.run {
                val context = this@BottomSheetFragment.context ?: return

                val layoutParams = attributes
                layoutParams.dimAmount = getDimAmount()
                attributes = layoutParams

                // Cached here so that setSheetHeight can resize the same view later.
                sheetLayout = bottomSheetDialog.delegate.findViewById(R.id.designBottomSheet)
                val layout = sheetLayout ?: return

                val verticalIndicator = layout.findViewById<View>(R.id.verticalIndicator)
                val horizontalIndicator =
                    layout.findViewById<View>(R.id.horizontalIndicator)
                val lp: CoordinatorLayout.LayoutParams =
                    layout.layoutParams as CoordinatorLayout.LayoutParams

                // 横屏
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    this@BottomSheetFragment.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                    layout.background =
                        context.resources.getDrawable(drawable.horizontal_bottom_sheet_bg)

                    val behavior = HorizontalBottomSheetBehavior.from(layout)
                    behavior.setPeekHeight(
                        scaledSize(
                            1,
                            DensityUtil.getScreenWidth(context),
                            DensityUtil.getScreenHeight(context)
                        )
                    )
                    // Clears any top margin set earlier in portrait, so rotating does not leave a
                    // stale offset.
                    lp.setMargins(0, 0, 0, 0)
                    lp.width =
                        calculateWidth(
                            1,
                            DensityUtil.getScreenWidth(context),
                            DensityUtil.getScreenHeight(context)
                        )
                    // In landscape any non-zero fixedHeight means fill the parent height, or the
                    // content's height in fit-content mode; the value itself is used only in
                    // portrait.
                    if (getFixedHeight() != 0) {
                        lp.height = if (fitContent) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    behavior.setState(3)
                    verticalIndicator.visibility = View.GONE
                    val parent = horizontalIndicator.parent
                    if (parent is ViewGroup) {
                        // Raises the horizontal indicator above its siblings in the sheet so it is
                        // drawn on top.
                        parent.bringChildToFront(horizontalIndicator)
                    }
                    horizontalIndicator.visibility = toVisibility(showHorizontalIndicator())
                    return
                }

                // 竖屏
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this@BottomSheetFragment.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    layout.background =
                        context.resources.getDrawable(drawable.vertical_bottom_sheet_bg)

                    // The top margin is topOffset minus the navigation bar height, and it is never
                    // negative. For example, 144 px minus a 130 px bar gives 14 px, while a 160 px
                    // bar gives 0.
                    val navBarHeight = NavigationBarUtil.navigationBarHeight()
                    lp.setMargins(
                        0,
                        if (topOffset - navBarHeight > 0) topOffset - navBarHeight else 0,
                        0,
                        0
                    )
                    val behavior = VerticalBottomSheetBehavior.from(layout)
                    behavior.setPeekHeight(
                        scaledSize(
                            0,
                            DensityUtil.getScreenWidth(context),
                            DensityUtil.getScreenHeight(context)
                        )
                    )
                    lp.width = calculateWidth(
                        0,
                        DensityUtil.getScreenWidth(context),
                        DensityUtil.getScreenHeight(context)
                    )
                    // A zero value keeps the height the layout already has. Any other value
                    // becomes the sheet height in pixels.
                    val height = getFixedHeight()
                    if (height != 0) {
                        lp.height = height
                    }
                    behavior.setState(3)
                    verticalIndicator.visibility = toVisibility(showVerticalIndicator())
                    horizontalIndicator.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Stays null until updateSheetLayout has found the sheet view.
     */
    private var sheetLayout: FrameLayout? = null

    // 横屏时按内容高度展示，在下次布局更新时生效
    private var fitContent = false

    fun setFitContent(fit: Boolean) {
        fitContent = fit
    }

    /**
     * 子类可重写，判断恢复显示时是否需要临时开启动画
     */
    protected open fun shouldDelayAnimation(): Boolean {
        return false
    }

    override fun onDismissed(@DismissReason reason: Int) {
        onSheetDismissed(reason)
    }

    /**
     * 当底部对话框隐藏的回调，子类可以覆写该方法。[DismissReason]
     */
    protected open fun onSheetDismissed(@DismissReason reason: Int) {
    }

    /**
     * 设置是否允许向下/向右滑动，引起窗口消失
     *
     * @param enabled 是否允许向下/向右滑动
     */
    fun setSwipeDismissEnabled(enabled: Boolean) {
        // Does nothing if the dialog has not been created yet.
        sheetDialog?.apply {
            enableSwipDismiss = enabled
        }
    }

    /**
     * 当后退键按下的回调
     *
     * @return true 表示已经消化掉此事件不再冒泡
     */
    open fun onBackPressed(): Boolean {
        // If the listener intercepts, the event counts as consumed. Otherwise the listener is
        // still told about the press, but false is returned so the back press continues to
        // propagate.
        backPressListener?.let {
            if (it.interceptBackPressed()) {
                return true
            }
            it.onBackPressed()
        }
        return false
    }

    private var backPressListener: BottomSheetDialog.BackPressListener? = null

    fun setBackPressListener(listener: BottomSheetDialog.BackPressListener?) {
        backPressListener = listener
    }

    override fun handleBackPress(): Boolean = onBackPressed()

    fun setTouchOutsideInterceptListener(
        listener: BottomSheetDialog.TouchOutsideInterceptListener?
    ) {
        // A null listener is ignored, so an earlier listener cannot be cleared through this
        // method.
        if (listener != null) {
            sheetDialog?.setTouchOutsizeInterceptListener(listener)
        }
    }

    /**
     * The size applies at once, but in portrait a later updateSheetLayout replaces it whenever
     * getFixedHeight is non-zero.
     */
    protected fun setSheetHeight(viewHeight: Int) {
        sheetLayout?.run {
            layoutParams.height = viewHeight
            requestLayout()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The dialog must learn the new orientation before it refreshes. After that,
        // updateSheetLayout reapplies the sizes for that orientation.
        sheetDialog?.apply {
            setCurrentOrientation(requireContext().resources.configuration.orientation)
            refreshDialog()
        }
        updateSheetLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 此设置表示在Fragment的宿主Activity消失时Fragment是否需要保留，false表示Fragment与Activity同生共死，在Activity重建时Fragment也会重建（和Activity同一套流程）
        retainInstance = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateFragmentDialog(savedInstanceState: Bundle?): MVVMDialog {
        // 创建BottomSheetDialog
        context?.let { context ->
            context.resources?.apply {
                // The dialog is kept in sheetDialog and receives this fragment as its parent. When
                // there is no context, the superclass dialog is returned instead, and sheetDialog
                // stays null.
                return BottomSheetDialog(
                    context,
                    theme
                ).apply {
                    setCurrentOrientation(configuration.orientation)
                    setCanceledOnTouchOutside(true)
                    setDialogParent(this@BottomSheetFragment)
                    // On API 23 and above, for one device brand, the decor view requests a light
                    // navigation bar.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (Build.BRAND
                            ?: "").equals(
                            "oppo",
                            ignoreCase = true
                        )
                    ) {
                        window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    }
                }.also { sheetDialog = it }
            }
        }
        return super.onCreateFragmentDialog(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // animationPending is set only by onStop. This means the temporary animation runs only
        // when the sheet resumes after having been stopped, not on the first resume.
        if (shouldDelayAnimation() && animationPending) {
            // 设置动画
            animationPending = false
            sheetDialog?.also {
                it.setAnimation(true)
                MainScope.launch(Dispatchers.Default) {
                    // Animation stays enabled for 100 ms and is then turned off again on the main
                    // thread. sheetDialog is read again at that point, so a dialog that has been
                    // cleared is skipped.
                    delay(100)
                    withContext(Dispatchers.Main) {
                        sheetDialog?.setAnimation(false)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        sheetDialog?.apply {
            // The orientation is updated and the dialog refreshed only while the fragment has a
            // context with resources.
            this@BottomSheetFragment.context?.takeIf { requireContext().resources != null }?.run {
                setCurrentOrientation(requireContext().resources.configuration.orientation)
                refreshDialog()
            }
        }
        updateSheetLayout()
    }

    override fun onStop() {
        super.onStop()
        if (shouldDelayAnimation()) {
            animationPending = true
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class DismissReason

    @Retention(AnnotationRetention.RUNTIME)
    private annotation class Orientation
}
