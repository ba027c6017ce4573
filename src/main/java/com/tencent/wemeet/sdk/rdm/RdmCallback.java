/*
 * Declares the hooks an implementation supplies: initialization with an Application and key array,
 * base-context attach, event recording, user id and tags, crash handling with log data, and
 * flushing.
 */
package com.tencent.wemeet.sdk.rdm;

import android.app.Application;
import android.content.Context;

public interface RdmCallback {
    void init(Application application, String[] keys);
    void attach(Context baseContext);
    void recordEvent(Context context, String eventName, String args);
    void setUserId(String userId, Application application);
    void setTag(Application application, String key, String value);
    void onCrash(Thread t, Throwable e, String path, byte[] data, boolean saveLog);
    void flush();
}
