/*
 * Supplies an always-empty view mapping through a single shared instance, since the constructor is
 * private and cannot be called elsewhere.
 */
package com.tencent.wemeet.nxui.app;

import com.tencent.wemeet.nxui.ViewMappingProvider;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyViewMapping implements ViewMappingProvider {
    public static final EmptyViewMapping INSTANCE = new EmptyViewMapping();

    private EmptyViewMapping() {
    }

    @Override
    public Map getViewMapping() {
        return MapsKt.emptyMap();
    }
}
