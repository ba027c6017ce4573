/*
 * Binds a business-card edit row: an editable content field, an avatar view with a tips text,
 * header and content constraint layouts, and title and header-name texts. bind resolves each by id
 * in a fixed order and throws a NullPointerException naming the first missing id, so no binding is
 * built until every lookup has succeeded. Unlike the card bindings, contentLayout here is a child
 * found by id, not the root. The root is cast to ConstraintLayout only when the binding is
 * constructed.
 */
package account.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.business_card.BusinessCardAvatarView;

import androidx.viewbinding.ViewBindings;

public final class BusinessCardEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BusinessCardAvatarView avatarView;

  @NonNull
  public final TextView avatarTipsText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText contentText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerNameText;

  @NonNull
  public final TextView itemTitleText;

  /**
   * The constructor takes the EditText first and the three TextView parameters last, in the order
   * bind passes them; because those three share a type, swapping them would compile and silently
   * mismatch fields.
   */
  private BusinessCardEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText contentText, @NonNull BusinessCardAvatarView avatarView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView avatarTipsText, @NonNull TextView itemTitleText,
      @NonNull TextView headerNameText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.avatarTipsText = avatarTipsText;
    this.itemTitleText = itemTitleText;
    this.headerNameText = headerNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCardEditItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast expects an EditText; a plain TextView under this id fails with ClassCastException
      // rather than the missing-view error.
      id = R.id.editorBusinessCardEditItemContentText;
      EditText contentText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardEditAvatar;
      BusinessCardAvatarView avatarView =
          (BusinessCardAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // contentLayout and headerLayout are distinct children resolved by id, and both must be
      // ConstraintLayout.
      id = R.id.layoutTypeItemContent;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layoutTypeItemHeader;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardAvatarTips;
      TextView avatarTipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (avatarTipsText == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardEditItemTitle;
      TextView itemTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardHeaderName;
      TextView headerNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerNameText == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another type fails with
      // ClassCastException only once every child has been found.
      return new BusinessCardEditItemBinding((ConstraintLayout) rootView, contentText, avatarView,
          contentLayout, headerLayout, avatarTipsText, itemTitleText, headerNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
