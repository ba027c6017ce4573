// Stand-in for the device-id SDK (qsea; no id is issued here: results are empty): one handle per app key; init answers false and ids are empty.
package com.ola.qsea.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QseaSDK implements IQseaSDK {
    private static final Map<String, QseaSDK> instances = new HashMap<>();
    private final Strategy strategy = new Strategy() {
        @Override public Strategy enableAudit(boolean enable) { return this; }
        @Override public Strategy setUserAgreePrivacy(boolean agree) { return this; }
        @Override public Strategy setBuildModel(String model) { return this; }
        @Override public Strategy setAndroidId(String androidId) { return this; }
        @Override public Strategy setReportDomain(String domain) { return this; }
    };

    public static synchronized IQseaSDK getInstance(String appKey) {
        QseaSDK sdk = instances.get(appKey);
        if (sdk == null) instances.put(appKey, sdk = new QseaSDK());
        return sdk;
    }

    @Override public IQseaSDK setAppVersion(String version) { return this; }
    @Override public IQseaSDK setChannelID(String channelId) { return this; }
    @Override public IQseaSDK setLogAble(boolean enable) { return this; }
    @Override public IQseaSDK setLogObserver(LogObserver observer) { return this; }
    @Override public Strategy getStrategy() { return strategy; }
    @Override public boolean init(Context context) { return false; }
    @Override public Qsea getQsea() { return new Qsea("", ""); }
    @Override public void getQsea(QseaCallback callback) { callback.onQseaDispatch(new Qsea("", "")); }
}
