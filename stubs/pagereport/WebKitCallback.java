// Stand-in for the performance-monitor SDK (relocated package): the report of the page-launch
// spans. Nothing is reported.
package pagereport;

import java.util.Map;

public class WebKitCallback {
    public static void reportSpans(Map spans) {
    }
}
