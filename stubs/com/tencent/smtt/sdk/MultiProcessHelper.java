// Stand-in for the third-party web kernel: its multi-process mode (single process, on the system kernel).
package com.tencent.smtt.sdk;

public class MultiProcessHelper {
    public static int getMultiProcessType() { return 0; }
    public static String getMultiProcessChoseTypeReason() { return "system"; }
    public static boolean getMultiProcessNoSandBoxEnabled() { return false; }
    public static boolean getMultiProcessAutoRecoveryEnabled() { return false; }
}
