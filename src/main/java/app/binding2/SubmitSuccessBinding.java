/*
 * Binds a submission-complete panel with a LinearLayoutCompat root: a next button, a success icon,
 * a close button, and title and content texts. Callers hand an already inflated view to from,
 * which checks each child in turn, casts the root, and stores it as both rootView and container;
 * there is no inflate here.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class SubmitSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final AppCompatTextView submitContent;

    @NonNull
    public final AppCompatTextView submitTitle;

    @NonNull
    public final AppCompatImageView submitSuccessIcon;

    private SubmitSuccessBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull Button nextButton, @NonNull AppCompatImageView submitSuccessIcon,
            @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView closeButton,
            @NonNull AppCompatTextView submitContent, @NonNull AppCompatTextView submitTitle) {
        this.rootView = rootView;
        this.container = container;
        this.nextButton = nextButton;
        this.submitSuccessIcon = submitSuccessIcon;
        this.closeButton = closeButton;
        this.submitContent = submitContent;
        this.submitTitle = submitTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SubmitSuccessBinding from(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.buttonNext;
            Button nextButton = (Button)ViewBindings.findChildViewById(view, id);
            if (nextButton != null) {
                id = R.id.ivSubmitSuccess;
                AppCompatImageView submitSuccessIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                if (submitSuccessIcon != null) {
                    // The cast happens once buttonNext and ivSubmitSuccess are found but before
                    // the close button is checked, so a wrong root type shows up as a
                    // ClassCastException only at this point.
                    LinearLayoutCompat rootView1 = (LinearLayoutCompat)view;
                    id = R.id.submitCompleteCloseBtn;
                    // The close button must be an AppCompatImageView, so a plain ImageView under
                    // this id fails the cast even though it is found.
                    AppCompatImageView closeButton = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                    if (closeButton != null) {
                        id = R.id.tvSubmitContent;
                        AppCompatTextView submitContent = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                        if (submitContent != null) {
                            id = R.id.tvSubmitTitle;
                            AppCompatTextView submitTitle = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                            if (submitTitle != null) {
                                // Arguments follow the constructor's order, with nextButton and
                                // submitSuccessIcon before container, and rootView1 is given
                                // twice.
                                return new SubmitSuccessBinding(rootView1, nextButton, submitSuccessIcon, rootView1, closeButton, submitContent, submitTitle);
                            }
                        }
                    }
                }
            }
        }
        // If, say, only tvSubmitTitle is absent, id was last set to R.id.tvSubmitTitle and the
        // message names it.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
