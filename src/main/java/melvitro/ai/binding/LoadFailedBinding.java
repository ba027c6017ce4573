/*
 * Wraps the load-failure panel, with its two buttons, icon, two texts and tips container, in typed
 * fields. bind finds the six children beneath the given root, stopping at the first absent id, and
 * only then casts the root to ConstraintLayout. The class has no inflate method; it is bound from
 * a view already in a hierarchy, as InnerBrowserBinding does for its included failure view.
 */
package melvitro.ai.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are made only by bind, so every field is set to a view found beneath the same root.
 */
public final class LoadFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goBackButton;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final ImageView loadFailedIcon;

  @NonNull
  public final TextView loadFailedOpText;

  @NonNull
  public final TextView loadRetryText;

  @NonNull
  public final LinearLayout tipsLayout;

  private LoadFailedBinding(@NonNull ConstraintLayout rootView, @NonNull Button goBackButton,
      @NonNull Button reloadButton, @NonNull ImageView loadFailedIcon,
      @NonNull TextView loadFailedOpText, @NonNull TextView loadRetryText,
      @NonNull LinearLayout tipsLayout) {
    this.rootView = rootView;
    this.goBackButton = goBackButton;
    this.reloadButton = reloadButton;
    this.loadFailedIcon = loadFailedIcon;
    this.loadFailedOpText = loadFailedOpText;
    this.loadRetryText = loadRetryText;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Because the ConstraintLayout cast runs only after all six lookups succeed, a missing child is
   * reported by id before a wrong root type could raise a ClassCastException.
   */
  @NonNull
  public static LoadFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnGoBack;
      Button goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.btnReloading;
      Button reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.ivLoadFailed;
      ImageView loadFailedIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadFailedIcon == null) {
        break missingId;
      }

      id = R.id.tvLoadFailedOp;
      TextView loadFailedOpText = ViewBindings.findChildViewById(rootView, id);
      if (loadFailedOpText == null) {
        break missingId;
      }

      id = R.id.tvLoadRetry;
      TextView loadRetryText = ViewBindings.findChildViewById(rootView, id);
      if (loadRetryText == null) {
        break missingId;
      }

      id = R.id.viewTips;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      return new LoadFailedBinding((ConstraintLayout) rootView, goBackButton, reloadButton,
          loadFailedIcon, loadFailedOpText, loadRetryText, tipsLayout);
    }
    // For example, a root with btnGoBack and btnReloading but no ivLoadFailed stops at the third
    // lookup and names ivLoadFailed; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
