/*
 * Binds a raise-hand layout holding one DrawableHorizontalCenterTextView. inflate adds the
 * layout's views into the given parent and binds that parent. The parent thus becomes the root,
 * and the text view is looked up beneath it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.DrawableHorizontalCenterTextView;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for layout/layout_interactive_raise_hand layout file. */
public final class InteractiveRaiseHandBinding implements ViewBinding {
    /**
     * After inflate this is the caller's parent, so getRoot does not return a view built from this
     * layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final DrawableHorizontalCenterTextView raiseHand;

    private InteractiveRaiseHandBinding(@NonNull View rootView, @NonNull DrawableHorizontalCenterTextView raiseHand) {
        this.rootView = rootView;
        this.raiseHand = raiseHand;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InteractiveRaiseHandBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If raiseHand is absent below the root, the result is an NPE whose message ends in
            // ":id/raiseHand". A view of another type under that ID throws ClassCastException
            // instead.
            id = R.id.raiseHand;
            DrawableHorizontalCenterTextView raiseHand = (DrawableHorizontalCenterTextView) ViewBindings.findChildViewById(rootView, id);
            if (raiseHand == null) {
                break missingId;
            }

            return new InteractiveRaiseHandBinding(rootView, raiseHand);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InteractiveRaiseHandBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches the views to parent and returns parent, hence
        // bind(parent).
        inflater.inflate(R.layout.layout_interactive_raise_hand, parent);
        return bind(parent);
    }

}
