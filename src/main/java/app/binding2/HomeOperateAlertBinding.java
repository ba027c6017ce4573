/*
 * Binds an alert overlay made of an animation player, a wrapper frame, an image, a close button
 * and a pair of progress buttons in a bottom row. inflate adds the layout straight into a parent
 * and binds that parent, so getRoot returns the caller's group. bind can also be used on any root
 * that already holds these views. Seven ids are looked up in a fixed order, and the first absent
 * one stops binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeOperateAnimPlayer;
import com.tencent.wemeet.sdk.operating_activities.MaskedImageView;

/** Binding class for view home_operate_alert_view. */
public final class HomeOperateAlertBinding implements ViewBinding {
  /**
   * Plain View because the root may be the caller's parent group rather than a view from this
   * layout.
   */
  @NonNull private final View rootView;

  @NonNull public final HomeOperateAnimPlayer adAnimPlayer;

  @NonNull public final FrameLayout adWrapView;

  @NonNull public final LinearLayoutCompat bottomButtonsLayout;

  @NonNull public final ImageView closeButton;

  @NonNull public final MaskedImageView adImage;

  @NonNull public final CommonProgressButton leftBottomButton;

  @NonNull public final CommonProgressButton rightBottomButton;

  private HomeOperateAlertBinding(@NonNull View rootView,
      @NonNull HomeOperateAnimPlayer adAnimPlayer, @NonNull FrameLayout adWrapView,
      @NonNull LinearLayoutCompat bottomButtonsLayout, @NonNull ImageView closeButton,
      @NonNull MaskedImageView adImage, @NonNull CommonProgressButton leftBottomButton,
      @NonNull CommonProgressButton rightBottomButton) {
    this.rootView = rootView;
    this.adAnimPlayer = adAnimPlayer;
    this.adWrapView = adWrapView;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.closeButton = closeButton;
    this.adImage = adImage;
    this.leftBottomButton = leftBottomButton;
    this.rightBottomButton = rightBottomButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOperateAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a search returns null and breaks out, id
    // identifies that view. With adWrapView present but bottomBtnsStyleLayout absent, the
    // exception names the latter and the four later lookups never run.
    missingId: {
      id = R.id.adAnimPlayer;
      HomeOperateAnimPlayer adAnimPlayer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adAnimPlayer == null) {
        break missingId;
      }

      id = R.id.adWrapView;
      FrameLayout adWrapView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adWrapView == null) {
        break missingId;
      }

      id = R.id.bottomBtnsStyleLayout;
      LinearLayoutCompat bottomButtonsLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView closeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivAd;
      MaskedImageView adImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.leftBottomBtn;
      CommonProgressButton leftBottomButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftBottomButton == null) {
        break missingId;
      }

      id = R.id.rightBottomBtn;
      CommonProgressButton rightBottomButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightBottomButton == null) {
        break missingId;
      }

      // No cast is applied to the root here, so any View subclass works as the root.
      return new HomeOperateAlertBinding(rootView, adAnimPlayer, adWrapView, bottomButtonsLayout,
          closeButton, adImage, leftBottomButton, rightBottomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeOperateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent makes the inflated views its children, which is why bind is given parent
    // next instead of a returned view.
    inflater.inflate(R.layout.home_operate_alert_view, parent);
    return bind(parent);
  }
}
