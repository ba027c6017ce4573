// Stand-in for a phone maker's device-link SDK: base of a client.
package com.oplus.ocs.base.common.api;

import android.content.Context;
import android.os.Looper;

public abstract class BaseClient implements Api.Client {
    protected final Context context;
    protected final Looper looper;

    protected BaseClient(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }
}
