/*
 * Type 2 dumper that snapshots every live thread's stack with Thread.getAllStackTraces and wraps
 * each stack as a ThreadStackInfo of string frames. It writes their text to the target file,
 * separated by blank lines. The same list is attached to the success result, so callers get both
 * the file and the in-memory stacks.
 */
package fd.leak.dump;

import com.tencent.rmonitor.fd.dump.FdLeakDumpResult;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stack.ThreadStackInfo;
import util.IoUtils;
import util.MonitorLogger;

/**
 * 线程Dump
 */
public class ThreadsObneNiaDumper extends BaseObneNiaDumper {
    @Override
    public int getType() {
        return 2;
    }

    /**
     * 获取所有线程堆栈
     */
    public static List getAllThreadStacks() {
        Map<Thread, StackTraceElement[]> allThreadMap = Thread.getAllStackTraces();
        List<ThreadStackInfo> allThreadStackInfoList = new ArrayList<>(allThreadMap.size());
        // Threads come in the map's key-set order, so their order in the file is not sorted.
        for (Thread thread : allThreadMap.keySet()) {
            allThreadStackInfoList.add(new ThreadStackInfo(thread, toStackTraceStrings(allThreadMap.get(thread))));
        }
        return allThreadStackInfoList;
    }

    private static List toStackTraceStrings(StackTraceElement[] stack) {
        if (stack == null) {
            // A null stack array maps to the shared immutable empty list instead of throwing.
            return Collections.EMPTY_LIST;
        }
        List<String> list = new ArrayList<>(stack.length);
        for (StackTraceElement element : stack) {
            list.add(element.toString());
        }
        return list;
    }

    @Override
    protected FdLeakDumpResult dumpFile(String absolutePath) {
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;
        FdLeakDumpResult dumpResult = null;
        try {
            fileWriter = new FileWriter(absolutePath);
            bufferedWriter = new BufferedWriter(fileWriter);
            List<ThreadStackInfo> allThreadStackList = getAllThreadStacks();
            for (ThreadStackInfo threadStackInfo : allThreadStackList) {
                bufferedWriter.write(threadStackInfo.toString());
                bufferedWriter.newLine();
                bufferedWriter.newLine();
            }
            // Flushing before the result is built means the file is fully written when success is
            // reported. Only an IOException becomes error code 5 with its message, and other
            // exceptions propagate.
            bufferedWriter.flush();
            dumpResult = successResult(absolutePath, allThreadStackList);
        } catch (IOException e) {
            MonitorLogger.report("VelleVel_ObneNia_ThreadsDumper", "dump failed: " + e.getMessage());
            dumpResult = failureResultWithMessage(5, e.getMessage());
        } finally {
            // Closing in finally releases the file handle on the failure path as well.
            IoUtils.closeQuietly(fileWriter);
            IoUtils.closeQuietly(bufferedWriter);
        }
        return dumpResult;
    }
}
