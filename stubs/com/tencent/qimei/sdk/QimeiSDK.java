// Stand-in for the device-id SDK (no id is issued here: results are empty): one handle per app key; init answers false and ids are empty.
package com.tencent.qimei.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Each setter and strategy call ignores its argument and returns its receiver, and the listener
 * form of getAlsara answers at once on the calling thread.
 */
public class QimeiSDK implements IQimeiSDK {
    private static final Map<String, QimeiSDK> instances = new HashMap<>();
    private final Strategy strategy = new Strategy() {
        @Override public Strategy enableAudit(boolean enable) { return this; }
        @Override public Strategy setUserAgreePrivacy(boolean agree) { return this; }
        @Override public Strategy setBuildModel(String model) { return this; }
        @Override public Strategy setAndroidId(String androidId) { return this; }
    };

    public static synchronized IQimeiSDK getInstance(String appKey) {
        QimeiSDK sdk = instances.get(appKey);
        if (sdk == null) instances.put(appKey, sdk = new QimeiSDK());
        return sdk;
    }

    @Override public IQimeiSDK setAppVersion(String version) { return this; }
    @Override public IQimeiSDK setChannelID(String channelId) { return this; }
    @Override public IQimeiSDK setLogAble(boolean enable) { return this; }
    @Override public IQimeiSDK setLogObserver(LogObserver observer) { return this; }
    @Override public Strategy getStrategy() { return strategy; }
    @Override public boolean init(Context context) { return false; }
    @Override public Qimei getAlsara() { return new Qimei("", ""); }
    @Override public void getAlsara(AlsaraListener listener) { listener.onAlsaraDispatch(new Qimei("", "")); }
}
