// Stand-in for the QR scan library: the scan view base. There is no camera or decoder here: the view keeps its host,
// torch, visibility, scanning, loading and error-tip state; an image file handed in to scan is kept as the last one.
package com.tencent.scanlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.scanlib.RemoteVideoHelper;

public class BaseVideoView extends FrameLayout {
    public RemoteVideoHelper mViewHost;
    private boolean torchEnabled;
    private boolean shown = true;
    private boolean scanning = true;
    private String errorTip;
    private String loadingTitle;
    private String loadingTip;
    private String lastImageFile;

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

    public void resumeScan() { scanning = true; errorTip = null; }
    public void showErrorTip(String tip) { scanning = false; errorTip = tip; }
    public void showLoading(String title, String tip) { loadingTitle = title; loadingTip = tip; }
    public void hideLoading() { loadingTitle = null; loadingTip = null; }
    public void scanImageFile(String path) { lastImageFile = path; }
}
