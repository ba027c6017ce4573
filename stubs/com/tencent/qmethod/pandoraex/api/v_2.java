// Stand-in for the privacy-compliance monitor SDK: a triggered call to report (module, api, flags, time and extra params).
package com.tencent.qmethod.pandoraex.api;

import java.util.HashMap;

public class v_2 {
    public String moduleName;
    public String apiName;
    public boolean B;
    public boolean f;
    public long n;
    public final HashMap<String, String> params = new HashMap<>();

    public void a(String key, String value) { params.put(key, value); }

    @Override
    public String toString() { return moduleName + "/" + apiName + " " + params; }
}
