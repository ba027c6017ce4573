// Stand-in for the document reader SDK. There is no reader engine here: it never loads: reader and engine callbacks.
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}
