/*
 * Lays out and animates bars inside a RelativeLayout: children with a nonzero area are pushed
 * against the top or bottom edge, stacked after the bars whose ids they depend on, and the top and
 * bottom bars, plus children flagged to follow them, are slid away by translation. Each child
 * carries area, barId, dependentIds and flags from XML layout attributes, and each child with an
 * area is wrapped in a ViewProxy. sortDependentViews orders the proxies so that every proxy comes
 * after the bars it depends on. On each layout pass, layoutBars walks that order, records each
 * bar's distance from its edge in barHeights and moves the views; applyAnimationFrame then applies
 * the animator's current value as translation. runOnLeaveEnded queues Runnables that run once the
 * animator ends near fraction 0.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.math.abs
import kotlin.math.max

/**
 * Also listens to its own animator, so every animation frame and every animation end comes back
 * into this layout.
 */
abstract class ImmersiveBarsLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : RelativeLayout(ctx, attrs, style), Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    @Retention(AnnotationRetention.SOURCE)
    private annotation class ActionSource

    @Retention(AnnotationRetention.SOURCE)
    annotation class AreaType

    @Retention(AnnotationRetention.SOURCE)
    annotation class BarIdType

    /**
     * One item in the bar stacking: it has a bar id that others may depend on, and an offset that
     * adds to the height of the bars it sits after.
     */
    interface LayoutProxy {

        val isGone: Boolean

        // Bit mask of the bar ids this proxy is laid out relative to
        val size: Int

        /**
         * 0 means no other proxy can depend on this one; such a proxy is never put in proxiesById
         * or barHeights.
         */
        val barId: Int
            get() = 0

        fun getOffset(dependentIds: Int): Int
    }

    /**
     * Adapts a child view and its LayoutParams to LayoutProxy, so layoutBars can both measure the
     * view and move it.
     */
    private class ViewProxy(view: View) : LayoutProxy {

        val view: View

        /**
         * Views with a CENTER_VERTICAL rule are left out of the stacking just as GONE ones are;
         * RelativeLayout's own rules alone place them.
         */
        override val isGone: Boolean
            get() = view.visibility == View.GONE || params.rules[RelativeLayout.CENTER_VERTICAL] == RelativeLayout.TRUE

        override val size: Int
            get() = getSizeFor(view)

        override val barId: Int
            get() = params.barId

        /**
         * The offset is the view's height plus its top and bottom margins. An OffsetProvider view
         * can shrink it by an amount that depends on which tallest bars it sits after: with height
         * 80, margins 10 and 0, and a provider returning 20, the result is 70.
         */
        override fun getOffset(dependentIds: Int): Int {
            val params = params
            val offset = view.height + params.topMargin + params.bottomMargin

            return if (view is OffsetProvider) offset - (view as OffsetProvider).getOffset(
                dependentIds,
                params
            ) else offset
        }

        /**
         * For a SizeProvider view, the orientation-specific value is used as the dependency mask,
         * keyed by the XML dependentIds. Any other view uses dependentIds unchanged.
         */
        private fun getSizeFor(view: View): Int {
            val dependentIds = params.dependentIds
            return if (view is SizeProvider) {
                if (view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    view.getLandscapeHeight(dependentIds)
                } else view.getPortraitHeight(dependentIds)
            } else dependentIds
        }

        init {
            this.view = view
        }

        val params: LayoutParams
            get() = view.layoutParams as LayoutParams
    }

    interface SizeProvider {

        fun getPortraitHeight(barId: Int): Int

        fun getLandscapeHeight(barId: Int): Int
    }

    interface OffsetProvider {
        fun getOffset(dependentIds: Int, params: LayoutParams): Int
    }

    interface BarLayoutHandler {
        fun applyPortraitParams(params: LayoutParams)
        fun applyLandscapeParams(params: LayoutParams)
    }

    /**
     * The bar attributes have private setters, so only the XML constructor fills them. Params
     * built by the other two constructors keep area, barId, dependentIds and flags at 0, and such
     * children take no part in bar layout.
     */
    class LayoutParams : RelativeLayout.LayoutParams {

        @AreaType
        var area = 0
            private set

        @BarIdType
        var barId = 0
            private set

        @BarIdType
        var dependentIds = 0
            private set

        var flags = 0
            private set

        constructor() : super(WRAP_CONTENT, WRAP_CONTENT)
        constructor(p: ViewGroup.LayoutParams) : super(p)
        constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
            // The styled array must be recycled once it has been read, as it is at the end.
            val a =
                ctx.obtainStyledAttributes(attrs, R.styleable.ImmersiveBarsLayout_Layout)

            a.getInt(
                R.styleable.ImmersiveBarsLayout_Layout_ibl_area,
                0
            ).let { area = it }

            a.getInt(
                R.styleable.ImmersiveBarsLayout_Layout_ibl_barId,
                0
            ).let { barId = it }

            a.getInt(
                R.styleable.ImmersiveBarsLayout_Layout_ibl_dependentIds,
                0
            ).let { dependentIds = it }

            a.getInt(
                R.styleable.ImmersiveBarsLayout_Layout_ibl_flags,
                0
            ).let { flags = it }

            a.recycle()
        }
    }

    /**
     * Turns the animator value, from 0 to 1, into translations. At 1, the top bar moves up by its
     * own bottom edge, and the bottom bar moves down by the distance from its top to this layout's
     * bottom, so both leave the screen. For example, with the top bar's bottom at 120 and a value
     * of 0.5, the top bar moves by -60.
     */
    private fun applyAnimationFrame() {
        val animVal = animator.getAnimatedValue() as Float
        val totalTopHeight = (topBar?.bottom ?: 0) * -animVal
        var totalBottomHeight = 0f
        // The bottom bar stays in place while hiding
        if (currentActionSource != 2) {
            totalBottomHeight = (bottomBar?.let { height - it.top } ?: 0) * animVal
            applyBottomOffset(animVal, totalBottomHeight)
        }

        applyTopOffset(animVal, totalTopHeight)

        // Followers move by the same amount as the bar on their side. Area 1 follows the top bar;
        // area 2 follows the bottom bar, except while currentActionSource is 2.
        for (child in translatedViews) {
            val params = getImmersiveParams(child)
            when (params?.area) {
                1 -> child.translationY = totalTopHeight
                2 -> if (currentActionSource != 2) child.translationY = totalBottomHeight
            }
        }
    }

    /**
     * Subclasses can override this to move more views or to change how the bar moves. The default
     * only translates the bottom bar.
     */
    protected open fun applyBottomOffset(progress: Float, offset: Float) {
        bottomBar?.translationY = offset
    }

    protected open fun applyTopOffset(progress: Float, offset: Float) {
        topBar?.translationY = offset
    }

    protected open fun onShowEnd() {}
    protected open fun onShowStart() {}
    /**
     * Runs and then clears the queued runOnLeaveEnded callbacks. An override must call super, or
     * those callbacks stay queued.
     */
    protected open fun onHidden() {
        endCallbacks.forEach {
            it.run()
        }
        endCallbacks.clear()
    }

    protected open fun onReverseShowStart() {}

    /**
     * Returns the largest recorded height among the bar ids set in the mask, testing bits from 1
     * upward. Ids with no entry in barHeights count as 0, so an empty mask gives 0.
     */
    protected fun maxDependentHeight(dependentIds: Int): Int {
        var height = 0
        var i = 1
        while (i <= dependentIds) {
            if (i and dependentIds != 0) {
                height = max(height, barHeights.get(i, 0))
            }
            i = i shl 1
        }
        return height
    }

    /**
     * Only children that implement BarLayoutHandler get orientation-specific params. A null
     * orientation falls back to the view's current configuration.
     */
    private fun updateOrientationParams(
        view: View,
        params: LayoutParams,
        orientation: Int?
    ) {
        if (view !is BarLayoutHandler) return

        val finalOrientation = orientation ?: view.resources.configuration.orientation
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "updateOrientationParams $finalOrientation $orientation $view",
            null,
            "ImmersiveBarsLayout.kt",
            "updateOrientationParams",
            94
        )
        when (finalOrientation) {
            Configuration.ORIENTATION_LANDSCAPE -> view.applyLandscapeParams(params)
            else -> view.applyPortraitParams(params)
        }
    }

    /**
     * Runs after RelativeLayout has positioned the children. barHeights is rebuilt in proxy order,
     * so a bar's height must be recorded before any proxy that reads it; sortDependentViews
     * guarantees that order.
     */
    private fun layoutBars() {
        // Measure heights
        val measuredHeight = height
        barHeights.clear()
        translatedViews.clear()

        // Starts as bits 1 and 2, the top and bottom bars. It grows with each follower's barId, so
        // views stacked on a follower may follow as well.
        var translateDependents = 3
        for (i in proxies.indices) {
            val proxy = proxies[i]
            if (proxy.isGone) continue

            val dependentIds = proxy.size
            var maxHeight = 0
            var maxIds = 0
            var seenIds = 0
            var id = 1
            // Among the dependency bars already measured, this finds the tallest. maxIds collects
            // every id tied at that height and is passed to getOffset; seenIds records every
            // dependency that was found.
            while (id <= dependentIds) {
                if (dependentIds and id != 0) {
                    val height = barHeights.indexOfKey(id)
                    if (height >= 0) {
                        val barHeight = barHeights.valueAt(height)
                        seenIds = seenIds or id
                        if (barHeight > maxHeight) {
                            maxHeight = barHeight
                            maxIds = id
                        } else if (barHeight == maxHeight) {
                            maxIds = maxIds or id
                        }
                    }
                }
                id = id shl 1
            }

            // Gives the proxy's own distance from its edge. For example, a top bar with no
            // dependencies and height 100 gives 100. A view depending on mask 1 with height 50
            // gives 150, and its top is placed at 100.
            val totalHeight = maxHeight + proxy.getOffset(maxIds)
            val barId = proxy.barId
            if (barId != 0) {
                barHeights.put(barId, totalHeight)
            }

            if (proxy is ViewProxy) {
                val params = proxy.params
                var deltaY = 0
                val view = proxy.view
                when (params.area) {
                    1 -> deltaY = params.topMargin + maxHeight
                    // For a bottom-area view, its top is placed totalHeight above the layout's
                    // bottom, shifted by its top margin.
                    2 -> deltaY = measuredHeight - totalHeight + params.topMargin
                    else -> continue
                }

                // offsetTopAndBottom moves by a delta, so the view's current top is subtracted
                // first.
                deltaY -= view.top
                if (deltaY != 0) {
                    ViewCompat.offsetTopAndBottom(view, deltaY)
                }

                // Flag bit 1 asks the view to follow the bar animation. It is allowed only if
                // every dependency found is a bar that already follows, meaning bits 1 or 2 or an
                // earlier follower's id.
                if (params.flags and 1 != 0) {
                    if (seenIds != 0 && seenIds and translateDependents != seenIds) {
                        // This view is not compatible with bars seen already in this layout.
                        // Default to 0f instead, since there isn't a well-defined place to
                        // move it to.
                        view.translationY = 0f
                    } else {
                        translateDependents = translateDependents or barId
                        translatedViews.add(view)
                    }
                }
            }
        }
    }

    /**
     * A later proxy with the same bar id replaces the earlier one in proxiesById, but both stay in
     * the list. The list is re-sorted after every change.
     */
    private fun insertProxy(proxy: LayoutProxy) {
        val barId = proxy.barId
        if (barId != 0) {
            proxiesById.put(barId, proxy)
        }
        proxies.add(proxy)
        sortDependentViews()
    }

    private fun removeProxy(barId: Int) {
        proxiesById.remove(barId)
        // Every proxy with this bar id is removed, so views sharing an id all go together.
        removeProxiesWithId(proxies, barId)
        sortDependentViews()
    }

    /**
     * Reuses the buffer when it is large enough and zeroes it; otherwise it allocates one of
     * exactly the requested size.
     */
    private fun ensureIndexCapacity(capacity: Int): IntArray {
        if (indexBuffer.size < capacity) {
            indexBuffer = IntArray(capacity)
        } else {
            indexBuffer.fill(0)
        }
        return indexBuffer
    }

    private fun getImmersiveParams(view: View?): LayoutParams? {
        return view?.layoutParams as? LayoutParams
    }

    private val proxiesById = SparseArray<LayoutProxy>()
    private val proxies = ArrayList<LayoutProxy>()
    private val translatedViews = ArrayList<View>()

    private var indexBuffer = IntArray(32)
    private var topBar: View? = null
    private var bottomBar: View? = null
    private val barHeights = SparseIntArray()

    private fun addEndCallback(cb: Runnable) {
        endCallbacks.add(cb)
    }

    /**
     * The animator is idle when it is not running and its fraction is near 0, which means no
     * translation is applied.
     */
    private val isAnimationIdle: Boolean
        get() = !animator.isStarted && abs(animator.animatedFraction) < 1e-3f

    /**
     * Because this is a set, the same Runnable instance queued twice runs only once.
     */
    private val endCallbacks = hashSetOf<Runnable>()

    /**
     * 1 for show and reverseToShown, 2 for hide and reverseToHidden. The value 2 makes
     * applyAnimationFrame leave the bottom side alone.
     */
    @ActionSource
    private var currentActionSource = 1

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = resources.getInteger(R.integer.in_meeting_panel_anim_duration).toLong()
        addListener(this@ImmersiveBarsLayout)
        addUpdateListener(this@ImmersiveBarsLayout)
    }

    /**
     * Topologically sorts the proxies by their dependency masks. Dependencies on ids with no
     * registered proxy are dropped, so they cannot block the sort. Each pass moves proxies whose
     * remaining mask is 0 to the front, and their ids count as resolved only from the next pass.
     * For example, with [A depends on 1, B is bar 1], the first pass moves B to the front and the
     * second places A, giving [B, A].
     */
    private fun sortDependentViews() {
        val size = proxies.size
        val permutationBuffer = ensureIndexCapacity(size)

        for (i in 0 until size) {
            val currentBarIds = proxies[i].size
            var idsForThisView = 0
            var barId = 1
            while (barId <= currentBarIds) {
                if (currentBarIds and barId != 0 && proxiesById.indexOfKey(barId) >= 0) {
                    idsForThisView = idsForThisView or barId
                }
                barId = barId shl 1
            }
            permutationBuffer[i] = idsForThisView
        }

        var allResolvedIds = 0

        var swapTarget = 0
        while (true) {
            var newlyKnownDependents = 0
            for (i in swapTarget until size) {
                // Clears every dependency already resolved by an earlier pass.
                permutationBuffer[i] = permutationBuffer[i] and allResolvedIds.inv()

                if (permutationBuffer[i] == 0) {
                    val currentExit = proxies[i]
                    // The entry at swapTarget was already visited in this pass and was still
                    // blocked, so moving it to index i leaves it correctly unplaced.
                    swapItems(proxies, i, swapTarget)
                    swapInts(permutationBuffer, i, swapTarget)
                    swapTarget++

                    val currentBarIds = currentExit.barId
                    if (currentBarIds != 0) {
                        newlyKnownDependents = newlyKnownDependents or currentBarIds
                    }
                }
            }

            allResolvedIds = allResolvedIds or newlyKnownDependents
            if (swapTarget >= size) break

            // If this isn't 0, we have made progress. If it is 0, we have an
            // unresolvable dependency.
            if (newlyKnownDependents == 0) {
                // A pass that placed nothing means a dependency cycle. The remaining proxies keep
                // their current order after the placed ones.
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    null,
                    null,
                    "ImmersiveBarsLayout.kt",
                    "sortDependentViews",
                    247
                )
                break
            }
        }
    }

    fun addProxy(proxy: LayoutProxy) {
        insertProxy(proxy)
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams()
    }

    override fun generateLayoutParams(attrs: AttributeSet?): RelativeLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return LayoutParams(p)
    }

    /**
     * Rejecting other params types makes ViewGroup convert them with generateLayoutParams, so each
     * child's params is this LayoutParams.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    override fun onAnimationCancel(animation: Animator) {}
    /**
     * A fraction near 0 at the end runs onHidden, which also drains the queued callbacks; any
     * other end runs onShowEnd.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (abs(animator.animatedFraction) < 1e-3f) {
            onHidden()
        } else {
            onShowEnd()
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}
    override fun onAnimationUpdate(v: ValueAnimator) {
        applyAnimationFrame()
    }

    /**
     * Listeners are detached while end() jumps the running animation to its end value, so that
     * jump does not fire onAnimationEnd. reverse() then plays from the end value back toward 0.
     */
    fun reverseToShown() {
        currentActionSource = 1
        animator.removeAllListeners()
        animator.end()
        animator.addListener(this)
        animator.reverse()
        onReverseShowStart()
    }

    fun show() {
        currentActionSource = 1
        animator.start()
        onShowStart()
    }

    /**
     * Same sequence as reverseToShown, but with action source 2, so the bottom side keeps its
     * current translation during the reverse.
     */
    fun reverseToHidden() {
        currentActionSource = 2
        animator.removeAllListeners()
        animator.end()
        animator.addListener(this)
        animator.reverse()
    }

    /**
     * Plays from 0 to 1 with action source 2, so only the top bar and top-area followers move
     * off-screen.
     */
    fun hide() {
        currentActionSource = 2
        animator.start()
    }

    /**
     * Orientation-specific params can change dependency masks, so the proxies are re-sorted after
     * they are reapplied.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig?.orientation
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view != null) {
                getImmersiveParams(view)?.let {
                    updateOrientationParams(view, it, orientation)
                }
            }
        }
        sortDependentViews()
    }

    /**
     * Reapplies the current animation value right after layoutBars rebuilds translatedViews. This
     * keeps bars and followers at their animated offsets after any relayout.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        layoutBars()
        applyAnimationFrame()
    }

    /**
     * barId 1 and 2 mark the top and bottom bars that applyAnimationFrame translates.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child == null) return

        getImmersiveParams(child)?.let {
            updateOrientationParams(child, it, null)

            when (it.barId) {
                1 -> topBar = child
                2 -> bottomBar = child
            }

            if (it.area != 0) {
                insertProxy(ViewProxy(child))
            }
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (child == null) return

        getImmersiveParams(child)?.let {
            when (it.barId) {
                1 -> topBar = null
                2 -> bottomBar = null
            }
            translatedViews.remove(child)

            // Removing by bar id drops every proxy that shares that id. Proxies without an id are
            // matched by view identity.
            if (it.area != 0) {
                if (it.barId != 0) {
                    removeProxy(it.barId)
                } else {
                    proxies.removeAll { p -> p is ViewProxy && p.view === child }
                    sortDependentViews()
                }
            }
        }
    }

    companion object {

        private fun swapInts(ids: IntArray, index1: Int, index2: Int) {
            val tmp1 = ids[index1]
            ids[index1] = ids[index2]
            ids[index2] = tmp1
        }

        private fun <T> swapItems(list: ArrayList<T>, index1: Int, index2: Int) {
            val tmp1 = list[index1]
            list[index1] = list[index2]
            list[index2] = tmp1
        }

        private fun removeProxiesWithId(
            exitingViews: ArrayList<LayoutProxy>,
            id: Int
        ) {
            for (i in exitingViews.indices.reversed()) {
                if (exitingViews[i].barId == id) {
                    exitingViews.removeAt(i)
                }
            }
        }

        /**
         * Starts from the view's parent, so a layout passed in is not returned itself. Returns
         * null once the chain reaches a parent that is not a View.
         */
        private fun findLayout(view: View): ImmersiveBarsLayout? {
            var root: View? = view
            while (true) {
                when (val parent = root?.parent) {
                    is ImmersiveBarsLayout -> {
                        return parent
                    }
                    is View -> {
                        root = parent
                    }
                    else -> {
                        return null
                    }
                }
            }
        }

        /**
         * With no ImmersiveBarsLayout ancestor, the callback is logged and dropped. When the
         * animator is idle it runs at once; otherwise it waits for onHidden.
         */
        fun runOnLeaveEnded(view: View, cb: Runnable) {
            val layout = findLayout(view)
            if (layout == null) {
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    null,
                    null,
                    "ImmersiveBarsLayout.kt",
                    "runOnLeaveEnded",
                    578
                )
                return
            }
            return if (layout.isAnimationIdle) {
                cb.run()
            } else {
                layout.addEndCallback(cb)
            }
        }
    }
}
