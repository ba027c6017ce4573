/*
 * Binds fourteen children of one layout as typed fields, including two CaptionLanguageView
 * instances, four AvatarView instances, a CaptionTipView and a ProFeatureTrialView. inflate adds
 * the layout into the caller's parent and binds against that parent, so the parent is the root.
 * bind demands every child; the first absent one in lookup order aborts the whole binding with a
 * NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.caption.R;
import com.tencent.wemeet.components.professional.view.ProFeatureTrialView;
import com.tencent.wemeet.module.caption.view.CaptionLanguageView;
import com.tencent.wemeet.module.caption.view.CaptionTipView;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import androidx.viewbinding.ViewBindings;

public final class CaptionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View bgViewNx;

  @NonNull
  public final View bgViewNxClickView;

  @NonNull
  public final CaptionTipView captionTipView;

  @NonNull
  public final AvatarView originalFirstAvatar;

  @NonNull
  public final View originalLayout;

  @NonNull
  public final AvatarView originalSecondAvatar;

  @NonNull
  public final CaptionLanguageView originalView;

  @NonNull
  public final AvatarView targetFirstAvatar;

  @NonNull
  public final View targetLayout;

  @NonNull
  public final AvatarView targetSecondAvatar;

  @NonNull
  public final CaptionLanguageView targetView;

  @NonNull
  public final ProFeatureTrialView trialView;

  @NonNull
  public final TextView tvTips;

  private CaptionViewBinding(@NonNull View rootView, @NonNull View bgView, @NonNull View bgViewNx, @NonNull View bgViewNxClickView, @NonNull CaptionTipView captionTipView, @NonNull AvatarView originalFirstAvatar, @NonNull View originalLayout, @NonNull AvatarView originalSecondAvatar, @NonNull CaptionLanguageView originalView, @NonNull AvatarView targetFirstAvatar, @NonNull View targetLayout, @NonNull AvatarView targetSecondAvatar, @NonNull CaptionLanguageView targetView, @NonNull ProFeatureTrialView trialView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bgViewNx = bgViewNx;
    this.bgViewNxClickView = bgViewNxClickView;
    this.captionTipView = captionTipView;
    this.originalFirstAvatar = originalFirstAvatar;
    this.originalLayout = originalLayout;
    this.originalSecondAvatar = originalSecondAvatar;
    this.originalView = originalView;
    this.targetFirstAvatar = targetFirstAvatar;
    this.targetLayout = targetLayout;
    this.targetSecondAvatar = targetSecondAvatar;
    this.targetView = targetView;
    this.trialView = trialView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is both the inflation target and the binding root, so it must exist before either
    // step.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content under parent; the returned view is
    // ignored because bind works on parent.
    inflater.inflate(R.layout.wm_caption_layout_caption_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CaptionViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every failed lookup: each break skips the
    // constructor and jumps to the message building after the block.
    missingId: {
      // Lookups follow field order, so if bgView and tvTips are both absent the message names
      // bgView and the other thirteen lookups never run.
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bgViewNx;
      View bgViewNx = ViewBindings.findChildViewById(rootView, id);
      if (bgViewNx == null) {
        break missingId;
      }

      id = R.id.bgViewNxClickView;
      View bgViewNxClickView = ViewBindings.findChildViewById(rootView, id);
      if (bgViewNxClickView == null) {
        break missingId;
      }

      id = R.id.captionTipView;
      // findChildViewById is generic, so a view with this ID but of another class fails the cast
      // with ClassCastException here rather than taking the missing-ID path.
      CaptionTipView captionTipView = ViewBindings.findChildViewById(rootView, id);
      if (captionTipView == null) {
        break missingId;
      }

      // Four separate AvatarView IDs are checked, so the layout must contain four distinct avatar
      // views for binding to succeed.
      id = R.id.originalFirstAvatar;
      AvatarView originalFirstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (originalFirstAvatar == null) {
        break missingId;
      }

      id = R.id.originalLayout;
      View originalLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalLayout == null) {
        break missingId;
      }

      id = R.id.originalSecondAvatar;
      AvatarView originalSecondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (originalSecondAvatar == null) {
        break missingId;
      }

      id = R.id.originalView;
      CaptionLanguageView originalView = ViewBindings.findChildViewById(rootView, id);
      if (originalView == null) {
        break missingId;
      }

      id = R.id.targetFirstAvatar;
      AvatarView targetFirstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (targetFirstAvatar == null) {
        break missingId;
      }

      id = R.id.targetLayout;
      View targetLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetLayout == null) {
        break missingId;
      }

      id = R.id.targetSecondAvatar;
      AvatarView targetSecondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (targetSecondAvatar == null) {
        break missingId;
      }

      id = R.id.targetView;
      CaptionLanguageView targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      id = R.id.trialView;
      ProFeatureTrialView trialView = ViewBindings.findChildViewById(rootView, id);
      if (trialView == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All fourteen references are passed in the order of the field declarations; swapping two
      // same-typed arguments, such as the plain View ones, would still compile but bind the wrong
      // views.
      return new CaptionViewBinding(rootView, bgView, bgViewNx, bgViewNxClickView, captionTipView, originalFirstAvatar, originalLayout, originalSecondAvatar, originalView, targetFirstAvatar, targetLayout, targetSecondAvatar, targetView, trialView, tvTips);
    }
    // id still holds the failed lookup's ID; for example a missing targetView yields "Missing
    // required view with ID: <package>:id/targetView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
