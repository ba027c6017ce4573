// Stand-in for the privacy-compliance monitor SDK's entry point (the hook engine is not rebuilt): keeps the rules, sample rates, properties and listeners the app hands it.
package monitor;

import android.app.Application;
import android.content.Context;

import com.tencent.qmethod.monitor.base.PMonitorInitParam;
import com.tencent.qmethod.monitor.base.exception.InitFailException;
import com.tencent.qmethod.monitor.config.GeneralRule;
import com.tencent.qmethod.monitor.config.GlobalConfigType;
import com.tencent.qmethod.monitor.config.HighFrequency;
import com.tencent.qmethod.monitor.config.bean.ConfigRule;
import com.tencent.qmethod.monitor.config.c_2;
import com.tencent.qmethod.pandoraex.api.d_2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.ProcessStateListener;

public final class DeviceInfo {
    public interface ForegroundProvider { boolean isForeground(); }

    public interface HookListener { void onHook(String moduleId, String apiId, d_2 callType, JSONObject args); }

    private static final Config CONFIG = new Config();
    private static final Reporter REPORTER = new Reporter();
    private static final HashMap<PMonitorInitParam.Property, String> PROPERTIES = new HashMap<>();
    private static final List<ProcessStateListener> STATE_LISTENERS = new ArrayList<>();
    private static volatile boolean initialized;
    private static volatile boolean reportEnabled;
    private static ForegroundProvider foregroundProvider;
    private static HookListener hookListener;

    private DeviceInfo() {}

    public static Config config() { return CONFIG; }

    public static Reporter reporter() { return REPORTER; }

    public static void init(PMonitorInitParam param) throws InitFailException {
        start(param, null);
    }

    /** Installs only the hooks; the provider says whether the app is in the foreground. */
    public static void initHookOnly(PMonitorInitParam param, ForegroundProvider provider) throws InitFailException {
        start(param, provider);
    }

    /**
     * Nothing is hooked here, unlike the monitor's init. The call only keeps the parameters and
     * properties, marks the monitor initialised and tells the listeners queued before it, outside
     * the lock.
     */
    private static void start(PMonitorInitParam param, ForegroundProvider provider) throws InitFailException {
        if (param == null || param.context == null) {
            throw new InitFailException("param");
        }
        List<ProcessStateListener> listeners;
        synchronized (DeviceInfo.class) {
            CONFIG.param = param;
            foregroundProvider = provider;
            PROPERTIES.putAll(param.properties);
            initialized = true;
            listeners = new ArrayList<>(STATE_LISTENERS);
            STATE_LISTENERS.clear();
        }
        boolean mainProcess = isMainProcess(param.context);
        for (ProcessStateListener listener : listeners) {
            listener.onStateChanged(mainProcess);
        }
    }

    private static boolean isMainProcess(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return context.getPackageName().equals(Application.getProcessName());
        }
        return true;
    }

    public static boolean isInitialized() { return initialized; }

    /** Told once, when init runs; told at once when it already ran. */
    public static void addStateListener(ProcessStateListener listener) {
        synchronized (DeviceInfo.class) {
            if (!initialized) {
                STATE_LISTENERS.add(listener);
                return;
            }
        }
        listener.onStateChanged(isMainProcess(CONFIG.context()));
    }

    /**
     * The listener is only kept: no API is hooked in this stub, so it is never called.
     */
    public static void setHookListener(HookListener listener) { hookListener = listener; }

    /**
     * Only the flag is stored, and no report is sent whatever its value.
     */
    public static void setReportEnabled(boolean enabled) { reportEnabled = enabled; }

    public static boolean isReportEnabled() { return reportEnabled; }

    public static void updateProperty(PMonitorInitParam.Property key, String value) {
        synchronized (DeviceInfo.class) { PROPERTIES.put(key, value); }
    }

    public static String getProperty(PMonitorInitParam.Property key) {
        synchronized (DeviceInfo.class) {
            String value = PROPERTIES.get(key);
            return value == null ? "" : value;
        }
    }

    /** The network changed; cached network answers are dropped. */
    public static void onNetworkChanged() {
        // This stub holds no cached network answers, so the call only bumps the counter.
        CONFIG.networkGeneration++;
    }

    public static final class Config {
        private final c_2 rules = new c_2();
        private final HashMap<String, double[]> sampleRates = new HashMap<>();
        private GlobalConfigType globalConfig;
        private PMonitorInitParam param;
        volatile int networkGeneration;

        public Config a(GlobalConfigType type) { globalConfig = type; return this; }

        /** A rule for the module, for each of the given APIs or for the whole module when none is given. */
        public RuleBuilder k(String module, String... apis) { return new RuleBuilder(this, module, apis); }

        /** Overall sample rate and report cap. */
        public SampleBuilder j(double rate, int maxReports) {
            // The overall rate and cap are only kept, and the stub samples or caps nothing with
            // them.
            sampleRates.put("", new double[]{rate, maxReports});
            return new SampleBuilder(this);
        }

        public HashMap<String, ConfigRule> rules() { return rules.f(); }

        public Context context() { return param == null ? null : param.context; }

        public Application getApplication() { return param == null ? null : param.context; }

        public String appId() { return param == null ? "" : param.appId; }

        public boolean isDebug() { return param != null && param.isDebug(); }
    }

    public static final class RuleBuilder {
        private final Config config;
        private final String module;
        private final String[] apis;
        private GeneralRule rule = GeneralRule.BACK_NORMAL_AND_FRONT_NORMAL;
        private HighFrequency frequency = HighFrequency.HIGH;

        RuleBuilder(Config config, String module, String[] apis) {
            this.config = config;
            this.module = module;
            this.apis = apis;
        }

        public RuleBuilder q(GeneralRule value) { rule = value; return this; }

        public RuleBuilder p(HighFrequency value) { frequency = value; return this; }

        /** Stores the rule, replacing an earlier one for the same module and API. */
        public Config l() {
            String[] names = apis.length == 0 ? new String[]{""} : apis;
            for (String api : names) {
                config.rules.f().put(module + "#" + api,
                        new ConfigRule(module, api, "", rule, frequency, null, null, null));
            }
            return config;
        }
    }

    public static final class SampleBuilder {
        private final Config config;

        SampleBuilder(Config config) { this.config = config; }

        /** Sample rate and report cap of one report scene. */
        public SampleBuilder l(String scene, double rate, int maxReports) {
            config.sampleRates.put(scene, new double[]{rate, maxReports});
            return this;
        }
    }

    public static final class Reporter {
        private String scene = "";

        public void setScene(String value) { scene = value; }

        public String getScene() { return scene; }
    }
}
