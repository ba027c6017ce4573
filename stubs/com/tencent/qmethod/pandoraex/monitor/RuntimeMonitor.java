// Stand-in for the privacy-compliance monitor: exec goes on to Runtime.exec; start() begins nothing here.
package com.tencent.qmethod.pandoraex.monitor;

import java.io.IOException;

public class RuntimeMonitor {
    public static void start() {}

    public static Process exec(Runtime runtime, String command) throws IOException { return runtime.exec(command); }
}
