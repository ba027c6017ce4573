// Stand-in for the privacy-compliance monitor: keeps the classes registered as implementation classes (not read here).
package com.tencent.qmethod.pandoraex.monitor;

public class MethodMonitor {
    public static void registerImplClass(Object impl) {}
}
