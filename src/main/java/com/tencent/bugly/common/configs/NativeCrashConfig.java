/*
 * A lazily created singleton that holds the sub-process native-crash switch and a list of
 * listeners told of each change. Registered listeners receive every later setEnableSubProcess
 * value. Nothing is replayed to a listener added after a change, so callers need
 * getEnableSubProcess for the current state.
 */
package com.tencent.bugly.common.configs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NativeCrashConfig
{
  private static NativeCrashConfig mInstance;
  private static Object mLockObj = new Object();
  private boolean mEnableSubProcess;
  private List<IConfigListener> mListeners;
  
  private NativeCrashConfig()
  {
    this.mEnableSubProcess = false;
    this.mListeners = new ArrayList();
  }
  
  public static NativeCrashConfig getInstance()
  {
    if (mInstance == null) {
      synchronized (mLockObj)
      {
        if (mInstance == null) {
          mInstance = new NativeCrashConfig();
        }
      }
    }
    return mInstance;
  }
  
  public boolean getEnableSubProcess()
  {
    return this.mEnableSubProcess;
  }
  
  public void registerConfigListener(IConfigListener paramIConfigListener)
  {
    // Null listeners are dropped; duplicates are kept and notified once per registration.
    if (paramIConfigListener != null) {
      this.mListeners.add(paramIConfigListener);
    }
  }
  
  public void setEnableSubProcess(boolean paramBoolean)
  {
    // Listeners are notified in registration order, even when the value has not changed.
    this.mEnableSubProcess = paramBoolean;
    Iterator localIterator = this.mListeners.iterator();
    while (localIterator.hasNext()) {
      ((IConfigListener)localIterator.next()).onSubProcessConfigChanged(paramBoolean);
    }
  }
  
  public static abstract interface IConfigListener
  {
    public abstract void onSubProcessConfigChanged(boolean paramBoolean);
  }
}
