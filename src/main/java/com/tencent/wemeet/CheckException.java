/*
 * Checked exception whose only state is the message passed to its constructor.
 */
package com.tencent.wemeet;

public class CheckException extends Exception {
    public CheckException(String message) {
        super(message);
    }
}
