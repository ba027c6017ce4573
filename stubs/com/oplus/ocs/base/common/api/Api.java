// Stand-in for a phone maker's device-link SDK: an API and its client builder.
package com.oplus.ocs.base.common.api;

import android.content.Context;
import android.os.Looper;

import com.oplus.ocs.base.internal.ClientSettings;

public class Api<O> {
    public interface Client { String getClientName(); }

    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options);
    }
}
