// Stand-in for another app's share SDK (Xiaohongshu). The app is not installed here.
package com.xingin.xhssharesdk;

import android.content.Context;

public class XhsShareSdkTools {
    public static class CheckResult {
        private final int checkResultCode;
        private final String errorMessage;

        CheckResult(int checkResultCode, String errorMessage) {
            this.checkResultCode = checkResultCode;
            this.errorMessage = errorMessage;
        }

        public int getCheckResultCode() { return checkResultCode; }
        public String getErrorMessage() { return errorMessage; }
    }

    public static boolean isXhsInstalled(Context context) { return false; }

    public static CheckResult isSupportShareNote(Context context) { return new CheckResult(-2, "app not installed"); }
}
