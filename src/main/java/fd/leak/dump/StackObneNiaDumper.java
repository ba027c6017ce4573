package fd.leak.dump;

import com.tencent.rmonitor.fd.dump.FdLeakDumpResult;
import com.tencent.rmonitor.fd.hook.FdOpenStackManager;

/**
 * 调用栈Dump
 */
public class StackObneNiaDumper extends BaseObneNiaDumper {
    @Override
    protected FdLeakDumpResult dumpFile(String path) {
        // Type 4 dumper: when FdOpenStackManager.a returns true the result is a success with no
        // data, otherwise error code 1.
        return FdOpenStackManager.a(path)
                ? successResult(path, null)
                : failureResult(1);
    }

    @Override
    public int getType() {
        return 4;
    }
}
