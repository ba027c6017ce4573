/*
 * Base class for bottom-sheet dialog fragments. It tracks its own lifecycle in an integer state,
 * registers itself in FragmentStack from onCreate to onDestroy, and requires its host context to
 * be a RouterEventListener. Subclasses supply the content view through createContentView and fill
 * in initViews, initData and initListeners, which run after the activity is created. A back-stack
 * pop requested while the fragment is paused or later is held in pendingPopTag and replayed by
 * onResume. On detach, a BottomSheetHost activity is told, the last remaining sheet's dialog is
 * shown again and the top sheet is notified.
 */
package com.tencent.wemeet.sdk.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tencent.wemeet.ktextensions.visibleToUser
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMDialogFragment
import com.tencent.wemeet.sdk.base.router.RouterEventListener
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import fragment.visibility.FragmentHolder

/**
 * Implements FragmentHolder by returning the attached activity and by forwarding hidden and
 * user-visible-hint changes to fragmentVisibilityChangedListeners.
 */
abstract class BaseBottomSheetFragment : MVVMDialogFragment(), FragmentHolder {

	private val hostActivity: FragmentActivity? = getActivity()

	override fun getFragmentActivity(): FragmentActivity? {
		return activity
	}

	/** getBaseActivity comes from the Java BottomSheetActivityHost, so callers may also read host.baseActivity. */
	interface BottomSheetHost : BottomSheetActivityHost {
		/**
		 * Optional host hooks whose default bodies do nothing; onSheetDetaching is called from
		 * onDetach before the remaining sheet's dialog is shown again.
		 */
		fun onSheetShown() {}
		fun onSheetDetaching() {}

		fun onFragmentAttached(fragment: Fragment) {}
	}

	private var listener: RouterEventListener? = null

	/**
	 * Lifecycle marker: -1 before onCreate, then 0 created, 1 view created, 2 activity created, 3
	 * started, 4 resumed, 5 paused, 6 stopped, 7 view destroyed, 8 destroyed, 9 detached; any
	 * value of 5 or more makes popBackStackToTag defer.
	 */
	private var fragmentState = -1

	/**
	 * Bundle key under which DialogFragment saves whether it shows its dialog, read by reflection.
	 */
	private val savedShowsDialogKey by lazy {
		// Reads the private static constant from DialogFragment once, on first use; if reflection
		// fails, the error is logged and a fallback value is kept.
		try {
			val field = DialogFragment::class.java.getDeclaredField("SAVED_SHOWS_DIALOG")
			field.isAccessible = true
			field.get(null) as? String
		} catch (e: Exception) {
			LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "BaseBottomSheetFragment.kt", "invoke", 57)
			""
		}
	}

	private fun getSavedShowsDialogTag(): String? {
		return savedShowsDialogKey
	}

	/**
	 * Save the tag to pop it when the fragment is resumed.
	 */
	private var pendingPopTag: String? = null

	override fun onDestroy() {
		super.onDestroy()
		// A value of -1 means onCreate never ran, so the fragment was never added to FragmentStack
		// and there is nothing to remove.
		if (fragmentState == -1) {
			LoggerHolder.log(4, LogTag.DEFAULT.name, "fragment state is uninit", null,
				"BaseBottomSheetFragment.kt", "onDestroy", 174)
			return
		}
		fragmentState = 8
		LoggerHolder.log(6, LogTag.DEFAULT.name, javaClass.simpleName, null,
			"BaseBottomSheetFragment.kt", "onDestroy", 178)
		FragmentStack.remove(this)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		fragmentState = 7
	}

	override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
		var inflater = super.onGetLayoutInflater(savedInstanceState)
		// Replaces the observable inflater with the system inflater from the dialog's context, so
		// the content view is inflated with that context.
		if (inflater is ObservableLayoutInflater && dialog != null) {
			inflater = dialog!!.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		}
		return inflater
	}

	final override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		fragmentState = 1
		// Uses the fragment's layoutInflater property, which Fragment obtains from
		// onGetLayoutInflater, rather than the inflater argument.
		return createContentView(layoutInflater, container)

	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)

		// Stores false under DialogFragment's show-dialog key, so a fragment restored from this
		// state reads showsDialog as false and does not build a dialog.
		getSavedShowsDialogTag()?.let {
			outState.putBoolean(it, false)
		}
	}

	protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View?

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Subclass hooks run in this fixed order, so initData can rely on the views and
		// initListeners can rely on both.
		initViews()
		initData()
		initListeners()
		fragmentState = 2
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Any host context that is not a RouterEventListener makes attaching fail at once.
		if (context !is RouterEventListener) {
			throw RuntimeException("$context must implement BaseFragmentListener")
		}
		this.listener = context
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		fragmentState = 0
		// Paired with FragmentStack.remove in onDestroy, which is skipped only while the state is
		// still -1.
		FragmentStack.add(this)
	}

	override fun onDetach() {
		super.onDetach()
		fragmentState = 9
		val host = activity as? BottomSheetHost
		host?.let { hostActivity ->

			hostActivity.onSheetDetaching()

			// Takes the last BaseBottomSheetFragment still in the activity's fragment manager and,
			// if it is also a BottomSheetFragment, shows its dialog again.
			val sheetDialog = hostActivity.getBaseActivity().supportFragmentManager.fragments
				.lastOrNull { it is BaseBottomSheetFragment } as? BottomSheetFragment
			val dialog = sheetDialog?.dialog

			dialog?.show()

			// Notify the bottom sheet fragment that is now on top.
			fragmentManager?.fragments?.lastOrNull { it is BaseBottomSheetFragment }
				?.let {
					(it as BaseBottomSheetFragment).onBecomeTopSheet()
				}
		}
	}

	override fun onStart() {
		super.onStart()
		fragmentState = 3
		LoggerHolder.log(6, LogTag.DEFAULT.name,
			"${javaClass.simpleName}: hidden = $isHidden, userVisibleHint = $userVisibleHint", null,
			"BaseBottomSheetFragment.kt", "onStart", 145)
	}

	override fun onResume() {
		super.onResume()
		fragmentState = 4
		// Replays a pop that popBackStackToTag stored while the fragment was paused or later, then
		// clears the tag so the pop runs once.
		pendingPopTag?.let { tag ->
			LoggerHolder.log(6, LogTag.DEFAULT.name, "${javaClass.name}: popBackStackOnResumed: tag = $tag", null,
				"BaseBottomSheetFragment.kt", "onResume", 153)
			popBackStackToTag(tag)
			pendingPopTag = null
		}
	}

	override fun onPause() {
		super.onPause()
		fragmentState = 5
	}

	override fun onStop() {
		super.onStop()
		fragmentState = 6
		LoggerHolder.log(6, LogTag.DEFAULT.name, javaClass.simpleName, null,
			"BaseBottomSheetFragment.kt", "onStop", 168)
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		val self = this
		// Reports the combined visibleToUser value rather than the raw hidden flag.
		fragmentVisibilityChangedListeners.forEach {
			it.onFragmentVisibilityChanged(self, self.visibleToUser)
		}
		LoggerHolder.log(6, LogTag.DEFAULT.name,
			"${javaClass.simpleName}: hidden = $hidden, userVisibleHint = $userVisibleHint", null,
			"BaseBottomSheetFragment.kt", "onHiddenChanged", 105)
	}

	@Deprecated("Deprecated in Java")
	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		val self = this
		fragmentVisibilityChangedListeners.forEach {
			it.onFragmentVisibilityChanged(self, self.visibleToUser)
		}
		LoggerHolder.log(6, LogTag.DEFAULT.name,
			"${javaClass.simpleName}: isVisibleToUser = $isVisibleToUser, hidden = $isHidden", null,
			"BaseBottomSheetFragment.kt", "setUserVisibleHint", 113)
	}

	open fun initViews() {
	}

	open fun initData() {
	}

	open fun initListeners() {
	}

	open fun onBecomeTopSheet() {
	}

	override fun onHolderNotified() {
	}

	/**
	 * Pops the top back stack entry.
	 */
	override fun closeFragment() {
		// An empty tag selects the plain popBackStack branch; if the fragment is paused or later,
		// the pop waits for onResume.
		popBackStackToTag("")
	}


	companion object {
		/** Shows again the dialog of the sheet added under tag, if there is one. */
		fun showByTag(tag: String, host: BottomSheetHost) {
			val parentFragmentManager = host.getBaseActivity().supportFragmentManager
			(parentFragmentManager.findFragmentByTag(tag) as? BaseBottomSheetFragment)?.dialog?.show()
		}

		/**
		 * Dismisses the sheet under tag while allowing state loss; nothing happens if no fragment
		 * has the tag or it is not a BaseBottomSheetFragment.
		 */
		fun dismissByTag(tag: String, host: BottomSheetHost) {
			val parentFragmentManager = host.getBaseActivity().supportFragmentManager
			(parentFragmentManager.findFragmentByTag(tag) as? BaseBottomSheetFragment)?.dismissAllowingStateLoss()
		}
	}

	private fun popBackStackToTag(tag: String) {
		// Paints the view white before popping or deferring; activity!! throws if the fragment is
		// no longer attached.
		view?.setBackgroundColor(ContextCompat.getColor(activity!!, android.R.color.white))
		// Once the fragment is paused or later, popping is deferred until it is resumed again.
		if (fragmentState >= 5) {
			LoggerHolder.log(6, LogTag.DEFAULT.name,
				"${javaClass.name}: popBackStackOnResumed: mFragmentState = $fragmentState" +
						", tag = $tag", null,
				"BaseBottomSheetFragment.kt", "popBackStack", 230)
			// Only one pending tag is kept: for example, a deferred tagged pop followed by
			// closeFragment leaves just the empty tag.
			pendingPopTag = tag
		} else {
			LoggerHolder.log(6, LogTag.DEFAULT.name, "popBackStack: mFragmentState = $fragmentState, tag = $tag", null,
				"BaseBottomSheetFragment.kt", "popBackStack", 233)
			// A non-empty tag pops every entry above the one named tag and that entry too; an
			// empty tag pops only the top entry. Both do nothing if fragmentManager is null.
			if (tag.isEmpty()) {
				fragmentManager?.popBackStack()
			} else
				fragmentManager?.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
		}
	}

}
