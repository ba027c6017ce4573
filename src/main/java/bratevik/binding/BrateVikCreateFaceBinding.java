/*
 * Binds seventeen child views of a layout whose root is a BrateVikCreateFaceView and exposes that
 * root with its own type. The inflate forms create the root, optionally attach it to a parent and
 * hand it to bind. bind checks each id in field order under the root, stops at the first one
 * missing and throws with its resource name. Only after all seventeen are found does it cast the
 * root, so a layout whose root has another class fails with a ClassCastException rather than a
 * missing-view error.
 */
package bratevik.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.aravatar.R;
import com.tencent.wemeet.module.aravatar.view.BrateVikCreateFaceView;
import com.tencent.wemeet.module.video.view.GLWaterMarkVideoView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class BrateVikCreateFaceBinding implements ViewBinding {
  /**
   * Typed as BrateVikCreateFaceView rather than View, so getRoot returns the root without callers
   * casting; the single cast happens in bind.
   */
  @NonNull
  private final BrateVikCreateFaceView rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View btnBack;

  @NonNull
  public final View btnForward;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final View btnPrevious;

  @NonNull
  public final View btnReset;

  @NonNull
  public final View btnSave;

  @NonNull
  public final GLWaterMarkVideoView glUserBeautyVideoView;

  /**
   * This is a ConstraintLayout Group, so changing its visibility changes the visibility of the
   * views it references. rvLoading below is also a Group, not a RecyclerView.
   */
  @NonNull
  public final Group groupTips;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final ImageView ivTipsBg;

  @NonNull
  public final View pendantBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group rvLoading;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private BrateVikCreateFaceBinding(@NonNull BrateVikCreateFaceView rootView, @NonNull View bgView, @NonNull View btnBack, @NonNull View btnForward, @NonNull TextView btnPay, @NonNull View btnPrevious, @NonNull View btnReset, @NonNull View btnSave, @NonNull GLWaterMarkVideoView glUserBeautyVideoView, @NonNull Group groupTips, @NonNull HeaderView header, @NonNull ImageView ivTipsBg, @NonNull View pendantBg, @NonNull ProgressBar progressBar, @NonNull Group rvLoading, @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnPay = btnPay;
    this.btnPrevious = btnPrevious;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.glUserBeautyVideoView = glUserBeautyVideoView;
    this.groupTips = groupTips;
    this.header = header;
    this.ivTipsBg = ivTipsBg;
    this.pendantBg = pendantBg;
    this.progressBar = progressBar;
    this.rvLoading = rvLoading;
    this.rvMenu = rvMenu;
    this.rvOptions = rvOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BrateVikCreateFaceView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrateVikCreateFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attributes on the root such as its width and height are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrateVikCreateFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so it can build layout params; attaching happens below. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.brate_vik_create_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrateVikCreateFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgView;
      // Lookups search beneath the root in the same order as the fields, and the first null
      // decides the error. With both btnPay and tvTitle absent, the message names btnPay.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnForward;
      View btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      View btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnReset;
      View btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSave;
      View btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivTipsBg;
      ImageView ivTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsBg == null) {
        break missingId;
      }

      id = R.id.pendantBg;
      View pendantBg = ViewBindings.findChildViewById(rootView, id);
      if (pendantBg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvLoading;
      Group rvLoading = ViewBindings.findChildViewById(rootView, id);
      if (rvLoading == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after all seventeen lookups succeed. If rootView is some other class, this
      // throws a ClassCastException, not the missing-view NullPointerException.
      return new BrateVikCreateFaceBinding((BrateVikCreateFaceView) rootView, bgView, btnBack, btnForward, btnPay, btnPrevious, btnReset, btnSave, glUserBeautyVideoView, groupTips, header, ivTipsBg, pendantBg, progressBar, rvLoading, rvMenu, rvOptions, tvTitle);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName maps that
    // id to a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
