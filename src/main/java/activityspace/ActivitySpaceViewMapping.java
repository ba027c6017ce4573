/*
 * Supplies the activity_space module's view mapping, which holds no entries.
 */
package activityspace;

import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

final public class ActivitySpaceViewMapping extends ViewMapping {
    final public static ActivitySpaceViewMapping INSTANCE = new ActivitySpaceViewMapping();

    /**
     * One shared empty map from the Kotlin standard library; callers cannot add entries to it.
     */
    final private static Map viewMapping = MapsKt.emptyMap();
    private ActivitySpaceViewMapping() {}

    @Override
    @NotNull
    public Map getViewMapping() {
        return viewMapping;
    }
}
