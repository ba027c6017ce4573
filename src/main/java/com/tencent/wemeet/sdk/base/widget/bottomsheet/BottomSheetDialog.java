/*
 * Hosts a dialog's content inside a CoordinatorLayout sheet whose drag behavior depends on screen
 * orientation and on enableSwipDismiss. The setContentView overloads wrap the content through
 * wrapInBottomSheet, which finds the sheet and container views and calls initBehavior; onCreate
 * then records the orientation and sets window flags, and onStart builds the behavior again. A
 * sheet drag to the hidden state, a tap on the outside view, the accessibility dismiss action and
 * the back key can each lead to cancel or dismiss. dismiss passes the recorded mDismissReason to
 * an optional DismissCallback before closing, and a listener can swallow touch-downs that land
 * outside the sheet.
 */
package com.tencent.wemeet.sdk.base.widget.bottomsheet;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.tencent.wemeet.ktextensions.ContextKt;
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel;
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView;
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMDialog;
import com.tencent.wemeet.sdk.base.BaseActivity;
import com.tencent.wemeet.sdk.behavior.BottomSheetBehavior;
import com.tencent.wemeet.sdk.behavior.MeetingHorizontalBottomSheetBehavior;
import com.tencent.wemeet.sdk.behavior.NonDraggableHorizontalBottomSheetBehavior;
import com.tencent.wemeet.sdk.behavior.NonDraggableVerticalBottomSheetBehavior;
import com.tencent.wemeet.sdk.behavior.SheetSlideCallback;
import com.tencent.wemeet.sdk.behavior.VerticalBottomSheetBehavior;
import com.tencent.wemeet.sdk.util.DensityUtil;
import com.tencent.wemeet.sdk.util.R;

import org.jetbrains.annotations.NotNull;

/**
 * Shared state: mBottomSheet, mBehavior and currentHeight are written while content is set or the
 * behavior is rebuilt, and read by the touch, back-press and dismiss paths below.
 */
public class BottomSheetDialog extends MVVMDialog {
    private static final String TAG = "BottomSheetDialog";

    /**
     * Starts at 0 and becomes 1 during a back press, or 2 or 3 when the sheet reaches the hidden
     * state; dismiss passes the current value to mDialogParent.
     */
    @BottomSheetFragment.DismissReason
    private int mDismissReason = 0;
    /**
     * True only while super.onBackPressed runs, so a dismiss triggered inside it records reason 1;
     * onStart also clears it.
     */
    private boolean mIsBackPressHandling = false;
    private DismissCallback mDialogParent = null;

    /**
     * Package-private mirror of the dialog's cancelable flag; it gates outside-tap cancel and the
     * accessibility dismiss action, and sets whether the behavior is hideable.
     */
    boolean mCancelable = true;
    private FrameLayout mBottomSheet;
    private FrameLayout mContainerView;
    private CoordinatorLayout mCoordinatorView;
    private BottomSheetBehavior<FrameLayout> mBehavior;
    private boolean mCanceledOnTouchOutside = true;
    /**
     * Once true, shouldWindowCloseOnTouchOutside stops reading the theme attribute and returns
     * mCanceledOnTouchOutside.
     */
    private boolean mCanceledOnTouchOutsideSet;
    private Window mWindow;

    /**
     * Last measured sheet height, kept up to date by mSheetLayoutListener; isOutOfBounds uses it
     * in portrait.
     */
    private int currentHeight =0;
    private TouchOutsideInterceptListener mTouchOutsizeInterceptListener;
    /**
     * Read only in initBehavior, so a change takes effect at the next onStart, refreshDialog or
     * setContentView.
     */
    public boolean enableSwipDismiss = true;
    /**
     * Chooses the behavior class, the axis tested by isOutOfBounds and the window animation style;
     * onCreate overwrites it from the current configuration.
     */
    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;
    private final View.OnLayoutChangeListener mSheetLayoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Registered in initBehavior, so this runs after each layout of the sheet once content
            // is set.
            currentHeight = mBottomSheet.getMeasuredHeight();
        }
    };

    /**
     * A themeId of 0 means use the context theme's bottomSheetDialogTheme attribute, falling back
     * to AppTheme_BottomSheetFragment when the attribute is missing; any nonzero id is returned
     * unchanged.
     */
    private static int getThemeResId(@NonNull Context context, int themeId) {
        if (themeId == 0) {
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(com.google.android.material.R.attr.bottomSheetDialogTheme, outValue, true)) {
                return outValue.resourceId;
            } else {
                return com.tencent.wemeet.module.base.R.style.AppTheme_BottomSheetFragment;
            }
        }
        return themeId;
    }

    public BottomSheetDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, getThemeResId(context, theme));
        // Requested in the constructor because a window feature must be requested before any
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * This constructor skips getThemeResId, so the theme is whatever the superclass picks for
     * these arguments.
     */
    protected BottomSheetDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mCancelable = cancelable;
    }

    /**
     * Builds a new behavior on each call: vertical in portrait and horizontal otherwise, each
     * either draggable or non-draggable depending on enableSwipDismiss. Does nothing until
     * wrapInBottomSheet has found the sheet view.
     */
    private void initBehavior() {
        Log.d(TAG, "initBehavior ");
        if (mBottomSheet == null) return;
        // The cast requires the sheet's parent to be a CoordinatorLayout, as in the inflated
        // layout.
        CoordinatorLayout.LayoutParams bottomSheetlayoutParams = (CoordinatorLayout.LayoutParams) mBottomSheet.getLayoutParams();
        if (mBehavior != null) {
            // Unhooks the callback from the replaced behavior so it can no longer cancel the
            // dialog.
            mBehavior.setBottomSheetCallback(null);
        }
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mBehavior = enableSwipDismiss ? new VerticalBottomSheetBehavior<FrameLayout>() : new NonDraggableVerticalBottomSheetBehavior<FrameLayout>();
        } else {
            mBehavior = enableSwipDismiss ? new MeetingHorizontalBottomSheetBehavior<FrameLayout>() : new NonDraggableHorizontalBottomSheetBehavior<FrameLayout>();
        }
        bottomSheetlayoutParams.setBehavior(mBehavior);
        mBehavior.setBottomSheetCallback(mVerticalBottomSheetCallback);
        mBehavior.setHideable(mCancelable);
        // Removing before adding keeps repeated calls from stacking duplicate layout listeners.
        mBottomSheet.removeOnLayoutChangeListener(mSheetLayoutListener);
        mBottomSheet.addOnLayoutChangeListener(mSheetLayoutListener);
        // Forces a layout pass so the new behavior positions the sheet.
        mBottomSheet.requestLayout();
    }

    /**
     * In portrait a touch counts as outside when it lies above the sheet, for example screen
     * height 2000 and sheet height 600 give y < 1400. Otherwise it counts as outside when it lies
     * left of the sheet, for example display width 2400 and sheet width 800 give x < 1600. A
     * missing sheet or a zero width or height in its params gives false.
     */
    private boolean isOutOfBounds(@NonNull MotionEvent event) {
        if (mBottomSheet == null) return false;
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        CoordinatorLayout.LayoutParams bottomSheetlayoutParams = (CoordinatorLayout.LayoutParams) mBottomSheet.getLayoutParams();
        if (bottomSheetlayoutParams == null || bottomSheetlayoutParams.height == 0 || bottomSheetlayoutParams.width == 0) return false;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            return y < DensityUtil.getScreenHeight() - currentHeight;
        } else {
            return x < getContext().getResources().getDisplayMetrics().widthPixels - bottomSheetlayoutParams.width;
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // The superclass is always updated, but the behavior's hideable flag is only touched when
        // the value actually changes.
        if (mCancelable != cancelable) {
            mCancelable = cancelable;
            if (mBehavior != null) {
                mBehavior.setHideable(cancelable);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Turning on outside cancel also sets mCancelable, because the outside-tap handler
        // requires both flags.
        if (cancel && !mCancelable) {
            mCancelable = true;
        }
        mCanceledOnTouchOutside = cancel;
        mCanceledOnTouchOutsideSet = true;
    }

    /**
     * Inflates the shared sheet layout and places the content inside its designBottomSheet view. A
     * layout id is used only when no view was passed, and it is inflated against the coordinator
     * so CoordinatorLayout params are produced without attaching it. Each call replaces
     * mBottomSheet, mContainerView and mCoordinatorView.
     */
    private View wrapInBottomSheet(int layoutResId, View view, ViewGroup.LayoutParams params) {
        Log.d(TAG, "wrapInBottomSheet");
        final FrameLayout container = (FrameLayout) View.inflate(getContext(), R.layout.vertical_bottom_sheet_dialog, null);
        CoordinatorLayout coordinator = container.findViewById(R.id.coordinator);

        if (layoutResId != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResId, coordinator, false);
        }
        mBottomSheet = coordinator.findViewById(com.tencent.wemeet.module.base.R.id.designBottomSheet);

        if (params == null) {
            mBottomSheet.addView(view);
        } else {
            mBottomSheet.addView(view, params);
        }
        initBehavior();

        coordinator.findViewById(com.tencent.wemeet.module.base.R.id.touchOutside).setOnClickListener(new View.OnClickListener() {
            // 点击对话框外的区域
            @Override
            public void onClick(View view) {
                // Cancels only if the dialog is cancelable, still showing, and set (or themed) to
                // close on outside touches.
                if (mCancelable && isShowing() && shouldWindowCloseOnTouchOutside()) {
                    cancel();
                }
            }
        });
        // 无障碍
        ViewCompat.setAccessibilityDelegate(mBottomSheet, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (mCancelable) {
                    // The same action id is handled in performAccessibilityAction below, so the
                    // advertised action cancels the dialog only while it is cancelable.
                    info.addAction(1048576);
                    info.setDismissable(true);
                } else {
                    info.setDismissable(false);
                }
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == 1048576 && mCancelable) {
                    cancel();
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });
        // Consuming touches that reach the sheet itself keeps taps on empty sheet areas from
        // falling through to views behind it, such as the outside-touch view.
        mBottomSheet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mContainerView = container;
        mCoordinatorView = coordinator;
        return container;
    }

    @Override
    public void onContentChanged() {
        Log.d(TAG, "onContentChanged");
        super.onContentChanged();
    }

    public ViewGroup getBottomSheetView() {
        return mBottomSheet;
    }

    public ViewGroup getContainerView() {
        return mContainerView;
    }

    public ViewGroup getCoordinatorView() {
        return mCoordinatorView;
    }

    @Override
    public void initViewModel(@NotNull MVVMView<?> owner, @NotNull StatefulViewModel viewModel) {
        super.initViewModel(owner, viewModel);
        // The cast requires the dialog's context to resolve to a BaseActivity, otherwise a
        // ClassCastException is thrown.
        BaseActivity activity = (BaseActivity) ContextKt.asActivity(getContext());
        BaseActivity.Companion.bindViewModel(activity, viewModel);
    }

    @Override
    public void onBackPressed() {
        // A parent that handles the press consumes it entirely, so no dismiss reason is recorded
        // and the superclass is not called.
        if (mDialogParent != null && mDialogParent.handleBackPress()) {
            return;
        }
        // The flag brackets the superclass call so that a dismiss it triggers records reason 1.
        mIsBackPressHandling = true;
        // Consume the Back gesture if is cancelable
        super.onBackPressed();
        mIsBackPressHandling = false;
    }

    private final BottomSheetBehavior.BottomSheetCallback mVerticalBottomSheetCallback =
            new SheetSlideCallback() {
                // Indicates whether the BottomSheetDialog was dismissed by a user
                // action, as opposed to a programmatic one like
                // dismiss() or cancel()
                private boolean draggedFromExpanded = false;

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState,boolean isFromDarg) {
                    // State 1 only records whether the change came from a drag, with no cancel.
                    // When state 5 follows, that flag picks the reason: a drag then hide gives 3,
                    // anything else gives 2.
                    if (newState == 1) {
                        draggedFromExpanded = isFromDarg;
                        return;
                    }
                    if (newState == 5 ) {
                        mDismissReason = draggedFromExpanded
                                ? 3 // 向下拉动拉杆,隐藏底部页面
                                : 2; // 由API触发隐藏底部页面
                        // cancel leads to dismiss, which hands the reason just set to
                        // mDialogParent.
                        cancel();
                    }
                }
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }

                @Override
                public void onHidden() {
                }

                @Override
                public void onSettled() {
                    // Re-requests layout once the sheet settles so its size and position are
                    // measured again.
                    mBottomSheet.requestLayout();
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        mWindow = window;
        // Read here from the resources, so a value passed to setCurrentOrientation before onCreate
        // is overwritten.
        currentOrientation = getContext().getResources().getConfiguration().orientation;
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Makes the window fill the screen (-1 is MATCH_PARENT), which lets isOutOfBounds
            // compare touch coordinates with screen and display sizes.
            window.setLayout(-1, -1);
            // NOT_TOUCH_MODAL passes touches outside the window to windows behind it, and
            // WATCH_OUTSIDE_TOUCH still reports them to this dialog as ACTION_OUTSIDE.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        }
        setAnimation(false);
    }

    @Override
    protected void onStart() {
        Log.d(TAG, "onStart");
        super.onStart();
        // Rebuilds the behavior on each start so orientation or enableSwipDismiss changes since
        // creation apply; the initial state is set only when an owner activity exists.
        initBehavior();
        if (mBehavior != null && getOwnerActivity() != null) {
            mBehavior.setState(4);
        }
        mIsBackPressHandling = false;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        // Only a touch-down outside the sheet with an owner activity is checked. If the listener
        // intercepts, false is returned and the event is not dispatched to the dialog at all.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && isOutOfBounds(event)
                && getOwnerActivity() != null) {
            // 如果touch的位置超出了最小bounds则进行特殊处理
            if (mTouchOutsizeInterceptListener != null && mTouchOutsizeInterceptListener.shouldIntercept()) {
                mTouchOutsizeInterceptListener.onIntercepted();
                return false;
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void dismiss() {
        // Dismissed back press, set cancel reason
        if (mIsBackPressHandling) {
            mDismissReason = 1;
        }
        // The reason is reported only while showing, so dismissing an already hidden dialog does
        // not notify the parent.
        if (mDialogParent != null && isShowing()) {
            // Set the cancel reason
            mDialogParent.onDismissed(mDismissReason);
        }
        super.dismiss();
    }

    /**
     * Used after setCurrentOrientation to reapply the animation style and behavior without
     * replacing the content.
     */
    public void refreshDialog() {
        Log.d(TAG, "refreshDialog : " + currentOrientation);
        setAnimation(false);
        initBehavior();
    }

    void setAnimation(boolean isAnimate) {
        // mWindow is assigned in onCreate, so calls before that do nothing.
        if (mWindow == null) return;
        Log.d(TAG, "setAnimation ");
        if (isAnimate) {
            mWindow.setWindowAnimations(-1);
        } else {
            // false selects the portrait or landscape animation style according to
            // currentOrientation.
            mWindow.setWindowAnimations(currentOrientation == Configuration.ORIENTATION_PORTRAIT ? R.style.vertical_animate_dialog : R.style.horizontal_animate_dialog);
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        Log.d(TAG, "setContentView");
        // Without an owner activity the dialog is dismissed first, and the content is then wrapped
        // and set anyway.
        if (getOwnerActivity() == null) {
            dismiss();
        }
        super.setContentView(wrapInBottomSheet(layoutResId, null, null));
    }

    @Override
    public void setContentView(View view) {
        Log.d(TAG, "setContentView");
        super.setContentView(wrapInBottomSheet(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        Log.d(TAG, "setContentView");
        super.setContentView(wrapInBottomSheet(0, view, params));
    }

    /**
     * Reads the theme's windowCloseOnTouchOutside once (defaulting to true) and caches it, unless
     * setCanceledOnTouchOutside already supplied a value.
     */
    boolean shouldWindowCloseOnTouchOutside() {
        if (!mCanceledOnTouchOutsideSet) {
            TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            mCanceledOnTouchOutside = typedArray.getBoolean(0, true);
            typedArray.recycle();
            mCanceledOnTouchOutsideSet = true;
        }
        return mCanceledOnTouchOutside;
    }

    /**
     * The parent gets first chance at back presses and receives the dismiss reason.
     */
    void setDialogParent(DismissCallback dialogParent) {
        mDialogParent = dialogParent;

    }
    /**
     * Only stores the value; call refreshDialog to rebuild the behavior and animation for it.
     */
    public void setCurrentOrientation(int orientation) {
        Log.d(TAG, "setCurrentOrientation " + orientation);
        currentOrientation = orientation;
    }

    public void setTouchOutsizeInterceptListener(TouchOutsideInterceptListener listener) {
        mTouchOutsizeInterceptListener = listener;
    }

    /**
     * Consulted by dispatchTouchEvent for touch-downs outside the sheet; onIntercepted runs only
     * after shouldIntercept returns true.
     */
    public interface TouchOutsideInterceptListener {

        /**
         * @return 是否应该对touch事件进行拦截
         */
        boolean shouldIntercept();

        /**
         * 对touch事件进行拦截
         */
        void onIntercepted();

    }

    /**
     * handleBackPress returning true consumes the back press; onDismissed receives the reason
     * recorded in mDismissReason.
     */
    interface DismissCallback {

        boolean handleBackPress();

        void onDismissed(@BottomSheetFragment.DismissReason int mCancelReason);
    }

    /**
     * A sheet's own back handling (BottomSheetFragment.setBackPressListener): interceptBackPressed
     * may consume the press; otherwise onBackPressed runs before the sheet's default handling.
     */
    public interface BackPressListener {
        void onBackPressed();

        boolean interceptBackPressed();
    }
}
