/*
 * Binds a share-picture panel made of a title bar with a close button, a scrolling image area and
 * a share-target list. inflateInto inflates the layout directly into a caller-supplied parent and
 * binds that parent, so the binding's root is the caller's view group. bind resolves eight
 * children in a fixed order and stops at the first missing id; it does no cast on the root, so any
 * View type is accepted.
 */
package melvitro.ai.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;

import androidx.viewbinding.ViewBindings;

public final class SharePicViewBinding implements ViewBinding {
  /**
   * Typed as plain View because bind never casts it; with inflateInto it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final LinearLayout shareImageLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * The list only holds the RecyclerView; it has no adapter or items until the caller sets them.
   */
  @NonNull
  public final RecyclerView shareList;

  @NonNull
  public final ScrollView shareImageScroll;

  @NonNull
  public final TextView shareToText;

  private SharePicViewBinding(@NonNull View rootView, @NonNull ImageView closeButton,
      @NonNull ImageView shareImage, @NonNull ConstraintLayout shareLayout,
      @NonNull LinearLayout shareImageLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull RecyclerView shareList, @NonNull ScrollView shareImageScroll,
      @NonNull TextView shareToText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.shareImage = shareImage;
    this.shareLayout = shareLayout;
    this.shareImageLayout = shareImageLayout;
    this.titleLayout = titleLayout;
    this.shareList = shareList;
    this.shareImageScroll = shareImageScroll;
    this.shareToText = shareToText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binding the parent means the parent must not already contain views with the same ids, because
   * each lookup returns the first match among the parent's children.
   */
  @NonNull
  public static SharePicViewBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent and returns it, so the result is ignored and
    // the parent is bound.
    inflater.inflate(R.layout.wm_melvitro_ai_assistant_share_pic_view, parent);
    return bind(parent);
  }

  /**
   * Unlike the other bindings with a typed root, a wrongly typed root cannot fail here; only a
   * missing child or a child of the wrong class can.
   */
  @NonNull
  public static SharePicViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivShareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.layoutShareImage;
      LinearLayout shareImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareImageLayout == null) {
        break missingId;
      }

      // The title container's id is rlTitle but its type is ConstraintLayout, so the field is
      // taken as a ConstraintLayout whatever the id suggests.
      id = R.id.rlTitle;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rvShareList;
      RecyclerView shareList = ViewBindings.findChildViewById(rootView, id);
      if (shareList == null) {
        break missingId;
      }

      id = R.id.svShareImage;
      ScrollView shareImageScroll = ViewBindings.findChildViewById(rootView, id);
      if (shareImageScroll == null) {
        break missingId;
      }

      id = R.id.tvShareTo;
      TextView shareToText = ViewBindings.findChildViewById(rootView, id);
      if (shareToText == null) {
        break missingId;
      }

      return new SharePicViewBinding(rootView, closeButton, shareImage, shareLayout,
          shareImageLayout, titleLayout, shareList, shareImageScroll, shareToText);
    }
    // For example, if the first five ids are found and rvShareList is absent, id holds
    // R.id.rvShareList and the last two ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
