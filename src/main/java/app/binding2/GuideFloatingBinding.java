/*
 * Binds the floating guide layout: a RelativeLayout root with a help icon and a description text.
 * inflate creates the views without attaching them, optionally adds them to parent, then from
 * looks up both children and casts the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class GuideFloatingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView helpIcon;

    private GuideFloatingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView helpIcon,
            @NonNull TextView description) {
        this.rootView = rootView;
        this.helpIcon = helpIcon;
        this.description = description;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideFloatingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the returned view is the inflated layout's own root, not
        // parent, so from works on the layout's root.
        View root = inflater.inflate(R.layout.layout_guide_floating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return from(root);
    }

    @NonNull
    public static GuideFloatingBinding from(@NonNull View rootView) {
        int id;
        // The help icon is checked before the description; whichever null comes first sets the id
        // named in the thrown message.
        missingId: {
            id = R.id.ivHelp;
            ImageView helpIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (helpIcon != null) {
                id = R.id.tvDescription;
                TextView description = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (description != null) {
                    // The cast runs only after both children are found, so a root that is not a
                    // RelativeLayout throws a ClassCastException at this point.
                    return new GuideFloatingBinding((RelativeLayout) rootView, helpIcon, description);
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
