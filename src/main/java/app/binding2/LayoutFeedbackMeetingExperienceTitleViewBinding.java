/*
 * Binds the feedback title bar, a LinearLayoutCompat holding a close icon, a title text and a
 * plain divider view, and FeedbackBinding.from calls from on its included view. from looks up
 * closeBtn, title and view in that order and throws a NullPointerException naming the first one
 * that is absent.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutFeedbackMeetingExperienceTitleViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Bound from R.id.view and typed as plain View, so any view class with that ID is accepted.
     */
    @NonNull
    public final View divider;

    private LayoutFeedbackMeetingExperienceTitleViewBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView title,
            @NonNull View divider) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.title = title;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFeedbackMeetingExperienceTitleViewBinding from(@NonNull View view) {
        // id is reassigned before each lookup, so falling out of the labeled block leaves the
        // failing ID in it.
        int id;
        missingId: {
            id = R.id.closeBtn;
            AppCompatImageView closeButton = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
            if (closeButton != null) {
                id = R.id.title;
                AppCompatTextView title = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    id = R.id.view;
                    View divider = ViewBindings.findChildViewById(view, id);
                    if (divider != null) {
                        // The root cast comes last, so a wrong root type shows up as a
                        // ClassCastException only after all three children are found.
                        return new LayoutFeedbackMeetingExperienceTitleViewBinding((LinearLayoutCompat) view, closeButton, title, divider);
                    }
                }
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
