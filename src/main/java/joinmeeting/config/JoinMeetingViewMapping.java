package joinmeeting.config;

import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * The join-meeting module registers no extension views; its module config still returns a mapping.
 */
public final class JoinMeetingViewMapping extends ViewMapping {
    public static final JoinMeetingViewMapping instance = new JoinMeetingViewMapping();

    private JoinMeetingViewMapping() {}

    private static final Map views = MapsKt.emptyMap();

    @Override
    public Map getViewMapping() {
        return views;
    }
}
