/*
 * Immutable wrapper that carries one Bundle, which may be null.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import android.os.Bundle;

public final class BundleHolder {
    private final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Bundle getBundle() {
        return bundle;
    }
}
