/*
 * Supplies the view mapping for a module that registers no views. The shared instance always
 * returns the same empty map.
 */
package app.ixlaza;

import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class HistoricalMeetingViewMapping extends ViewMapping {
    public static final HistoricalMeetingViewMapping INSTANCE = new HistoricalMeetingViewMapping();

    private HistoricalMeetingViewMapping() {
    }

    @Override // com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping
    public Map getViewMapping() {
        return viewMap;
    }

    private static final Map viewMap;
    static {
        viewMap = MapsKt.emptyMap();
    }
}
