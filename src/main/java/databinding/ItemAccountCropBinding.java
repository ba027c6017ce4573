/*
 * Binds the account item layout to typed fields for its frame, two containers, logo, pay tag
 * image, red dot, status text and two-line title. The inflate overloads pass the inflated root to
 * bind. bind looks up the eight children in declaration order and stops at the first missing one,
 * naming it in a NullPointerException. The root stays a plain View, so no cast is needed and any
 * root type is accepted.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.sdk.account.view.TwoLineText;
import com.tencent.wemeet.sdk.account.view.WebImageView;
import androidx.viewbinding.ViewBindings;

public final class ItemAccountCropBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout frame;

  /**
   * frameContainer and itemAccountLayout are held as plain View, so a view of any type satisfies
   * them.
   */
  @NonNull
  public final View frameContainer;

  @NonNull
  public final View itemAccountLayout;

  @NonNull
  public final WebImageView ivLogo;

  @NonNull
  public final ImageView payTagImg;

  @NonNull
  public final CommonRedDotView redDot;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TwoLineText tvTitleAndInfo;

  private ItemAccountCropBinding(@NonNull View rootView, @NonNull FrameLayout frame, @NonNull View frameContainer, @NonNull View itemAccountLayout, @NonNull WebImageView ivLogo, @NonNull ImageView payTagImg, @NonNull CommonRedDotView redDot, @NonNull TextView tvAccountStatus, @NonNull TwoLineText tvTitleAndInfo) {
    this.rootView = rootView;
    this.frame = frame;
    this.frameContainer = frameContainer;
    this.itemAccountLayout = itemAccountLayout;
    this.ivLogo = ivLogo;
    this.payTagImg = payTagImg;
    this.redDot = redDot;
    this.tvAccountStatus = tvAccountStatus;
    this.tvTitleAndInfo = tvTitleAndInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view; attachToParent drives only the explicit addView, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_account_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountCropBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is frame, frameContainer, itemAccountLayout, ivLogo, payTagImg, redDot,
    // tvAccountStatus, tvTitleAndInfo. If ivLogo and redDot are both absent, id stops at ivLogo
    // and only that name appears in the message.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      View frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.itemAccountLayout;
      View itemAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountLayout == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      WebImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.payTagImg;
      ImageView payTagImg = ViewBindings.findChildViewById(rootView, id);
      if (payTagImg == null) {
        break missingId;
      }

      id = R.id.redDot;
      CommonRedDotView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tvAccountStatus;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleAndInfo;
      TwoLineText tvTitleAndInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAndInfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what backs the NonNull
      // annotations on every field.
      return new ItemAccountCropBinding(rootView, frame, frameContainer, itemAccountLayout, ivLogo, payTagImg, redDot, tvAccountStatus, tvTitleAndInfo);
    }
    // Resolves the failing id to its resource name. The exception is a NullPointerException even
    // though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
