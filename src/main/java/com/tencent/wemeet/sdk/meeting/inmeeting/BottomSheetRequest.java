/*
 * Immutable holder for a bottom sheet's optional request code, its argument Bundle and a weakly
 * held host, each exposed through a getter.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import android.os.Bundle;

import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment;

import java.lang.ref.WeakReference;

public final class BottomSheetRequest {
    private final Integer requestCode;
    private final Bundle args;
    /**
     * A weak reference, so the request does not keep the host from being collected.
     */
    private final WeakReference<BaseBottomSheetFragment.BottomSheetHost> listenerRef;

    public BottomSheetRequest(Integer requestCode, BaseBottomSheetFragment.BottomSheetHost bottomSheetHost, Bundle args) {
        this.requestCode = requestCode;
        this.args = args;
        // A null host gives a null reference, not an empty one, so both levels need a null check.
        listenerRef = bottomSheetHost != null ? new WeakReference<>(bottomSheetHost) : null;
    }

    public final Integer getRequestCode() {
        return requestCode;
    }

    public final WeakReference<BaseBottomSheetFragment.BottomSheetHost> getListenerRef() {
        return listenerRef;
    }

    public final Bundle getArgs() {
        return args;
    }
}
