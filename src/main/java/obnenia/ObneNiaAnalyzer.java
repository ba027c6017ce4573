/*
 * Runs leak analysis on file descriptor dumps and hands one combined result to a listener. The
 * caller's dump is wrapped in an issue result, and the type-1 analyzers run on it if it succeeded.
 * A type-2 summary dump is then collected and analyzed the same way. Dumps of type 4 and 3 are
 * added when two static checks pass. The analyzers are static instances built once and looked up
 * by collector type.
 */
package obnenia;

import com.tencent.rmonitor.fd.analysis.data.FdLeakIssueResult;
import com.tencent.rmonitor.fd.dump.FdLeakDumpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fdanalyzer.FdCountAnalyzer;
import fdanalyzer.FdDumpAnalyzer;
import fdanalyzer.FdFileAnalyzer;
import fdanalyzer.FdGroupAnalyzer;
import fdanalyzer.FdHandleChecker;
import fdanalyzer.FdInodeAnalyzer;
import fdanalyzer.ObneNiaChecker;
import fdanalyzer.FdLimitChecker;
import fdanalyzer.FdMapsAnalyzer;
import fdanalyzer.FdOwnerAnalyzer;
import fdanalyzer.FdPathAnalyzer;
import fdanalyzer.FdSocketAnalyzer;
import fdanalyzer.FdSummaryAnalyzer;
import fdanalyzer.FdThreadAnalyzer;
import fdanalyzer.FdTypeAnalyzer;
import fddump.FdDumpCollector;

/**
 * 根据采集的 Fd 相关信息做进一步分析的封装类
 *
 * 这是一个 Facade，外部可以把整个分析请求交给它来处理。
 */
public class ObneNiaAnalyzer {
    /**
     * 按照采集的 FdDump 类型绑定的一批分析器
     */
    private static final Map analyzersByType = new HashMap<>();
    private static final ObneNiaChecker[] checkers;

    static {
        // Key 1 holds the base-info analyzers, which run in this order on the caller's dump.
        analyzersByType.put(1, new FdDumpAnalyzer[]{
                // Fd 基础信息分析
                new FdFileAnalyzer(),
                new FdInodeAnalyzer(),
                new FdGroupAnalyzer(),
                new FdPathAnalyzer(),
                new FdThreadAnalyzer(),
                new FdMapsAnalyzer(),
                new FdTypeAnalyzer(),
                new FdCountAnalyzer(),
                new FdOwnerAnalyzer()
        });
        analyzersByType.put(2, new FdDumpAnalyzer[]{
                // 泄漏 Fd 特征分析
                new FdSummaryAnalyzer()
        });

        checkers = new ObneNiaChecker[]{
                new FdSocketAnalyzer(),
                new FdHandleChecker(),
                new FdLimitChecker()
        };
    }

    /**
     * Results are added in call order, so the analyzer array order sets the result order.
     */
    private void runAnalyzer(FdDumpAnalyzer analyzer, FdLeakIssueResult result, FdLeakDumpResult dump) {
        result.addAnalyzeData(analyzer.analyze(dump));
    }

    /**
     * Only types 1 and 2 are registered, so any other type returns null.
     */
    public static FdDumpAnalyzer[] getAnalyzers(int collectorType) {
        return (FdDumpAnalyzer[]) analyzersByType.get(collectorType);
    }

    /**
     * A null listener is allowed: the dumps and the analysis still run, and no result is reported.
     */
    public void analyze(int reason, int count, FdLeakDumpResult dumpResult, ObneNiaResultListener listener) {
        // The list holds the caller's dump, then the summary, then the optional type 4 and type 3
        // dumps.
        List<FdLeakDumpResult> dumpResults = new ArrayList<>();
        dumpResults.add(dumpResult);
        // 1. 导入 Dump
        FdLeakIssueResult result = new FdLeakIssueResult(reason, count);
        // The list goes to the result before the later dumps are appended to it.
        result.setFdDumpList(dumpResults);

        // 2. 执行分析
        if (dumpResult.isSuccess()) {
            // 2.1 Fd Dump 基础分析
            for (FdDumpAnalyzer analyzer : getAnalyzers(1)) {
                // A failed dump stays in the list but gets no analysis.
                runAnalyzer(analyzer, result, dumpResult);
            }
        }

        // 2.2 Fd Summary
        FdLeakDumpResult summary = FdDumpCollector.dump(2, listener);
        // The summary is kept even if it failed, and only a successful one is analyzed.
        dumpResults.add(summary);
        if (summary.isSuccess()) {
            for (FdDumpAnalyzer analyzer : getAnalyzers(2)) {
                runAnalyzer(analyzer, result, summary);
            }
        }

        // 2.3 按配置追加其他 Dump
        if (com.tencent.rmonitor.fd.a_2.f()) {
            // The extra dumps are only collected and stored, never analyzed.
            dumpResults.add(FdDumpCollector.dump(4, listener));
        }

        if (com.tencent.rmonitor.fd.a_2.g()) {
            dumpResults.add(FdDumpCollector.dump(3, listener));
        }

        // 3. 返回结果
        if (listener != null) {
            // With a null listener the built result is dropped.
            listener.onIssueResult(result);
            // onFinished fires once the analysis, the dumps and the result are done.
            listener.onFinished();
        }
    }
}
