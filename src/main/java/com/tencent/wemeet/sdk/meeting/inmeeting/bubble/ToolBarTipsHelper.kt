/*
 * Keeps a registry of arrow tip bubbles for the in-meeting toolbar in tipsByAnchor. Entries are
 * keyed either by an anchor view's hash code or by the shared default key Int.MIN_VALUE.
 * attachToolBar must run first to record the host activity, toolbar and "more" icon, which
 * resolveDisplayAnchor and findCurrentContext rely on. createArrowTipsBubbleToolbar builds a
 * bubble whose dismiss callback deletes its own map entries. setupArrowTipsBubble or registerTips
 * stores the bubble, and the show, dismiss and query methods find it again through findTipsState.
 * detachToolBar dismisses every bubble and clears all shared state.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.bubble

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingToolBar
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MoreIconView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import java.lang.ref.WeakReference
import com.tencent.wemeet.module.base.R as BaseR

/**
 * 工具栏、气泡 气泡View 帮助类
 *
 */
object ToolBarTipsHelper {
    /**
     * Holds the bubble, a weak reference to the view it is actually shown on, and the hash code of
     * the anchor it was registered for. The display view can differ from that anchor. When the
     * view has been collected, displayAnchor returns null and the show and reposition paths do
     * nothing.
     */
    private data class TipsBubbleState(
        val bubble: ArrowTipsBubbleToolbar,
        val displayAnchorRef: WeakReference<View>,
        val anchorHashCode: Int
    ) {
        val displayAnchor: View?
            get() = displayAnchorRef.get()
    }

    /**
     * Set to the unwrapped activity by attachToolBar and cleared by detachToolBar. checkContext
     * compares against it, and findCurrentContext prefers it over any other context.
     */
    private var hostContext: Context? = null // 依附的context
    private var toolBar: InMeetingToolBar? = null // 工具栏view
    private var moreIconView: MoreIconView? = null // “更多”tab的View
    /**
     * Only written and read through setPanelShown and getPanelShown; no other logic here consults
     * it.
     */
    private var panelShown = false // 更多区域的面板是否显示

    // 多tips管理: key -> 状态
    private val tipsByAnchor: MutableMap<Int, TipsBubbleState> = LinkedHashMap()

    // 全局tips计数器 (用于标识每个tips实例)
    private var tipsIdCounter = 0

    /**
     * checkContext only logs a mismatch and never blocks. The result is false when no toolbar is
     * attached.
     */
    fun isViewInToolBar(view: View) = (view.context.checkContext())
        .let { toolBar?.containsView(view) } ?: false

    fun isToolbarExpanded() = (toolBar?.isBarExpanded()) ?: false

    private fun isToolbarVisible() = (toolBar?.isBarVisible()) ?: false

    /**
     * Requires the context's activity to be a BaseActivity, because the cast throws otherwise.
     * Activity states 2 and 3 both count as visible.
     */
    private fun isPanelVisible(context: Context): Boolean {
        context.checkContext()
        val state = (context.asActivity() as BaseActivity).getActivityState()
        return state == 3 || state == 2
    }

    fun setPanelShown(shown: Boolean) {
        panelShown = shown
    }

    fun getPanelShown(): Boolean = panelShown

    /**
     * 自动显示底部的气泡
     * 如果指定的UI组件在工具栏中或不可见，且工具栏不可见，使用"更多" 作为气泡的显示锚定点
     * 如果没有指定，使用"更多" 作为气泡的显示锚定点
     * @param view 与气泡绑定的UI组件
     */
    private fun resolveDisplayAnchor(view: View?): View? {
        // For example, an anchor inside the toolbar while the toolbar is hidden resolves to the
        // more icon, or to the anchor itself if no more icon is attached. A null anchor yields the
        // more icon, which is null before attachToolBar, so callers then store nothing.
        return when {
            view == null -> moreIconView
            (isViewInToolBar(view) || !ViewUtils.isViewVisible(view)) && !isToolbarVisible() -> moreIconView ?: view
            else -> view
        }
    }

    /**
     * 更多面板上拉 或者 下拉完成后，显示气泡窗
     * @param view 外部指定的锚定点
     * @param context 上下文
     */
    private fun showPopupAfterPanel(view: View?, context: Context) {
        // The lookup uses the caller's view, so a null view picks the default entry. If the
        // display view is gone, nothing is shown. The text color is reset inside the posted block,
        // right before showing.
        val state = findTipsState(view) ?: return
        val displayAnchor = state.displayAnchor ?: return
        displayAnchor.post {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "showing bubble after panel for anchor hashcode=${state.anchorHashCode}", null,
                "ToolBarTipsHelper.kt", "showPopupWindowsAfterPanelShown\$lambda\$15\$lambda\$14\$lambda\$13", 204
            )
            state.bubble.textColor = ContextCompat.getColor(context, R.color.wm_color_text_primary)
            state.bubble.show(displayAnchor)
        }
    }

    /**
     * 进入更多区域面板的动画上拉完成 或者 退出更多区域面板的动画下拉完成后，显示气泡
     */
    fun showPopupWindowsAfterPanelShown(context: Context, view: View? = null): Boolean {
        // A true result means only that the show callback was queued. The bubble still will not
        // appear if findTipsState finds no entry when the callback runs.
        context.checkContext()
        val visible = isPanelVisible(context)
        if (!visible) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "not shown: visible = false", null,
                "ToolBarTipsHelper.kt", "showPopupWindowsAfterPanelShown", 190
            )
            return false
        }
        val more = moreIconView ?: run {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "not shown: moreIconView is null", null,
                "ToolBarTipsHelper.kt", "showPopupWindowsAfterPanelShown", 196
            )
            return false
        }
        // The show is handed to ImmersiveBarsLayout.runOnLeaveEnded with the more icon, not run
        // immediately.
        ImmersiveBarsLayout.runOnLeaveEnded(more) { showPopupAfterPanel(view, context) }

        return true
    }

    /**
     * 为锚定点登记 tips 气泡，相同 key 下的旧气泡会先关闭
     * @param anchor tips的锚定组件
     * @param multiTips 为 true 时按锚定组件区分，否则使用全局默认 key
     */
    fun setupArrowTipsBubble(
        arrowTipsBubbleToolbar: ArrowTipsBubbleToolbar,
        anchor: View,
        multiTips: Boolean = false
    ) {
        // Without multiTips every bubble shares the Int.MIN_VALUE key, so registering a new one
        // replaces and dismisses whichever default bubble was there.
        val key = anchorKey(if (multiTips) anchor else null)
        tipsByAnchor[key]?.let { old ->
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "dismiss old tips for anchor key=$key", null,
                "ToolBarTipsHelper.kt", "setupArrowTipsBubble", 226
            )
            old.bubble.dismiss()
        }
        // If no display anchor resolves, the old bubble has still been dismissed, but nothing new
        // is stored and the call only logs.
        val displayAnchor = resolveDisplayAnchor(anchor)
        if (displayAnchor != null) {
            tipsByAnchor[key] = TipsBubbleState(
                bubble = arrowTipsBubbleToolbar,
                displayAnchorRef = WeakReference(displayAnchor),
                anchorHashCode = anchor.hashCode()
            )
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "setupArrowTipsBubble: anchor=$anchor, displayAnchor=$displayAnchor, key=$key, anchorHash=${anchor.hashCode()}, multiTips=$multiTips, totalTips=${tipsByAnchor.size}",
                null, "ToolBarTipsHelper.kt", "setupArrowTipsBubble", 234
            )
            return
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "setupArrowTipsBubble: no displayAnchor available, key=$key", null,
            "ToolBarTipsHelper.kt", "setupArrowTipsBubble", 236
        )
    }

    /**
     * 当工具栏 依附到 activityView后的回调
     * @param context 上下文
     * @param toolbar 工具栏视图
     * @param moreIconView “更多”tab视图
     */
    fun attachToolBar(context: Context, toolbar: InMeetingToolBar, moreIconView: MoreIconView) {
        // Replaces any earlier attachment without dismissing bubbles that were registered against
        // it.
        hostContext = context.asActivity()
        toolBar = toolbar
        this.moreIconView = moreIconView
    }

    /**
     * 判断tips是否显示
     * @param anchor tips的锚定组件
     * @param params tips参数，需要根据该参数是否显示tips气泡
     */
    fun shouldShowTips(anchor: View, params: Variant.Map): Boolean {
        // force_show is read only if present. Either flag being true returns true before any
        // dismissal happens.
        if (params.has("force_show") && params.getBoolean("force_show")) {
            return true
        }

        if (params.getBoolean("tips_show")) {
            return true
        }

        // 收起时，popup立即消失
        findTipsState(anchor)?.bubble?.takeIf { it.isShowing }?.let { dismissPopupWindows(anchor) }
        return false
    }

    /**
     * 创建一个带小箭头的popupWindow
     * @param params tips参数
     * @param dismissListener 气泡关闭时的回调
     */
    fun createArrowTipsBubbleToolbar(
        params: Variant.Map,
        dismissListener: PopupWindow.OnDismissListener,
        onClickListener: View.OnClickListener? = null,
        onActionClickListener: View.OnClickListener? = null,
        offsetX: Int = 48,
        @LayoutRes layoutId: Int = BaseR.layout.layout_arrow_tips_bubble_toolbar,
        autoDismissMilliSeconds: Long = 5000,
        gravity: Int = Gravity.TOP or Gravity.START,
        width: Int = -1,
        height: Int = -1
    ): ArrowTipsBubbleToolbar {
        // 分配唯一ID用于追踪
        val tipsId = tipsIdCounter++
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[tips] create: params=$params, id=$tipsId", null,
            "ToolBarTipsHelper.kt", "createArrowTipsBubbleToolbar", 253
        )

        // The bubble takes its context from findCurrentContext, so one created before
        // attachToolBar gets the in-meeting activity, the top activity or the application.
        // tipsIdCounter feeds only log messages.
        val tips = ArrowTipsBubbleToolbar(findCurrentContext(), offsetX, layoutId, true)
        // 内容为成对的 html 标签时按 html 解析
        params.getString("tips_content").let {
            // The whole string must be one paired tag, with at most one attribute. For example,
            // "<b>Hi</b>" and "<a href='x'>go</a>" are parsed as HTML. "Hi <b>x</b>" stays plain
            // text because it does not start with the tag, and content containing a newline also
            // stays plain because "." does not cross line breaks.
            if (it.matches(Regex("""<(\w+)(\s+\w+=(?:"[^"]*"|'[^']*'|[^>\s]+))?>.*</\1>"""))) {
                tips.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                tips.text = it
            }
        }
        // icon url
        if (params.has("tips_icon_url")) {
            tips.iconUrl = params.getString("tips_icon_url")
        }

        // When un_auto_dismiss is absent or false, the bubble gets autoDismissMilliSeconds (5000
        // by default). When it is true, delayMillis is left at the bubble's own value.
        if (params.has("un_auto_dismiss")) {
            if (!params.getBoolean("un_auto_dismiss")) {
                tips.delayMillis = autoDismissMilliSeconds
            }
        } else {
            tips.delayMillis = autoDismissMilliSeconds
        }
        tips.onViewCloseClickListener = onActionClickListener

        // 监听关闭事件，从Map中移除对应的状态
        tips.onDismissListener = PopupWindow.OnDismissListener {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[tips] dismiss callback: id=$tipsId", null,
                "ToolBarTipsHelper.kt", "createArrowTipsBubbleToolbar\$lambda\$24\$lambda\$23", 276
            )
            // Removal compares bubbles by identity, so every key holding this exact bubble is
            // dropped and other bubbles are untouched. The caller's listener runs after the map is
            // updated.
            tipsByAnchor.entries.removeAll { (_, state) ->
                val matches = state.bubble === tips
                if (matches) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "[tips] remove state: anchorHash=${state.anchorHashCode}, id=$tipsId",
                        null, "ToolBarTipsHelper.kt", "invoke", 281
                    )
                }
                matches
            }
            dismissListener.onDismiss()
        }
        tips.onClickListener = onClickListener
        tips.gravity = gravity
        tips.width = width
        tips.height = height

        return tips
    }

    /**
     * 当工具栏 从 activity 移除的时候出发的回调，处理一些控件的清理
     */
    fun detachToolBar() {
        // The loop below iterates over a copy of the values, because a dismiss callback from
        // createArrowTipsBubbleToolbar removes entries from tipsByAnchor while the loop runs.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "toolbar detached, dismiss all tips", null,
            "ToolBarTipsHelper.kt", "detachToolBar", 68
        )
        // 关闭所有tips
        tipsByAnchor.values.toList().forEach { state ->
            state.bubble.dismiss()
        }
        // Clearing afterwards also drops entries whose bubbles did not remove themselves on
        // dismiss.
        tipsByAnchor.clear()
        hostContext = null
        toolBar = null
        moreIconView = null
    }

    /**
     * 当activity 的config 发生改变的时候关闭popup
     * @param view anchor的view，通过这个view可以找到显示该popup的窗口
     */
    fun dismissPopupWindows(
        view: View? = null,
        dismissOnConfigChange: Boolean = false,
        invokeDismissListener: Boolean = false
    ) {
        // A null view targets the default-key entry.
        val state = findTipsState(view) ?: run {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "dismiss: no tips for anchor=${view?.hashCode()}", null,
                "ToolBarTipsHelper.kt", "dismissPopupWindows", 336
            )
            return
        }
        val tips = state.bubble
        // With dismissOnConfigChange and a changed configuration, the bubble is kept and
        // re-anchored in a posted block, so it moves to its anchor's new position instead of
        // closing.
        if (dismissOnConfigChange && !tips.isSameConfig()) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "ignore dismiss (config changed), update position for anchorHash=${state.anchorHashCode}", null,
                "ToolBarTipsHelper.kt", "dismissPopupWindows", 342
            )
            state.displayAnchor?.let { anchor ->
                anchor.post { tips.updateAnchor(anchor) }
            }
            return
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "dismissing tips for anchorHash=${state.anchorHashCode}", null,
            "ToolBarTipsHelper.kt", "dismissPopupWindows", 349
        )
        // The listener is detached before it is called, so the following dismiss cannot run it a
        // second time. Its map cleanup and the caller's callback therefore happen before the
        // bubble closes.
        if (invokeDismissListener) {
            val dismissListener = tips.onDismissListener
            tips.onDismissListener = null
            dismissListener?.onDismiss()
        }
        tips.dismiss()
    }

    /**
     * 关闭所有 tips
     * @param dismissOnConfigChange 是否忽略配置改变而 dismiss（默认为 false，即忽略）
     * @param invokeDismissListener 是否调用 dismiss listener
     */
    fun dismissAllTips(
        dismissOnConfigChange: Boolean = false,
        invokeDismissListener: Boolean = false
    ) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "dismissing all tips, count=${tipsByAnchor.size}", null,
            "ToolBarTipsHelper.kt", "dismissAllTips", 365
        )
        // Copying first matters because each dismiss can trigger the listener that removes entries
        // from the live map.
        val stateList = tipsByAnchor.values.toList()
        for (state in stateList) {
            val tips = state.bubble
            if (dismissOnConfigChange && !tips.isSameConfig()) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "ignore dismiss (config changed), update position", null,
                    "ToolBarTipsHelper.kt", "dismissAllTips", 370
                )
                state.displayAnchor?.let { anchor ->
                    anchor.post { tips.updateAnchor(anchor) }
                }
            } else {
                if (invokeDismissListener) {
                    val dismissListener = tips.onDismissListener
                    tips.onDismissListener = null
                    dismissListener?.onDismiss()
                }
                tips.dismiss()
            }
        }
    }

    /**
     * 根据唯一key查找对应的tips
     */
    private fun findTipsState(view: View?): TipsBubbleState? {
        // For example, an anchor with hash 42 registered with multiTips is found under key 42.
        // Registered without multiTips, it is found under Int.MIN_VALUE because anchorHashCode is
        // 42. A view with hash 7 gets null. A null view returns the default entry whatever its
        // anchor.
        if (view != null) {
            return tipsByAnchor[view.hashCode()]
                ?: tipsByAnchor[Int.MIN_VALUE]?.takeIf { it.anchorHashCode == view.hashCode() }
        }

        return tipsByAnchor[Int.MIN_VALUE]
    }

    /**
     * A null view maps to Int.MIN_VALUE, the shared default key.
     */
    private fun anchorKey(view: View?) = view?.hashCode() ?: Int.MIN_VALUE

    fun findToolbarForAnchor(view: View? = null): ArrowTipsBubbleToolbar? {
        return findTipsState(view)?.bubble
    }

    /**
     * 指定的tips是否正在显示
     */
    fun isBubbleShowing(anchor: View): Boolean {
        return findTipsState(anchor)?.bubble?.isShowing == true
    }

    /**
     * True only when a showing bubble's display view is this exact more icon instance.
     */
    fun isTipsShownOnMoreIcon(): Boolean = moreIconView?.let { more ->
        tipsByAnchor.values.any { it.displayAnchor === more && it.bubble.isShowing }
    } == true

    /**
     * 设置bubble 位置偏移
     * @param offsetX x轴偏移
     * @param offsetY y轴偏移
     * */
    fun setBubbleOffset(@Px offsetX: Int, @Px offsetY: Int, anchor: View? = null) {
        // Looks up the exact key rather than going through findTipsState. So passing an anchor
        // whose bubble was stored under the default key changes nothing.
        tipsByAnchor[anchorKey(anchor)]?.bubble?.setOffset(offsetX, offsetY)
    }

    /**
     * 恢复UI状态
     * 重置指定anchor的UI状态，允许新的弹窗显示
     * @param anchor 如果为 null，重置全局默认；如果指定，只重置该anchor
     */
    fun resetUIState(anchor: View? = null) {
        // Only forgets the entry and does not dismiss its bubble. When that bubble closes later,
        // its listener finds nothing left to remove.
        val key = anchorKey(anchor)
        tipsByAnchor.remove(key)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "resetUIState for anchor key=$key, remaining tips=${tipsByAnchor.size}", null,
            "ToolBarTipsHelper.kt", "resetUIState", 391
        )
    }

    /**
     * 注册 tips 到 map 中
     */
    fun registerTips(tips: ArrowTipsBubbleToolbar?, anchor: View? = null) {
        // A null bubble unregisters the key. Unlike setupArrowTipsBubble, a bubble already stored
        // under the key is overwritten without being dismissed.
        val key = anchorKey(anchor)

        if (tips == null) {
            tipsByAnchor.remove(key)
            return
        }

        // 找到显示锚定点
        val displayAnchor = resolveDisplayAnchor(anchor)
        // With a null anchor, anchorHashCode becomes Int.MIN_VALUE, so findTipsState's fallback
        // can only match it for a view with that hash.
        if (displayAnchor != null) {
            tipsByAnchor[key] = TipsBubbleState(
                bubble = tips,
                displayAnchorRef = WeakReference(displayAnchor),
                anchorHashCode = anchor?.hashCode() ?: key
            )
        }
    }

    /** 检查传入的Context与工具栏依附的Activity是否一致 */
    private fun Context.checkContext() {
        // A mismatch is only logged at level 1. Callers continue with the given context either
        // way.
        if (hostContext != null && asActivity() != hostContext) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "Context in your IconView is not same with Context in ToolBar!", null,
                "ToolBarTipsHelper.kt", "checkContext", 80
            )
        }
    }

    /** 获取Activity */
    fun findCurrentContext(): Context {
        // Falls back in order: the attached activity, the in-meeting activity class, the top
        // activity, and finally the application. A bubble built on the application context is
        // logged as an error.
        return hostContext
            ?: ActivityStackManager.getActivityByClass(ModuleBase.inMeetingActivityClass)
            ?: ActivityStackManager.getTopActivity()
            ?: run {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "cannot find an activity context!", null,
                    "ToolBarTipsHelper.kt", "findCurrentContext", 303
                )
                AppGlobals.application
            }
    }

}
