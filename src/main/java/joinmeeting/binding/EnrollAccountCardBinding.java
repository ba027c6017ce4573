/*
 * Collects typed references to the twelve required views of the enroll-account card layout.
 * inflate adds that layout to a parent and passes the parent to bind, while bind may also be
 * called directly on any view that already contains these ids. bind checks the ids one by one in a
 * fixed order and constructs the binding only if every one resolves, so callers can use each
 * public field without null checks. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id.
 */
package joinmeeting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

import androidx.viewbinding.ViewBindings;

public final class EnrollAccountCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ConstraintLayout llEnrollAccount;

  @NonNull
  public final Guideline titleTopAnchor;

  @NonNull
  public final AppCompatTextView tvAccountChannel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvProduct;

  @NonNull
  public final AppCompatButton tvSwitchOrLogin;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUseCurrentAccount;

  @NonNull
  public final View verticalDivider;

  private EnrollAccountCardBinding(@NonNull View rootView, @NonNull AvatarView ivAvatar,
      @NonNull AppCompatImageView ivClose, @NonNull ConstraintLayout llEnrollAccount,
      @NonNull Guideline titleTopAnchor, @NonNull AppCompatTextView tvAccountChannel,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvProduct, @NonNull AppCompatButton tvSwitchOrLogin,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUseCurrentAccount,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.llEnrollAccount = llEnrollAccount;
    this.titleTopAnchor = titleTopAnchor;
    this.tvAccountChannel = tvAccountChannel;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
    this.tvProduct = tvProduct;
    this.tvSwitchOrLogin = tvSwitchOrLogin;
    this.tvTitle = tvTitle;
    this.tvUseCurrentAccount = tvUseCurrentAccount;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent"; the NonNull annotation alone does
    // not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the card's views to parent, which is why bind is
    // given parent rather than a separate new view.
    inflater.inflate(R.layout.view_meeting_enroll_account_card, parent);
    return EnrollAccountCardBinding.bind(parent);
  }

  @NonNull
  public static EnrollAccountCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress. A null result jumps straight to the error
    // path below and skips the remaining lookups, so a layout missing both ivClose and tvTitle
    // reports only ivClose.
    missingId: {
      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llEnrollAccount;
      ConstraintLayout llEnrollAccount = ViewBindings.findChildViewById(rootView, id);
      if (llEnrollAccount == null) {
        break missingId;
      }

      id = R.id.titleTopAnchor;
      Guideline titleTopAnchor = ViewBindings.findChildViewById(rootView, id);
      if (titleTopAnchor == null) {
        break missingId;
      }

      id = R.id.tvAccountChannel;
      AppCompatTextView tvAccountChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountChannel == null) {
        break missingId;
      }

      // This id comes from the professional components module's R class rather than this module's,
      // so the layout must use the id defined there; the lookup itself is the same integer search.
      id = com.tencent.wemeet.components.professional.R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      AppCompatTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvSwitchOrLogin;
      AppCompatButton tvSwitchOrLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOrLogin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUseCurrentAccount;
      AppCompatTextView tvUseCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCurrentAccount == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Only reached once all twelve lookups have returned non-null views.
      return new EnrollAccountCardBinding(rootView, ivAvatar, ivClose, llEnrollAccount,
          titleTopAnchor, tvAccountChannel, tvContent, tvNickName, tvProduct, tvSwitchOrLogin,
          tvTitle, tvUseCurrentAccount, verticalDivider);
    }
    // Builds the error text from the resource name of the failing id, in package:type/entry form,
    // so the missing view can be traced to its layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
