// Stand-in for the crash-report SDK: its crash callback.
package com.tencent.feedback.eup;

public interface a_2 {
    String a(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack, int sicode, long timestamp);
    byte[] b(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack, int sicode, long timestamp);
    boolean c(boolean isNativeCrashed);
    void d(boolean isNativeCrashed, String exceptionMsg);
    boolean e(boolean isNativeCrashed, String crashType, String crashMessage, String crashAddress, String crashStack,
              int sicode, long timestamp, String userID, String deviceID, String crashId, String processName);
}
