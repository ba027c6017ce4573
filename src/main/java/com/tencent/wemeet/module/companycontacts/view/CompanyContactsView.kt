/*
 * Hosts the company contacts screen as a custom layout. It runs its own stack of contact pages
 * (arch, search and external contacts fragments) inside a fragment container and relays state
 * between those pages and a bound view model. The view model pushes state in through the
 * VMProperty callbacks, which set the page origin, arch level, layout visibility and load state.
 * The view sends events back through viewModel.handle. Navigation goes through pushFragment and
 * popFragment, which keep pageStackSize in step with the back stack, and handleBackPressed picks
 * the pop action from the topmost contacts fragment. With the home-tab origin (fromPage 1), the
 * first arch page waits for tab selection and pushed pages are popped on detach from the window.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import app.torvirio.MVVMViewUtils
import companycontacts.binding.CompanyContactsViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.ProviderRegistryHolder
import com.tencent.wemeet.sdk.provider.StateFlowProvider
import com.tencent.wemeet.sdk.provider.ValueProvider
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.setHeight
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@WemeetModule(name = "company_contacts")
class CompanyContactsView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), MVVMStatefulView, ProviderRegistryHolder, CompanyContactsNavigator {
    private val binding = CompanyContactsViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read once at construction, so getActivity must already resolve when the view is created; the
     * name appears only in log messages and in the from_page error.
     */
    private val activityName = getActivity().javaClass.simpleName
    /**
     * Fetched from the activity on every access; the activity must be an AppCompatActivity or the
     * cast throws ClassCastException. Every page of this view lives in this activity-wide manager.
     */
    private val fragmentManager: FragmentManager
        get() = (getActivity() as AppCompatActivity).supportFragmentManager
    /**
     * Page origin: 1 for the home-tab attribute value, 0 otherwise. onFrameChanged and
     * onRestoreInstanceState can later overwrite it, and back handling, arch activation, state
     * saving and detach cleanup all check it.
     */
    private var fromPage = 0
    /**
     * One-shot flag for setRouterParams. It is set when fromPage becomes 1 at inflation or after a
     * restore, and cleared as soon as the params are sent.
     */
    private var enableRouterParams = false
    /**
     * Last level reported by the view model; activeArchPage forwards its event only while this is
     * 0.
     */
    private var archLevel = 0
    /**
     * Pages added by pushFragment minus those removed by popFragment. A value of 1 means only the
     * root page is showing, which back and pop logic treat as the floor.
     */
    private var pageStackSize = 0
    /**
     * Set when the first arch page is deferred for the home tab; consumed by
     * onHomeTabSelectChanged on the next selection.
     */
    private var pendingArchNavigation = false
    /**
     * Last search bar visibility from onUILayout, replayed to each listener as it is added.
     */
    private var searchBarVisible = false
    /**
     * Backs the StateFlowProvider registered for the activity. As a StateFlow it keeps only the
     * latest value and skips emissions equal to the current one.
     */
    private val newJoinMembersTipFlow = MutableStateFlow(false)
    /**
     * A set, so adding the same listener instance twice keeps one entry, and removal needs that
     * same instance.
     */
    private val searchBarVisibleListeners = mutableSetOf<(Boolean) -> Unit>()

    private val registry = ProviderRegistry()

    override fun getProviderRegistry(): ProviderRegistry = registry

    /**
     * Binds the StateFlowProvider type to a value wrapping the tip flow. It is registered on view
     * model attach and unregistered on detach, both against this view's base activity.
     */
    private val providerEntry = ProviderRegistry.ProviderBinding(
        StateFlowProvider::class.java,
        ValueProviderImpl(DefaultStateFlowProvider(newJoinMembersTipFlow)),
    )

    init {
        attrs?.also {
            context.obtainStyledAttributes(it, R.styleable.WMCompanyContactsView).run {
                // A missing attribute leaves fromPage at 0 and router params disabled.
                getString(R.styleable.WMCompanyContactsView_from_page)?.let {
                    // Example: a value equal to the home-tab string resource gives 1 and an empty
                    // value gives 0. Any other text throws during inflation, with the activity
                    // name and the value in the message.
                    fromPage = when (it) {
                        context.getString(R.string.wm_company_contacts_from_page_home_tab) -> {
                            1
                        }

                        "" -> {
                            0
                        }

                        else -> {
                            throw IllegalStateException("activity = $activityName, fromPage = $it")
                        }
                    }
                    // Only the home-tab origin arms the one-shot router params event sent by
                    // setRouterParams.
                    enableRouterParams = fromPage == 1
                }
                recycle()
            }
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "activity = $activityName, hashCode = ${hashCode()}, fromPage = $fromPage",
            null, "CompanyContactsView.kt", "<init>", 84
        )
    }

    private fun initView() {
        // The header back button runs the same logic as a system back press; the Boolean result is
        // ignored here.
        binding.contactsHeaderBarView.setOnBackClickListener(object : ContactsHeaderBarView.OnBackClickListener {
            override fun onBackClick() {
                handleBackPressed()
            }
        })
        // Retry sits on the failure panel that onSelectedLoadState shows for load type 1, and
        // forwards a view model event.
        binding.btRetry.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "CompanyContactsView.kt", "invoke", 99)
            viewModel.handle(710247)
        }
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(514697214)

    override val viewParams: Variant
        get() = Variant.ofMap(
            "from_page" to fromPage,
        ).variant

    override fun onFinishInflate() {
        super.onFinishInflate()

        initView()
    }

    /**
     * Screenshot detection runs only between activity start and stop.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        when (event) {
            Lifecycle.Event.ON_START -> startScreenshotDetect()
            Lifecycle.Event.ON_STOP -> stopScreenshotDetect()
            else -> {}
        }
    }

    override fun onViewModelAttached(viewModel: StatefulViewModel) {
        super.onViewModelAttached(viewModel)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "activity = $activityName, fromPage = $fromPage",
            null, "CompanyContactsView.kt", "onViewModelAttached", 106
        )

        // Ties the provider's lifetime to the view model binding. Router params are sent next,
        // before the first arch page is pushed or deferred.
        providerEntry.register(MVVMViewUtils.getBaseActivity(this))
        setRouterParams()
        navigateArchPageIfNeed()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "activity = $activityName, fromPage = $fromPage",
            null, "CompanyContactsView.kt", "onViewModelDetached", 114
        )

        providerEntry.unregister(MVVMViewUtils.getBaseActivity(this))
    }

    /**
     * Overwrites fromPage with the view model's value, so later back handling, arch activation,
     * state saving and detach cleanup use it. Router params are not resent here.
     */
    @VMProperty(name = 788216)
    fun onFrameChanged(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "CompanyContactsView.kt", "onFrameChanged", 191)

        data.apply {
            fromPage = getInt("ContactsFrameFields_kIntegerFromPage")
        }
    }

    /**
     * Sends the origin to the view model at most once per enable: it returns when the flag is off
     * or fromPage is 0, and clears the flag before sending. Example: home-tab inflation gives flag
     * true and fromPage 1, so the first attach sends 1; a later attach sends nothing until
     * onRestoreInstanceState re-arms the flag.
     */
    private fun setRouterParams() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "activity = $activityName, enableRouterParams = $enableRouterParams, fromPage = $fromPage",
            null, "CompanyContactsView.kt", "setRouterParams", 179
        )
        if (!enableRouterParams || fromPage == 0) return
        enableRouterParams = false
        viewModel.handle(
            617772, Variant.ofMap(
                "ContactsSetRouterParamsFields_kIntegerRouterParamsFromPage" to fromPage,
            )
        )
    }

    /**
     * Outside the home tab the root arch page is pushed at once, without animation. On the home
     * tab it waits for onHomeTabSelectChanged(true).
     */
    private fun navigateArchPageIfNeed() {
        logInfo("fromPage = $fromPage", "CompanyContactsView.kt", "navigateArchPageIfNeed", 304)

        if (fromPage != 1) {
            navigateArchPage(false)
            return
        }

        pendingArchNavigation = true
    }

    @VMProperty(name = 1027580)
    fun onArchLevelChanged(level: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "level = $level", null, "CompanyContactsView.kt", "onArchLevelChanged", 228)

        archLevel = level
    }

    /**
     * Pops down to the root page. The state check must come first: popFragment returns without
     * decrementing when the state is invalid, and this loop would then never end. Example:
     * pageStackSize 3 gives two pops, 3 to 2 to 1.
     */
    @VMProperty(name = 472839)
    fun onPopToRootView() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "pageStackSize = $pageStackSize",
            null, "CompanyContactsView.kt", "onPopToRootView", 234
        )
        if (!isFragmentStateValid()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "invalid state", null, "CompanyContactsView.kt", "onPopToRootView", 236)
            return
        }

        while (pageStackSize > 1) {
            popFragment()
        }
    }

    @VMProperty(name = 287399)
    fun onUILayout(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "CompanyContactsView.kt", "onUILayout", 220)

        // The bottom bar is shown only when the invite list flag is true.
        data.getBoolean("ContactsUILayoutFields_kBooleanLayoutInviteListVisible").apply {
            binding.clBottomBar.visibility = if (this) View.VISIBLE else View.GONE
        }

        // Stored, then pushed to every registered listener; listeners added later get it replayed
        // by setOnSearchResult.
        searchBarVisible = data.getBoolean("ContactsUILayoutFields_kBooleanLayoutSearchBarVisible")
        searchBarVisibleListeners.forEach {
            it.invoke(searchBarVisible)
        }
    }

    private fun startScreenshotDetect() {
        binding.contactsSafetyView.resumeDetection()
    }

    private fun stopScreenshotDetect() {
        binding.contactsSafetyView.pauseDetection()
    }

    /**
     * Skips the push when the manager is destroyed or has saved state, because commit would then
     * throw IllegalStateException. pageStackSize stays unchanged in that case.
     */
    private fun pushFragment(fragment: Fragment, needAnim: Boolean) {
        if (!isFragmentStateValid()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "FragmentManager is destroyed or state saved, cannot add fragment",
                null, "CompanyContactsView.kt", "pushFragment", 380
            )
            return
        }

        fragmentManager.beginTransaction().apply {
            if (needAnim) {
                val enterAnim = com.tencent.wemeet.module.companycontacts.R.anim.company_contacts_enter_left
                val exitAnim = com.tencent.wemeet.module.companycontacts.R.anim.company_contacts_exit_left
                // The same enter and exit pair serves both the push and the pop direction.
                setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
            }
            setTransition(0)
            // Pages are added on top rather than replaced, so lower pages stay in the container
            // beneath.
            add(R.id.flFragmentContainer, fragment)
            // Every entry carries this name so onDetachedFromWindow can remove them all with one
            // inclusive pop by name.
            addToBackStack(CompanyContactsView::class.java.simpleName)
            commit()
        }
        // Counted right after commit, which is asynchronous, so the count can run ahead of the
        // manager until the transaction executes.
        pageStackSize++
        binding.contactsHeaderBarView.hideAllocateGuideTip(isNeedClearParams = false)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "pageStackSize = $pageStackSize",
            null, "CompanyContactsView.kt", "pushFragment", 398
        )
    }

    /**
     * Never pops the root: at pageStackSize 1 or less it returns without touching the back stack.
     * Reaching 1 again refreshes the allocate guide tip that pushFragment hid. popBackStack runs
     * asynchronously.
     */
    private fun popFragment() {
        if (!isFragmentStateValid()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "invalid state", null, "CompanyContactsView.kt", "popFragment", 403)
            return
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "pageStackSize = $pageStackSize",
            null, "CompanyContactsView.kt", "popFragment", 406
        )
        if (pageStackSize <= 1) return
        pageStackSize--

        if (pageStackSize == 1) {
            binding.contactsHeaderBarView.refreshAllocateGuideTip()
        }
        fragmentManager.popBackStack()
    }

    override fun navigateArchPage(needAnim: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "CompanyContactsView.kt", "navigateArchPage", 270)

        // Only a page pushed onto an empty stack gets disable_background true. Each arch page
        // receives this view as its page controller.
        pushFragment(ArchFragment().also {
            it.setPageCtrl(this)
            if (pageStackSize == 0) {
                it.arguments = Bundle().also { bundle ->
                    bundle.putBoolean("disable_background", true)
                }
            }
        }, needAnim)
    }

    /**
     * Forwards to the view model only while attached, at arch level 0 and with a non-zero origin;
     * otherwise the call is ignored.
     */
    override fun activeArchPage() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "archLevel = $archLevel, fromPage = $fromPage, isViewModelAttached = ${isViewModelAttached()}",
            null, "CompanyContactsView.kt", "activeArchPage", 293
        )

        if (!isViewModelAttached() || archLevel != 0 || fromPage == 0) return

        viewModel.handle(727243)
    }

    override fun navigateSearchPage(fromExternalContacts: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "CompanyContactsView.kt", "navigateSearchPage", 315)

        pushFragment(SearchFragment().also {
            it.setPageCtrl(this)
            // Negative heights are clamped to 0 before resizing the bottom bar.
            it.heightCallback = { height ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "height = $height", null, "CompanyContactsView.kt", "invoke", 319)

                binding.clBottomBar.setHeight(if (height > 0) height else 0)
            }
            // Closing search goes through handleBackPressed, so the search is cleared and the page
            // popped just as for a back press.
            it.closeCallback = {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "CompanyContactsView.kt", "invoke", 323)

                handleBackPressed()
            }
            it.arguments = Bundle().also { bundle ->
                bundle.putBoolean("from_external_contacts", fromExternalContacts)
            }
        }, true)
    }

    override fun navigateExternalContactsPage() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "", null, "CompanyContactsView.kt", "navigateExternalContactsPage", 334
        )

        pushFragment(ExternalContactsFragment().also {
            it.setPageCtrl(this)
            it.setCloseCallback {
                handleBackPressed()
            }
            // Search from the external contacts page opens a search page with
            // from_external_contacts true.
            it.setSearchCallback {
                navigateSearchPage(true)
            }
        }, true)
    }

    /**
     * Delegated to the header bar's button handling; no fragment is popped here.
     */
    override fun closePage() {
        binding.contactsHeaderBarView.handleBtnType()
    }

    /**
     * Clears the search on the leaving page, then pops it.
     */
    private fun popSearchPage(lastPage: SearchFragment) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "CompanyContactsView.kt", "popSearchPage", 369)

        lastPage.clearSearch()
        popFragment()
    }

    /**
     * At the root arch page the back action goes to the view model, because popFragment never
     * removes the root.
     */
    private fun popArchPage() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "CompanyContactsView.kt", "popArchPage", 283)
        if (pageStackSize == 1) {
            viewModel.handle(940827)
        } else {
            popFragment()
        }
    }

    /**
     * False once the manager is destroyed or has saved its state; pushes and pops are skipped
     * then.
     */
    fun isFragmentStateValid(): Boolean {
        return !(fragmentManager.isDestroyed || fragmentManager.isStateSaved)
    }

    /**
     * Removes the listener from the search bar visibility set; it must be the same instance that
     * was added.
     */
    override fun setOnContactSelected(listener: (Boolean) -> Unit) {
        searchBarVisibleListeners.remove(listener)
    }

    /**
     * Adds the listener and calls it at once with the current visibility.
     */
    override fun setOnSearchResult(listener: (Boolean) -> Unit) {
        searchBarVisibleListeners.add(listener)
        listener.invoke(searchBarVisible)
    }


    /**
     * Removes the listener from the header bar's show state listeners.
     */
    override fun setOnMenuClick(listener: (Boolean) -> Unit) {
        binding.contactsHeaderBarView.removeShowStateListener(listener)
    }

    /**
     * Returns true when this view consumed the back press. The last ContactsBaseFragment in the
     * activity's fragment list decides the action. Example: home tab at the root page
     * (pageStackSize 1, fromPage 1) returns false so the caller handles it; no contacts fragment
     * or an unlisted type also returns false.
     */
    fun handleBackPressed(): Boolean {
        val lastFragment = fragmentManager.fragments.lastOrNull { it is ContactsBaseFragment }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "activity = $activityName, lastFragment = ${lastFragment?.javaClass?.simpleName}, hashCode = ${lastFragment?.hashCode()}",
            null, "CompanyContactsView.kt", "handleBackPressed", 422
        )
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "pageStackSize = $pageStackSize, fromPage = $fromPage",
            null, "CompanyContactsView.kt", "handleBackPressed", 423
        )

        if (pageStackSize == 1 && fromPage == 1) {
            return false
        }

        return when (lastFragment) {
            is ArchFragment -> {
                popArchPage()
                true
            }

            is SearchFragment -> {
                popSearchPage(lastFragment)
                true
            }

            is ExternalContactsFragment -> {
                popFragment()
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Exposes a fixed object as the provider value; every read of value returns the same instance.
     */
    class ValueProviderImpl<T>(private val provider: T) : ValueProvider<T> {
        override val value: T get() {
            return provider
        }
    }

    companion object

    /**
     * Screenshot detection and the keyboard follow the given selection, while the guide tips
     * follow the header's own selected state. Deselecting ends the call after hiding tips;
     * selecting can also run the deferred first arch page push.
     */
    fun onHomeTabSelectChanged(selected: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "selected = $selected",
            null, "CompanyContactsView.kt", "onHomeTabSelectChanged", 450
        )
        binding.contactsHeaderBarView.setContactsTabSelected(selected)
        binding.contactsSafetyView.setScreenshotDetectEnable(selected)
        if (!selected) {
            KeyboardUtil.hideKeyboard(this)
        }
        if (binding.contactsHeaderBarView.isContactsTabSelected()) {
            // select
            binding.contactsHeaderBarView.refreshDistributeHostGuideTip()

            // handle refresh after ui change
            binding.contactsHeaderBarView.callback = Runnable {
                binding.contactsHeaderBarView.refreshAllocateGuideTip()
            }
            // Clearing the header's callback field after post does not remove the Runnable already
            // queued on this view.
            post(binding.contactsHeaderBarView.callback)
            binding.contactsHeaderBarView.callback = null
        } else {
            // unselect
            binding.contactsHeaderBarView.hideDistributeHostGuideTip(isNeedClearParams = false)
            binding.contactsHeaderBarView.hideAllocateGuideTip(isNeedClearParams = false)
        }

        if (!selected) {
            return
        }

        // Runs at most once, because the flag is cleared before the push. fromPage must still be
        // 1, since onFrameChanged may have changed it.
        if (pendingArchNavigation && fromPage == 1) {
            pendingArchNavigation = false
            navigateArchPage(needAnim = false)
        }
    }

    /**
     * Each call first hides the loading image, failure panel and contacts container, then shows
     * one by type. Type 0 shows contacts, type 1 the failure panel with its wording and retry
     * text, and type 2 the loading animation. Any other type leaves all three hidden.
     */
    @VMProperty(name = 265225)
    fun onSelectedLoadState(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onSelectedLoadState data = $data",
            null, "CompanyContactsView.kt", "onSelectedLoadState", 197
        )
        val loadingType = data.getInt("ContactsSelectedLoadStateFields_kIntegerLoadingType")
        val wording = data.getString("ContactsSelectedLoadStateFields_kStringWording")
        val reloadBtnText = data.getString("ContactsSelectedLoadStateFields_kStringReloadBtnText")
        binding.apply {
            ivLoading.visibility = View.GONE
            loadFailedParent.visibility = View.GONE
            contactsContainer.visibility = View.GONE
            when (loadingType) {
                0 -> {
                    contactsContainer.visibility = View.VISIBLE
                }
                1 -> {
                    loadFailedParent.visibility = View.VISIBLE
                    btRetry.text = reloadBtnText
                    tvFailedTips.text = wording
                }
                2 -> {
                    // Type 2 needs the loading image map; if it is absent, the non-null assertion
                    // throws NullPointerException.
                    val loadingSuiImage =
                        data.getMap("ContactsSelectedLoadStateFields_kPtrLoadingImage")!!
                    ivLoading.visibility = View.VISIBLE
                    ivLoading.setRepeatCount(loadingSuiImage.getInt("repeat_count"))
                    ivLoading.playFromParams(loadingSuiImage)
                }
            }
        }
    }

    @VMProperty(name = 877708)
    fun onShowNewJoinMembersTip(show: Boolean) {
        logInfo("show = $show", "CompanyContactsView.kt", "onShowNewJoinMembersTip", 246)
        // emit is a suspend call, hence the coroutine. A repeat of the current value is not passed
        // on by the StateFlow.
        viewModelScope.launch {
            newJoinMembersTipFlow.emit(show)
        }
    }

    /**
     * Home-tab origin only. Queued transactions run first so the inclusive pop by name finds every
     * entry this view added, then all are popped at once. Each step is caught and logged on its
     * own, so a failure in the first still lets the second run.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (fromPage == 1 && isFragmentStateValid()) {
            try {
                fragmentManager.executePendingTransactions()
            } catch (e: Exception) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "executePendingTransactions failed, error = $e",
                    null, "CompanyContactsView.kt", "onDetachedFromWindow", 126
                )
            }
            try {
                fragmentManager.popBackStackImmediate(
                    CompanyContactsView::class.java.simpleName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } catch (e: Exception) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "popBackStackImmediate failed, error = $e",
                    null, "CompanyContactsView.kt", "onDetachedFromWindow", 131
                )
            }
        }
    }

    /**
     * Adds the listener to the header bar's show state listeners; setOnMenuClick removes from the
     * same list.
     */
    override fun setOnBackPressed(listener: (Boolean) -> Unit) {
            binding.contactsHeaderBarView.addShowStateListener(listener)
    }

    /**
     * Non-home origins keep the plain superclass state. Otherwise the superclass state and
     * fromPage are wrapped in a Bundle under super_state and from_page, the keys
     * onRestoreInstanceState reads.
     */
    override fun onSaveInstanceState(): Parcelable? {
        if (fromPage == 0) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "activity = $activityName, fromPage = $fromPage",
                null, "CompanyContactsView.kt", "onSaveInstanceState", 138
            )
            return super.onSaveInstanceState()
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "activity = $activityName, fromPage = $fromPage",
            null, "CompanyContactsView.kt", "onSaveInstanceState", 142
        )

        val state = super.onSaveInstanceState()
        val bundle = Bundle().also {
            it.putParcelable("super_state", state)
            it.putInt("from_page", fromPage)
        }
        return bundle
    }

    /**
     * A non-Bundle state goes straight to the superclass. From a Bundle, the saved origin defaults
     * to the current one, and router params are resent only if the saved origin is non-zero and
     * either differs from the current one or has not been sent yet.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "activity = $activityName, fromPage = $fromPage",
                null, "CompanyContactsView.kt", "onRestoreInstanceState", 152
            )
            super.onRestoreInstanceState(state)
            return
        }

        val fromPage = state.getInt("from_page", this.fromPage)
        super.onRestoreInstanceState(state.getParcelable("super_state"))
        if (fromPage == 0) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name,
                "activity = $activityName, this.fromPage = ${this.fromPage}, fromPage = $fromPage",
                null, "CompanyContactsView.kt", "onRestoreInstanceState", 164
            )
            return
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "activity = $activityName, this.fromPage = ${this.fromPage}, fromPage = $fromPage",
            null, "CompanyContactsView.kt", "onRestoreInstanceState", 168
        )
        if (this.fromPage == fromPage && !enableRouterParams) {
            return
        }

        // Example: saved 1 with current 0 adopts 1, re-arms the flag and sends the params at once
        // through setRouterParams.
        this.fromPage = fromPage
        enableRouterParams = true
        setRouterParams()
    }

    /**
     * Guide tips are refreshed after every configuration change; the log only records whether the
     * host guide popover exists.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        logInfo(
            "is HostGuideTipPopovers show : ${binding.contactsHeaderBarView.distributeHostGuideTipPopovers != null}",
            "CompanyContactsView.kt", "onConfigurationChanged", 476
        )
        binding.contactsHeaderBarView.refreshGuideTips()
    }
}
