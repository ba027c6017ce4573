/*
 * Gives the module runtime a view mapping with no entries; every call returns the same empty,
 * immutable map from the Kotlin standard library.
 */
package app.galvalin;

import android.view.View;

import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class GalvaLinViewMapping extends ViewMapping {
    public static final GalvaLinViewMapping instance = new GalvaLinViewMapping();

    private GalvaLinViewMapping() {
    }

    private static final Map emptyViewMapping = MapsKt.emptyMap();

    @Override
    public Map getViewMapping() {
        return emptyViewMapping;
    }
}
