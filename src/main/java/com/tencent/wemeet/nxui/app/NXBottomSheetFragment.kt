/*
 * Hosts a navigator-built view tree in a bottom-sheet dialog that the user cannot cancel directly.
 * onAttach wraps the host context in SheetHostContext, whose own dispatcher receives the dialog's
 * back presses and whose back handler becomes the touch-outside callback. onCreateView builds the
 * view from that wrapper and navigatorContext. When the dialog shows, the sheet frame is made
 * transparent and kept expanded. Dismissal reports to the registered listener, the view root is
 * disposed with the view, and the wrapper is dropped on detach.
 */
package com.tencent.wemeet.nxui.app

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.wemeet.nxui.NXBackPressedHost
import com.tencent.wemeet.nxui.NXViewRoot
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * NativeX 半屏 Fragment（BottomSheetFragment）。
 *
 * - 继承 [BottomSheetDialogFragment]，面板保持展开状态，面板背景透明。
 * - 返回键交由宿主 Context 的 [OnBackPressedDispatcher] 处理。
 * - onDestroyView 时释放 rootView。
 */
class NXBottomSheetFragment : BottomSheetDialogFragment, NXHostFragment {
    constructor()

    /**
     * Set in onCreateView and cleared in destroy, so it is null before the view exists and after
     * it is gone.
     */
    private var rootView: NXViewRoot? = null
    private var routeId: Int = 0

    /**
     * Non-null only between onAttach and onDetach; a back press outside that window finds null and
     * does nothing.
     */
    private var hostContext: Context? = null

    private var dismissListener: (() -> Unit)? = null

    /**
     * Filled by SheetHostContext.setBackHandler and run on clicks outside the sheet.
     */
    private var touchOutsideListener: (() -> Unit)? = null

    /** 导航器上下文 */
    var navigatorContext: Variant? = null

    init {
        // With the dialog not cancelable, back presses and outside taps do not dismiss it; both
        // are routed to the wrapper's handlers instead.
        setCancelable(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Wrapped here so onCreateView builds views that see this fragment's own back dispatcher
        // and back handler.
        hostContext = SheetHostContext(context, this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            // Replaces the default dismiss-on-back with the wrapper's dispatcher.
            override fun onBackPressed() {
                (hostContext as NXBackPressedHost?)?.backPressedDispatcher?.onBackPressed()
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setDimAmount(0.5f)

        // Setup waits until show time, when design_bottom_sheet can be found in the dialog.
        dialog.setOnShowListener {
            setupSheet(dialog, this)
        }

        return dialog
    }

    private fun setupSheet(dialog: BottomSheetDialog, fragment: NXBottomSheetFragment) {
        // If the frame is not found, the sheet keeps its default look and behavior, and the
        // outside-click hook is not installed.
        val bottomSheet = dialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        ) ?: return
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)

        val behavior = BottomSheetBehavior.from(bottomSheet)
        fragment.configureBehavior(behavior)

        // Replaces the dialog's own click handling of the outside area, so only
        // touchOutsideListener reacts to it.
        dialog.findViewById<View>(com.google.android.material.R.id.touch_outside)?.setOnClickListener {
            touchOutsideListener?.invoke()
        }
    }

    /**
     * 配置面板行为：设为展开状态，拖拽时回到展开状态。
     */
    private fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        behavior.K0(false)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.a0(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only DRAGGING is handled; every other state is left as the behavior sets it.
                when (newState) {
                    // 拖拽时强制回到展开状态
                    BottomSheetBehavior.STATE_DRAGGING -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If createView returns null, no view is shown, and rootView and routeId keep their old
        // values.
        val (view, id) = NXHostFragment.createView(hostContext, navigatorContext) ?: return null
        rootView = view
        routeId = id
        return view
    }

    override fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun pop() {
        // Allowing state loss lets pop run even after the host's state has been saved.
        dismissAllowingStateLoss()
    }

    override fun onDismiss(arg0: DialogInterface) {
        super.onDismiss(arg0)
        // Runs after super.onDismiss, whichever path dismissed the dialog.
        this.dismissListener?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroy()
    }

    fun destroy() {
        // Disposal is deferred, whereas the host activity disposes its root at once.
        rootView?.disposeLater()
        rootView = null
    }

    override fun onDetach() {
        super.onDetach()
        hostContext = null
    }

    /**
     * NXBottomSheetFragment 使用的 Context wrapper。
     * 实现 [NXBackPressedHost]：持有独立的 [backPressedDispatcher]，返回处理器用作点击面板外部区域时的回调。
     */
    class SheetHostContext(
        baseContext: Context,
        private val fragment: NXBottomSheetFragment
    ) : ContextWrapper(baseContext), NXBackPressedHost {
        /**
         * One dispatcher per wrapper, separate from the activity's; only the dialog's
         * onBackPressed feeds it.
         */
        override val backPressedDispatcher: OnBackPressedDispatcher =
            OnBackPressedDispatcher()
        private var navigationBarLight: Boolean = false

        override fun setBackHandler(listener: () -> Unit) {
            // The handler is not added to the dispatcher; it becomes the fragment's touch-outside
            // callback.
            fragment.touchOutsideListener = listener
        }

        override fun setDecorFitsSystemWindows(fits: Boolean) {
            navigationBarLight = fits
        }
    }
}
