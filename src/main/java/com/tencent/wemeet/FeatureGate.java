/*
 * Singleton gate with a private constructor, whose isEnabled returns true on every call.
 */
package com.tencent.wemeet;

public final class FeatureGate {

    public static final FeatureGate instance = new FeatureGate();

    private FeatureGate() {
        // prevent others from instantiation
    }

    public final boolean isEnabled() {
        return true;
    }
}
