/*
 * Binds a pay-guide layout whose root is a ConstraintLayout holding a button-like text and a
 * message text. inflate creates it detached, attaches it only on request, and binds the result.
 * from checks both children and stores the root as both rootView and container.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class PayGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView payGuideButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView payGuideText;

    private PayGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView payGuideButton,
            @NonNull ConstraintLayout container, @NonNull TextView payGuideText) {
        this.rootView = rootView;
        this.payGuideButton = payGuideButton;
        this.container = container;
        this.payGuideText = payGuideText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayGuideBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.together_mode_pay_guide_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return from(root);
    }

    @NonNull
    public static PayGuideBinding from(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnPayGuide;
            // The view under btnPayGuide must be a TextView or one of its subclasses, or this cast
            // fails.
            TextView payGuideButton = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (payGuideButton != null) {
                // The root is cast once btnPayGuide is found but before tvPayGuideText is checked,
                // so a wrong root type surfaces as a ClassCastException ahead of a missing text
                // view.
                ConstraintLayout container = (ConstraintLayout)rootView;
                id = R.id.tvPayGuideText;
                TextView payGuideText = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (payGuideText != null) {
                    // container is passed for both the root and container parameters, so the two
                    // fields name the same view.
                    return new PayGuideBinding(container, payGuideButton, container, payGuideText);
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
