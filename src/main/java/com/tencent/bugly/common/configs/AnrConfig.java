/*
 * A lazily created singleton that owns one MsgScheduleRecorder bound to the main looper. On
 * request it attaches that recorder to LooperDispatchWatcher or detaches it, and it tracks whether
 * recording is on. The recorder is created once with the instance, so repeated enable and disable
 * calls register and unregister the same object.
 */
package com.tencent.bugly.common.configs;

import android.os.Looper;

import com.tencent.bugly.common.looper.LooperDispatchWatcher;
import com.tencent.bugly.common.looper.MsgScheduleRecorder;

public class AnrConfig
{
  private static AnrConfig mInstance;
  private static Object mLockObj = new Object();
  private boolean mEnableRecordMainThreadMsg = false;
  private MsgScheduleRecorder mMainThreadMsgRecorder = new MsgScheduleRecorder(Looper.getMainLooper());
  
  private AnrConfig() {}
  
  public static AnrConfig getInstance()
  {
    // The unsynchronized check skips locking once the instance exists; the second check inside the
    // lock stops two threads that both saw null from each constructing one.
    if (mInstance == null) {
      synchronized (mLockObj)
      {
        if (mInstance == null) {
          mInstance = new AnrConfig();
        }
      }
    }
    return mInstance;
  }
  
  public void enableRecordMainThreadMsgIfAnr(boolean paramBoolean)
  {
    if (paramBoolean)
    {
      LooperDispatchWatcher.Companion.register(Looper.getMainLooper(), this.mMainThreadMsgRecorder);
      this.mEnableRecordMainThreadMsg = true;
      return;
    }
    LooperDispatchWatcher.Companion.unregister(Looper.getMainLooper(), this.mMainThreadMsgRecorder);
    this.mEnableRecordMainThreadMsg = false;
  }
  
  public MsgScheduleRecorder getMainThreadMsgRecorder()
  {
    return this.mMainThreadMsgRecorder;
  }
  
  public boolean isMainThreadMsgRecordEnable()
  {
    // Reports the last value passed to enableRecordMainThreadMsgIfAnr, and false until that is
    // called with true.
    return this.mEnableRecordMainThreadMsg;
  }
}
