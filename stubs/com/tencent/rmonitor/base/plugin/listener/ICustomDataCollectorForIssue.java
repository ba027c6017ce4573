// Stand-in for the performance-monitor SDK: adds app data to an issue report.
package com.tencent.rmonitor.base.plugin.listener;

import com.tencent.rmonitor.custom.ICustomDataEditorForIssue;

public interface ICustomDataCollectorForIssue {
    void collectCustomData(String tag, String fileHexString, ICustomDataEditorForIssue editor);
}
