/*
 * Immutable holder that passes the send-result callback, possibly null, to the launcher.
 */
package app.melvitro;

public final class SendMsgParams {

    /**
     * 元宝发送结果回调
     */
    public final SendMsgCallback callback;

    public SendMsgParams(SendMsgCallback callback) {
        this.callback = callback;
    }

}
