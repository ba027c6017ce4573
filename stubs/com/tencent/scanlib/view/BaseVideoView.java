// Stand-in for the QR scan library: the scan view base. There is no camera or decoder here: the view keeps its host,
// torch and visibility state; a scan result handed in is kept as the last result.
package com.tencent.scanlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.scanlib.RemoteVideoHelper;

public class BaseVideoView extends FrameLayout {
    public RemoteVideoHelper mViewHost;
    private boolean torchEnabled;
    private boolean shown = true;
    private String lastResult;
    private int lastResultType;

    public BaseVideoView(Context context) { this(context, null, 0); }
    public BaseVideoView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void onActivityCreate() {}
    public void onActivityResume() {}
    public void onActivityPause() {}
    public void onActivityStop() {}
    public void onDestroyView() { mViewHost = null; }
    public void setTorchEnabled(boolean isTorchOn) { torchEnabled = isTorchOn; }
    public boolean isTorchEnabled() { return torchEnabled; }
    public void onHide() { shown = false; }
    public void onShow() { shown = true; }
    public void requestStoragePermission() {}

    public void sendScanResult(String result, int type) {
        lastResult = result;
        lastResultType = type;
    }

    public String getLastResult() { return lastResult; }
}
