/*
 * Base class for bottom sheets shown over a meeting screen, with a companion that shows, hides and
 * removes them through the activity's support FragmentManager. Each instance joins the shared
 * fragmentStack in onCreate and leaves it in onDestroy or when the companion hides or removes it.
 * The stack answers whether a sheet is showing, is interactive or is an expanded panel. Subclasses
 * supply the view through createContentView, and onActivityCreated then runs the prepare hooks,
 * the style and the status bar update in that order. EventBus events track immersive entry and
 * mode, and when the last sheet is destroyed the status bar is switched back to immersive.
 */
package com.tencent.wemeet.sdk.base.widget.meeting

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import org.greenrobot.eventbus.EventBus as EventCenter
import com.tencent.wemeet.ktextensions.visibleToUser
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.router.RouterEventListener
import com.tencent.wemeet.sdk.meeting.inmeeting.ImmersiveEnterEndEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.ToggleParams
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import app.model.ExpandedState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class MeetingBaseBottomSheetFragment : MeetingMVVMFragment() {

    /**
     * A null context counts as portrait, so this returns true before attach. An undefined
     * orientation returns false here and also in isLandscape.
     */
    open fun isPortrait(): Boolean = (context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_PORTRAIT

    /**
     * Unlike isPortrait, a missing context yields false here, because the fallback is the portrait
     * constant.
     */
    protected fun isLandscape(): Boolean =
        (context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Holds the last LIFECYCLE_STATE_* constant set by the callbacks below.
     * hasShownVideoInteractiveFragment logs it, and onDestroy uses it to skip stack cleanup when
     * onCreate never set it.
     */
    private var lifecycleState = LIFECYCLE_STATE_UNINIT

    // Called when the immersive enter transition has ended
    open fun onImmersiveEntered() {}

    /**
     * Read by hasShownVideoInteractiveFragment: a visible sheet that returns true here makes
     * isScaleMode true. Defaults to false.
     */
    protected open fun isInteractive(): Boolean = false

    //是否处于沉浸进入过程中
    protected fun isImmersiveEntering() = immersiveEntering

    //界面准备
    open fun onPrepareViews() {}

    //数据准备
    open fun onPrepareData() {}

    //内容准备
    open fun onPrepareContent() {}

    /**
     * Supplies the sheet's root view, which may be null. onCreateView passes the result through
     * setupTouchInterception before returning it.
     */
    protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View?

    protected open fun setupTouchInterception(view: View?): View? = view?.apply {
        // The listener returns true for each event, so touches on the sheet's root never pass
        // through. A null view gets no listener, and null is returned.
        setOnTouchListener { view, motionEvent -> consumeTouch(view, motionEvent) }
    }

    // Swallows every touch so it does not reach the views underneath the sheet
    private fun consumeTouch(view: View, event: MotionEvent): Boolean = true

    /**
     * Set in onAttach to the context, which must implement RouterEventListener.
     */
    private var listener: RouterEventListener? = null
    /**
     * Closes the given sheet, not necessarily this one. A hidable sheet that is already hidden
     * yields false. Panel stack sheets pop a panel through the view tagged
     * MeetingPanelStackContainer, and other sheets go to dismiss. The result is true even when no
     * such tagged view is found.
     */
    fun dismissSheet(fragment: MeetingBaseBottomSheetFragment): Boolean {
        if (fragment.isHidableSheet() && fragment.isHidden) {
            return false
        }

        if (fragment is MeetingPanelStackBottomSheetFragment) {
            (fragment.view?.findViewWithTag<View>("MeetingPanelStackContainer") as? PanelStackListener)?.pop()
        } else {
            dismiss(fragment)
        }
        return true
    }

    /**
     * Receives the animation progress computed in ProgressInterpolator. It is cleared in
     * onDestroy.
     */
    private var visibilityListener: ((Float) -> Unit)? = null
    protected fun setVisibilityListener(listener: (Float) -> Unit) {
        visibilityListener = listener
    }

    /**
     * Runs from onActivityCreated and again on each configuration change, so the top padding
     * follows orientation: the status bar height in portrait, zero in landscape.
     */
    open fun applyStyle() {
        view?.apply {
            val top = if (isPortrait()) NavigationBarUtil.getStatusBarHeight() else 0
            setBackgroundColor(this@MeetingBaseBottomSheetFragment.resources.getColor(UtilR.color.wm_color_background_quaternary))
            setPadding(0, top, 0, 0)
        }
    }

    /**
     * Set from ExpandedState events. When the last sheet goes, onDestroy passes its negation to
     * setStatusBarTransparent.
     */
    private var immersiveMode = false
    /**
     * True from a ToggleParams with enabled set until the next ImmersiveEnterEndEvent.
     */
    private var immersiveEntering = false

    /**
     * The subscription is sticky, so a ToggleParams posted before this sheet registered in
     * onCreate is still delivered. Removing the sticky event afterwards means sheets registering
     * later do not receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onImmersiveEnterStart(event: ToggleParams) {
        immersiveEntering = event.enabled
        EventCenter.getDefault().removeStickyEvent(event)
    }

    /**
     * The hook runs before the flag is cleared, so isImmersiveEntering is still true inside
     * onImmersiveEntered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImmersiveEnterEnd(event: ImmersiveEnterEndEvent) {
        onImmersiveEntered()
        immersiveEntering = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImmersiveMode(event: ExpandedState) {
        immersiveMode = event.expanded
    }

    /**
     * 处理状态栏
     */
    open fun updateStatusBar() {
        // requireActivity throws when the fragment is not added, so this check keeps a detached
        // sheet from reaching the status bar call.
        if (isAdded) {
            NavigationBarUtil.setImmersive(requireActivity(), false)
        }
    }

    open fun onPostShow() {}

    /**
     * State here is shared by all sheets. fragmentStack keeps sheets in the order their onCreate
     * ran, minus those hidden or removed through the companion or destroyed.
     */
    companion object MANAGER {
        private val fragmentStack = CopyOnWriteArrayList<MeetingBaseBottomSheetFragment>()

        /**
         * These values are only compared for equality or logged; no code relies on their numeric
         * order.
         */
        private const val LIFECYCLE_STATE_UNINIT = -1
        private const val LIFECYCLE_STATE_ON_CREATE = 0
        private const val LIFECYCLE_STATE_ON_CREATE_VIEW = 1
        private const val LIFECYCLE_STATE_ON_ACTIVITY_CREATED = 2
        private const val LIFECYCLE_STATE_START = 3
        private const val LIFECYCLE_STATE_RESUME = 4
        private const val LIFECYCLE_STATE_PAUSE = 5
        private const val LIFECYCLE_STATE_STOP = 6
        private const val LIFECYCLE_STATE_ON_DESTROY_VIEW = 7
        private const val LIFECYCLE_STATE_ON_DESTROY = 8
        private const val LIFECYCLE_STATE_ON_DETACH = 9

        private fun isPortraitActivity(activity: Activity): Boolean {
            return activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        }

        /**
         * Picks the vertical enter animation for a portrait host and the horizontal one otherwise.
         * showFragment uses it, and so do the hide and remove transactions.
         */
        fun BaseBottomSheetFragment.BottomSheetHost.getEnterAnim(): Int {
            return if (isPortraitActivity(getBaseActivity())) R.anim.meeting_vertical_bottom_sheet_dialog_enter
                else R.anim.meeting_horizontal_bottom_sheet_dialog_enter
        }

        /**
         * Always horizontal, whatever the orientation. showFragment uses it when
         * isShowForHorizontal is set.
         */
        fun BaseBottomSheetFragment.BottomSheetHost.getHorizontalEnterAnim(): Int {
            return R.anim.meeting_horizontal_bottom_sheet_dialog_enter
        }

        /**
         * Exit counterpart of getEnterAnim, chosen by the same orientation test.
         */
        fun BaseBottomSheetFragment.BottomSheetHost.getExitAnim(): Int {
            return if (isPortraitActivity(getBaseActivity())) R.anim.meeting_vertical_bottom_sheet_dialog_out
                else R.anim.meeting_horizontal_bottom_sheet_dialog_out
        }

        fun BaseBottomSheetFragment.BottomSheetHost.getHorizontalExitAnim(): Int {
            return R.anim.meeting_horizontal_bottom_sheet_dialog_out
        }

        val stackSize
            get() = fragmentStack.size

        /**
         * True when any stacked sheet is not hidden and reports isInteractive. As a side effect,
         * every entry is logged with its lifecycleState.
         */
        fun hasShownVideoInteractiveFragment(): Boolean {
            val backgroundTest = fragmentStack.any { !it.isHidden && it.isInteractive() }
            fragmentStack.forEach {
                LoggerHolder.i(LogTag.DEFAULT, "fragmentList item $it ${it.lifecycleState}")
            }
            return backgroundTest
        }

        /** Whether a sheet of the stack is on screen (not hidden). */
        fun isShowing(): Boolean = fragmentStack.any { !it.isHidden }

        /** Whether the sheet on screen is one that scales the meeting video (an interactive sheet). */
        fun isScaleMode(): Boolean = hasShownVideoInteractiveFragment()

        /**
         * Looks only at the last panel stack sheet in stack order. With none stacked, the answer
         * is false.
         */
        fun isTopPanelExpanded(): Boolean {
            val top = fragmentStack.filterIsInstance<MeetingPanelStackBottomSheetFragment>().lastOrNull() ?: return false
            return top.isExpandedFullScreen
        }

        /**
         * True only for a fragment that itself implements BottomSheetHost and answers true to
         * isDismissible. doHideAction hides such sheets instead of removing them.
         */
        fun Fragment.isHidableSheet(): Boolean =
            this is BottomSheetHost && isDismissible()

        /**
         * With the default isSheetInteractive, this equals isHidableSheet. showFragment reuses
         * only fragments for which it is true.
         */
        fun Fragment.isInteractiveFragment(): Boolean =
            this is BottomSheetHost && isSheetInteractive()

        /**
         * Always returns true. The animation pair is set on one transaction before either branch,
         * so both the reuse show and the new add animate. With isOnlyRecyclePanelInteract set, a
         * reused fragment only gets the isReuseFragment callback, and a new one is added but
         * hidden.
         */
        fun showFragment(containerViewId: Int, tag: String, host: BaseBottomSheetFragment.BottomSheetHost, isShowForHorizontal: Boolean = false,
                         isReuseFragment: ((MeetingBaseBottomSheetFragment) -> Unit)? = null, isOnlyRecyclePanelInteract: Boolean = false, creator: () -> MeetingBaseBottomSheetFragment): Boolean {
            val fragmentManager = host.getBaseActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()

            val transition = when {
                isShowForHorizontal -> {
                    host.getHorizontalEnterAnim() to host.getHorizontalExitAnim()
                }

                else -> {
                    host.getEnterAnim() to host.getExitAnim()
                }
            }
            fragmentTransaction.setCustomAnimations(transition.first, transition.second)

            // A fragment with this tag that is not a MeetingBaseBottomSheetFragment is treated as
            // absent, so it is neither reused nor dismissed.
            val targetFragment = fragmentManager.findFragmentByTag(tag) as? MeetingBaseBottomSheetFragment
            if (targetFragment != null && targetFragment.isInteractiveFragment()) {
                if (isReuseFragment != null) {
                    isReuseFragment(targetFragment)
                }

                // addIfAbsent avoids a duplicate stack entry. A hidden sheet was dropped from the
                // stack by doHideAction but stays in the manager, so it is added back here.
                if (!isOnlyRecyclePanelInteract) {
                    fragmentStack.addIfAbsent(targetFragment)
                    // commitAllowingStateLoss schedules the show for later, unlike the immediate
                    // commit of the add path below.
                    fragmentTransaction.show(targetFragment).commitAllowingStateLoss()
                }

                return true
            } else {
                if (targetFragment != null) {
                    // This default dismiss hides a hidable sheet and removes any other, before a
                    // new sheet is added under the same tag.
                    dismiss(targetFragment)
                }
            }

            // The creator runs only on this path. The new sheet joins fragmentStack by itself when
            // its onCreate runs.
            val sheetFragment = creator()
            val transaction = fragmentTransaction.add(containerViewId, sheetFragment, tag)
            if (isOnlyRecyclePanelInteract) {
                transaction.hide(sheetFragment)
            }
            // commitNow executes the add before this function returns.
            transaction.commitNowAllowingStateLoss()
            return true
        }

        /**
         * Shorthand for showFragment with orientation-based animations and without the
         * hidden-recycle mode.
         */
        fun show(containerId: Int, tag: String, host: BaseBottomSheetFragment.BottomSheetHost,
                 onCacheReuse: ((MeetingBaseBottomSheetFragment) -> Unit)? = null, creator: () -> MeetingBaseBottomSheetFragment): Boolean =
            showFragment(containerId, tag, host, isReuseFragment = onCacheReuse, creator = creator)

        /**
         * Same as dismiss, except a removal commits with commitAllowingStateLoss, so it does not
         * throw after the host has saved its state.
         */
        fun dismissAllowingStateLoss(fragment: Fragment) { dismiss(fragment, isAllowStateLost = true) }

        /**
         * 处理及回收fragment
         */
        private fun removeFragment(
            fragment: Fragment,
            activity: BaseBottomSheetFragment.BottomSheetHost,
            isAnim: Boolean = true,
            isUpdateStatusBar: Boolean = false,
            isAllowStateLost : Boolean = false
        ) {
            // The stack entry is dropped before any transaction, so stack queries already reflect
            // the dismissal. Any exception from the transactions is only logged.
            try {
                fragmentStack.remove(fragment)
                val fragmentTransaction = activity.getBaseActivity().supportFragmentManager.beginTransaction()

                var hideResult = false
                // isUpdateStatusBar is fed from isHideFragment, so hide and removeAllowingStateLoss
                // skip the hide path and always remove the fragment.
                if (!isUpdateStatusBar) {
                    hideResult = doHideAction(fragment, activity, isAnim)
                }
                // Removal runs only when nothing was hidden. Custom animations are set only while
                // the fragment's activity is RESUMED and isAnim holds, so a paused or stopped host
                // removes the sheet without animation.
                if (!hideResult) {
                    val activityCurrent =  fragment.activity
                    activityCurrent?.let {
                        LoggerHolder.i(LogTag.DEFAULT, "$it ${it.lifecycle.currentState}")
                        if (activityCurrent.lifecycle.currentState == Lifecycle.State.RESUMED && isAnim) {
                            fragmentTransaction.setCustomAnimations(activity.getEnterAnim(), activity.getExitAnim())
                        }
                    }
                    if (isAllowStateLost) {
                        fragmentTransaction.remove(fragment).commitAllowingStateLoss()
                    } else {
                        fragmentTransaction.remove(fragment).commit()
                    }
                }

            } catch (e: Exception) {
                LoggerHolder.e(LogTag.DEFAULT, "removeFragment exception $e")
            }
        }

        /**
         * Hides a hidable sheet in its own transaction and returns true; any other fragment gives
         * false, so the caller removes it instead. The hidden fragment stays in the manager, which
         * is how showFragment can later find it by tag.
         */
        private fun doHideAction(
            fragment: Fragment,
            activity: BaseBottomSheetFragment.BottomSheetHost,
            isAnim: Boolean
        ) : Boolean {
            if (fragment.isHidableSheet()) {
                LoggerHolder.i(LogTag.DEFAULT, "fragment_hide: $fragment")
                val transaction = activity.getBaseActivity().supportFragmentManager.beginTransaction()
                if (isAnim) {
                    transaction.setCustomAnimations(activity.getEnterAnim(), activity.getExitAnim())
                }
                transaction.hide(fragment).commitAllowingStateLoss()
                // Removed here as well, so callers such as dismissWithoutExitAnimation, which do
                // not touch the stack themselves, still drop the hidden sheet.
                fragmentStack.remove(fragment)
                return true
            }
            return false
        }

        /**
         * Goes through dismiss, so the fragment must be added and its activity must be a
         * BottomSheetHost, and the keyboard is hidden first.
         */
        fun hide(fragment: Fragment) { dismiss(fragment, isHideFragment = true) }

        fun removeAllowingStateLoss(fragment: Fragment) { dismiss(fragment, isHideFragment = true, isAllowStateLost = true) }

        /**
         * fragmentStack is copy-on-write, so the loop walks a snapshot while each dismiss removes
         * entries.
         */
        fun dismissAll() {
            fragmentStack.forEach { dismiss(it) }
        }

        /**
         * Returns without effect when the fragment is not added or its activity is not a
         * BottomSheetHost. The keyboard is hidden before the hide or remove transaction.
         */
        fun dismiss(fragment: Fragment, isAnim: Boolean = true, isHideFragment: Boolean = false, isAllowStateLost: Boolean = false) {
            LoggerHolder.i(LogTag.DEFAULT, "dismiss $fragment fragment.isAdded ${fragment.isAdded}")
            if (!fragment.isAdded) return
            val activity = fragment.activity as? BaseBottomSheetFragment.BottomSheetHost ?: return

            fragment.activity?.let {
                KeyboardUtil.hideKeyboard(it)
                removeFragment(fragment, activity, isAnim, isHideFragment, isAllowStateLost)
            }
        }

        /**
         * Makes the same hide-or-remove choice with no animations. The removal uses commit(), and
         * a removed sheet leaves the stack only in its own onDestroy.
         */
        fun dismissWithoutExitAnimation(fragment: Fragment) {
            val activity = fragment.activity as? BaseBottomSheetFragment.BottomSheetHost
            try {
                when {
                    activity == null -> return
                    doHideAction(fragment, activity, false) -> return
                    else -> activity.getBaseActivity().supportFragmentManager.beginTransaction().remove(fragment).commit()
                }
            } catch (e: java.lang.Exception) {
                LoggerHolder.e(LogTag.DEFAULT, e.toString())
            }
        }

        /**
         * Finds the fragment by tag in the host's manager and hides or removes it with default
         * flags. Unlike dismiss(Fragment), there is no isAdded check and the keyboard is left as
         * is.
         */
        fun dismiss(tag: String, host: BaseBottomSheetFragment.BottomSheetHost) {
            LoggerHolder.i(LogTag.DEFAULT, "dismiss tag $tag fragment.isAdded $host")
            val fragment = host.getBaseActivity().supportFragmentManager.findFragmentByTag(tag)
            fragment?.let {
                removeFragment(it, host)
            }
        }
    }


    /**
     * Implemented by the sheet fragment itself, as isHidableSheet and isInteractiveFragment check.
     */
    interface BottomSheetHost {
        fun isDismissible(): Boolean
        /**
         * Defaults to isDismissible, so a hidable sheet counts as interactive and showFragment
         * reuses it unless this is overridden.
         */
        fun isSheetInteractive(): Boolean = isDismissible()
    }

    /**
     * A zero nextAnim means no animation was set, so null keeps the default behaviour. Otherwise
     * the shared interpolator gets its direction reset to match enter before it drives the loaded
     * animation.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (nextAnim == 0) return null
        return AnimationUtils.loadAnimation(context, nextAnim)
            .apply { interpolator = this@MeetingBaseBottomSheetFragment.interpolator.apply { setDirection(enter) } }
    }

    /**
     * Throws when the host context does not implement RouterEventListener, so every attached sheet
     * has listener set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        LoggerHolder.i(LogTag.DEFAULT, "${javaClass.simpleName}, mActivity: $activity")
        if (context is RouterEventListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement BaseFragmentListener")
        }
    }

    /**
     * Re-applies the padding for the new orientation and refreshes the status bar.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyStyle()
        refreshSheet(this)
    }

    /**
     * Calls updateStatusBar on either sheet type; any other fragment is left alone.
     */
    private fun refreshSheet(fragment: Fragment) {
        when (fragment) {
            is MeetingBottomSheetFragment -> fragment.updateStatusBar()
            is MeetingBaseBottomSheetFragment -> fragment.updateStatusBar()
            else -> {}
        }
    }

    /**
     * Registering before super.onCreate means a sticky ToggleParams is delivered before this sheet
     * sets its state and joins fragmentStack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        EventCenter.getDefault().register(this)
        super.onCreate(savedInstanceState)
        lifecycleState = LIFECYCLE_STATE_ON_CREATE
        LoggerHolder.i(LogTag.DEFAULT, "${javaClass.simpleName}, mActivity: $activity")
        fragmentStack.add(this)
    }

    /**
     * Subclasses can rely on this order: views, then data, then content are prepared before style
     * and status bar are applied.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onPrepareViews()
        onPrepareData()
        onPrepareContent()
        applyStyle()
        updateStatusBar()
        lifecycleState = LIFECYCLE_STATE_ON_ACTIVITY_CREATED
        LoggerHolder.i(LogTag.DEFAULT, "${javaClass.simpleName}, mActivity: $activity")
    }

    /**
     * Declared final so every sheet gets state tracking and touch interception; subclasses
     * override createContentView instead. The fragment's layoutInflater property is passed on, not
     * the inflater argument.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        lifecycleState = LIFECYCLE_STATE_ON_CREATE_VIEW
        val contentView = createContentView(layoutInflater, container)
        LoggerHolder.i(LogTag.DEFAULT, "${javaClass.simpleName}, mActivity: $activity")
        return setupTouchInterception(contentView)
    }

    /**
     * Listener and EventBus cleanup run before the UNINIT check, so they happen even when onCreate
     * never set a state. If no sheet remains in the stack and an activity is still present, the
     * status bar is made transparent unless immersiveMode is set, and immersive mode is switched
     * back on. Otherwise the new last sheet refreshes its status bar.
     */
    override fun onDestroy() {
        visibilityListener = null
        EventCenter.getDefault().unregister(this)
        super.onDestroy()
        if (lifecycleState == LIFECYCLE_STATE_UNINIT) {
            LoggerHolder.w(LogTag.DEFAULT, "fragment state is uninit")
            return
        }
        lifecycleState = LIFECYCLE_STATE_ON_DESTROY
        LoggerHolder.i(LogTag.DEFAULT, "${javaClass.simpleName}, mActivity: $activity")
        fragmentStack.remove(this)
        if (fragmentStack.isEmpty()) {
            val activity = this.activity ?: return
            NavigationBarUtil.setStatusBarTransparent(activity, !immersiveMode )
            NavigationBarUtil.setImmersive(activity, true)
        } else {
            refreshSheet(fragmentStack.last())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleState = LIFECYCLE_STATE_ON_DESTROY_VIEW
        LoggerHolder.i(LogTag.DEFAULT, "${javaClass.simpleName}, mActivity: $activity")
    }

    /**
     * Notifies the host activity, if it is a BottomSheetHost, that this sheet is detaching.
     */
    override fun onDetach() {
        super.onDetach()
        lifecycleState = LIFECYCLE_STATE_ON_DETACH
        (activity as? BaseBottomSheetFragment.BottomSheetHost)?.onSheetDetaching()
        LoggerHolder.i(LogTag.DEFAULT, "${javaClass.simpleName}, mActivity: $activity")
    }

    /**
     * Both this and setUserVisibleHint pass the visibleToUser value, not the raw argument, to
     * every registered visibility listener.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        fragmentVisibilityChangedListeners.forEach {
            it.onFragmentVisibilityChanged(this, visibleToUser)
        }
        LoggerHolder.i(LogTag.DEFAULT, "${javaClass.simpleName}: hidden = $hidden, userVisibleHint = ${userVisibleHint}")
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        fragmentVisibilityChangedListeners.forEach {
            it.onFragmentVisibilityChanged(this, visibleToUser)
        }
        LoggerHolder.i(LogTag.DEFAULT, "${javaClass.simpleName}: isVisibleToUser = $isVisibleToUser, hidden = $isHidden")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoggerHolder.i(LogTag.DEFAULT, "${javaClass.simpleName}, mActivity: $activity")
    }

    override fun onResume() {
        super.onResume()
        lifecycleState = LIFECYCLE_STATE_RESUME
        LoggerHolder.i(LogTag.DEFAULT, "${javaClass.simpleName}, mActivity: $activity")
    }

    override fun onPause() {
        super.onPause()
        lifecycleState = LIFECYCLE_STATE_PAUSE
        LoggerHolder.i(LogTag.DEFAULT, "${javaClass.simpleName}, mActivity: $activity")
    }

    override fun onStart() {
        super.onStart()
        lifecycleState = LIFECYCLE_STATE_START
        LoggerHolder.i(LogTag.DEFAULT, "${javaClass.simpleName}: hidden = $isHidden, userVisibleHint = ${userVisibleHint}")
    }

    override fun onStop() {
        super.onStop()
        lifecycleState = LIFECYCLE_STATE_STOP
        LoggerHolder.i(LogTag.DEFAULT, "${javaClass.simpleName}, mActivity: $activity")
    }

    /**
     * One instance per fragment, shared by all of its enter and exit animations; onCreateAnimation
     * resets it before each use.
     */
    private val interpolator = ProgressInterpolator()

    /**
     * Returns the unchanged accelerate-decelerate curve. Its only extra work is reporting progress
     * to visibilityListener.
     */
    private inner class ProgressInterpolator : AccelerateDecelerateInterpolator() {
        private var forward = true

        // -1 lies outside the reported range, so the first frame after setDirection is always
        // reported.
        private var lastValue: Float = -1f

        fun setDirection(forward: Boolean) {
            lastValue = -1f
            this.forward = forward
        }

        override fun getInterpolation(input: Float): Float {
            val value = super.getInterpolation(input)
            // Forward mode reports the curve value, and backward mode reports 1 minus it. The
            // curve is 0 at input 0 and 1 at input 1, so an enter reports 0 rising to 1 and an
            // exit reports 1 falling to 0.
            val parsedValue = BigDecimal(value.toDouble()).roundToTwoDecimals().let { if (forward) it.toFloat() else BigDecimal(1).subtract(it).roundToTwoDecimalsFloat() }
            // A frame whose computed value matches the previous one is not reported again.
            if (parsedValue != lastValue) {
                visibilityListener?.invoke(parsedValue)
                lastValue = parsedValue
            }
            return value
        }
    }
}
