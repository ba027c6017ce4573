/*
 * Shows a picker's content at the bottom of the screen, either inside a Dialog or as a full-size
 * overlay on a host view group. initViews picks the path once, through isDialog, after config is
 * set. From then on show, dismiss and isShowing take the dialog path when a dialog exists and the
 * overlay path otherwise; on the overlay path, being shown means having a parent.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import app.picker.PickerState;

/**
 * Holder of a picker's content: shown in a Dialog when isDialog() is true, otherwise laid over
 * config.decorView (or the activity's content) with the content at the bottom.
 */
public class BasePickerView extends FrameLayout {

    /**
     * Gives decorView to show and isCancelable to setDialogOutSideCancelable, and both read it
     * without a null check.
     */
    protected PickerState config;
    protected ViewGroup contentContainer;
    protected View clickView;
    private ViewGroup dialogContainerLayout;
    /**
     * Null unless isDialog() was true during initViews.
     */
    private Dialog dialog;
    /**
     * Null until initAnimation runs, and show then skips the slide-in.
     */
    private Animation inAnim;

    public BasePickerView(Context context) {
        super(context);
    }

    /**
     * Builds the containers; config must be set first.
     */
    protected void initViews() {
        contentContainer = new FrameLayout(getContext());
        // Clickable so taps on the content are consumed there and don't reach the dismiss listener
        // that setOutSideCancelable puts on this full-size view.
        contentContainer.setClickable(true);
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        if (isDialog()) {
            dialogContainerLayout = new FrameLayout(getContext());
            dialogContainerLayout.addView(contentContainer, contentParams);
            addView(dialogContainerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            dialog = new Dialog(getContext());
            dialog.setContentView(this);
        } else {
            addView(contentContainer, contentParams);
        }
    }

    protected void initAnimation() {
        // Y starts one own height below rest (1f) and ends at rest (0f), so the content slides up
        // over 300 ms.
        inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        inAnim.setDuration(300);
    }

    protected void setDialogOutSideCancelable() {
        if (dialog != null) {
            boolean cancelable = config.isCancelable;
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    /**
     * A touch outside the content dismisses the picker when cancelable.
     */
    public void setOutSideCancelable(boolean cancelable) {
        // When unclickable and with no listener, the overlay lets touches outside the content pass
        // to the views below.
        setOnClickListener(cancelable ? v -> dismiss() : null);
        setClickable(cancelable);
    }

    public boolean isDialog() {
        return false;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return dialogContainerLayout;
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : getParent() != null;
    }

    public void show(View clickView) {
        this.clickView = clickView;
        show();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (getParent() == null) {
            ViewGroup decorView = config.decorView != null ? config.decorView : findContent(getContext());
            if (decorView == null) return;
            decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (inAnim != null && contentContainer != null) {
            contentContainer.startAnimation(inAnim);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private static ViewGroup findContent(Context context) {
        // Walks the ContextWrapper chain to an Activity: a ContextThemeWrapper around an Activity
        // yields that activity's content view, while an Application context yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).findViewById(android.R.id.content);
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
