// Stand-in for the media engine SDK: its watcher of the app going to the background and back,
// which pauses and resumes the camera. No app state is watched: observers are never called.
package com.tencent.xcast;

import android.content.Context;
import android.os.Handler;

class AppLifecycle {
    interface LifecycleObserver {
        void onAppBackgrounded();

        void onAppForegrounded();
    }

    static AppLifecycle create(Context context, Handler handler) {
        return new AppLifecycle();
    }

    void addObserver(LifecycleObserver observer) { }

    void destroy() { }
}
