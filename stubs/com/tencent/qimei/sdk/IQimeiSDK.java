// Stand-in for the device-id SDK (no id is issued here: results are empty): the SDK handle.
package com.tencent.qimei.sdk;

import android.content.Context;

public interface IQimeiSDK {
    interface Strategy {
        Strategy enableAudit(boolean enable);
        Strategy setUserAgreePrivacy(boolean agree);
        Strategy setBuildModel(String model);
        Strategy setAndroidId(String androidId);
    }

    interface LogObserver { void onLog(String message); }

    interface AlsaraListener { void onAlsaraDispatch(Qimei result); }

    IQimeiSDK setAppVersion(String version);
    IQimeiSDK setChannelID(String channelId);
    IQimeiSDK setLogAble(boolean enable);
    IQimeiSDK setLogObserver(LogObserver observer);
    Strategy getStrategy();
    boolean init(Context context);
    Qimei getAlsara();
    void getAlsara(AlsaraListener listener);
}
