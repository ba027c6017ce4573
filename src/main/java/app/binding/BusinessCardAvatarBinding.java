/*
 * Holds the two child views of an avatar layout whose root is a ConstraintLayout: a
 * CircularImageView and a TextView. inflate builds the view tree and passes it to bind. bind looks
 * up both children by id and either builds the binding or throws with the name of the first id it
 * could not find. Callers that already have the inflated view call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.CircularImageView;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds a reference to the views for this layout.
 */
public final class BusinessCardAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircularImageView avatarImage;

  @NonNull
  public final TextView avatarText;

  private BusinessCardAvatarBinding(@NonNull ConstraintLayout root,
      @NonNull CircularImageView avatarImage, @NonNull TextView avatarText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.avatarText = avatarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BusinessCardAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit parent
    // without adding the view yet. If attachToParent is true while parent is null, the next line
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_business_card_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCardAvatarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatarImage;
      CircularImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tvAvatarText;
      TextView avatarText = ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new BusinessCardAvatarBinding((ConstraintLayout) rootView, avatarImage, avatarText);
    }
    // getResourceName returns the package-qualified name, so a missing tvAvatarText shows up in
    // the message as "…:id/tvAvatarText" rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
