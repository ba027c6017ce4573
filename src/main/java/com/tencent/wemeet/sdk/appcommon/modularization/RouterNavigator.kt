package com.tencent.wemeet.sdk.appcommon.modularization

import android.app.Activity
import android.os.Bundle
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.wmp.R

interface RouterNavigator {

    companion object {
        /**
         * A single process-wide instance that stays null until assigned, so callers must handle
         * the unset case.
         */
        var global: RouterNavigator? = null
    }

    fun querySchemeExists(scheme: String): Boolean
    fun queryTopScheme(): String
    /**
     * Unlike queryTopScheme, this considers pages in every process, not only the calling one.
     */
    fun queryTopSchemeForAllProcesses(): String

    fun getUriForActivity(activity: Activity): String?

    fun navigate(routerNavigation: RouterNavigation)
    fun navigate(navigation: BrowserNavigation)
    fun navigatePush(push: NavigatorPush)
    fun navigatePop(pop: NavigatorPop)


    /**
     * actionFlags is a var, so it can be changed after the navigation is built, while the other
     * fields stay fixed; intentFlags defaults to 0.
     */
    data class RouterNavigation(
        val path: String,
        val target: Class<*>?,
        val extras: Bundle,
        var actionFlags: Int,
        val intentFlags: Int = 0
    )

    interface TransitionSpec {
        fun apply(activity: Activity)

        companion object {
            private const val kPresetFadeOut = 1
            private const val kPresetNoAnim = 2

            /**
             * transition spec format: { "type": 1 }
             */
            fun of(variant: Variant.Map): TransitionSpec? {
                // Only a "type" of 1 or 2 yields a spec; any other value, including a missing key
                // if getInt falls back to a default, gives null, and null means no transition spec
                // is applied.
                return when (variant.getInt("type")) {
                    kPresetFadeOut -> FadeOut
                    kPresetNoAnim -> NoAnim
                    else -> null
                }
            }
        }

        // Applied with TransitionType.CLOSE: the incoming activity gets no animation (0) and the
        // outgoing one fades out over R.anim.fade_out_long_time.
        data object FadeOut : TransitionSpec {
            override fun apply(activity: Activity) {
                activity.transitionWithVersionCheck(
                    TransitionType.CLOSE,
                    enterAnim = 0,
                    exitAnim = R.anim.fade_out_long_time
                )
            }
        }

        // Both animation ids are 0, so the page switch runs with no animation at all; it is
        // applied as an OPEN transition.
        data object NoAnim : TransitionSpec {
            override fun apply(activity: Activity) {
                activity.transitionWithVersionCheck(
                    TransitionType.OPEN,
                    enterAnim = 0,
                    exitAnim = 0
                )
            }
        }
    }

    /**
     * Extra data to pass to the page that is pushed.
     * @param target the target to open.
     * @param extras extra data to pass to the page that is pushed.
     * @param navigatorContext context information of view source.
     * @param routerParams extra data to pass to the page that is pushed.
     * @param pushAction the way to open the target page.
     */
    data class NavigatorPush(
        val path: String,
        val target: RouterTarget?,
        val extras: Bundle,
        val navigatorContext: Variant,
        val routerParams: Variant,
        val pushAction: NavigationPushAction,
    )

    /**
     * Extra data to pass to the page that is popped.
     * @param params extra data to pass to the page that is popped.
     * @param popAction the way to close the target page.
     * @param target the target to close.
     * @param transitionSpec animation transition spec for current activity.
     */
    data class NavigatorPop(
        val params: Variant.Map,
        val popAction: NavigationPopAction,
        val target: RouterTarget?,
        val transitionSpec: TransitionSpec?,
    )

    /**
     * @param url url to open.
     * @param useInnerWebView use inner web view to open the page or not.
     * @param newTask if true, open the page in a new task. If false, open the page in current task.
     * @param params extra data to pass to the page that is opened.
     * @param result result bundle to receive the result of the navigation.
     */
    data class BrowserNavigation(
        val url: String,
        val useInnerWebView: Boolean,
        val newTask: Boolean,
        val params: Variant.Map? = null,
        val result: Bundle? = null,
    )

    /**
     * The action ints 0 and 1 are stable codes, separate from the declaration order of the
     * entries.
     */
    enum class NavigationPushAction(val action: Int) {
        Push(0),
        PushWithClosingOthers(1),
    }

    /**
     * The action codes 0, 1 and 2 are fixed per entry, so reordering the entries does not change
     * them.
     */
    enum class NavigationPopAction(val action: Int) {
        /// Close the current page.
        Pop(0),

        /// Close all pages until the target page.
        PopUntil(1),

        /// Close all pages.
        PopAll(2),
    }

}
