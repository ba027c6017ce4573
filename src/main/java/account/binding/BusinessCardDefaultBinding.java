/*
 * Binds the default business-card layout: a card view, an icon, a circular avatar image, an inner
 * constraint layout and three text views, plus the root itself exposed as contentLayout. bind
 * resolves the children by id in a fixed order, casting each to its declared type. It breaks out
 * at the first missing one, so the thrown NullPointerException names that id. The root must be a
 * ConstraintLayout, and the same object is passed both as the binding root and as contentLayout.
 */
package account.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.CircularImageView;

import androidx.viewbinding.ViewBindings;

public final class BusinessCardDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView avatarImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView defaultIcon;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView hideNameText;

  @NonNull
  public final TextView tipsText;

  /**
   * Arguments come in the order bind passes them, not the field order; defaultText, hideNameText
   * and tipsText are all TextView, so a reordering would compile without error.
   */
  private BusinessCardDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView defaultIcon,
      @NonNull CircularImageView avatarImage, @NonNull ConstraintLayout innerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView defaultText,
      @NonNull TextView hideNameText, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.cardView = cardView;
    this.defaultIcon = defaultIcon;
    this.innerLayout = innerLayout;
    this.defaultText = defaultText;
    this.contentLayout = contentLayout;
    this.hideNameText = hideNameText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCardDefaultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBusinessCardDefault;
      ImageView defaultIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardAvatar;
      // The view under layoutBusinessCardAvatar must be a CircularImageView; a different view type
      // there fails the cast with ClassCastException rather than producing the missing-view error.
      CircularImageView avatarImage = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.layoutItemInner;
      ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a non-ConstraintLayout root fails only after the
      // first four children have been found; if any of those is missing, the NullPointerException
      // comes first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tvBusinessCardDefault;
      TextView defaultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardHideName;
      TextView hideNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hideNameText == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardTips;
      TextView tipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // contentLayout fills both the rootView and contentLayout parameters, so getRoot() and the
      // contentLayout field return the same view.
      return new BusinessCardDefaultBinding(contentLayout, cardView, defaultIcon, avatarImage,
          innerLayout, contentLayout, defaultText, hideNameText, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
