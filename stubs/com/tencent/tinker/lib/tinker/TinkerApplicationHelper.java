// Stand-in for the hot-patch framework's helper: no patch is loaded, so no package config.
package com.tencent.tinker.lib.tinker;

import com.tencent.tinker.entry.ApplicationLike;

import java.util.HashMap;

public class TinkerApplicationHelper {
    public static HashMap<String, String> getPackageConfigs(ApplicationLike applicationLike) {
        return null;
    }
}
