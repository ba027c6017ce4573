/*
 * Declares a single-method contract whose implementers must provide a dismiss() operation.
 */
package com.tencent.wemeet.module.redpacket.activity;

public interface CommunicateCtrl {

    void dismiss();
}
