/*
 * Binds the handup tips layout, whose root is a ConstraintLayout, to three required child views
 * and exposes the root a second time as rootCard. bind searches the children in order and reports
 * the first absent one by resource name. inflate creates a standalone root, optionally adds it to
 * parent, and then binds it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class HandupTipsViewBinding implements ViewBinding {
    /**
     * Holds the same object as rootCard.
     */
    private final ConstraintLayout rootLayout;

    public final TextView handupTipsCount;

    public final AppCompatImageView handupTipsPic;

    public final TextView handupTipsUserName;

    public final ConstraintLayout rootCard;

    private HandupTipsViewBinding(ConstraintLayout rootLayout,
            TextView handupTipsCount, AppCompatImageView handupTipsPic,
            TextView handupTipsUserName, ConstraintLayout rootCard) {
        this.rootLayout = rootLayout;
        this.handupTipsCount = handupTipsCount;
        this.handupTipsPic = handupTipsPic;
        this.handupTipsUserName = handupTipsUserName;
        this.rootCard = rootCard;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static HandupTipsViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.handupTipsCount;
            TextView handupTipsCount = ViewBindings.findChildViewById( rootView, id);
            if (handupTipsCount != null) {
                id = R.id.handupTipsPic;
                AppCompatImageView handupTipsPic = ViewBindings.findChildViewById( rootView, id);
                if (handupTipsPic != null) {
                    id = R.id.handupTipsUserName;
                    TextView handupTipsUserName = ViewBindings.findChildViewById( rootView, id);
                    if (handupTipsUserName != null) {
                        // The root view is also exposed as a named view.
                        ConstraintLayout rootCard = (ConstraintLayout) rootView;

                        // Both the root argument and rootCard come from casting the same rootView,
                        // so a root that is not a ConstraintLayout throws ClassCastException here,
                        // after all three lookups have succeeded.
                        return new HandupTipsViewBinding((ConstraintLayout) rootView, handupTipsCount,
                                handupTipsPic, handupTipsUserName, rootCard);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HandupTipsViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater from attaching the view while parent still
        // provides layout parameters; a true attachToParent adds it afterwards and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_handup_tips_view, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }
}
