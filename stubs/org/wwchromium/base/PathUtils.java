// Stand-in for the browser base library bundled with the workplace SDK: keeps the data directory suffix.
package org.wwchromium.base;

public class PathUtils {
    private static String dataDirectorySuffix;

    public static void setDataDirectorySuffix(String suffix) { dataDirectorySuffix = suffix; }

    public static String getDataDirectorySuffix() { return dataDirectorySuffix; }
}
