package com.tencent.wemeet.nxui;

import java.util.Map;

public interface ViewMappingProvider {
    /**
     * Returns view mapping
     *
     * @return view mapping
     */
    Map getViewMapping();
}
