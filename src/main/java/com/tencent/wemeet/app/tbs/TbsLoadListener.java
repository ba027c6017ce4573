/*
 * Callbacks for the prepare step, and for a failure that carries an integer error code.
 */
package com.tencent.wemeet.app.tbs;

public interface TbsLoadListener {
    void onPrepare();

    void onFailed(int errorCode);
}
