// Stand-in for the privacy-compliance monitor SDK: init parameters (kept, not read by a monitor here).
package com.tencent.qmethod.monitor.base;

import android.app.Application;

import com.tencent.qmethod.pandoraex.api.k_2;
import com.tencent.qmethod.pandoraex.api.v_2;

import java.util.HashMap;

/**
 * The built parameter keeps only appId, appKey, context, debug and a copy of the properties; the
 * strict-mode, API-log, silence, system-info, logger, library-loader and report-listener settings
 * stay on the Builder and are read nowhere.
 */
public class PMonitorInitParam {
    public enum Property { APP_RDM_UUID, APP_VERSION, APP_USER_ID, SYS_BRAND, SYS_MODEL, SYS_VERSION_INT }

    public interface LibraryLoader { void loadLibrary(String name); }
    public interface ReportListener { void onReport(v_2 data); }

    public final String appId;
    public final String appKey;
    public final Application context;
    public final HashMap<Property, String> properties = new HashMap<>();
    private final boolean debug;

    PMonitorInitParam(Builder builder) {
        debug = builder.debug;
        appId = builder.appId;
        appKey = builder.appKey;
        context = builder.context;
        properties.putAll(builder.properties);
    }

    public boolean isDebug() { return debug; }

    public static class Builder {
        final String appId;
        final String appKey;
        final Application context;
        final HashMap<Property, String> properties = new HashMap<>();
        boolean useStrictMode;
        boolean debug;
        boolean openApiLog;
        boolean openSilence;
        boolean collectSystemInfo;
        k_2 logger;
        LibraryLoader libraryLoader;
        ReportListener reportListener;

        public Builder(String appId, String appKey, Application context) {
            this.appId = appId;
            this.appKey = appKey;
            this.context = context;
        }

        public Builder c(Property key, String value) { properties.put(key, value); return this; }
        public Builder d(ReportListener listener) { reportListener = listener; return this; }
        public Builder e(boolean value) { openApiLog = value; return this; }
        public Builder f(boolean value) { useStrictMode = value; return this; }
        public Builder g(boolean value) { collectSystemInfo = value; return this; }
        public Builder h(LibraryLoader loader) { libraryLoader = loader; return this; }
        public Builder i(k_2 value) { logger = value; return this; }
        public Builder j(boolean value) { debug = value; return this; }
        public Builder k(boolean value) { openSilence = value; return this; }
        public PMonitorInitParam a() { return new PMonitorInitParam(this); }
    }
}
