/*
 * Stores the custom-file-upload switch under "crash_cus_file" in the shared preferences file and
 * mirrors it in public static fields. After the first write or successful read, the value is
 * served from memory.
 */
package com.tencent.bugly.common.configs;

import android.content.Context;
import android.content.SharedPreferences;

public class CustomFileUploadConfig
{
  public static boolean sCachedState;
  public static boolean sCouldUseCacheState;
  
  public static void enableCustomFileUpload(boolean paramBoolean, Context paramContext)
  {
    if (paramContext == null) {
      return;
    }
    SharedPreferences.Editor localEditor = paramContext.getSharedPreferences("VelleVel_SP", 4).edit();
    localEditor.putBoolean("crash_cus_file", paramBoolean);
    localEditor.commit();
    sCachedState = paramBoolean;
    sCouldUseCacheState = true;
  }
  
  public static boolean getCustomFileUploadState(Context paramContext)
  {
    // Once cached, the context is ignored and the file is not read again, so changes made
    // elsewhere to the stored key go unseen.
    if (sCouldUseCacheState) {
      return sCachedState;
    }
    boolean bool = false;
    // With a null context and no cache, returns false without caching, so a later call can still
    // load the stored value.
    if (paramContext != null)
    {
      sCachedState = paramContext.getSharedPreferences("VelleVel_SP", 4).getBoolean("crash_cus_file", false);
      sCouldUseCacheState = true;
      bool = sCachedState;
    }
    return bool;
  }
}
