/*
 * Immutable holder for a bottom sheet's optional container id, its argument Bundle and a weakly
 * held host, each exposed through a getter.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import android.os.Bundle;

import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment;

import java.lang.ref.WeakReference;

/**
 * Same shape as BottomSheetRequest: an optional container view id, arguments and a host held
 * weakly.
 */
public final class BottomSheetParams {
    private final Integer containerId;
    private final Bundle args;
    /**
     * A weak reference, so this holder does not keep the host alive once nothing else refers to
     * it.
     */
    private final WeakReference<BaseBottomSheetFragment.BottomSheetHost> listenerRef;

    public BottomSheetParams(Integer containerId, BaseBottomSheetFragment.BottomSheetHost bottomSheetHost, Bundle args) {
        this.containerId = containerId;
        this.args = args;
        // A null host leaves the reference itself null. Callers must check both getListenerRef()
        // and its get() for null.
        listenerRef = bottomSheetHost != null ? new WeakReference<>(bottomSheetHost) : null;
    }

    public final Integer getContainerId() {
        return containerId;
    }

    public final WeakReference<BaseBottomSheetFragment.BottomSheetHost> getListenerRef() {
        return listenerRef;
    }

    public final Bundle getArgs() {
        return args;
    }
}
