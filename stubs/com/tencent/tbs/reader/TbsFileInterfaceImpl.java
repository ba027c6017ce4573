// Stand-in for the document reader SDK. There is no reader engine here: it never loads, so
// initEngineAsync answers 7002 (engine load) with a failure and no file opens.
package com.tencent.tbs.reader;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class TbsFileInterfaceImpl {
    public static final int ACTION_ENGINE_LOAD = 7002;
    public static final int RESULT_FAILED = -1;

    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();
    private static final Map<String, String> configSettings = new HashMap<>();
    private static String license;

    public static TbsFileInterfaceImpl getInstance() { return INSTANCE; }
    public static boolean isEngineLoaded() { return false; }
    public static boolean canOpenFileExt(String ext) { return false; }
    public static void setConfigSetting(String key, String value) { configSettings.put(key, value); }
    public static void setLicense(String value) { license = value; }

    public static void initEngineAsync(Context context, ITbsReaderCallback callback) {
        callback.onCallBackAction(ACTION_ENGINE_LOAD, RESULT_FAILED, null);
    }

    public int openFileReader(Context context, Bundle params, ITbsReaderCallback callback, FrameLayout container) {
        return RESULT_FAILED;
    }

    public void onSizeChanged(int width, int height) {}
    public void closeFileReader() {}
}
