/*
 * Wraps a layout whose root view is itself a SafetySettingAiSummaryView and has no child views to
 * look up. bind therefore only checks for null and casts the given view.
 */
package viewbinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SafetySettingAiSummaryBinding implements ViewBinding {
    @NonNull
    private final com.tencent.wemeet.module.member.view.SafetySettingAiSummaryView rootView;

    private SafetySettingAiSummaryBinding(
            @NonNull com.tencent.wemeet.module.member.view.SafetySettingAiSummaryView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public com.tencent.wemeet.module.member.view.SafetySettingAiSummaryView getRoot() {
        return rootView;
    }

    @NonNull
    public static SafetySettingAiSummaryBinding bind(@NonNull android.view.View rootView) {
        // An explicit null check. A view of another class passes it and then fails the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SafetySettingAiSummaryBinding(
                (com.tencent.wemeet.module.member.view.SafetySettingAiSummaryView) rootView);
    }
}
