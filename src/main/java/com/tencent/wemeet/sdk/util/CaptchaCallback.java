package com.tencent.wemeet.sdk.util;

public interface CaptchaCallback {

    void onEvent(VerifyResult verifyResult);

    abstract class CaptchaCallbackHelper {

        /**
         * The default onStart and onStop bodies do nothing, so only onEvent needs real handling.
         */
        public static void onStart(CaptchaCallback captchaCallback) {
            return;
        }

        public static void onStop(CaptchaCallback captchaCallback) {
            return;
        }
    }

    void onStart();

    void onStop();
}
