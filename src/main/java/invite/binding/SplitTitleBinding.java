/*
 * Binds a title bar whose root is a RelativeLayout. The bar has a left area (a layout, a frame
 * container, and a text) and a middle container with a subtitle text. The caller inflates the
 * layout and passes the root to bind. bind looks up five ids in order and casts the root. Both a
 * missing id and a root of the wrong type end binding with an exception instead of a partial
 * object.
 */
package invite.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.invite.R;

/**
 * titlebar布局
 * */
public final class SplitTitleBinding implements ViewBinding {
    /**
     * Private root; getRoot returns it typed as RelativeLayout, so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final RelativeLayout middleContainer;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView middleSubText;

    /**
     * Private constructor; the only path in is bind, after every lookup succeeded.
     */
    private SplitTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout leftLayout, @NonNull FrameLayout leftContainer,
            @NonNull RelativeLayout middleContainer, @NonNull TextView leftText,
            @NonNull TextView middleSubText) {
        this.rootView = rootView;
        this.leftLayout = leftLayout;
        this.leftContainer = leftContainer;
        this.middleContainer = middleContainer;
        this.leftText = leftText;
        this.middleSubText = middleSubText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is a RelativeLayout containing layoutLeft, leftContainer,
     * middleContainer, tvLeft and tvMiddleSub among its descendants.
     */
    @NonNull
    public static SplitTitleBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and falls through to the error, with id left
        // at the lookup that failed.
        missingId: {
            id = R.id.layoutLeft;
            RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.leftContainer;
            FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.middleContainer;
            RelativeLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
            if (middleContainer == null) {
                break missingId;
            }

            id = R.id.tvLeft;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.tvMiddleSub;
            TextView middleSubText = ViewBindings.findChildViewById(rootView, id);
            if (middleSubText == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed, so a wrong root type surfaces as
            // ClassCastException rather than a missing-id message.
            return new SplitTitleBinding((RelativeLayout) rootView, leftLayout, leftContainer, middleContainer, leftText, middleSubText);
        }
        // Converts the failing numeric id into its resource name, so the exception reads as a view
        // name, not a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
