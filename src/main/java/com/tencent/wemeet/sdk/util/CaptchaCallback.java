package com.tencent.wemeet.sdk.util;

public interface CaptchaCallback {

    /** The result under each of its callers' names; an implementation overrides one of them. */
    default void onEvent(VerifyResult verifyResult) { onVerified(verifyResult); }

    default void onVerified(VerifyResult verifyResult) { onResult(verifyResult); }

    default void onResult(VerifyResult verifyResult) {}

    /** A close by the page's button, a cancel of the dialog and a close all end in onClose. */
    default void onClosed() { onCancelled(); }

    default void onCancelled() { onClose(); }

    default void onClose() {}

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
