// Stand-in for the consent-record ("rightly") report SDK (its server is not rebuilt): builds each record and keeps it in this process, with the account it was reported for.
package rightly;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    private final List<Map<String, String>> records = new ArrayList<>();
    private volatile String accountId = "";

    private DeviceInfo() {}

    public static DeviceInfo getInstance() { return INSTANCE; }

    public void setAccountId(String id) { accountId = id == null ? "" : id; }

    public String getAccountId() { return accountId; }

    public ReportBuilder newReportBuilder() { return new ReportBuilder(this); }

    /** The records reported so far, oldest first. */
    public List<Map<String, String>> getRecords() {
        synchronized (records) { return Collections.unmodifiableList(new ArrayList<>(records)); }
    }

    void add(Map<String, String> record) {
        synchronized (records) { records.add(record); }
    }

    public static final class ReportBuilder {
        private final DeviceInfo owner;
        private final LinkedHashMap<String, String> fields = new LinkedHashMap<>();

        ReportBuilder(DeviceInfo owner) { this.owner = owner; }

        public ReportBuilder withPolicyType(String type) { fields.put("policy_type", type); return this; }

        public ReportBuilder withPage(String page) { fields.put("page", page); return this; }

        public ReportBuilder withAction(int action) { fields.put("action", String.valueOf(action)); return this; }

        public ReportBuilder withInfo(String info) { fields.put("info", info); return this; }

        public ReportBuilder withVersion(String version) { fields.put("version", version); return this; }

        /** A record for the given logged-in account. */
        public void report(String account) {
            LinkedHashMap<String, String> record = new LinkedHashMap<>(fields);
            record.put("account", account);
            owner.add(record);
        }

        /** A record made before login, without an account. */
        public void submit() { owner.add(new LinkedHashMap<>(fields)); }
    }
}
