/*
 * Holds the seventeen ID'd child views of the wm_ar_avatar_activity_ar_avatar layout together with
 * its root, which bind casts to BrateVikView. The layout is inflated without attaching, optionally
 * added to parent, then passed to bind. bind searches beneath the root for each ID in declaration
 * order. It either returns a fully populated binding or throws, naming the first ID it could not
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.aravatar.R;
import com.tencent.wemeet.module.aravatar.view.BrateVikView;
import com.tencent.wemeet.module.video.view.GLWaterMarkVideoView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class ArAvatarBinding implements ViewBinding {
  @NonNull
  private final BrateVikView rootView;

  /**
   * A ConstraintLayout Group, which refers to other views by ID rather than containing them; it is
   * still a View, so the same lookup finds it.
   */
  @NonNull
  public final Group createTips;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final GLWaterMarkVideoView glUserBeautyVideoView;

  /**
   * Also a Group, so a visibility change on it applies to the views it references.
   */
  @NonNull
  public final Group groupTips;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView ivCreateFace;

  @NonNull
  public final ImageView ivLimitedFree;

  @NonNull
  public final ImageView ivPendantTipsBg;

  @NonNull
  public final View leftPlaceholder;

  @NonNull
  public final View llCreateFace;

  @NonNull
  public final View llDelete;

  @NonNull
  public final View llEdit;

  @NonNull
  public final View rightPlaceholder;

  @NonNull
  public final RecyclerView rvAvatarList;

  @NonNull
  public final TextView tvCreateFace;

  @NonNull
  public final TextView tvPendantTips;

  @NonNull
  public final TextView tvPendantTipsTitle;

  /**
   * Only bind calls this, and only with non-null arguments in the fields' order.
   */
  private ArAvatarBinding(@NonNull BrateVikView rootView, @NonNull Group createTips, @NonNull View fakeStatusBar, @NonNull GLWaterMarkVideoView glUserBeautyVideoView, @NonNull Group groupTips, @NonNull HeaderView headerView, @NonNull ImageView ivCreateFace, @NonNull ImageView ivLimitedFree, @NonNull ImageView ivPendantTipsBg, @NonNull View leftPlaceholder, @NonNull View llCreateFace, @NonNull View llDelete, @NonNull View llEdit, @NonNull View rightPlaceholder, @NonNull RecyclerView rvAvatarList, @NonNull TextView tvCreateFace, @NonNull TextView tvPendantTips, @NonNull TextView tvPendantTipsTitle) {
    this.rootView = rootView;
    this.createTips = createTips;
    this.fakeStatusBar = fakeStatusBar;
    this.glUserBeautyVideoView = glUserBeautyVideoView;
    this.groupTips = groupTips;
    this.headerView = headerView;
    this.ivCreateFace = ivCreateFace;
    this.ivLimitedFree = ivLimitedFree;
    this.ivPendantTipsBg = ivPendantTipsBg;
    this.leftPlaceholder = leftPlaceholder;
    this.llCreateFace = llCreateFace;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.rightPlaceholder = rightPlaceholder;
    this.rvAvatarList = rvAvatarList;
    this.tvCreateFace = tvCreateFace;
    this.tvPendantTips = tvPendantTips;
    this.tvPendantTipsTitle = tvPendantTipsTitle;
  }

  /**
   * Returns the root typed as BrateVikView, matching the cast that bind performs.
   */
  @Override
  @NonNull
  public BrateVikView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.wm_ar_avatar_activity_ar_avatar, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the missing view. For example,
    // if createTips and fakeStatusBar exist but glUserBeautyVideoView does not, the message names
    // glUserBeautyVideoView and no later ID is searched.
    missingId: {
      id = R.id.createTips;
      // The generic return is cast to Group on assignment; a view of another type under this ID
      // throws ClassCastException rather than breaking out.
      Group createTips = ViewBindings.findChildViewById(rootView, id);
      if (createTips == null) {
        break missingId;
      }

      id = R.id.fakeStatusBar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.glUserBeautyVideoView;
      GLWaterMarkVideoView glUserBeautyVideoView = ViewBindings.findChildViewById(rootView, id);
      if (glUserBeautyVideoView == null) {
        break missingId;
      }

      id = R.id.groupTips;
      Group groupTips = ViewBindings.findChildViewById(rootView, id);
      if (groupTips == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivCreateFace;
      ImageView ivCreateFace = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateFace == null) {
        break missingId;
      }

      id = R.id.ivLimitedFree;
      ImageView ivLimitedFree = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitedFree == null) {
        break missingId;
      }

      id = R.id.ivPendantTipsBg;
      ImageView ivPendantTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPendantTipsBg == null) {
        break missingId;
      }

      id = R.id.leftPlaceholder;
      View leftPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (leftPlaceholder == null) {
        break missingId;
      }

      id = R.id.llCreateFace;
      View llCreateFace = ViewBindings.findChildViewById(rootView, id);
      if (llCreateFace == null) {
        break missingId;
      }

      id = R.id.llDelete;
      View llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llEdit;
      View llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rightPlaceholder;
      View rightPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rightPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvAvatarList;
      RecyclerView rvAvatarList = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatarList == null) {
        break missingId;
      }

      id = R.id.tvCreateFace;
      TextView tvCreateFace = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFace == null) {
        break missingId;
      }

      id = R.id.tvPendantTips;
      TextView tvPendantTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPendantTips == null) {
        break missingId;
      }

      id = R.id.tvPendantTipsTitle;
      TextView tvPendantTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPendantTipsTitle == null) {
        break missingId;
      }

      // The root is cast last; this throws ClassCastException if bind was handed a view that is
      // not a BrateVikView.
      return new ArAvatarBinding((BrateVikView) rootView, createTips, fakeStatusBar, glUserBeautyVideoView, groupTips, headerView, ivCreateFace, ivLimitedFree, ivPendantTipsBg, leftPlaceholder, llCreateFace, llDelete, llEdit, rightPlaceholder, rvAvatarList, tvCreateFace, tvPendantTips, tvPendantTipsTitle);
    }
    // Turns the missing numeric ID into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
