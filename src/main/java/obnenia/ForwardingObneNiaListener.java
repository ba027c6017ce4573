/*
 * Lets a subclass wrap another ObneNiaResultListener and pass each of its callbacks on unchanged,
 * so the subclass overrides only the callbacks it wants to intercept and calls super to keep
 * forwarding.
 */
package obnenia;

import com.tencent.rmonitor.fd.analysis.data.FdLeakIssueResult;
import com.tencent.rmonitor.fd.dump.FdLeakDumpResult;

/**
 * 转发监听器基类，所有事件都会转交给 delegate（delegate 为空时忽略）
 */
public abstract class ForwardingObneNiaListener implements ObneNiaResultListener {

    /**
     * Fixed at construction and never reassigned; every callback reads it again at call time.
     */
    private final ObneNiaResultListener delegate;

    public ForwardingObneNiaListener(ObneNiaResultListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFdCount(int count) {
        if (delegate != null) {
            delegate.onFdCount(count);
        }
    }

    @Override
    public void onIssueResult(FdLeakIssueResult result) {
        if (delegate != null) {
            delegate.onIssueResult(result);
        }
    }

    @Override
    public void onDumpResult(int javaId, FdLeakDumpResult result) {
        // javaId and result are passed through exactly as received, with no check on either.
        if (delegate != null) {
            delegate.onDumpResult(javaId, result);
        }
    }

    @Override
    public void onFinished() {
        if (delegate != null) {
            delegate.onFinished();
        }
    }
}
