package app.ringing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.ring.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.view.RippleView;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for the ring_ringing_view.xml layout.
 */
@SuppressWarnings("all")
public final class RingingViewBinding implements ViewBinding {

    /**
     * bind casts the given view to ConstraintLayout, so binding a root of another type throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout root;

    public final AvatarView avatar;

    public final ImageView btnAccept;

    public final ImageView btnDecline;

    public final TextView eyebrowHeadline;

    public final TextView headline;

    public final TextView labelAccept;

    public final TextView labelDecline;

    public final TextView nickname;

    public final RippleView rippleView;

    private RingingViewBinding(@NonNull ConstraintLayout root,
                               @NonNull AvatarView avatar,
                               @NonNull ImageView btnAccept,
                               @NonNull ImageView btnDecline,
                               @NonNull TextView eyebrowHeadline,
                               @NonNull TextView headline,
                               @NonNull TextView labelAccept,
                               @NonNull TextView labelDecline,
                               @NonNull TextView nickname,
                               @NonNull RippleView rippleView) {
        this.root = root;
        this.avatar = avatar;
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.eyebrowHeadline = eyebrowHeadline;
        this.headline = headline;
        this.labelAccept = labelAccept;
        this.labelDecline = labelDecline;
        this.nickname = nickname;
        this.rippleView = rippleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false, because addView dereferences it. The
     * inflater never attaches by itself, so the inflated view, not the parent, is what gets bound.
     */
    @NonNull
    public static RingingViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.ring_ringing_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RingingViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the exception message names the view that was
        // missing. Lookups run in field order and the first missing one aborts binding; with both
        // avatar and nickname absent, only avatar is reported.
        int id;
        // Each cast assumes the ID maps to the declared type; a view of another type with this ID
        // throws ClassCastException rather than NullPointerException.
        AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id = R.id.avatar);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        ImageView btnAccept = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.btnAccept);
        if (btnAccept == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        ImageView btnDecline = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.btnDecline);
        if (btnDecline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView eyebrowHeadline = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.eyebrowHeadline);
        if (eyebrowHeadline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView headline = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.headline);
        if (headline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView labelAccept = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.labelAccept);
        if (labelAccept == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView labelDecline = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.labelDecline);
        if (labelDecline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.nickname);
        if (nickname == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        RippleView rippleView = (RippleView) ViewBindings.findChildViewById(rootView, id = R.id.rippleView);
        if (rippleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all nine child views were found, so every public field is non-null.
        return new RingingViewBinding((ConstraintLayout) rootView, avatar, btnAccept, btnDecline,
                eyebrowHeadline, headline, labelAccept, labelDecline, nickname, rippleView);
    }
}
