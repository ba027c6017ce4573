/*
 * Binds the upgrade layout, whose root must itself be a ConstraintLayout that serves both as the
 * binding's root and as its container field. Only bind is offered: the caller supplies an already
 * inflated view. bind finds the action, arrow, icon and title under it and throws on the first one
 * missing.
 */
package app.valvaza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.meetingdashboard.R;

import androidx.viewbinding.ViewBindings;

public final class UpgradeViewBinding implements ViewBinding {
  /**
   * Narrowed to ConstraintLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView upgradeAction;

  @NonNull
  public final ImageView upgradeArrow;

  @NonNull
  public final ConstraintLayout upgradeContainer;

  @NonNull
  public final ImageView upgradeIcon;

  @NonNull
  public final TextView upgradeTitle;

  private UpgradeViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView upgradeAction,
      @NonNull ImageView upgradeArrow, @NonNull ConstraintLayout upgradeContainer,
      @NonNull ImageView upgradeIcon, @NonNull TextView upgradeTitle) {
    this.rootView = rootView;
    this.upgradeAction = upgradeAction;
    this.upgradeArrow = upgradeArrow;
    this.upgradeContainer = upgradeContainer;
    this.upgradeIcon = upgradeIcon;
    this.upgradeTitle = upgradeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.valvaZaUpgradeAction;
      TextView upgradeAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (upgradeAction == null) {
        break missingId;
      }

      id = R.id.valvaZaUpgradeArrow;
      ImageView upgradeArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (upgradeArrow == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup or null check is made. A root of another
      // type throws ClassCastException here, after the action and arrow lookups have already
      // passed.
      ConstraintLayout upgradeContainer = (ConstraintLayout) rootView;

      id = R.id.valvaZaUpgradeIcon;
      ImageView upgradeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (upgradeIcon == null) {
        break missingId;
      }

      id = R.id.valvaZaUpgradeTitle;
      TextView upgradeTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (upgradeTitle == null) {
        break missingId;
      }

      // rootView and upgradeContainer are the same object, so both fields refer to the root.
      return new UpgradeViewBinding((ConstraintLayout) rootView, upgradeAction, upgradeArrow,
          upgradeContainer, upgradeIcon, upgradeTitle);
    }
    // Only the four looked-up ids can appear in this message; id is never set for the container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
