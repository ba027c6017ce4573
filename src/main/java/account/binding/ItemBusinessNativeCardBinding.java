/*
 * Holds typed references to the views of a business card list item whose root is a
 * ConstraintLayout, so callers reach each child without repeated lookups. The static bind method
 * finds every child by its resource id under the given root and passes them to the private
 * constructor, which only stores them in final fields. Lookups run in a fixed order and stop at
 * the first absent child, whose id becomes the resource name in the thrown exception. getRoot
 * returns the same view that bind received.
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
import com.tencent.wemeet.sdk.business_card.BusinessCardAvatarView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, and every field is set once and
 * never reassigned.
 */
public final class ItemBusinessNativeCardBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot hands back this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final ImageView defaultIcon;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final BusinessCardAvatarView avatarView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of a
   * looked-up child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView positionText;

  /**
   * Parameters are grouped by view type and arrive in a different order from the field
   * declarations, so each assignment below matches by name. Most neighbouring parameters share a
   * type, so a swapped argument in the single call from bind would still compile.
   */
  private ItemBusinessNativeCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView chatIcon_, @NonNull ImageView emailIcon_, @NonNull ImageView phoneIcon,
      @NonNull ImageView defaultIcon, @NonNull ImageView labelIcon,
      @NonNull BusinessCardAvatarView avatarView, @NonNull ConstraintLayout innerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView companyText,
      @NonNull TextView defaultText, @NonNull TextView deleteText, @NonNull TextView editText,
      @NonNull TextView nameText, @NonNull TextView positionText,
      @NonNull TextView chatText_, @NonNull TextView emailText_,
      @NonNull TextView phoneText_) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chatIcon = chatIcon_;
    this.chatText = chatText_;
    this.companyText = companyText;
    this.defaultIcon = defaultIcon;
    this.defaultText = defaultText;
    this.deleteText = deleteText;
    this.editText = editText;
    this.emailIcon = emailIcon_;
    this.labelIcon = labelIcon;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.emailText = emailText_;
    this.innerLayout = innerLayout;
    this.nameText = nameText;
    this.phoneIcon = phoneIcon;
    this.phoneText = phoneText_;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup stores its id in id before searching, so a null result breaks out of the labeled
   * block with id still naming the missing child. For example, if tvBusinessCardEdit were absent,
   * the eleven earlier lookups succeed, id holds R.id.tvBusinessCardEdit, and the exception
   * message ends with that id's resource name. Only when every lookup succeeds does the block
   * return.
   */
  @NonNull
  public static ItemBusinessNativeCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icChat;
      ImageView chatIcon_ = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatIcon_ == null) {
        break missingId;
      }

      id = R.id.icEmail;
      ImageView emailIcon_ = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emailIcon_ == null) {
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

      // There is no lookup here because the root itself serves as the content layout. The cast
      // throws ClassCastException if the root is not a ConstraintLayout, but only after the first
      // eight lookups pass, so a wrong root can surface as either exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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
      TextView chatText_ = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatText_ == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView emailText_ = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText_ == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phoneText_ = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText_ == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and contentLayout end up
      // holding one object.
      return new ItemBusinessNativeCardBinding((ConstraintLayout) rootView, cardView, chatIcon_,
          emailIcon_, phoneIcon, defaultIcon, labelIcon, avatarView, innerLayout, contentLayout,
          companyText, defaultText, deleteText, editText, nameText, positionText, chatText_,
          emailText_, phoneText_);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/name form, and it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
