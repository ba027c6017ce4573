// Stand-in for the privacy-compliance monitor SDK: a rule that cannot be built.
package com.tencent.qmethod.monitor.base.exception;

/**
 * Its message is the type name, followed by ": info" when given.
 */
public class UpdateRuleException extends RuntimeException {
    public enum UpdateRuleFailType {
        EMPTY_INFO, EMPTY_API_RULE, CACHE_TIME_ONLY_USE_IN_CACHE_OR_STORAGE_RULE, EMPTY_PAGE, REPEAT_PAGE
    }

    private final UpdateRuleFailType type;

    public UpdateRuleException(UpdateRuleFailType type) { this(type, null); }

    public UpdateRuleException(UpdateRuleFailType type, String info) {
        super(info == null ? type.name() : type.name() + ": " + info);
        this.type = type;
    }

    public UpdateRuleFailType getType() { return type; }
}
