/*
 * Hosts a transparent activity with no transition animations and hands it to a caller-supplied
 * callback so the caller can show its own UI on it. launch stores the callback in a static slot,
 * and onCreate moves it into the instance and clears the slot. onStart runs the callback once, and
 * the first window focus gain after that finishes the activity unless a FocusCallback returns
 * true. A ResultCallback also receives onActivityResult. While the static allowStart flag is
 * false, onStart finishes the activity without running the callback, and launch sets the flag back
 * to true.
 */
package com.tencent.wework.foundation.logic.wwlink.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.tencent.wwlink.R;

import app.util.AppLogger;
import app.util.DeviceHelper;

/**
 * Transparent host activity started through {@link #launch(Context, StartCallback)}.
 * The callback receives this activity in onStart and can show its own UI on it.
 * Once the window gains focus the activity finishes, unless a {@link FocusCallback} intercepts it.
 */
public class DialogActivityUtil extends BaseContentActivity {

    public static void launch(Context context, StartCallback callback) {
        setAllowStart(true);
        Intent intent = new Intent(context == null ? DeviceHelper.appContext : context, DialogActivityUtil.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // An Intent cannot carry the callback object, so it goes through a static field; a second
        // launch before the first activity's onCreate replaces the first callback.
        pendingCallback = callback;
        DeviceHelper.startActivitySafely2(intent);
    }

    public static void setAllowStart(boolean allow) {
        allowStart = allow;
    }




    protected static boolean allowStart = true;
    protected static DialogActivityUtil.StartCallback pendingCallback = null;

    private boolean started = false;

    private DialogActivityUtil.StartCallback callback = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pendingCallback;
        // Clearing the slot means an instance recreated without launch gets a null callback and
        // finishes at once in onStart.
        pendingCallback = null;
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        setStatusBarColor(false, Color.TRANSPARENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ResultCallback extends FocusCallback, so a result callback also decides focus handling.
        if(callback instanceof ResultCallback){
            try {
                ResultCallback subCallback = (ResultCallback) this.callback;
                if (subCallback != null)
                    subCallback.handleActivityResult(this, requestCode, resultCode, data);
            } catch (Exception e) {
                AppLogger.logInfo("DialogActivityUtil", "error e", e.getMessage());
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (callback == null || !allowStart) {
            finish();
            return;
        }
        // onStart runs again each time the activity returns to the foreground, for example after
        // an activity started for a result closes, so this guard keeps the callback to a single
        // run.
        if (started) {
            return;
        }
        callback.onStart(this);
        // Set only after onStart returns, so focus changes before the callback has run never
        // finish the activity.
        started = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!started) {
            return;
        }

        if (hasFocus) {
            if (callback instanceof DialogActivityUtil.FocusCallback) {
                // Returning true keeps the activity open, so it stays until something else
                // finishes it.
                if (((DialogActivityUtil.FocusCallback) callback).handleWindowFocus(this)) {
                    return;
                }
            }
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        }
    }


    public interface StartCallback {
        void onStart(BaseContentActivity activity);
    }

    public interface FocusCallback extends DialogActivityUtil.StartCallback {
        // Return whether to intercept the event while window gaining focus.
        boolean handleWindowFocus(BaseContentActivity activity);
    }

    public interface ResultCallback extends DialogActivityUtil.FocusCallback {
        void handleActivityResult(BaseContentActivity context, int requestCode, int resultCode, Intent data);
    }

}
