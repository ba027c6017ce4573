// Stand-in for the privacy-compliance monitor SDK: init failure.
package com.tencent.qmethod.monitor.base.exception;

public class InitFailException extends Exception {
    private final String type;

    public InitFailException(String type) {
        super(type);
        this.type = type;
    }

    public String getType() { return type; }
}
