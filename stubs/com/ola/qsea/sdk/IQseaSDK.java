// Stand-in for the device-id SDK (qsea; no id is issued here: results are empty): the SDK handle.
package com.ola.qsea.sdk;

import android.content.Context;

public interface IQseaSDK {
    interface Strategy {
        Strategy enableAudit(boolean enable);
        Strategy setUserAgreePrivacy(boolean agree);
        Strategy setBuildModel(String model);
        Strategy setAndroidId(String androidId);
        Strategy setReportDomain(String domain);
    }

    interface LogObserver { void onLog(String message); }

    interface QseaCallback { void onQseaDispatch(Qsea result); }

    IQseaSDK setAppVersion(String version);
    IQseaSDK setChannelID(String channelId);
    IQseaSDK setLogAble(boolean enable);
    IQseaSDK setLogObserver(LogObserver observer);
    Strategy getStrategy();
    boolean init(Context context);
    Qsea getQsea();
    void getQsea(QseaCallback callback);
}
