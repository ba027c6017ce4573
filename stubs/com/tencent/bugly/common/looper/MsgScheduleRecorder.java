// Stand-in for the crash-reporting SDK: the recorder of a looper's message schedule (for ANR
// reports). Nothing is recorded or reported.
package com.tencent.bugly.common.looper;

import android.os.Looper;

public class MsgScheduleRecorder {
    public MsgScheduleRecorder(Looper looper) {
    }
}
