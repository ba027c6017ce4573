// Stand-in for another app's share SDK (assistant app): features the app may support.
package com.tencent.yb.opensdk;

public enum YBApiAppSupportType {
    YBApiAppSupportTypeShareTxt, YBApiAppSupportTypeShareImage, YBApiAppSupportTypeShareFile,
    YBApiAppSupportTypeShareWebCard, YBApiAppSupportTypeModelFunctionSelect, YBApiAppSupportTypeSession,
    YBApiAppSupportTypeTextAutoSend
}
