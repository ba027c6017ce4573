/*
 * Builds and runs a pop-up menu dialog that slides in from the bottom or sits centred. Callers
 * queue a title, buttons with optional icons and a cancel row, then showAnimated turns that queued
 * state into views once and slides the panel in. Button entries live in mContents, and the icon
 * and drawable maps are keyed by each entry's list index; initContent reads them by that index,
 * and the click listener later recovers it from the view tag. Dismissal slides the panel out, and
 * only the end of that slide calls dismiss, whose listener fires the caller's callback and resets
 * all queued state through init so the instance can be filled again. While the sheet is shown, it
 * follows the lifecycle of a bound MVVM view's view model.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseDialog
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logFault
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

/**
 * 底部弹出菜单
 */
open class ActionSheet(ctx: Context, center: Boolean, land: Boolean) :
    BaseDialog(ctx, R.style.MenuDialogStyle),
    StatefulViewModel.LifecycleCallback, DialogInterface.OnDismissListener,
    ActionSheetInterface, Animation.AnimationListener,
    DispatchActionMoveScrollView.InterceptListener {
    // 标题
    private var mMainTitle: CharSequence? = null
    /**
     * Shown only under the main title, so it is ignored when no main title is set.
     */
    private var mSecondaryTitle: CharSequence? = null
    /**
     * Created on the first add and cleared rather than dropped by init. A button's position here
     * is its key in the icon maps and its view tag.
     */
    private var mContents: ArrayList<ActionSheetInterface.ButtonConfig>? = null // 所有的按钮的内容
    /**
     * Keyed by button index and created on first use through ensureLeftDrawableMap.
     */
    private var mLeftDrawableMap: SparseArray<TextDrawableItem>? = null // 按钮左边的图标
    /**
     * Maps a button index to the drawable resource for the icon view that initContent binds.
     */
    private val mIconsMap = SparseIntArray() // 按钮右边的图标
    /**
     * Maps a button index to an icon spec; only specs with a positive resource are stored.
     */
    private val mRightIconTextsMap = SparseArray<IconSpec?>() // 图标+按钮文字
    private var mCancelText: CharSequence? = null // 取消按钮的文字
    /**
     * Slides the panel up from one own-height below to its place.
     */
    private val mAnimationShow = buildShowAnimation()
    /**
     * Slides the panel down by its own height; this sheet listens to it so that its end triggers
     * dismiss.
     */
    private val mAnimationDismiss = buildDismissAnimation(this)

    // 监听器
    private var mButtonsListener: ((view: View, type: Int, config: ActionSheetInterface.ButtonConfig) -> Unit)? =
        null
    /**
     * Bound to the root's first child, so a tap there runs the slide-out rather than an instant
     * dismiss.
     */
    private val mDefaultDismissListener = View.OnClickListener { dismissAnimated() } // 默认监听器
    /**
     * One-shot: cleared after the cancel row calls it.
     */
    private var mCancelListener: (() -> Unit)? = null // 取消的监听器
    /**
     * One-shot: cleared by fireOnDialogDismiss after it runs.
     */
    private var mOnDialogDismissListener: (() -> Unit)? = null // dialog dismiss的监听器
    /**
     * Runs from a post on the action view after setActionContentView adds a view.
     */
    private var mOnContentViewAddedListener: (() -> Unit)? = null // 设置上内容完成之后的监听器

    // UI
    private val mRootView: DispatchActionMoveScrollView // 外部的控件, 用来控制滑动
    private val mActionView: RelativeLayout // 显示内容的控件
    /**
     * Holds the title, button and cancel rows; init re-adds it to mActionView after anything has
     * replaced it.
     */
    internal val mContentContainer: LinearLayout // 内容的容器
    /**
     * Read by initContent; CENTER_LEFT_ALIGN moves all row texts to one shared left margin.
     */
    private var mButtonGravity: ActionSheetInterface.ActionSheetTextGravity =
        ActionSheetInterface.ActionSheetTextGravity.CENTER

    /**
     * When true, the init block re-anchors the panel from the parent's bottom to its centre.
     */
    internal var mCenter = center
    internal var mLand = land

    // 状态
    private var mIsReady = false
    /**
     * Source of the view model whose lifecycle this sheet follows; null after dismiss or detach.
     */
    private var mMVVMView: MVVMView<*>? = null


    /**
     * A button as its listeners see it; the sheet's own entries are [ActionSheetInterface.ButtonConfig]s.
     */
    open class ActionSheetItem(
        val text: CharSequence,
        val resId: Int,
        val styleType: Int,
        val isChecked: Boolean,
        val viewId: Int,
        var listener: ((view: View, type: Int, config: ActionSheetInterface.ButtonConfig) -> Unit)?
    )

    /**
     * Button click listener in interface form; it is passed wherever a click function is taken.
     */
    fun interface ActionSheetButtonListener : (View, Int, ActionSheetInterface.ButtonConfig) -> Unit {
        fun onClick(view: View, position: Int, item: ActionSheetItem)

        override fun invoke(view: View, position: Int, config: ActionSheetInterface.ButtonConfig) =
            onClick(view, position, config)
    }

    /**
     * Only detachment is acted on; the other lifecycle callbacks do nothing.
     */
    override fun onCreated(vm: StatefulViewModel) {
    }

    override fun onDestroy(vm: StatefulViewModel) {
    }

    override fun onAttached(vm: StatefulViewModel) {
    }

    /**
     * Listeners are dropped before dismiss, so the caller's dismiss callback does not fire on this
     * path. The sheet unregisters from the view model itself and swallows an
     * IllegalArgumentException from dismiss.
     */
    override fun onDetached(vm: StatefulViewModel) {
        removeActionSheetListeners()
        mMVVMView = null
        vm.removeLifecycleListener(this)
        try {
            dismiss()
        } catch (e: IllegalArgumentException) {
        }
    }


    /**
     * Resource overloads resolve text with getText, which keeps styling spans, and pass the
     * resource id along in the config.
     */
    override fun addButton(resId: Int, viewId: Int, isChecked: Boolean) {
        val text = getResources().getText(resId)
        addButton(text, resId, 0, viewId, isChecked)
    }

    fun addButton(resId: Int, viewId: Int, isChecked: Boolean, listener: ((view: View, type: Int, config: ActionSheetInterface.ButtonConfig) -> Unit)?) {
        val text = getResources().getText(resId)
        addButton(text, resId, 0, viewId, isChecked, listener)
    }

    /**
     * Text overloads pass 0 for resource id and style type; style 0 maps to the primary text
     * colour.
     */
    override fun addButton(text: CharSequence?, viewId: Int, isChecked: Boolean, listener: ((view: View, type: Int, config: ActionSheetInterface.ButtonConfig) -> Unit)?) {
        addButton(text, 0, 0, viewId, isChecked, listener)
    }

    override fun addButton(resId: Int, styleType: Int, viewId: Int, isChecked: Boolean, listener: ((view: View, type: Int, config: ActionSheetInterface.ButtonConfig) -> Unit)?) {
        val text = getResources().getText(resId)
        addButton(text, resId, styleType, viewId, isChecked, listener)
    }

    fun addButton(
        text: CharSequence?,
        resId: Int,
        btnStyleType: Int,
        viewId: Int,
        isChecked: Boolean
    ) {
        addButton(text, resId, btnStyleType, viewId, isChecked, null)
    }

    /**
     * All plain overloads end here; a null text adds nothing.
     */
    override fun addButton(text: CharSequence?, resId: Int, btnStyleType: Int, viewId: Int, isChecked: Boolean, listener: ((view: View, type: Int, config: ActionSheetInterface.ButtonConfig) -> Unit)?) {
        this.doAddButton(text, resId, btnStyleType, viewId, isChecked, listener)
    }

    /**
     * The drawable is stored under the index doAddButton returns. It is drawn left of the text
     * with setCompoundDrawables, which uses the drawable's existing bounds, so d needs setBounds
     * before this call.
     */
    fun addButtonWithLeftCompoundDrawable(
        text: CharSequence,
        d: Drawable?,
        padding: Int,
        styleType: Int,
        viewId: Int,
        isChecked: Boolean,
        listener: ((view: View, type: Int, config: ActionSheetInterface.ButtonConfig) -> Unit)?,
    ) {
        doAddButton(text, 0, styleType, viewId, isChecked, listener)?.let {
            ensureLeftDrawableMap().put(it, TextDrawableItem(d, padding))
        }
    }

    /**
     * resId is both saved in the config and mapped by index to the row's icon view.
     */
    override fun addButtonWithIcon(text: CharSequence, resId: Int, styleType: Int, viewId: Int, isChecked: Boolean, listener: ((view: View, type: Int, config: ActionSheetInterface.ButtonConfig) -> Unit)?) {
        doAddButton(text, resId, styleType, viewId, isChecked, listener)?.let {
            mIconsMap.put(it, resId)
        }
    }

    fun addButtonWithRightIcon(
        text: CharSequence,
        resId: Int,
        styleType: Int,
        viewId: Int,
        isChecked: Boolean,
        listener: ((view: View, type: Int, config: ActionSheetInterface.ButtonConfig) -> Unit)?,
    ) {
        addButtonWithTextInRightIcon(
            text,
            styleType,
            viewId,
            IconSpec(resId),
            isChecked,
            listener,
        )
    }

    override fun addButtonWithRightIcon(
        text: CharSequence,
        resId: Int,
        marginStart: Float,
        styleType: Int,
        viewId: Int,
        isChecked: Boolean,
        listener: ((view: View, type: Int, config: ActionSheetInterface.ButtonConfig) -> Unit)?,
    ) {
        addButtonWithTextInRightIcon(
            text,
            styleType,
            viewId,
            IconSpec(resId, marginStart),
            isChecked,
            listener,
        )
    }

    /**
     * Stores the entry and maps its resId to the icon view, as addButtonWithIcon does.
     */
    override fun addButtonWithTagIcon(
        text: CharSequence,
        resId: Int,
        styleType: Int,
        viewId: Int,
        isChecked: Boolean,
        tagIconScene: String,
        tagIconTipsData: Variant.Map,
        showTagIconTipsCallback: ((data: Variant.Map, viewTips: View) -> Unit),
        listener: ((view: View, type: Int, config: ActionSheetInterface.ButtonConfig) -> Unit)?
    ) {
        doAddButton(text, resId, styleType, viewId, isChecked, listener)?.let {
            mIconsMap.put(it, resId)
        }
    }

    /**
     * Unlike doAddButton, text here is non-null, so the entry is always offered to the list. The
     * icon spec is keyed at the list's last index and is skipped when its resource is 0 or less,
     * which leaves the right icon hidden.
     */
    override fun addButtonWithTextInRightIcon(
        text: CharSequence,
        styleType: Int,
        viewId: Int,
        icon: IconSpec,
        isChecked: Boolean,
        listener: ((view: View, type: Int, config: ActionSheetInterface.ButtonConfig) -> Unit)?,
    ) {
        if (mContents == null) {
            mContents = ArrayList()
        }
        val config =
            ActionSheetInterface.ButtonConfig(text, icon.res, styleType, isChecked, viewId, listener)
        val contents = this.mContents!!
        if (!contents.contains(config)) {
            contents.add(config)
        }
        val index = contents.size - 1
        if (icon.res > 0) {
            mRightIconTextsMap.put(index, icon)
        }
    }

    /**
     * A null text keeps any earlier cancel text; without cancel text, no cancel row is built.
     */
    override fun addCancelButton(text: CharSequence?) {
        if (text != null) {
            mCancelText = text
        }
    }

    override fun addCancelButton(resId: Int) {
        val text = getResources().getText(resId)
        addCancelButton(text)
    }

    /**
     * Takes effect only when rows are next built, that is, before prepareContentViews has run
     * since the last init.
     */
    override fun setButtonGravity(gravity: ActionSheetInterface.ActionSheetTextGravity) {
        mButtonGravity = gravity
    }

    /**
     * Sheet-wide listener; each config's own listener is called after it.
     */
    override fun setOnButtonClickListener(listener: ((view: View, type: Int, config: ActionSheetInterface.ButtonConfig) -> Unit)?) {
        mButtonsListener = listener
    }

    override fun setOnCancelClickListener(listener: (() -> Unit)?) {
        mCancelListener = listener
    }

    override fun setOnDialogDismissListener(listener: (() -> Unit)?) {
        mOnDialogDismissListener = listener
    }

    /**
     * Clears the callback after one call, so it fires at most once per registration.
     */
    private fun fireOnDialogDismiss() {
        mOnDialogDismissListener?.let {
            it.invoke()
        }
        mOnDialogDismissListener = null
    }

    override fun setOnContentViewAddedListener(listener: (() -> Unit)?) {
        this.mOnContentViewAddedListener = listener
    }

    override fun setLandscape(isLandscape: Boolean) {}

    /**
     * Null or empty text keeps the previous title; with no title, neither the title row nor the
     * secondary title is shown.
     */
    override fun setMainTitle(text: CharSequence?) {
        if (!TextUtils.isEmpty(text)) {
            mMainTitle = text
        }
    }

    override fun setTitleGravity(gravity: ActionSheetInterface.ActionSheetTextGravity) {
        LoggerHolder.log(
            1, LogTag.DEFAULT.name, "this function setTitleGravity is not implemented", null,
            "ActionSheet.kt", "setTitleGravity", 733
        )
    }

    override fun setSecondaryTitle(text: CharSequence?) {
        if (text != null) {
            mSecondaryTitle = text
        }
    }

    /**
     * Returns the scrollable root, not the panel that slides.
     */
    override fun getRootView(): View {
        return mRootView
    }

    /**
     * A BadTokenException from a window whose token is gone is printed rather than thrown; the
     * view model listener is still added afterwards.
     */
    override fun show() {
        try {
            // 处理可能出现的 BadToken 异常
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
        addViewModelLifecycleListener()
    }

    /**
     * Rows are built before the showing check, so a pending build still finishes while the sheet
     * is showing, but only a hidden sheet is shown and slid in.
     */
    override fun showAnimated() {
        update()
        if (!isShowing) {
            show()
            startActionViewAnimation(mAnimationShow)
        }
    }

    /**
     * Does not dismiss directly; onAnimationEnd does that once the slide-out ends. When the sheet
     * is not showing, nothing happens.
     */
    override fun dismissAnimated() {
        if (isShowing) {
            startActionViewAnimation(mAnimationDismiss)
        }
    }

    override fun onAnimationStart(animation: Animation) {

    }

    /**
     * Only the dismiss animation reports to this sheet, because setShowAnimationListener can
     * replace the show animation's listener.
     */
    override fun onAnimationEnd(animation: Animation) {
        if (animation === mAnimationDismiss) {
            dismiss()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    /**
     * Replaces the listener on the show animation only; the dismiss animation keeps this sheet as
     * its listener, which the dismiss flow needs.
     */
    override fun setShowAnimationListener(listener: Animation.AnimationListener?) {
        mAnimationShow.setAnimationListener(listener)
    }

    /**
     * Removes every view from the panel, mContentContainer included, so queued rows are not shown
     * alongside this view; init puts the container back. Split-window devices get MATCH_PARENT
     * height, others WRAP_CONTENT. A null view changes nothing.
     */
    override fun setActionContentView(view: View?, center: Boolean, land: Boolean) {
        view?.let {
            mActionView.removeAllViews()
            val height =
                if (SplitWindowManager.isMultiWindowSplitDevice()) RelativeLayout.LayoutParams.MATCH_PARENT else RelativeLayout.LayoutParams.WRAP_CONTENT
            if (center) {
                val params: RelativeLayout.LayoutParams
                if (land) {
                    // In landscape when centred, the width is half the screen minus both 14dp
                    // margins, aligned right. Example: a 2400px-wide screen at density 3 gives
                    // 1200 - 2*42 = 1116px.
                    params = RelativeLayout.LayoutParams(
                        getResources().displayMetrics.widthPixels / 2 - this.dp2px(14) * 2,
                        height,
                    )
                    params.leftMargin = dp2px(14)
                    params.rightMargin = dp2px(14)
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                } else {
                    params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, height
                    )
                    params.leftMargin = dp2px(8)
                    params.rightMargin = dp2px(8)
                }
                mActionView.addView(it, params)
            } else {
                mActionView.addView(
                    it,
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    height
                )
            }
            // Posted, so the listener runs after the added view has been queued for layout.
            mActionView.post { if (null != mOnContentViewAddedListener) mOnContentViewAddedListener!!.invoke() }
        }
    }

    fun getActivity(): BaseActivity? {
        return context.asActivity() as BaseActivity?
    }

    /**
     * Resets all content but keeps the current MVVM view, so the same dialog can be filled again.
     */
    fun reuse(): ActionSheetInterface {
        init(mMVVMView)
        return this
    }

    /**
     * Order matters: the view model listener is removed before mMVVMView is replaced, because
     * getViewModel reads that field. Afterwards only mContentContainer sits in the panel and
     * mIsReady is false, so the next update rebuilds everything.
     */
    internal fun init(view: MVVMView<*>?) {
        removeActionSheetListeners()
        removeViewModelLifecycleListener()
        mMVVMView = view
        mIsReady = false
        mMainTitle = null
        mSecondaryTitle = null
        mCancelText = null
        mIconsMap.clear()
        mLeftDrawableMap?.clear()
        mRightIconTextsMap.clear()
        mContents?.clear()
        mContentContainer.removeAllViews()
        mActionView.removeAllViews()
        mActionView.addView(mContentContainer)
    }

    override fun getMvvmDialogContext(): Context {
        return context;
    }


    /**
     * Makes the root visible and builds the rows if they are not built yet; showAnimated calls it
     * before showing.
     */
    fun update() {
        mRootView.visibility = View.VISIBLE
        prepareContentViews()
    }

    private fun removeViewModelLifecycleListener() {
        getViewModel()?.removeLifecycleListener(this)
    }

    private fun addViewModelLifecycleListener() {
        getViewModel()?.addLifecycleListener(this)
    }

    /**
     * Null when no view is bound or its view model is not attached, so the add and remove helpers
     * then do nothing.
     */
    private fun getViewModel(): StatefulViewModel? {
        val mvvmView = mMVVMView
        if (mvvmView != null && mvvmView.isViewModelAttached()) {
            return mvvmView.getViewModel()
        }
        return null
    }

    private fun ensureLeftDrawableMap(): SparseArray<TextDrawableItem> {
        var m = mLeftDrawableMap
        if (m == null) {
            m = SparseArray()
            mLeftDrawableMap = m
        }
        return m
    }

    /**
     * True while the animation has started but not ended, or while the panel still holds it; null
     * never counts as running.
     */
    private fun isAnimationRunning(animation: Animation?): Boolean {
        return when {
            animation == null -> false
            animation.hasStarted() && !animation.hasEnded() -> true
            else -> getAnimationTarget().animation === animation
        }
    }

    /**
     * Returns the index the icon maps key on, which is the list's last index after the add. A null
     * text adds nothing and returns null, so the callers' let blocks store no icon.
     */
    private fun doAddButton(text: CharSequence?, resId: Int, btnStyleType: Int, viewId: Int, isChecked: Boolean, listener: ((view: View, type: Int, config: ActionSheetInterface.ButtonConfig) -> Unit)?): Int? {
        // 先处理好content的内容
        if (text == null) {
            return null
        }
        if (mContents == null) {
            mContents = ArrayList()
        }
        val config = ActionSheetInterface.ButtonConfig(text, resId, btnStyleType, isChecked, viewId, listener)
        val contents = mContents!!
        if (!contents.contains(config)) {
            contents.add(config)
        }
        return contents.size - 1
    }

    /** The title and cancel rows' layouts and the cancel text's view; NewTypeActionSheet has its own. */
    internal open val titleLayout: Int get() = R.layout.action_sheet_title
    internal open val cancelLayout: Int get() = R.layout.action_sheet_cancel_button
    internal open val cancelTextId: Int get() = R.id.actionSheetBtnCancel

    /**
     * Rows are added in the order title, buttons, cancel. index counts the rows added before the
     * buttons, so initContent can pick backgrounds by position.
     */
    private fun prepareContentViews() {
        if (mIsReady) {
            return
        }
        var index = 0
        if (mMainTitle != null) {
            val titleView = layoutInflater.inflate(titleLayout, null)
            // The empty click listener makes the title row clickable, so a tap on it is consumed
            // instead of passing through.
            titleView.setBackgroundDrawable(context.resources.getDrawable(R.drawable.actionsheet_bottom_bg_normal))
            titleView.setOnClickListener {}
            val title = titleView.findViewById<TextView>(R.id.actionSheetTitle)
            title.visibility = View.VISIBLE
            title.text = mMainTitle
            title.contentDescription = mMainTitle
            // LinkMovementMethod lets link spans in the title respond to taps.
            title.movementMethod = LinkMovementMethod.getInstance()
            if (mSecondaryTitle != null) {
                val subTitle = titleView.findViewById<TextView>(R.id.actionSheetSecondaryTitle)
                subTitle.visibility = View.VISIBLE
                subTitle.text = mSecondaryTitle
                subTitle.contentDescription = mSecondaryTitle
            }
            mContentContainer.addView(titleView, index)
            index++
        }

        if (mContents != null) {
            initContent(mContents!!, index, layoutInflater)
        }

        // The cancel row is added last, after the buttons.
        if (null != mCancelText) {
            val cancelView = layoutInflater.inflate(cancelLayout, null)
            val btnCancel = cancelView.findViewById<View>(R.id.actionSheetBtnCancel)
            // Throttled: starts the slide-out, then calls the cancel listener once and clears it.
            btnCancel.setOnThrottleClickListener {
                dismissAnimated()
                mCancelListener?.invoke()
                mCancelListener = null
            }
            cancelView.findViewById<TextView>(cancelTextId).text = mCancelText
            btnCancel.contentDescription = mCancelText
            mContentContainer.addView(cancelView)
        }
        mIsReady = true
    }


    /**
     * Stops both animations and clears the panel's animation, so a reused sheet does not keep the
     * offset that fillAfter holds.
     */
    private fun cancelAnimations() {
        mAnimationShow.cancel()
        mAnimationDismiss.cancel()
        getAnimationTarget().clearAnimation()
    }

    private fun getAnimationTarget(): View {
        return mActionView
    }

    /**
     * A request for an animation that is already running is ignored, so repeated dismissAnimated
     * calls don't restart the slide-out.
     */
    private fun startActionViewAnimation(animation: Animation) {
        val target = getAnimationTarget()
        if (isAnimationRunning(animation)) {
            return
        }
        target.clearAnimation()
        target.startAnimation(animation)
    }

    /**
     * True from the start of the slide-out until it ends and dismiss runs.
     */
    internal val isDismissing: Boolean
        get() = isAnimationRunning(mAnimationDismiss)

    /**
     * Reports true while either slide runs. Otherwise, if the bound view's view model is no longer
     * attached, logs a fault, dismisses and reports true. With no bound view, reports false.
     */
    override fun onIntercept(ev: MotionEvent?): Boolean {
        if (isAnimationRunning(mAnimationShow) ||
            isAnimationRunning(mAnimationDismiss)
        ) {
            return true
        } else {
            mMVVMView?.run {
                if (!this.isViewModelAttached()) {
                    val viewName = this.javaClass.canonicalName
                    logFault(
                        "dangling ActionSheet, view=${viewName}", "ActionSheet.kt", "onIntercept", 267
                    )
                    dismiss()
                    return true
                }
            }
            return false
        }
    }

    /**
     * Runs the caller's callback first. Then init(null) drops listeners, content and the view
     * binding, and cancelAnimations clears the panel's animation.
     */
    override fun onDismiss(dialog: DialogInterface) {
        fireOnDialogDismiss()
        init(null)
        cancelAnimations()
    }

    /**
     * Events are reported with Dialog's class name; the return is false whatever the superclass
     * returns.
     */
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        super.dispatchPopulateAccessibilityEvent(event)
        event.className = Dialog::class.java.name
        return false
    }

    private fun getResources(): Resources {
        return context.resources
    }

    /**
     * SELECTOR_TYPE_BG picks action_sheet_bg; every other type falls back to actionsheet_bottom.
     */
    private fun getSelectorByType(type: Int): Drawable {
        return when (type) {
            SELECTOR_TYPE_BG -> getResources().getDrawable(R.drawable.action_sheet_bg)
            SELECTOR_TYPE_BOTTOM -> getResources().getDrawable(R.drawable.actionsheet_bottom)
            else -> getResources().getDrawable(R.drawable.actionsheet_bottom)
        }
    }

    /**
     * Maps a button's style type to its text colour. initContent also disables rows of type 6, and
     * unknown types use the primary text colour, like 0.
     */
    internal fun getActionButtonColorByType(type: Int): Int {
        return when (type) {
            0 -> {
                getResources().getColor(UtilR.color.wm_color_text_primary)
            }

            // 强调
            1 -> {
                getResources().getColor(UtilR.color.wm_color_error_primary)
            }

            // 次要
            2 -> {
                getResources().getColor(UtilR.color.wm_color_text_septenary)
            }

            3 -> {
                getResources().getColor(UtilR.color.wm_color_text_septenary)
            }

            4 -> {
                getResources().getColor(UtilR.color.wm_color_text_primary_30)
            }

            5 -> {
                getResources().getColor(com.tencent.wemeet.module.base.R.color.item_press_color)
            }

            6 -> {
                getResources().getColor(UtilR.color.wm_color_text_primary_30)
            }

            7 -> {
                getResources().getColor(UtilR.color.wm_color_error_primary_30)
            }

            // 默认
            else -> {
                getResources().getColor(UtilR.color.wm_color_text_primary)
            }
        }
    }


    /**
     * Rounds half up: 14dp at density 2.75 gives 38.5 + 0.5 = 39px.
     */
    private fun dp2px(dp: Int): Int {
        val scale = getResources().displayMetrics.density
        return (dp * scale + 0.5).toInt()
    }

    /**
     * Builds one row per config. index is the number of rows already above them (1 with a title,
     * else 0), so contentLen minus configLen shows whether a title exists.
     */
    internal open fun initContent(
        contents: ArrayList<ActionSheetInterface.ButtonConfig>,
        index: Int,
        inflater: LayoutInflater
    ) {
        val contentLen = index + contents.size
        val configLen = contents.size
        var mixleft = 0
        val referencedList: MutableList<TextView> = ArrayList()
        for (i in 0 until configLen) {
            val btnView = inflater.inflate(R.layout.action_sheet_common_button, null)
            val button = btnView.findViewById<TextView>(R.id.actionSheetButton)
            val config = contents[i]
            // Configs without a positive viewId get their list index as view id; the tag is always
            // the index, which the click listener uses.
            val viewId = if (config.viewId > 0) config.viewId else i
            btnView.id = viewId
            btnView.tag = i
            button.text = config.text
            // Each row sets or resets all its icon views, and missing map entries hide them, so no
            // icon from another entry shows.
            val textDrawableItem = mLeftDrawableMap?.get(i, null)
            val padding = if (textDrawableItem != null) textDrawableItem.padding else 0
            button.compoundDrawablePadding = padding
            val d = if (textDrawableItem != null) textDrawableItem.drawable else null
            button.setCompoundDrawables(d, null, null, null)
            val imageView = btnView.findViewById<ImageView>(R.id.actionSheetShowIcon)
            val lParams = imageView.layoutParams as RelativeLayout.LayoutParams
            lParams.rightMargin = DimenUtil.dpToPx(15f)
            imageView.layoutParams = lParams
            val iconKeyIndex = mIconsMap.indexOfKey(i)
            if (iconKeyIndex >= 0) {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(mIconsMap.valueAt(iconKeyIndex))
            } else {
                imageView.setImageResource(0)
                imageView.visibility = View.GONE
            }
            val iconImageViewRight = btnView.findViewById<ImageView>(R.id.actionSheetShowIconRight)
            val iconKeyIndex1 = mRightIconTextsMap.indexOfKey(i)
            if (iconKeyIndex1 >= 0) {
                mRightIconTextsMap.valueAt(iconKeyIndex1)?.bindTo(iconImageViewRight)
            } else {
                iconImageViewRight.setImageResource(0)
                iconImageViewRight.visibility = View.GONE
            }
            val iconImageViewLeft = btnView.findViewById<ImageView>(R.id.actionSheetShowIconLeft)
            val lParamsLeft = iconImageViewLeft.layoutParams as RelativeLayout.LayoutParams
            lParamsLeft.rightMargin = DimenUtil.dpToPx(5f)
            iconImageViewLeft.layoutParams = lParamsLeft
            iconImageViewLeft.setImageDrawable(null)
            iconImageViewLeft.visibility = View.GONE
            val btnType: Int = config.styleType
            button.setTextColor(getActionButtonColorByType(btnType))
            // Backgrounds by position. No title and one button gives BG; no title and the first of
            // several gives BOTTOM; the last of several rows, title counted, gives BG; all others
            // get BOTTOM. With a title and one button, contentLen is 2 and that button is last, so
            // it gets BG.
            btnView.setBackgroundDrawable(
                if (i == 0 && contentLen == configLen && contentLen == 1) {
                    getSelectorByType(SELECTOR_TYPE_BG)
                } else if (i == 0 && contentLen == configLen) {
                    getSelectorByType(SELECTOR_TYPE_BOTTOM)
                } else if (i == configLen - 1 && contentLen > 1) {
                    getSelectorByType(SELECTOR_TYPE_BG)
                } else {
                    getSelectorByType(SELECTOR_TYPE_BOTTOM)
                }
            )
            // All rows share one listener, which finds each row's config through the view tag.
            btnView.setOnThrottleClickListener(mDefaultClickListener)
            // 不可点击的样式
            if (btnType == 6) {
                btnView.isEnabled = false
            }
            mContentContainer.addView(btnView)
            // Each row posts a runnable that runs after layout, in posting order. Each runnable
            // lowers mixleft to the smallest non-zero text left. The last row's runnable then
            // moves every recorded text view from centred to that left margin, aligning all texts
            // with the leftmost one.
            if (mButtonGravity === ActionSheetInterface.ActionSheetTextGravity.CENTER_LEFT_ALIGN) {
                val finalI = i
                val finalConfigLen = configLen
                btnView.post {
                    // 记录所有按钮文字中最小的左边距
                    mixleft = if (button.left < mixleft || mixleft == 0) {
                        button.left
                    } else {
                        mixleft
                    }
                    if (finalI == finalConfigLen - 1) {
                        for (textView in referencedList) {
                            val params = textView
                                .layoutParams as RelativeLayout.LayoutParams
                            params.removeRule(RelativeLayout.CENTER_IN_PARENT)
                            params.addRule(RelativeLayout.CENTER_VERTICAL)
                            params.leftMargin = mixleft
                        }
                    }
                    btnView.requestLayout()
                }
                // Added right after posting and before any runnable runs, so the last runnable
                // sees every row.
                referencedList.add(button)
            }
        }
    }

    /**
     * The tag is the index into mContents at build time. The config's own listener runs after the
     * sheet-wide one and only inside its let, so it is skipped when no sheet-wide listener is set.
     */
    internal val mDefaultClickListener = View.OnClickListener { v: View ->
        mButtonsListener?.let {
            val tag = v.tag
            if (tag is Int) {
                val config = mContents!![tag]
                it.invoke(v, tag, config) // btn 的 tag 为按钮下标，可以直接取 tag 获得点击的是哪一个按钮
                config.listener?.invoke(v, tag, config)
            }
        }
    }

    /**
     * Also clears each config's listener, so no callbacks are kept after detach or dismiss.
     */
    private fun removeActionSheetListeners() {
        mButtonsListener = null
        mCancelListener = null
        mOnDialogDismissListener = null
        mOnContentViewAddedListener = null
        removeItemListeners()
    }

    private fun removeItemListeners() {
        mContents?.let { contents ->
            for (config in contents) {
                config.listener = null
            }
        }
    }

    companion object {
        private const val SELECTOR_TYPE_BG = 0
        private const val SELECTOR_TYPE_BOTTOM = 1
        private val FLAG_TRANSLUCENT_STATUS = 67108864
        private const val TAG = "ActionSheet"
        private const val ANIMATION_SHOW_DURATION_MS = 300L
        private const val ANIMATION_SHOW_START_MS = 300L
        private const val ANIMATION_DISMISS_DURATION_MS = 200L

        /**
         * Starts one own-height below and ends in place over 300 ms.
         */
        private fun buildShowAnimation(): Animation {
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
            )
            animation.isFillEnabled = true
            animation.startTime = ANIMATION_SHOW_START_MS
            animation.duration = ANIMATION_SHOW_DURATION_MS
            return animation
        }

        /**
         * fillAfter holds the panel at the end position until onAnimationEnd runs dismiss, so the
         * panel does not jump back first.
         */
        private fun buildDismissAnimation(listener: Animation.AnimationListener?): Animation {
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
            )
            animation.duration = ANIMATION_DISMISS_DURATION_MS
            animation.fillAfter = true
            animation.setAnimationListener(listener)
            return animation
        }
    }

    /**
     * A left drawable plus the padding between it and the text.
     */
    private data class TextDrawableItem(val drawable: Drawable?, val padding: Int)

    /**
     * The window dims what is behind it by 0.5 and lays out under transparent status and
     * navigation bars.
     */
    init {
        val window = window
        if (window != null) {
            window.setDimAmount(0.5f)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            window.setWindowAnimations(R.style.ActionSheetAnimation)
        }
        /**
         * The inflated root must be a DispatchActionMoveScrollView, or the cast throws.
         */
        mRootView = layoutInflater.inflate(
            R.layout.action_sheet_base,
            null
        ) as DispatchActionMoveScrollView
        mActionView = mRootView.findViewById(R.id.actionSheetActionView)
        mContentContainer = mRootView.findViewById(R.id.actionSheetContentView)
        setContentView(mRootView)
        mRootView.setOnInterceptListener(this)
        /**
         * setOnClickListener with null still makes the panel clickable, so taps on it don't fall
         * through to the dismiss target.
         */
        mActionView.setOnClickListener(null)
        /**
         * Taps on the root's first child slide the sheet out.
         */
        mRootView.getChildAt(0).setOnThrottleClickListener(mDefaultDismissListener)
        if (mCenter) {
            val paras = mActionView.layoutParams as RelativeLayout.LayoutParams
            paras.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            paras.addRule(RelativeLayout.CENTER_IN_PARENT)
            mActionView.layoutParams = paras
        }
        /**
         * The sheet is its own dismiss listener, which drives the reset in onDismiss.
         */
        setOnDismissListener(this)
    }

}
