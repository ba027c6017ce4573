// Stand-in for the crash-reporting SDK: the watcher of a looper's message dispatch. No looper is
// watched; recorders are not called.
package com.tencent.bugly.common.looper;

import android.os.Looper;

public class LooperDispatchWatcher {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void register(Looper looper, MsgScheduleRecorder recorder) {
        }

        public void unregister(Looper looper, MsgScheduleRecorder recorder) {
        }
    }
}
