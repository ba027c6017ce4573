/*
 * Policy deciding whether audio focus handling is enabled and whether it is transient.
 * FocusPolicyDefault is a singleton that is always enabled, and it takes its transient answer from
 * the shared FocusPolicyDefaults helper.
 */
package com.tencent.wemeet.sdk.media;

public interface FocusPolicy {

    boolean isEnabled();

    boolean isTransient();

    /**
     * 默认实现
     */
    final class FocusPolicyDefault implements FocusPolicy {
        public static final FocusPolicyDefault INSTANCE = new FocusPolicyDefault();

        private FocusPolicyDefault() {
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean isTransient() {
            // Delegates to FocusPolicyDefaults, which returns false, so the default policy is
            // never transient.
            return FocusPolicyDefaults.isTransient(this);
        }
    }

    /**
     * 默认实现
     */
    abstract class FocusPolicyDefaults {
        /**
         * Ignores the policy it is given and always returns false.
         */
        public static boolean isTransient(FocusPolicy policy) {
            return false;
        }
    }
}
