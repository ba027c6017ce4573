/*
 * Routes the app's navigation requests: pushes, pops, plain navigations, browser URLs and queries
 * for the current scheme. Once installed as the global RouterNavigator, this object receives every
 * call. Pushes and pops run in a main-immediate coroutine scope, while navigate and the queries
 * run directly on the caller. A push picks its path by target type: activity-hosted targets go to
 * their parent activity, activity and split targets become Intents started through an optional
 * ActivityRouter delegate, and custom targets handle themselves. Pops look up activity records
 * from the main-process binder by route id or scheme, and start failures go to a replaceable
 * exceptionHandler.
 */
package com.tencent.wemeet.sdk.base.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.app.ActivityRecord
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationActivityManager
import com.tencent.wemeet.sdk.appcommon.BundleOptions
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ActivityBasedCustomRouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.ActivityBasedRouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.CustomRouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContextParceling
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterNavigator
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.SchemeManager
import com.tencent.wemeet.sdk.appcommon.mvvm.NavigatorOwner
import com.tencent.wemeet.sdk.appcommon.remote.MainServiceController
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.FragmentStack
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingHost
import com.tencent.wemeet.sdk.meeting.inmeeting.PIPController
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import com.tencent.wemeet.sdk.wmp.Constant.RouterActionFlag
import process.Processes
import unnamed.BaseRemoteMVVMActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * As a singleton, its handler, browser router and start delegate are process-wide and shared by
 * every caller, and install has to run before RouterNavigator.global reaches this code.
 */
internal object WeMeetRouterNavigator : RouterNavigator {

    /**
     * Every launch here uses CoroutineStart.UNDISPATCHED, so each coroutine body runs
     * synchronously on the calling thread until its first real suspension, such as
     * awaitMainBinder.
     */
    private val scope: CoroutineScope = MainImmediateScope()
    /**
     * The default rethrows, so a failed startActivity reaches the caller unless a host replaces
     * this; startActivitySafely and the non-activity path of startTargetActivity both report
     * through it.
     */
    var exceptionHandler: (Throwable) -> Unit = {
        throw it
    }
    /**
     * Stays null until setBrowserNavigator runs; while null, browser navigations pass the
     * top-activity check and then do nothing.
     */
    private var browserNavigator: UrlRouter? = null
    /**
     * When set, this chooses which activity launches pushed intents, through resolveActivity in
     * startWithDelegate.
     */
    private var activityStarterDelegate: ActivityRouter? = null

    /**
     * Only acts in the default process. For navigations marked from_webView that carry the destroy
     * flag, it hands the finish to MainServiceController and clears the flag, so navigate then
     * takes a later branch. Example: Destroy|Clear becomes Clear alone, which starts with
     * CLEAR_TOP and does not finish the current activity.
     */
    private fun interceptWebProcessNavigation(navigation: RouterNavigator.RouterNavigation) {
        val context = AppGlobals.application
        if (!context.isDefaultProcess()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "current process is not main process, cant do this", null,
                "WeMeetRouterNavigator.kt", "webProcessNavigateIntercept", 501)
            return
        }
        // A missing or non-Boolean extra counts as false.
        val fromWebView = ((navigation.extras["from_webView"] as? Boolean) ?: false)
        if (fromWebView) {
            if (((navigation.actionFlags) and RouterActionFlag.kRouterActionFlagDestroy.flag) != 0) {
                // finish top activity
                logInfo("this is finish top activity action", "WeMeetRouterNavigator.kt",
                    "webProcessNavigateIntercept", 514)
                MainServiceController.handleAction(1)
                // ANDing with the inverted flag clears only the destroy bit and keeps every other
                // action flag.
                navigation.actionFlags = navigation.actionFlags and (RouterActionFlag.kRouterActionFlagDestroy.flag.inv())
            }
        }
    }

    fun install() {
        RouterNavigator.global = this
    }

    /**
     * For a fragment target, this brings the hosting activity forward and then pops the fragment
     * stack back to that fragment. For an activity target, it pops back to the live instance.
     * Nothing new is started, so a target with no live instance is left as it is.
     */
    private fun bringToFront(context: Context, navigation: RouterNavigator.RouterNavigation) {
        val target = navigation.target ?: return
        if (Fragment::class.java.isAssignableFrom(target)) {
            // The holder may be null here. It is still passed to FragmentStack.popTo below, and
            // only the activity pop is skipped.
            val holder = FragmentStack.findFragment(target)
            val activity = holder?.getFragmentActivity()
            if (activity != null) {
                with(ActivityStackManager) { activity.popToActivity(navigation.extras) }
            }
            FragmentStack.popTo(holder)
            return
        }
        // Any target that is not a Fragment is treated as an Activity class here.
        val activity = ActivityStackManager.getAliveActivity(target as Class<Activity>)
        logInfo("ActivityStackManager--: $activity, ${ActivityStackManager.getAliveActivity(target as Class<Activity>)}",
            "WeMeetRouterNavigator.kt", "bringToFront", 494)
        if (activity != null) {
            with(ActivityStackManager) { activity.popToActivity(navigation.extras) }
        }
    }

    /**
     * Builds a Variant that carries only transition_spec, when the params have one, and then
     * dispatches on the target type. Activity-based and custom targets pop themselves, and types
     * the code does not handle are ignored. Only RouterActivityTarget continues to the binder
     * lookup below.
     */
    private suspend fun popEntry(pop: RouterNavigator.NavigatorPop) {
        val target = pop.params.getString("scheme")
        val variant = Variant.empty()
        if (pop.params.has("transition_spec")) {
            variant.asMap().set("transition_spec", pop.params.get("transition_spec"))
        }

        when (val popTarget = pop.target) {
            is ActivityBasedRouterTarget -> {
                popActivityBasedTarget(pop, popTarget)
                return
            }

            is RouterActivityTarget -> {
                // popped through the main process activity records below
            }

            is CustomRouterTarget -> {
                popTarget.onPop(pop)
                return
            }

            else -> {
                return
            }
        }

        // Suspends until the main-process binder is available. Because of the undispatched start,
        // everything before this point ran synchronously in navigatePop.
        val binder = ApplicationActivityManager.awaitMainBinder()

        // A route id wins over the scheme, but a route id of 0 counts as absent and falls back to
        // the scheme match.
        val routeId = if (pop.params.has("route_id")) pop.params.getInt("route_id") else null
        if (routeId != null && routeId != 0) {
            val record = binder.activities.find { it.getRouteId() == routeId }
            if (record == null) {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "null activity for route_id: $routeId", null,
                    "WeMeetRouterNavigator.kt", "pop", 184)
                return
            }
            binder.checkVariant(record, variant)
        } else {
            // Both multi-match branches end on the last record in the binder's list order, since
            // first and last are the same for one entry. Example: uris [a, b, a] with target a
            // pops the second a.
            val entries = binder.activities.filter { it.uri == target }
            val result = when {
                entries.isEmpty() -> {
                    LoggerHolder.log(4, LogTag.DEFAULT.name, "no activity for scheme $target", null,
                        "WeMeetRouterNavigator.kt", "pop", 198)
                    false
                }
                entries.size == 1 -> binder.checkVariant(entries.first(), variant)
                else -> binder.checkVariant(entries.last(), variant)
            }
            // The result is false when no record matched or when checkVariant reports failure. The
            // route-id branch ignores its result.
            if (!result) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "pop failed: $pop = $pop", null,
                    "WeMeetRouterNavigator.kt", "pop", 213)
            }
        }
    }

    /**
     * Collects stack records whose activity is the parent class or a subclass of it. With several
     * candidates, it picks the one whose NavigatorOwner context route_id equals parent_route_id,
     * and activities that are not NavigatorOwner never match. With exactly one candidate, it takes
     * that one without checking the route id. The pop is then delivered to that activity's onPop.
     */
    private fun popActivityBasedTarget(
        pop: RouterNavigator.NavigatorPop,
        target: ActivityBasedRouterTarget
    ) {
        val navigatorContext = pop.params
        val returningActivities = ActivityStackManager.getActivityStack().filter {
            it.activity::class.java == target.parentActivity ||
                    target.parentActivity.isInstance(it.activity)
        }
        val activityRecord = if (returningActivities.size > 1) {
            val parentRouteId = navigatorContext.getInt("parent_route_id")
            returningActivities.find {
                val navigatorOwner = it.activity as? NavigatorOwner
                val activityContext = navigatorOwner?.navigatorContext?.asMap() ?: return@find false
                parentRouteId == activityContext.getInt("route_id")
            }
        } else {
            returningActivities.firstOrNull()
        }
        val activity = activityRecord?.activity
        // Also covers a null record, because null is not a RouterEventListener.
        if (activity !is RouterEventListener) {
            LoggerHolder.log(1, LogTag.DEFAULT.name,
                "activity is no found: ${target.parentActivity}, target = $target, navigatorContext = $navigatorContext",
                null, "WeMeetRouterNavigator.kt", "popActivityBasedRouterTarget", 224)
            return
        }
        activity.onPop(pop, target)
    }

    /**
     * Sorts records by createdAt, oldest first, and scans backward to find the newest record whose
     * uri is the scheme. It then pops every record after it, oldest first. Example: sorted [A, B,
     * C, D] with target B gives index 1, so C and D are popped and B stays.
     */
    private suspend fun popUntilEntry(pop: RouterNavigator.NavigatorPop) {
        val target = pop.params.getString("scheme")
        val binder = ApplicationActivityManager.awaitMainBinder()
        val activities = binder.activities.sortedWith(ActivityRecordIdComparator())
        val range = activities.listIterator(activities.size)
        var index = -1
        while (range.hasPrevious()) {
            val it = range.previous()
            if (it.uri == target) {
                // After previous() returns the element at i, nextIndex() is i, so this is the
                // index of the match.
                index = range.nextIndex()
                break
            }
        }
        if (index < 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "popUtil target not found: $pop", null,
                "WeMeetRouterNavigator.kt", "popUntil", 236)
            return
        }
        // When the match is already the newest record, the range is empty and nothing is popped.
        activities.slice(index + 1 until activities.size).forEach {
            binder.checkVariant(it, Variant.empty())
        }
    }

    /**
     * Pops every record in reverse of the binder's list order, not sorted by createdAt, each with
     * an empty Variant.
     */
    private suspend fun popAllEntry() {
        val binder = ApplicationActivityManager.awaitMainBinder()
        binder.activities.reversed().forEach {
            binder.checkVariant(it, Variant.empty())
        }
    }

    /**
     * Pop actions other than the three handled ones are ignored. Each pop runs in its own
     * coroutine, so two quick calls can interleave at their suspension points.
     */
    override fun navigatePop(pop: RouterNavigator.NavigatorPop) {
        logInfo("navigatePop: $pop", "WeMeetRouterNavigator.kt", "navigatePop", 149)
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            when (pop.popAction) {
                RouterNavigator.NavigationPopAction.Pop -> popEntry(pop)
                RouterNavigator.NavigationPopAction.PopAll -> popAllEntry()
                RouterNavigator.NavigationPopAction.PopUntil -> popUntilEntry(pop)
                else -> {
                }
            }
        }
    }

    /**
     * Mirrors the parent-activity lookup in popActivityBasedTarget and then hands the push to the
     * parent's onPush. The navigator context always travels in memory here, because toWeb is
     * false. Valid router params are merged into the extras with BundleOptions(true), before
     * onPush sees them.
     */
    private fun pushActivityBasedTarget(push: RouterNavigator.NavigatorPush, target: ActivityBasedRouterTarget) {
        val navigatorContext = push.navigatorContext.asMap()
        val topActivities = ActivityStackManager.getActivityStack().filter {
            it.activity::class.java == target.parentActivity ||
                    target.parentActivity.isInstance(it.activity)
        }
        val activityRecord = if (topActivities.size > 1) {
            val parentRouteId = navigatorContext.getInt("parent_route_id")
            topActivities.find {
                val navigatorOwner = it.activity as? NavigatorOwner
                val activityContext = navigatorOwner?.navigatorContext?.asMap() ?: return@find false
                parentRouteId == activityContext.getInt("route_id")
            }
        } else {
            topActivities.firstOrNull()
        }
        val topActivity = activityRecord?.activity
        // A null record also lands here, because null is not a RouterEventListener.
        if (topActivity !is RouterEventListener) {
            LoggerHolder.log(1, LogTag.DEFAULT.name,
                "activity is no found: ${target.parentActivity}, target = $target, navigatorContext = $navigatorContext",
                null, "WeMeetRouterNavigator.kt", "pushActivityBasedRouterTarget", 380)
            return
        }
        // The when is used as an expression and must be exhaustive, so these two cases cover every
        // ActivityBasedRouterTarget.
        val fragmentClass = when (target) {
            is RouterFragmentTarget -> target.fragment
            is ActivityBasedCustomRouterTarget -> target.clazz
        }
        putNavigatorContext(push.extras, push.navigatorContext, false, fragmentClass)

        if (push.routerParams.isValid()) {
            push.extras.putAll(push.routerParams.asMap().toBundle(BundleOptions(true)))
        }

        topActivity.onPush(push, target)
    }

    /**
     * When an instance of ModuleBase.targetActivityClass is alive, the current activity is limited
     * to target classes. If there is no current activity, the push starts from the application
     * context whatever its pushAction is, so PushWithClosingOthers then closes nothing.
     */
    override fun navigatePush(push: RouterNavigator.NavigatorPush) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            val currentActivity = if (ActivityStackManager.getAliveActivity(ModuleBase.targetActivityClass()) != null) {
                ActivityStackManager.getTopActivity(onlyTargetCls = true)
            } else {
                ActivityStackManager.getTopActivity()
            }
            if (currentActivity == null) {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "current activity is not exist.", null,
                    "WeMeetRouterNavigator.kt", "invokeSuspend", 126)
                WeMeetRouterNavigator.push(AppGlobals.application, push)
                return@launch
            }
            when (push.pushAction) {
                RouterNavigator.NavigationPushAction.Push -> WeMeetRouterNavigator.push(currentActivity, push)
                RouterNavigator.NavigationPushAction.PushWithClosingOthers -> {
                    // This nested coroutine runs popAllEntry only until its first suspension. If
                    // awaitMainBinder suspends, the push below starts before the existing records
                    // are popped.
                    scope.launch(start = CoroutineStart.UNDISPATCHED) {
                        popAllEntry()
                    }
                    WeMeetRouterNavigator.push(currentActivity, push)
                }
                else -> {
                }
            }
        }
    }

    /**
     * A nonzero additionalFlag replaces the intent's flags rather than adding to them, and a null
     * target does nothing.
     */
    suspend fun push(context: Context, push: RouterNavigator.NavigatorPush, additionalFlag: Int = 0) {
        val target = push.target ?: return

        when (target) {
            is ActivityBasedRouterTarget -> {
                pushActivityBasedTarget(push, target)
            }

            is RouterActivityTarget -> {
                // The value tested is whether the activity runs in the web process. It chooses how
                // the navigator context is parceled and whether router params travel in the
                // extras.
                val isMvvmActivity = Processes.isWebProcess(target.activity)

                putNavigatorContext(
                    push.extras, push.navigatorContext, isMvvmActivity,
                    target.activity
                )

                if (push.routerParams.isValid() && isMvvmActivity) {
                    push.extras.putAll(push.routerParams.asMap().toBundle())
                }

                val intent = Intent(context, target.activity)
                    .putExtras(push.extras)
                    .setData(Uri.parse(push.path))
                if (additionalFlag != 0) {
                    intent.flags = additionalFlag
                }

                if (isMvvmActivity) {
                    val type = push.routerParams.type()

                    // With router params of type 7 and add_new_task_flag true, the flags are
                    // overwritten with NEW_TASK, SINGLE_TOP and CLEAR_TOP, which drops any
                    // additionalFlag set above.
                    if (type == 7) {
                        val routerParams = push.routerParams.asMap()
                        if (routerParams.has("add_new_task_flag") &&
                            routerParams.getBoolean("add_new_task_flag")) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }
                    }
                }

                startWithDelegate(context, intent, target, target.activity, push, null)
            }

            is SplitActivityRouterTarget -> {
                splitActivityRouter(context, push, additionalFlag)
            }

            is CustomRouterTarget -> {
                target.onPush(push)
            }

            else -> {
            }
        }
    }

    /**
     * The anim-option check runs first, so a bad RouterAnimOptions class throws before any start
     * is attempted.
     */
    private fun startActivityChecked(activity: Activity, clazz: Class<*>, intent: Intent, path: String, options: Bundle? = null) {
        checkAnimOptions(clazz)
        startActivitySafely(activity, intent, path, options)
    }

    private fun startActivitySafely(context: Context, intent: Intent, path: String, options: Bundle?) {
        // Records the route path in the extras. getUriForActivity reads this key first when it
        // reports an activity's scheme.
        intent.putExtra("com.tencent.wemeet.sdk.base.router.uri", path)
        try {
            if (options != null) {
                context.startActivity(intent, options)
            } else {
                context.startActivity(intent)
            }
        } catch (t: Throwable) {
            exceptionHandler(t)
        }
    }

    // The anim option class declared on the target must be instantiable without params.
    private fun checkAnimOptions(clazz: Class<*>): RouterBase? {
        // Always returns null or throws. The option instance is created only to prove that it can
        // be. Access and instantiation failures are wrapped in AnimOptionsIllegalException, and
        // any other exception, such as a missing constructor, is rethrown unchanged.
        val annotation = clazz.getAnnotation(RouterAnimOptions::class.java) ?: return null
        try {
            annotation.animOption.javaObjectType.getDeclaredConstructor().newInstance()
            return null
        } catch (e: Exception) {
            when (e) {
                is IllegalAccessException, is InstantiationException -> throw AnimOptionsIllegalException(
                    "${annotation.animOption.javaObjectType} must have a public constructor without any params.", e
                )
                else -> throw e
            }
        }
    }

    private fun isMvvmActivity(clazz: Class<*>): Boolean {
        // True for BaseRemoteMVVMActivity and every subclass of it.
        return BaseRemoteMVVMActivity::class.java.isAssignableFrom(clazz)
    }

    /**
     * Sets AppGlobals.currentRouterPath before branching, so the fragment path records the path
     * too. Fragment targets get an Intent that carries only the extras and are shown by the
     * context's onFragmentIntent. Activity targets get the path as data, plus additionalFlag and
     * the navigation's own intent flags.
     */
    private fun startTargetActivity(context: Context, navigation: RouterNavigator.RouterNavigation, additionalFlag: Int = 0) {
        val target = navigation.target ?: return
        AppGlobals.currentRouterPath = navigation.path

        if (Fragment::class.java.isAssignableFrom(target)) {
            val intent = Intent()
            intent.putExtras(navigation.extras)
            // Fragment targets must have a no-arg constructor, and the context must be an
            // RouterEventListener, or the cast throws.
            val fragment = target.getDeclaredConstructor().newInstance() as Fragment
            (context as RouterEventListener).onFragmentIntent(fragment, intent)
            return
        }

        val intent = Intent(context, target)
            .putExtras(navigation.extras)
            .setData(Uri.parse(navigation.path))
            .addFlags(additionalFlag)
            .addFlags(navigation.intentFlags)
        // Only the activity-context path goes through the anim check and stores the uri extra. The
        // new-task path below starts the Intent without either step.
        val activity = context.asActivity()
        if (activity != null) {
            startActivityChecked(activity, target, intent, navigation.path)
            return
        }
        // not an activity context, start in a new task
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching {
            context.startActivity(intent)
        }.onFailure(exceptionHandler)
    }

    /**
     * Checks action flags in a fixed priority: BringToFront, NoHistory, Clear, Destroy,
     * PresentNewNavigation, then a plain start. Only the first match acts, so Clear|Destroy starts
     * with CLEAR_TOP and does not finish the current activity. With no current activity, the
     * target starts from the application, skipping the web-process interception and all flags.
     */
    override fun navigate(routerNavigation: RouterNavigator.RouterNavigation) {
        val currentActivity = ActivityStackManager.getTopActivity()
        if (currentActivity == null) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "current activity is not exist.", null,
                "WeMeetRouterNavigator.kt", "navigate", 64)
            startTargetActivity(AppGlobals.application, routerNavigation)
            return
        }
        interceptWebProcessNavigation(routerNavigation)
        val actionFlags = routerNavigation.actionFlags
        if (((actionFlags) and RouterActionFlag.kRouterActionFlagBringToFront.flag) != 0) {
            bringToFront(currentActivity, routerNavigation)
        } else if (((actionFlags) and RouterActionFlag.kRouterActionFlagNoHistory.flag) != 0) {
            // The stack is finished from the current activity first, and the target is then
            // started from that activity.
            with(ActivityStackManager) { currentActivity.finishAllFromActivity() }
            startTargetActivity(currentActivity, routerNavigation)
        } else if (((actionFlags) and RouterActionFlag.kRouterActionFlagClear.flag) != 0) {
            startTargetActivity(currentActivity, routerNavigation, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        } else if (((actionFlags) and RouterActionFlag.kRouterActionFlagDestroy.flag) != 0) {
            startTargetActivity(currentActivity, routerNavigation, Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Finishing after the start lets the new activity launch from a context that is still
            // alive.
            currentActivity.finish()
        } else if (((actionFlags) and RouterActionFlag.kRouterActionFlagPresentNewNavigation.flag) != 0) {
            // just finish top activity, if action have present new navigation.
            currentActivity.finish()
        } else {
            startTargetActivity(currentActivity, routerNavigation)
        }
    }

    override fun querySchemeExists(scheme: String): Boolean {
        // Uses getOrNull, which does not suspend, so it returns false rather than waiting when the
        // binder is not yet available or has no activity list.
        val binder = ApplicationActivityManager.getOrNull() ?: return false
        return binder.activities?.any { it.uri == scheme } ?: false
    }

    override fun queryTopScheme(): String {
        // Looks only at this process's stack, limited to target classes. Use
        // queryTopSchemeForAllProcesses for a view across processes.
        val topActivity = ActivityStackManager.getTopActivity(onlyTargetCls = true)
        val scheme = if (topActivity != null) {
            getUriForActivity(topActivity)
        } else ""
        logInfo("topActivity = $topActivity , scheme = $scheme", "WeMeetRouterNavigator.kt", "queryTopScheme", 551)
        // getUriForActivity may return null, so the result here is always a non-null string.
        return scheme ?: ""
    }

    override fun queryTopSchemeForAllProcesses(): String {
        val binder = ApplicationActivityManager.getOrNull()
        // Sorts newest first by each record's latest lifecycle timestamp and takes the first one
        // not destroyed. Example: a record with created 10, started 12 and resumed 15 ranks by 15,
        // ahead of one whose latest is 14.
        val topActivity = binder?.activities?.sortedWith(ActivityRecencyComparator())
            ?.firstOrNull {
                if (it.lastLifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "ignore destroyed activity ${it.className}", null,
                        "WeMeetRouterNavigator.kt", "queryTopSchemeForAllProcesses", 561)
                    false
                } else {
                    true
                }
            }
        val scheme = topActivity?.uri ?: ""
        LoggerHolder.log(6, LogTag.DEFAULT.name, "global topActivity = ${topActivity?.className}, scheme = $scheme",
            null, "WeMeetRouterNavigator.kt", "queryTopSchemeForAllProcesses", 567)
        return scheme
    }

    override fun getUriForActivity(activity: Activity): String? {
        // Tries three sources in order: the uri extra stored by startActivitySafely, the scheme in
        // the activity's navigator context when it is a NavigatorOwner, and finally the
        // SchemeManager mapping for the activity class.
        return activity.intent.getStringExtra("com.tencent.wemeet.sdk.base.router.uri")
            ?: (activity as? NavigatorOwner)?.navigatorContext?.asMap()?.run {
                when {
                    has("scheme") -> getString("scheme")
                    else -> null
                }
            }
            ?: SchemeManager.getSchemeByActivity(activity::class.java)
    }

    override fun navigate(navigation: RouterNavigator.BrowserNavigation) {
        // A browser URL needs a top activity to open from. Without one, the request is only
        // logged.
        val topActivity = ActivityStackManager.getTopActivity()
        if (topActivity == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "top activity is null", null,
                "WeMeetRouterNavigator.kt", "navigate", 111)
            return
        }
        logInfo("Navigate to browser: ${navigation.url}", "WeMeetRouterNavigator.kt", "navigate", 114)
        browserNavigator?.openUrl(
            topActivity,
            navigation.url,
            navigation.useInnerWebView,
            "",
            navigation.newTask
        )
    }

    /**
     * A non-activity context gets NEW_TASK and skips both the delegate and the anim check. With an
     * activity context, the delegate, if set, picks the launching activity, while clazz is still
     * used for the anim-option check.
     */
    private fun startWithDelegate(
        context: Context, intent: Intent, target: RouterTarget, clazz: Class<*>,
        push: RouterNavigator.NavigatorPush, options: Bundle?
    ) {
        val activity = context.asActivity()
        if (activity == null) {
            // not an activity context, start in a new task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivitySafely(context, intent, push.path, options)
            return
        }
        val delegate = activityStarterDelegate
        if (delegate == null) {
            startActivityChecked(activity, clazz, intent, push.path, options)
            return
        }
        startActivityChecked(delegate.resolveActivity(activity, target, push.path), clazz, intent, push.path, options)
    }

    /**
     * Only a web-process target that is also an MVVM activity gets BY_BUNDLE parceling, and every
     * other case keeps the context IN_MEMORY. Example: toWeb true with a non-MVVM class gives
     * IN_MEMORY.
     */
    private fun putNavigatorContext(
        bundle: Bundle, variant: Variant, toWeb: Boolean,
        clazz: Class<*>
    ) {
        val isMvvm = isMvvmActivity(clazz)
        val parceling = if (toWeb && isMvvm) {
            NavigatorContextParceling.BY_BUNDLE
        } else if (toWeb && !isMvvm) {
            NavigatorContextParceling.IN_MEMORY
        } else {
            NavigatorContextParceling.IN_MEMORY
        }
        NavigatorContexts.putInBundle(bundle, variant, parceling)
    }

    /**
     * Works like the RouterActivityTarget branch of push, plus split-window handling. push calls
     * this only for a SplitActivityRouterTarget, so the cast holds on that path.
     */
    internal suspend fun splitActivityRouter(context: Context, push: RouterNavigator.NavigatorPush, additionalFlag: Int) {
        val target = push.target ?: return
        val routerTarget = target as SplitActivityRouterTarget
        val isWebProcess = Processes.isWebProcess(routerTarget.mActivity)
        putNavigatorContext(
            push.extras, push.navigatorContext, isWebProcess,
            routerTarget.mActivity
        )

        if (push.routerParams.isValid() && isWebProcess) {
            push.extras.putAll(push.routerParams.asMap().toBundle())
        }

        val intent = Intent(context, routerTarget.mActivity)
            .putExtras(push.extras)
            .setData(Uri.parse(push.path))
        if (additionalFlag != 0) {
            intent.flags = additionalFlag
        }

        if (isWebProcess) {
            val type = push.routerParams.type()

            if (type == 7) {
                val routerParams = push.routerParams.asMap()
                if (routerParams.has("add_new_task_flag") && routerParams.getBoolean("add_new_task_flag")) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            }
        }

        var bundle: Bundle? = null
        // For schemes that can split and a positive in-meeting task id, the flags are overwritten
        // to launch adjacent in a new task kept out of recents. This drops additionalFlag and any
        // type-7 flags. A windowing-mode bundle is added only on devices that support split, and
        // the in-meeting activity's PIP controller is told the media room was joined. A task id of
        // 0 or less only logs, and the activity starts normally.
        if (SplitWindowManager.canSplitForScheme(push.path)) {
            val taskId = SplitWindowManager.getSplitTaskId()
            LoggerHolder.log(3, LogTag.DEFAULT.name, "split inmeeting activity taskId = $taskId", null,
                "WeMeetRouterNavigator.kt", "splitActivityRouter\$module_core_productMainlandRelease", 337)
            if (taskId > 0) {
                // launch next to the in-meeting task
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                        Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT
                if (SplitWindowManager.isDeviceSplitSupported()) {
                    bundle = SplitWindowManager.createWindowingModeBundle()
                }
                (ActivityStackManager.getActivityByClass(ModuleBase.inMeetingActivityClass) as? InMeetingHost)
                    ?.pipController?.setMediaRoomJoined(true)
                intent.putExtra("inMeeting_taskId", taskId)
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "inMeeting taskId error, not do split", null,
                    "WeMeetRouterNavigator.kt", "splitActivityRouter\$module_core_productMainlandRelease", 348)
            }
        }
        startWithDelegate(context, intent, routerTarget, routerTarget.mActivity, push, bundle)
    }

    /**
     * Replaces any earlier browser router. Later navigate(BrowserNavigation) calls open URLs
     * through this one.
     */
    fun setBrowserNavigator(browserNavigator: UrlRouter) {
        logInfo("browser navigator set", "WeMeetRouterNavigator.kt", "setBrowserNavigator", 98)
        this.browserNavigator = browserNavigator
    }

    /**
     * Replaces any earlier delegate. It applies to pushes made after this call.
     */
    fun setActivityStarterDelegate(delegate: ActivityRouter) {
        logInfo("activity delegate set", "WeMeetRouterNavigator.kt", "setActivityStarterDelegate", 103)
        activityStarterDelegate = delegate
    }

    /**
     * Thrown by checkAnimOptions when a RouterAnimOptions class cannot be instantiated through its
     * no-arg constructor.
     */
    class AnimOptionsIllegalException(message: String, e: Throwable) : RuntimeException(message, e)

    /**
     * Orders records newest first by the largest of their created, started and resumed timestamps.
     */
    private class ActivityRecencyComparator : Comparator<ActivityRecord> {

        override fun compare(o1: ActivityRecord, o2: ActivityRecord): Int {
            val o1Delta = o1.run { max(createdAt, max(startedAt, resumedAt)) }
            val o2Delta = o2.run { max(createdAt, max(startedAt, resumedAt)) }
            return o2Delta compareTo o1Delta
        }
    }

    /**
     * Orders records by creation time, oldest first. sortedWith is stable, so ties keep the
     * binder's order.
     */
    private class ActivityRecordIdComparator : Comparator<ActivityRecord> {

        override fun compare(o1: ActivityRecord, o2: ActivityRecord): Int {
            return o1.createdAt compareTo o2.createdAt
        }
    }
}
