/*
 * Persists three crash-reporting settings (a log cutoff time, a log length and a user-info flag)
 * in one shared preferences file, loaded lazily into static fields. Each getter loads the
 * preferences on first use and returns a fallback when no context was available. Each setter also
 * ensures an editor exists, writes one key and commits it at once.
 */
package com.tencent.bugly.common.configs;

import android.content.Context;
import android.content.SharedPreferences;

public class CommonConfig
{
  /**
   * Created only when a setter asks for it, then reused by every later write.
   */
  private static SharedPreferences.Editor editor;
  private static SharedPreferences sp;
  
  private static void getCommonConfigSp(Context paramContext, boolean paramBoolean)
  {
    if (paramContext == null) {
      return;
    }
    // Mode 4 is Context.MODE_MULTI_PROCESS.
    sp = paramContext.getSharedPreferences("VelleVel_SP", 4);
    // Getters pass false, so after a read only sp is set and the first setter reloads it to create
    // the editor.
    if (paramBoolean) {
      editor = sp.edit();
    }
  }
  
  public static long getLogBeforeTime(Context paramContext)
  {
    long defaultTime = -1L;
    // With a null context sp stays null and the method returns -1.
    if (sp == null) {
      getCommonConfigSp(paramContext, false);
    }
    SharedPreferences localSp = sp;
    long beforeTime = defaultTime;
    if (localSp != null) {
      beforeTime = localSp.getLong("crash_log_before_time", -1L);
    }
    return beforeTime;
  }
  
  public static int getLogLength(Context paramContext)
  {
    int defaultLength = -1;
    if (sp == null) {
      getCommonConfigSp(paramContext, false);
    }
    SharedPreferences localSp = sp;
    int logLength = defaultLength;
    if (localSp != null) {
      logLength = localSp.getInt("crash_log_length", -1);
    }
    return logLength;
  }
  
  public static boolean getNewUserinfoEnable(Context paramContext)
  {
    boolean bool2 = false;
    if (sp == null) {
      getCommonConfigSp(paramContext, false);
    }
    SharedPreferences localSp = sp;
    boolean bool1 = bool2;
    if (localSp != null) {
      bool1 = localSp.getBoolean("key_new_userinfo", false);
    }
    return bool1;
  }
  
  public static void setLogBeforeTime(Context paramContext, long paramLong)
  {
    // With a null context the editor stays null and nothing is written.
    if ((sp == null) || (editor == null)) {
      getCommonConfigSp(paramContext, true);
    }
    SharedPreferences.Editor localEditor = editor;
    if (localEditor != null)
    {
      localEditor.putLong("crash_log_before_time", paramLong);
      // commit writes synchronously, so a following getter sees the new value.
      editor.commit();
    }
  }
  
  public static void setLogLength(Context paramContext, int paramInt)
  {
    if ((sp == null) || (editor == null)) {
      getCommonConfigSp(paramContext, true);
    }
    SharedPreferences.Editor localEditor = editor;
    if (localEditor != null)
    {
      localEditor.putInt("crash_log_length", paramInt);
      editor.commit();
    }
  }
  
  public static void setNewUserinfoEnable(Context paramContext, boolean paramBoolean)
  {
    if ((sp == null) || (editor == null)) {
      getCommonConfigSp(paramContext, true);
    }
    SharedPreferences.Editor localEditor = editor;
    if (localEditor != null)
    {
      localEditor.putBoolean("key_new_userinfo", paramBoolean);
      editor.commit();
    }
  }
}
