package obnenia;

import com.tencent.rmonitor.fd.analysis.data.FdLeakIssueResult;

import fddump.ObneNiaEventListener;

/**
 * Fd 采集和分析的回调接口
 *
 */
public interface ObneNiaResultListener extends ObneNiaEventListener {

    /**
     * Gets the issue with all dumps and analysis data attached.
     */
    void onIssueResult(FdLeakIssueResult result);

    /**
     * Called from ObneNiaAnalyzer.analyze after onIssueResult, once the analysis is done.
     */
    void onFinished();

}
