/*
 * Binds the hands-up alert layout to five typed references, two plain views and three text views,
 * by looking each one up under the given root in a fixed order. A missing view ends bind with a
 * NullPointerException that names it. inflate attaches the layout to a required parent and binds
 * that parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class HandsUpAlertBinding implements ViewBinding {
    private final View rootView;

    public final View handsSpace;

    public final View titleSpace;

    public final TextView tvAlertTitle;

    public final TextView tvCancel;

    public final TextView tvHandsDown;

    private HandsUpAlertBinding(View rootView, View handsSpace,
            View titleSpace, TextView tvAlertTitle, TextView tvCancel,
            TextView tvHandsDown) {
        this.rootView = rootView;
        this.handsSpace = handsSpace;
        this.titleSpace = titleSpace;
        this.tvAlertTitle = tvAlertTitle;
        this.tvCancel = tvCancel;
        this.tvHandsDown = tvHandsDown;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HandsUpAlertBinding bind(View rootView) {
        int id;
        // The lookups pass the R.id constants directly, but id is still assigned the same constant
        // just before each one. That assignment is what lets the message after this block name the
        // view that was missing.
        missingId: {
            id = R.id.handsSpace;
            View handsSpace = ViewBindings.findChildViewById( rootView, R.id.handsSpace);
            if (handsSpace != null) {
                id = R.id.titleSpace;
                View titleSpace = ViewBindings.findChildViewById( rootView, R.id.titleSpace);
                if (titleSpace != null) {
                    id = R.id.tvAlertTitle;
                    TextView tvAlertTitle = ViewBindings.findChildViewById( rootView, R.id.tvAlertTitle);
                    if (tvAlertTitle != null) {
                        id = R.id.tvCancel;
                        TextView tvCancel = ViewBindings.findChildViewById( rootView, R.id.tvCancel);
                        if (tvCancel != null) {
                            id = R.id.tvHandsDown;
                            TextView tvHandsDown = ViewBindings.findChildViewById( rootView, R.id.tvHandsDown);
                            if (tvHandsDown != null) {
                                // If only tvHandsDown is missing, id is R.id.tvHandsDown when the
                                // block ends, and that name appears in the exception.
                                return new HandsUpAlertBinding(rootView, handsSpace, titleSpace, tvAlertTitle,
                                        tvCancel, tvHandsDown);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HandsUpAlertBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        // The layout content is attached to parent, and parent, not a new view, becomes the root
        // returned by getRoot.
        inflater.inflate(R.layout.layout_hands_up_alert, parent);
        return bind(parent);
    }
}
