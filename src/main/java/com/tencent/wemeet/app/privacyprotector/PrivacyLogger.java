package com.tencent.wemeet.app.privacyprotector;

import com.tencent.qmethod.pandoraex.api.k_2;

/**
 * Logger handed to the privacy monitoring library; every method is a no-op, so nothing the library
 * reports is written anywhere.
 */
public final class PrivacyLogger implements k_2 {

    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final PrivacyLogger INSTANCE = new PrivacyLogger();

    private PrivacyLogger() {
    }

    /**
     * debug log
     *
     * @param tag tag
     * @param msg message
     */
    @Override
    public void d(String tag, String msg) {
    }

    /**
     * error log
     *
     * @param tag tag
     * @param msg message
     */
    @Override
    public void e(String tag, String msg) {
    }

    /**
     * info log
     *
     * @param tag tag
     * @param msg message
     */
    @Override
    public void i(String tag, String msg) {

    }

    /**
     * debug log
     *
     * @param tag       tag
     * @param msg       message
     * @param throwable 异常
     */
    @Override
    public void d(String tag, String msg, Throwable throwable) {

    }

    /**
     * error log
     *
     * @param tag       tag
     * @param msg       message
     * @param throwable throwable throwable
     */
    @Override
    public void e(String tag, String msg, Throwable throwable) {

    }

    /**
     * info log
     *
     * @param tag       tag
     * @param msg       message
     * @param throwable throwable throwable
     */
    @Override
    public void i(String tag, String msg, Throwable throwable) {

    }
}
