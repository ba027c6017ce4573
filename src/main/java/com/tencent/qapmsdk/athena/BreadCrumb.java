/*
 * Records breadcrumb events for a monitoring plugin. Internal performance and lifecycle events are
 * mapped to string key ids and passed to an EventCache. Public methods let the host app tag
 * elements, record custom events and set channels and buckets. The lazily created singleton
 * becomes active only when start() succeeds: it copies upload settings from the config snapshot,
 * initialises the cache, replays held timing events and registers for foreground/background
 * callbacks. Until then most public calls do nothing or return null or empty. The exceptions are
 * tagging calls, which always run, and channel setters, which park their value in
 * BreadCrumbConfig.
 */
package com.tencent.qapmsdk.athena;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qapmsdk.athena.eventcon.core.EventInfoProvider;
import com.tencent.qapmsdk.athena.trackrecord.recorder.TrackRecorder;
import com.tencent.qapmsdk.athena.trackrecord.view.tag.ElementTagger;
import com.tencent.qapmsdk.base.breadcrumbreflect.AthenaInfo;
import com.tencent.qapmsdk.base.breadcrumbreflect.BreadCrumbEvent;
import com.tencent.qapmsdk.base.config.ConfigManager;
import com.tencent.qapmsdk.base.config.ConfigSnapshot;
import com.tencent.qapmsdk.base.config.ReportMode;
import com.tencent.qapmsdk.base.config.SDKConfig;
import com.tencent.qapmsdk.base.listener.IBaseListener;
import com.tencent.qapmsdk.base.monitorplugin.QAPMMonitorPlugin;
import com.tencent.qapmsdk.common.lifecycle.ForegroundCallback;
import com.tencent.qapmsdk.common.lifecycle.LifecycleRegistry;
import com.tencent.qapmsdk.common.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BreadCrumb extends QAPMMonitorPlugin implements ForegroundCallback {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile BreadCrumb instance;
    /**
     * Set true only by start and false only by stop. Nearly every public entry point checks it
     * first.
     */
    private boolean enabled = false;
    /**
     * Starts false in private mode, and applyConfig only overwrites it outside private mode, so
     * private mode keeps it false.
     */
    private boolean uploadAllowed = !SDKConfig.IS_PRIVATE_MODE;
    /**
     * Set at start and on each foreground callback. The background callback subtracts it to get
     * how long the app stayed in the foreground.
     */
    private static long lastForegroundTime = 0L;
    private final EventCache eventCache;
    /**
     * Launch and page timing events that arrived while disabled, keyed by event type.
     * sendLastEvents drains them and then empties the map.
     */
    private final ConcurrentHashMap<BreadCrumbEvent, List<AthenaInfo>> pendingEvents;

    private BreadCrumb() {
        eventCache = new EventCache();
        pendingEvents = new ConcurrentHashMap<>();
    }

    /**
     * Double-checked locking: the unsynchronised check keeps later calls cheap, and the second
     * check inside the lock stops two threads from both constructing.
     */
    public static BreadCrumb getInstance() {
        if (null == instance) {
            synchronized (BreadCrumb.class) {
                if (null == instance) {
                    instance = new BreadCrumb();
                }
            }
        }
        return instance;
    }

    @Override
    public void clearUp() {
    }

    @Override
    public void start() {
        // Returns unless the bitwise AND of LAUNCH_SWITCH and the snapshot's launch flags is
        // positive.
        if ((SDKConfig.LAUNCH_SWITCH & ConfigManager.snapshot.launchFlags) <= 0L) {
            return;
        }

        // The !enabled guard stops a repeated start from re-initialising. Config is applied before
        // init so the cache receives the final uploadAllowed value. enabled is set before
        // sendLastEvents, otherwise replayed events would be routed back into pendingEvents
        // instead of the cache.
        if (null != eventCache && !enabled) {
            applyConfig();
            eventCache.init(uploadAllowed);
            enabled = true;
            lastForegroundTime = System.currentTimeMillis();
            sendLastEvents();
            LifecycleRegistry.INSTANCE.register(this);
        }
    }

    private void applyConfig() {
        // The cast throws ClassCastException if the snapshot is not a ConfigSnapshot.Settings.
        ConfigSnapshot.Settings snapshot = (ConfigSnapshot.Settings) ConfigManager.snapshot;
        if (snapshot.mode == ReportMode.JSON) {
            BreadCrumbConfig.UPLOAD_MODE = 2;
        } else {
            BreadCrumbConfig.UPLOAD_MODE = 1;
        }
        // Integer division by 60000 with a floor of 1. For example, 150000 gives 2, while 30000
        // gives 0 and is raised to 1.
        BreadCrumbConfig.UPLOAD_MIN_INTERVAL = snapshot.interval / 60000;
        if (BreadCrumbConfig.UPLOAD_MIN_INTERVAL < 1) {
            BreadCrumbConfig.UPLOAD_MIN_INTERVAL = 1;
        }
        if (!SDKConfig.IS_PRIVATE_MODE) {
            uploadAllowed = snapshot.isUploadAllowed();
        }
    }

    @Override
    public void stop() {
        // Only clears the flag, so later calls become no-ops. A later start runs the full setup
        // again.
        enabled = false;
    }

    @Override
    public void setListener(@NonNull IBaseListener listener) {

    }

    // 根据不同情况生成事件
    private String generateEvent(BreadCrumbEvent type, AthenaInfo athenaInfo) {
        if (null != athenaInfo && !athenaInfo.getCanUpload()) {
            return "";
        }
        if (!isEnable()) {
            handlerWhenIsNotEnable(type, athenaInfo);
            return "";
        }
        String keyId = "";
        switch (type) {
            case EVENT_SLOW_REQUEST:
                keyId = "PERF_NET_SLOW";
                break;
            case EVENT_LAG:
                keyId = "PERF_LAG";
                break;
            case EVENT_CRASH:
                keyId = "PERF_CRASH";
                break;
            case EVENT_CEILING:
                keyId = "PERF_MEM_CEILING";
                break;
            case EVENT_HTTP_ERROR:
                keyId = "PERF_NET_ERROR";
                break;
            case EVENT_FOREGROUND:
                keyId = "_SYS.FOREGROUND";
                break;
            case EVENT_BACKGROUND:
                keyId = "_SYS.BACKGROUND";
                break;
            case EVENT_ANR:
                keyId = "PERF_ANR";
                break;
            case EVENT_LAUNCH_PERF:
                keyId = "PERF_LAUNCH";
                break;
            case EVENT_PAGE_PERF:
                keyId = "PERF_PAGE_SLOW";
                break;
            case APP_LAUNCH:
                keyId = "APP_LAUNCH";
                break;
            default:
                Logger.INSTANCE.w("QAPM_athena_BreadCrumb", "what are you looking for");
                break;
        }
        // Only types without a mapping reach here with an empty key, after the warning above.
        if (TextUtils.isEmpty(keyId)) {
            return "";
        }
        return eventCache.cacheEvent(keyId, athenaInfo);
    }

    private void handlerWhenIsNotEnable(BreadCrumbEvent type, AthenaInfo athenaInfo) {
        // Only launch and page timing events are held. Every other event arriving while disabled
        // is dropped.
        if (type == BreadCrumbEvent.EVENT_LAUNCH_PERF
                || type == BreadCrumbEvent.EVENT_PAGE_PERF) {

            // 保存耗时类型的事件, 待启用后重新发送
            List<AthenaInfo> events;
            if (pendingEvents.containsKey(type)) {
                events = pendingEvents.get(type);
            } else {
                events = new ArrayList<>();
                pendingEvents.put(type, events);
            }
            if (null != events) {
                events.add(athenaInfo);
            }
        }
    }

    // 发送暂存的耗时事件
    private void sendLastEvents() {
        // Each held info is replayed through generateEvent in its list order. Because enabled is
        // already true, the events reach the cache.
        for (BreadCrumbEvent type : pendingEvents.keySet()) {
            List<AthenaInfo> events = pendingEvents.get(type);
            if (null != events) {
                for (int i = 0; i < events.size(); i++) {
                            generateEvent(type, events.get(i));
                }
            }
        }
        pendingEvents.clear();
    }

    private void onBackground() {
        if (null != eventCache && enabled) {
            TrackRecorder.getInstance().flush();
        }
    }

    private void flushMemory() {
        if (null != eventCache && enabled) {
            eventCache.flushMemory();
        }
    }

    /// ------外部调用区域------///

    /**
     * 注册事件
     * @param element 事件元素
     * @param eid 事件id
     */
    public void setElementTag(Object element, String eid) {
        // Tags the element even when the plugin is disabled.
        ElementTagger.setTag(element, eid);
    }

    /**
     * 注册一个要曝光的事件
     * @param element 事件元素
     * @param eid 事件id
     */
    public void setExposureElement(Object element, String eid) {
        // Besides the id, marks the element with element_need_exposure set to true.
        ElementTagger.setTag(element, eid);
        ElementTagger.setProperty(element, "element_need_exposure", true);
    }

    /**
     * 上报一个外部事件
     * @param eid 外部事件id
     * @param sKeyValue 外部事件字符串参数
     * @param iKeyValue 外部事件数值参数
     */
    public String customEvent(String eid, Map<String, String> sKeyValue, Map<String, Long> iKeyValue) {
        // Passes empty field and description strings and addr 1. Returns null, not "", when
        // disabled.
        if (null != eventCache && this.enabled) {
            return eventCache.addEvent(eid, "", "", 1, sKeyValue, iKeyValue);
        } else {
            return null;
        }
    }

    /**
     * 上报一个外部事件
     * @param eid 外部事件id
     * @param filed 外部自定义事件字符串
     * @param desc 外部自定义事件字符串
     * @param addr 外部自定义事件数值
     * @param sKeyValue 外部事件字符串参数
     * @param iKeyValue 外部事件数值参数
     */
    @Deprecated
    public String generateUserEvent(String eid, String filed, String desc, int addr, Map<String, String> sKeyValue,
                                    Map<String, Long> iKeyValue) {
        if (null != eventCache && this.enabled) {
            // Same as customEvent, but the caller supplies the field, description and addr values.
            return eventCache.addEvent(eid, filed, desc, addr, sKeyValue, iKeyValue);
        } else {
            return null;
        }
    }

    public void setFlag(long flag) {
        if (null != eventCache && this.enabled) {
            eventCache.setFlag(flag);
        }
    }

    /**
     * When disabled, the channel is stored in BreadCrumbConfig instead of the cache.
     */
    public void setChannelOpen(String channel) {
        if (null != eventCache && this.enabled) {
            eventCache.setChannelOpen(channel);
        } else {
            BreadCrumbConfig.OPEN_CHANNEL = channel;
        }
    }

    public void setChannelInstall(String channel) {
        if (null != eventCache && this.enabled) {
            eventCache.setChannelInstall(channel);
        } else {
            BreadCrumbConfig.INSTALL_CHANNEL = channel;
        }
    }

    public void addBucket(String id) {
        if (null != eventCache && this.enabled) {
            eventCache.addBucket(id);
        }
    }

    public void removeBucket(String id) {
        if (null != eventCache && this.enabled) {
            eventCache.removeBucket(id);
        }
    }

    public void removeAllBuckets() {
        if (null != eventCache && this.enabled) {
            eventCache.removeAllBuckets();
        }
    }

    public String getInfoFromApp(String eid) {
        // Returns "" when disabled, unlike customEvent, which returns null.
        if (null != eventCache && this.enabled) {
            return EventInfoProvider.getInstance().getInfo(eid);
        } else {
            return "";
        }
    }

    public boolean isEnable() {
        return this.enabled;
    }

    /// -------lifecycle-------///

    @Override
    public void onCreate(@NonNull Activity activity) {
    }

    @Override
    public void onForeground(@NonNull Activity activity) {
        // Reset before the event is emitted so the next background callback measures from this
        // moment.
        lastForegroundTime = System.currentTimeMillis();
        generateEvent(BreadCrumbEvent.EVENT_FOREGROUND, new AthenaInfo(null, 0, 0L, null, null, null, false, false));
    }

    @Override
    public void onResume(@NonNull Activity activity) {
    }

    @Override
    public void onStop(@NonNull Activity activity) {
    }

    @Override
    public void onBackground(@NonNull Activity activity) {
        // Time since the last foreground or start, capped at Integer.MAX_VALUE so the int cast
        // below cannot wrap. For example, 3 hours is 10,800,000 ms, which fits unchanged.
        long bgTime = System.currentTimeMillis() - lastForegroundTime;
        if (bgTime >= (long) Integer.MAX_VALUE) {
            bgTime = (long) Integer.MAX_VALUE;
        }
        generateEvent(BreadCrumbEvent.EVENT_BACKGROUND,
                new AthenaInfo(null, (int) bgTime, 0L, null, null, null, false, false));
    }

    @Override
    public void onDestroy(@NonNull Activity activity) {
    }
}
