/*
 * Provides a base for fragments that inflate a layout given by the subclass, record their
 * lifecycle stage in an integer state and register themselves in FragmentStack from onCreate until
 * onDestroy. onCreate passes the intent stored by setIntent to onNewIntent, and onActivityCreated
 * then runs the view, data and listener init hooks in that order. Hidden and user-visible-hint
 * changes are pushed to the registered visibility observers. A back-stack pop requested while the
 * fragment is paused or in a later state is held as a pending tag and carried out on the next
 * onResume.
 */
package com.tencent.wemeet.sdk.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tencent.wemeet.ktextensions.visibleToUser
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.router.RouterEventListener
import com.tencent.wemeet.sdk.util.log.LogTag
import fragment.visibility.FragmentHolder
import fragment.visibility.FragmentVisibilityHost
import fragment.visibility.FragmentVisibilityObserver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Subclasses must supply getLayoutId, and the host activity must implement RouterEventListener or
 * onAttach throws.
 */
abstract class BaseFragment : Fragment(), FragmentVisibilityHost, FragmentHolder {
    /**
     * The state codes rise in lifecycle order, so popBackStack can test fragmentState >=
     * STATE_PAUSE to catch pause, stop, view destruction, destroy and detach alike.
     */
    companion object {
        private const val STATE_INIT = 0
        private const val STATE_CREATE_VIEW = 1
        private const val STATE_ACTIVITY_CREATED = 2
        private const val STATE_START = 3
        private const val STATE_RESUME = 4
        private const val STATE_PAUSE = 5
        private const val STATE_STOP = 6
        private const val STATE_DESTROY_VIEW = 7
        private const val STATE_DESTROY = 8
        private const val STATE_DETACH = 9
    }

    /**
     * Set once onCreateView has run; it is only read by the onActivityCreated log.
     */
    private var viewCreated = false

    private var listener: RouterEventListener? = null

    protected lateinit var mRootView: View

    /**
     * Tag of a pop deferred by popBackStack; onResume consumes it and clears it.
     */
    private var pendingTag: String? = null

    /**
     * Copy-on-write, so observers can register or unregister while a visibility change is being
     * dispatched.
     */
    private val visibilityListeners = CopyOnWriteArrayList<FragmentVisibilityObserver>()

    private val activity: FragmentActivity? = getActivity()

    // -1 表示尚未进入onCreate
    private var fragmentState: Int = -1

    /**
     * Starts as an empty intent; setIntent must be called before onCreate for onNewIntent to
     * receive the caller's intent there.
     */
    private var intent: Intent = Intent()

    /**
     * Also copies the extras into the fragment arguments, so an intent with null extras clears the
     * arguments.
     */
    fun setIntent(newIntent: Intent) {
        this.intent = newIntent
        this.arguments = newIntent.extras
    }

    open fun onNewIntent(newIntent: Intent) {
        LogTag.DEFAULT.debug("")
    }

    override fun onHostReady() {}

    /**
     * Runs after onCreateView, so mRootView is already inflated when the init hooks use it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogTag.DEFAULT.info("${javaClass.simpleName} mViewCreated $viewCreated")
        onInitView()
        onInitData()
        onInitListener()
        fragmentState = STATE_ACTIVITY_CREATED
    }

    open fun onInitView() {}
    open fun onInitData() {}
    open fun onInitListener() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogTag.DEFAULT.debug("")
        if (context is RouterEventListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement BaseFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Moving off -1 here is what lets onDestroy tell a created fragment from one that never
        // reached onCreate.
        fragmentState = STATE_INIT
        LogTag.DEFAULT.debug("")
        onNewIntent(intent)
        FragmentStack.add(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        fragmentState = STATE_CREATE_VIEW
        viewCreated = true
        LogTag.DEFAULT.debug("")
        mRootView = inflater.inflate(getLayoutId(), container, false)
        return mRootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // A fragment destroyed without having run onCreate never joined FragmentStack, so it is
        // not removed from it.
        if (fragmentState == -1) {
            LogTag.DEFAULT.warn("fragment state is uninit")
            return
        }
        fragmentState = STATE_DESTROY
        LogTag.DEFAULT.info(javaClass.simpleName)
        FragmentStack.remove(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentState = STATE_DESTROY_VIEW
        LogTag.DEFAULT.debug("")
    }

    override fun onDetach() {
        super.onDetach()
        fragmentState = STATE_DETACH
        LogTag.DEFAULT.debug("")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Observers receive the visibleToUser extension value, not the raw hint argument.
        fragmentVisibilityChangedListeners.forEach {
            it.onFragmentVisibilityChanged(
                this@BaseFragment,
                visibleToUser = this@BaseFragment.visibleToUser,
            )
        }
        LogTag.DEFAULT.info("${javaClass.simpleName}: isVisibleToUser = $isVisibleToUser, hidden = $isHidden")
    }

    override val fragmentVisibilityChangedListeners: CopyOnWriteArrayList<FragmentVisibilityObserver>
        get() = visibilityListeners

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        fragmentVisibilityChangedListeners.forEach {
            it.onFragmentVisibilityChanged(
                this@BaseFragment,
                visibleToUser = this@BaseFragment.visibleToUser,
            )
        }
        LogTag.DEFAULT.info("${javaClass.simpleName}: hidden = $hidden, userVisibleHint = $userVisibleHint")
    }

    override fun onStart() {
        super.onStart()
        fragmentState = STATE_START
        LogTag.DEFAULT.info("${javaClass.simpleName}: hidden = $isHidden, userVisibleHint = $userVisibleHint")
    }

    override fun onResume() {
        super.onResume()
        // The state is advanced before the pending pop, so the nested popBackStack sees RESUME (4
        // < 5) and pops at once instead of deferring again.
        fragmentState = STATE_RESUME
        LogTag.DEFAULT.debug("")
        pendingTag?.let { tag ->
            LogTag.DEFAULT.info("${javaClass.name}: popBackStackOnResumed: tag = $tag")
            popBackStack(tag)
            pendingTag = null
        }
    }

    override fun onPause() {
        super.onPause()
        fragmentState = STATE_PAUSE
        LogTag.DEFAULT.debug("")
    }

    override fun onStop() {
        super.onStop()
        fragmentState = STATE_STOP
        LogTag.DEFAULT.info(javaClass.simpleName)
        val activity = AppGlobals.currentActivity
        if(activity != null) {
            LogTag.DEFAULT.info("${javaClass.simpleName}: set to invisible, current activity = $activity")
        } else {
            LogTag.DEFAULT.info("${javaClass.simpleName}: retain visible/invisible state, current activity = null")
        }

    }

    protected abstract fun getLayoutId(): Int

    override fun getFragmentActivity(): FragmentActivity? {
        return getActivity()
    }

    /**
     * Default enter/exit animation pair; subclasses override this to change the transition.
     */
    open fun getTransitionAnimations(): Pair<Int, Int> {
        return Pair(R.anim.slide_enter_left, R.anim.slide_exit_left)
    }

    override fun popBackStack() {
        // An empty tag selects the plain pop of the top entry in the helper.
        popBackStack("")
    }

    /**
     * 出栈逻辑。页面处于onPause及之后的状态时，延迟到onResume再执行。
     */
    private fun popBackStack(tag: String) {
        view?.let {
            it.setBackgroundColor(ContextCompat.getColor(getActivity()!!, android.R.color.white))
        }
        // Example: a call made in onStop (state 6) stores the tag and returns, and the pop happens
        // on the next onResume. A later deferred call overwrites an earlier pending tag.
        if (fragmentState >= STATE_PAUSE) {
            LogTag.DEFAULT.info("${javaClass.name}: popBackStackOnResumed: mFragmentState = $fragmentState, tag = $tag")
            pendingTag = tag
        } else {
            LogTag.DEFAULT.info("popBackStack: mFragmentState = $fragmentState, tag = $tag")
            if (tag.isEmpty()) {
                fragmentManager?.let {
                    it.popBackStack()
                }
            } else {
                fragmentManager?.let {
                    // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry named by
                    // the tag is popped along with everything above it.
                    it.popBackStack(tag, 1)
                }
            }
        }
    }
}
