/*
 * Binds the send-invitation screen: a ConstraintLayout root with a cancel button, status text, a
 * failure icon, a receiver group with avatar and name, a ripple view, and a toast group with its
 * text. inflate builds it detached, attaches it only if asked, and binds the result. from finds
 * nine required children in a fixed order, casts the root, and stores it as both rootView and
 * container.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.view.RippleView;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is assigned once through the private constructor, and from reaches that
 * constructor only after all nine lookups returned non-null views.
 */
public final class SendInvitationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView failIcon;

    @NonNull
    public final TextView invitationStatus;

    @NonNull
    public final ConstraintLayout receiver;

    @NonNull
    public final AvatarView receiverAvatar;

    @NonNull
    public final TextView receiverName;

    @NonNull
    public final RippleView rippleView;

    @NonNull
    public final ConstraintLayout toast;

    @NonNull
    public final TextView toastText;

    private SendInvitationBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
            @NonNull ConstraintLayout container, @NonNull TextView invitationStatus,
            @NonNull ImageView failIcon, @NonNull ConstraintLayout receiver,
            @NonNull AvatarView receiverAvatar, @NonNull TextView receiverName,
            @NonNull RippleView rippleView, @NonNull ConstraintLayout toast,
            @NonNull TextView toastText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.container = container;
        this.invitationStatus = invitationStatus;
        this.failIcon = failIcon;
        this.receiver = receiver;
        this.receiverAvatar = receiverAvatar;
        this.receiverName = receiverName;
        this.rippleView = rippleView;
        this.toast = toast;
        this.toastText = toastText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout's own root,
        // which from must receive in order to cast it to ConstraintLayout.
        View root = inflater.inflate(R.layout.send_invitation, parent, false);
        // When attachToParent is true, the view is added with the layout params the inflater
        // derived from parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return from(root);
    }

    @NonNull
    public static SendInvitationBinding from(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnCancel;
            Button cancelButton = (Button)ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                // The root cast sits after the btnCancel check, so a root of the wrong type is
                // reported as a ClassCastException only when btnCancel exists.
                ConstraintLayout container = (ConstraintLayout)rootView;
                id = R.id.invitationStatus;
                TextView invitationStatus = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (invitationStatus != null) {
                    id = R.id.ivFail;
                    ImageView failIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                    if (failIcon != null) {
                        id = R.id.receiver;
                        // Grouping views such as receiver and toast are required just as much as
                        // the leaf views, and each must be a ConstraintLayout or the cast fails.
                        ConstraintLayout receiver = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                        if (receiver != null) {
                            id = R.id.receiverAvatar;
                            AvatarView receiverAvatar = (AvatarView)ViewBindings.findChildViewById(rootView, id);
                            if (receiverAvatar != null) {
                                id = R.id.receiverName;
                                TextView receiverName = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (receiverName != null) {
                                    id = R.id.rippleView;
                                    RippleView rippleView = (RippleView)ViewBindings.findChildViewById(rootView, id);
                                    if (rippleView != null) {
                                        id = R.id.toast;
                                        ConstraintLayout toast = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                        if (toast != null) {
                                            id = R.id.tvToast;
                                            TextView toastText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                            if (toastText != null) {
                                                // container fills both the root and container slots;
                                                // the rest follow the constructor's order, where
                                                // invitationStatus comes before failIcon.
                                                return new SendInvitationBinding(container, cancelButton, container, invitationStatus, failIcon, receiver, receiverAvatar, receiverName, rippleView, toast, toastText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with every view present except tvToast, the chain passes eight checks and
        // stops at the last one, so the message names tvToast.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
