/*
 * Shows and hides the soft keyboard for one view. The constructor picks the strategy once: on API
 * 30 and above an insets-controller variant, otherwise one driven only by InputMethodManager. The
 * API 30 variant extends the legacy one and calls its methods through super when no
 * WindowInsetsController can be obtained. Callers use only show and hide, and the chosen delegate
 * stays fixed for the life of the instance.
 */
package com.tencent.wemeet.nxui.internal.text;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.WindowInsetsCompat;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TextInputController {
    private final InputControllerBase delegate;

    public TextInputController(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.delegate = new Api30InputController(view);
        } else {
            this.delegate = new LegacyInputController(view);
        }
    }

    public void hide() {
        this.delegate.hide();
    }

    public void show() {
        this.delegate.show();
    }

    private static class Api30InputController extends LegacyInputController {
        private WindowInsetsController insetsController;
        private View targetView;

        Api30InputController(View view) {
            super(view);
            this.targetView = view;
        }

        @Override
        void hide() {
            // Uses the cached insetsController when it is set, otherwise asks the target view; wic
            // stays null when neither is available, which sends control to the legacy hide at the
            // end.
            WindowInsetsController wic = null;
            WindowInsetsController cachedController = this.insetsController;
            if (cachedController == null) {
                View view = this.targetView;
                if (view != null) {
                    wic = view.getWindowInsetsController();
                }
            } else {
                wic = cachedController;
            }
            if (wic != null) {
                // The listener sets the flag when the IME type is among the controllable inset
                // types; the flag is read right after registration, so it reflects only a callback
                // made while the listener is being added.
                AtomicBoolean hidden = new AtomicBoolean(false);
                WindowInsetsController.OnControllableInsetsChangedListener listener =
                        (controller, typeMask) -> hidden.set((WindowInsetsCompat.Type.ime() & typeMask) != 0);
                wic.addOnControllableInsetsChangedListener(listener);
                // When the IME is not reported as controllable, the keyboard is also dismissed
                // through InputMethodManager with the view's window token, and the
                // insets-controller hide below is issued either way.
                if (!hidden.get()) {
                    View view = this.targetView;
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
                        imm.hideSoftInputFromWindow(this.targetView.getWindowToken(), 0);
                    }
                }
                // The listener is removed before hiding, so later inset changes no longer write to
                // the local flag.
                wic.removeOnControllableInsetsChangedListener(listener);
                wic.hide(WindowInsets.Type.ime());
                return;
            }
            super.hide();
        }

        @Override
        void show() {
            WindowInsetsController wic;
            View view = this.targetView;
            if (view != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                inputManager.isActive();
            }
            WindowInsetsController windowInsetsController = this.insetsController;
            if (windowInsetsController == null) {
                View currentView = this.targetView;
                if (currentView != null) {
                    wic = currentView.getWindowInsetsController();
                } else {
                    wic = null;
                }
            } else {
                wic = windowInsetsController;
            }
            // Without any insets controller, showing falls back to the InputMethodManager path of
            // the legacy controller.
            if (wic != null) {
                wic.show(WindowInsets.Type.ime());
            } else {
                super.show();
            }
        }
    }

    private static class LegacyInputController extends InputControllerBase {
        private final View view;

        LegacyInputController(View view) {
            this.view = view;
        }

        @Override
        void hide() {
            // A null view makes hide do nothing.
            View current = this.view;
            if (current != null) {
                InputMethodManager imm = (InputMethodManager) current.getContext().getSystemService("input_method");
                imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
            }
        }

        @Override
        void show() {
            View target = this.view;
            if (target != null) {
                // For a view that is neither in edit mode nor a text editor, the keyboard goes to
                // whatever currently holds focus in the window; otherwise the view itself requests
                // focus and is the target.
                if (!target.isInEditMode() && !target.onCheckIsTextEditor()) {
                    target = target.getRootView().findFocus();
                } else {
                    target.requestFocus();
                }
                // When nothing in the window has focus, the root's content view becomes the
                // target, so showSoftInput still gets a view attached to this window.
                if (target == null) {
                    target = this.view.getRootView().findViewById(android.R.id.content);
                }
                if (target != null) {
                    View focused = target;
                    // Posting defers showSoftInput to the target's message queue, after the focus
                    // request above has been handled; the final copy lets the lambda capture the
                    // target.
                    target.post(() -> ((InputMethodManager) focused.getContext().getSystemService("input_method"))
                            .showSoftInput(focused, 0));
                }
            }
        }
    }

    /**
     * Common contract for both strategies, so TextInputController can hold either one behind a
     * single field.
     */
    private static abstract class InputControllerBase {
        abstract void hide();

        abstract void show();

        InputControllerBase() {
        }
    }
}
