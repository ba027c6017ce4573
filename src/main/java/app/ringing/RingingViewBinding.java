/*
 * Binds the ringing view layout, whose root is a ConstraintLayout, to nine required children: an
 * avatar, accept and decline buttons with their labels, two headlines, a nickname and a ripple.
 * inflate creates the layout, optionally adds it to a parent, and hands it to bind, which finds
 * each child by id and throws on the first absent one. Field names differ from layout ids, for
 * example acceptButton comes from btnAccept, so match by id when editing the layout.
 */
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
     * Typed as ConstraintLayout, so getRoot hands callers that type with no cast.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Found under id avatar.
     */
    public final AvatarView avatarView;

    public final ImageView acceptButton;

    public final ImageView declineButton;

    /**
     * From id eyebrowHeadline; headlineText comes from id headline.
     */
    public final TextView eyebrowHeadlineText;

    public final TextView headlineText;

    /**
     * From id labelAccept; declineText comes from id labelDecline.
     */
    public final TextView acceptText;

    public final TextView declineText;

    /**
     * From id nickname; rippleView uses its own name as its id.
     */
    public final TextView nicknameText;

    public final RippleView rippleView;

    private RingingViewBinding(@NonNull ConstraintLayout root,
                               @NonNull AvatarView avatarView,
                               @NonNull ImageView acceptButton,
                               @NonNull ImageView declineButton,
                               @NonNull TextView eyebrowHeadlineText,
                               @NonNull TextView headlineText,
                               @NonNull TextView acceptText,
                               @NonNull TextView declineText,
                               @NonNull TextView nicknameText,
                               @NonNull RippleView rippleView) {
        this.root = root;
        this.avatarView = avatarView;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.eyebrowHeadlineText = eyebrowHeadlineText;
        this.headlineText = headlineText;
        this.acceptText = acceptText;
        this.declineText = declineText;
        this.nicknameText = nicknameText;
        this.rippleView = rippleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RingingViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated detached even when attaching, then added by hand; a given parent still supplies
        // layout params. attachToParent true with a null parent throws a NullPointerException at
        // addView.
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
        // avatarView and nicknameText absent, only avatarView is reported.
        int id;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id = R.id.avatar);
        if (avatarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        ImageView acceptButton = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.btnAccept);
        if (acceptButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // Each lookup must succeed before the next runs, so later views are never searched once
        // one is missing.
        ImageView declineButton = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.btnDecline);
        if (declineButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView eyebrowHeadlineText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.eyebrowHeadline);
        if (eyebrowHeadlineText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView headlineText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.headline);
        if (headlineText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView acceptText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.labelAccept);
        if (acceptText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView declineText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.labelDecline);
        if (declineText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView nicknameText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.nickname);
        if (nicknameText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // Last lookup; the root cast runs only after it passes.
        RippleView rippleView = (RippleView) ViewBindings.findChildViewById(rootView, id = R.id.rippleView);
        if (rippleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // rootView must be a ConstraintLayout; a root of another type that has all nine children
        // still fails here with ClassCastException.
        return new RingingViewBinding((ConstraintLayout) rootView, avatarView, acceptButton, declineButton,
                eyebrowHeadlineText, headlineText, acceptText, declineText, nicknameText, rippleView);
    }
}
