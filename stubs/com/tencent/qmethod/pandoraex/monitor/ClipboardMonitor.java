// Stand-in for the privacy-compliance monitor: each call goes on to the ClipboardManager method it wraps.
package com.tencent.qmethod.pandoraex.monitor;

import android.content.ClipData;
import android.content.ClipboardManager;

public class ClipboardMonitor {
    public static void clearPrimaryClip(ClipboardManager manager) { manager.clearPrimaryClip(); }
    public static ClipData getPrimaryClip(ClipboardManager manager) { return manager.getPrimaryClip(); }
    public static boolean hasPrimaryClip(ClipboardManager manager) { return manager.hasPrimaryClip(); }
    public static void setPrimaryClip(ClipboardManager manager, ClipData clip) { manager.setPrimaryClip(clip); }
}
