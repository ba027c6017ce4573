/*
 * Binds an upgrade-tips dialog view to its title and subtitle texts, a GIF image, a button row and
 * the negative and positive button texts. bind resolves the six children in order, throws naming
 * the first one missing, and otherwise casts the root and returns the binding. getRoot returns
 * that same dialog view.
 */
package app.video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.VideoHdUpgradeTipsDialogView;

import androidx.viewbinding.ViewBindings;

public final class VideoHdUpgradeTipsDialogBinding implements ViewBinding {
  private final VideoHdUpgradeTipsDialogView rootView;

  /**
   * The buttons are TextViews found under R.id.btnNegative and R.id.btnPositive; bind requires
   * that type for both.
   */
  public final TextView negativeButton;

  public final TextView positiveButton;

  public final ImageView ivHdVideoGif;

  /**
   * Comes from R.id.layoutButtons. It is found from the root, so the two buttons are reached
   * independently of it.
   */
  public final LinearLayout buttonsLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  private VideoHdUpgradeTipsDialogBinding(VideoHdUpgradeTipsDialogView rootView,
      TextView negativeButton, TextView positiveButton,
      ImageView ivHdVideoGif, LinearLayout buttonsLayout,
      TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.ivHdVideoGif = ivHdVideoGif;
    this.buttonsLayout = buttonsLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public VideoHdUpgradeTipsDialogView getRoot() {
    return rootView;
  }

  public static VideoHdUpgradeTipsDialogBinding bind(View rootView) {
    int id;
    // The negative button is looked up first, so a layout with no buttons at all is reported as
    // missing btnNegative.
    missingId: {
      id = R.id.btnNegative;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.ivHdVideoGif;
      ImageView ivHdVideoGif = ViewBindings.findChildViewById(rootView, id);
      if (ivHdVideoGif == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The title is looked up last, so its absence is reported only after the other five children
      // have been found.
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to VideoHdUpgradeTipsDialogView runs after all six lookups; a root of another
      // type throws ClassCastException here.
      return new VideoHdUpgradeTipsDialogBinding((VideoHdUpgradeTipsDialogView) rootView,
          negativeButton, positiveButton, ivHdVideoGif, buttonsLayout, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
