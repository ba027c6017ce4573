// Stand-in for the hot-patch framework's load result (empty: no patch is ever loaded).
package com.tencent.tinker.lib.tinker;

import java.io.File;
import java.util.HashMap;

public class TinkerLoadResult {
    public String currentVersion;
    public File dexDirectory;
    public File libraryDirectory;
    public HashMap<String, String> dexes;
    public HashMap<String, String> libs;
    public HashMap<String, String> packageConfig;
}
