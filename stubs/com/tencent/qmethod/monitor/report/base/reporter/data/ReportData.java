// Stand-in for the privacy-compliance monitor SDK: one report (its params; nothing is sent here).
package com.tencent.qmethod.monitor.report.base.reporter.data;

import org.json.JSONObject;

public class ReportData {
    public final JSONObject params;

    public ReportData(JSONObject params) { this.params = params; }
}
