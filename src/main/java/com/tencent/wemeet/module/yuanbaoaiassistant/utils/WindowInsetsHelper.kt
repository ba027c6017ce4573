/*
 * Keeps a view clear of the soft keyboard by shrinking its layout height to the space above the
 * IME, and restores MATCH_PARENT when the keyboard hides. It can also pad the view for the status
 * and system bars. setupInsetsListener runs applyWindowInsets on each insets dispatch unless the
 * supplied predicate returns true. refreshInsets instead re-reads the root insets in three delayed
 * passes, 300 ms apart, and first cancels any pass already queued for that view. pendingRunnables
 * is the shared state that links these steps.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.tencent.wemeet.sdk.util.log.LogTag
import java.lang.ref.WeakReference

/**
 * ### WindowInsetsCompat 工具类。
 *
 * View 自行处理 WindowsInsets 时：
 *    * 利用 ViewCompat.setOnApplyWindowInsetsListener 进行处理：[setupInsetsListener]
 *    * 利用自定义的 isEnableApplyInsets() 进行控制：[setupInsetsListener]
 *    * 主动刷新inset: [refreshInsets]
 */
object WindowInsetsHelper {

    /**
     * Keyed by System.identityHashCode, so there is one slot per view, holding the most recently
     * posted pass so cancelPending can unpost it.
     */
    private val pendingRunnables = mutableMapOf<Int, Runnable>()

    private fun cancelPending(target: View) {
        val hash = System.identityHashCode(target)
        pendingRunnables.remove(hash)?.let { target.removeCallbacks(it) }
    }

    /**
     * Reads the current root insets itself rather than taking them from a dispatch. It returns
     * early when no root insets or layout params exist. A hidden or zero-height IME restores
     * MATCH_PARENT directly.
     */
    private fun adjustLayoutHeight(target: View, isToolbarFitsSystemWindowEnabled: Boolean, attempt: Int) {
        val insets = ViewCompat.getRootWindowInsets(target) ?: return
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeBottom = imeInsets.bottom

        LogTag.DEFAULT.d {
            "attempt$attempt: imeVisible=$imeVisible, imeHeight=$imeBottom, target.top=${target.top}, currentHeight=${target.layoutParams?.height}"
        }

        val lp = target.layoutParams ?: return

        if (imeVisible && imeBottom > 0) {
            applyWindowInsets(target = target, insets = insets, isToolbarFitsSystemWindowEnabled = isToolbarFitsSystemWindowEnabled)
        } else if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            target.requestLayout()
            LogTag.DEFAULT.d { "attempt$attempt: IME hidden, RESTORE height=MATCH_PARENT" }
        }
    }

    private fun schedulePass(target: View, isToolbarFitsSystemWindowEnabled: Boolean, attempt: Int) {
        val hash = System.identityHashCode(target)
        val weakTarget = WeakReference(target)

        // The view is held weakly so a queued pass does not keep it reachable. A collected or
        // detached view ends the chain and frees its map slot.
        val runnable = Runnable {
            val v = weakTarget.get()
            if (v == null) {
                pendingRunnables.remove(hash)
                return@Runnable
            }

            if (!v.isAttachedToWindow) {
                cancelPending(v)
                return@Runnable
            }

            adjustLayoutHeight(target = v, isToolbarFitsSystemWindowEnabled = isToolbarFitsSystemWindowEnabled, attempt = attempt)

            // Attempts 0, 1 and 2 run, so the height is rechecked about 300, 600 and 900 ms after
            // refreshInsets.
            if (attempt < 2) {
                schedulePass(target = v, isToolbarFitsSystemWindowEnabled = isToolbarFitsSystemWindowEnabled, attempt = attempt + 1)
            }
        }

        pendingRunnables[hash] = runnable
        target.postDelayed(runnable, 300L)
    }

    private fun onApplyInsets(defIsEnableApplyInsets: (() -> Boolean)?, isToolbarFitsSystemWindowEnabled: Boolean, target: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // A true result from the predicate skips handling, and null means always handle. The
        // insets are returned unchanged either way.
        val skip = defIsEnableApplyInsets?.invoke() ?: false
        if(skip) {
            return insets
        }
        applyWindowInsets(target = target, insets, isToolbarFitsSystemWindowEnabled = isToolbarFitsSystemWindowEnabled)
        return insets
    }

    /**
     * ### 更新 [target] 根据 [insets] 信息，设置 padding 和 layoutParams.height。
     */
    fun applyWindowInsets(target: View, insets: WindowInsetsCompat, isToolbarFitsSystemWindowEnabled: Boolean) {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Padding is only set here, never reset. Bottom takes the system-bar inset and top takes
        // the status-bar inset.
        if(isToolbarFitsSystemWindowEnabled) {
            val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            target.updatePadding(bottom = systemBarsInsets.bottom, top = statusInsets.top)
        }

        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        // Example: an IME bottom of 900 and a system-bar bottom of 48 give an imeHeight of 852.
        val imeHeight = imeInsets.bottom - systemBarsInsets.bottom

        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

        LogTag.DEFAULT.v {
            "insets.imeVisible = $imeVisible, imeHeight=$imeHeight, target.top=[${target.top}]"
        }

        val lp = target.layoutParams
        val currentHeight = lp.height
        val targetHeight = if (imeVisible && imeHeight > 0) {
            val root = target.parent as? View ?: target.rootView
            // Falls back to the root view when the parent is not a View. Example: root height
            // 2000, imeHeight 852 and top 100 give 1048.
            val newHeight = root.height - imeHeight -  target.top
            // 剩余空间不足时不调整高度
            if (newHeight <= 0) {
                return
            }
            newHeight
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Layout is requested only when the height actually changes, so repeated dispatches with
        // the same insets leave layout alone.
        if (currentHeight != targetHeight) {
            lp.height = targetHeight
            target.requestLayout()

            LogTag.DEFAULT.v {
                "height: $currentHeight -> $targetHeight"
            }
        }
    }

    /**
     * ### 主动刷新一次 Inset
     */
    fun refreshInsets(targetView: View, isToolbarFitsSystemWindowEnabled: Boolean = false) {
        // Cancelling first keeps a single pass chain per view when refresh is called repeatedly.
        cancelPending(targetView)
        LogTag.DEFAULT.v { "WindowsInset Refreshed" }
        schedulePass(targetView, isToolbarFitsSystemWindowEnabled, 0)
    }

    /**
     * ### 设置 OnApplyInset 监听
     *
     * isEnableApplyInsets：如果返回 true，则跳过Inset的处理。
     */
    fun setupInsetsListener(targetView: View, isToolbarFitsSystemWindowEnabled: Boolean = false, isEnableApplyInsets: (() -> Boolean)? = null) {
        // ViewCompat keeps one such listener per view, so this replaces any listener set earlier.
        ViewCompat.setOnApplyWindowInsetsListener(targetView) { target, insets ->
            onApplyInsets(
                isToolbarFitsSystemWindowEnabled = isToolbarFitsSystemWindowEnabled,
                target = target,
                defIsEnableApplyInsets = isEnableApplyInsets,
                insets = insets,
            )
        }
    }
}
