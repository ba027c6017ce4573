// Stand-in for the analytics SDK: accepts channels and events; nothing is sent.
package com.tencent.beacon.event;

import com.tencent.beacon.upload.TunnelInfo;

import java.util.Map;

public class UserAction {
    public static String getSDKVersion() { return "0"; }

    public static void registerTunnel(TunnelInfo info) {}

    public static boolean onUserActionToTunnel(String appKey, String eventCode, Map<String, String> params,
                                               boolean isRealTime, boolean isImmediatelyUpload) {
        return false;
    }
}
