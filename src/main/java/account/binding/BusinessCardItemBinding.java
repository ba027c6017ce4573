/*
 * Wraps an already inflated business card item view and exposes its children as fields. The static
 * bind looks up each required child by id, in a fixed order, inside a labeled block. If all are
 * found, it passes them to the private constructor. At the first one that is missing, it leaves
 * the block and throws a NullPointerException naming that id. The constructor also looks up four
 * landscape views that may be absent. The root view is cast to ConstraintLayout once and stored
 * twice: as rootView, which getRoot returns, and as the public rootLayout.
 */
package account.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.business_card.BusinessCardAvatarView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one business card item, looked up once in bind so callers read fields instead
 * of searching by id each time. Every field except the landscape-only views is non-null once built,
 * because bind throws before construction if any required child is missing.
 */
public final class BusinessCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ImageView defaultIcon;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final BusinessCardAvatarView avatarView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  /**
   * The card's landscape-only views (avatar, certification icon, name, position); found by id, and
   * null when the inflated layout does not contain them.
   */
  @Nullable
  public final ImageView ivBusinessCardDetailListAvatarLand;

  @Nullable
  public final ImageView ivBcdListCertificationIconLand;

  @Nullable
  public final TextView tvBcdListNameLand;

  @Nullable
  public final TextView tvBcdListPositionLand;

  /**
   * Stores the required views exactly as bind found them. Only the four landscape fields are
   * looked up here, which is why they are the only fields that can be null.
   */
  private BusinessCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView chatIcon, @NonNull ImageView emailIcon, @NonNull ImageView phoneIcon,
      @NonNull ImageView defaultIcon, @NonNull ImageView labelIcon,
      @NonNull BusinessCardAvatarView avatarView, @NonNull ConstraintLayout innerLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView companyText,
      @NonNull TextView defaultText, @NonNull TextView deleteText, @NonNull TextView editText,
      @NonNull TextView nameText, @NonNull TextView positionText, @NonNull TextView chatText,
      @NonNull TextView emailText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chatIcon = chatIcon;
    this.emailIcon = emailIcon;
    this.phoneIcon = phoneIcon;
    this.defaultIcon = defaultIcon;
    this.labelIcon = labelIcon;
    this.avatarView = avatarView;
    this.innerLayout = innerLayout;
    this.rootLayout = rootLayout;
    this.companyText = companyText;
    this.defaultText = defaultText;
    this.deleteText = deleteText;
    this.editText = editText;
    this.nameText = nameText;
    this.positionText = positionText;
    this.chatText = chatText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    // findViewById returns null rather than throwing when the id is not in the tree, so a layout
    // variant without these views still binds.
    this.ivBusinessCardDetailListAvatarLand = rootView.findViewById(R.id.ivBusinessCardDetailListAvatarLand);
    this.ivBcdListCertificationIconLand = rootView.findViewById(R.id.ivBcdListCertificationIconLand);
    this.tvBcdListNameLand = rootView.findViewById(R.id.tvBcdListNameLand);
    this.tvBcdListPositionLand = rootView.findViewById(R.id.tvBcdListPositionLand);
  }

  /**
   * Returns the same object as rootLayout, because bind casts the single root view for both
   * fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order. For example, if cardView is present but icChat is absent, id
   * holds R.id.icChat when the break happens, and the message names that resource. Each cast
   * trusts the layout: a view of another type under a matching id raises ClassCastException, not
   * the missing-view error.
   */
  @NonNull
  public static BusinessCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icChat;
      ImageView chatIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.icEmail;
      ImageView emailIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.icPhone;
      ImageView phoneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.ivBusinessCardDefault;
      ImageView defaultIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.ivBusinessCardLabel;
      ImageView labelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardAvatar;
      BusinessCardAvatarView avatarView =
          (BusinessCardAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.layoutItemInner;
      ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up by id, so id is left unchanged. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any later child is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvBusinessCardCompany;
      TextView companyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDefault;
      TextView defaultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDelete;
      TextView deleteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardEdit;
      TextView editText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardName;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardPosition;
      TextView positionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView chatText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded. The root is cast again for the private
      // rootView field, giving the same object as rootLayout.
      return new BusinessCardItemBinding((ConstraintLayout) rootView, cardView, chatIcon, emailIcon,
          phoneIcon, defaultIcon, labelIcon, avatarView, innerLayout, rootLayout, companyText,
          defaultText, deleteText, editText, nameText, positionText, chatText, emailText,
          phoneText);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns that
    // number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
