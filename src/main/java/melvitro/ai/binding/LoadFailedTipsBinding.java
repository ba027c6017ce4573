/*
 * Binds a layout of go-back and reload buttons, an error icon, two texts and a tips container
 * under a ConstraintLayout root. bind checks six children in field order and builds the holder
 * only when all of them are present. CommonBrowserViewBinding calls it for its wvLoadFailed child,
 * so an error thrown here also surfaces through that binding's bind.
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
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;

public final class LoadFailedTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goBackButton;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorOpText;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final LinearLayout tipsLayout;

  private LoadFailedTipsBinding(@NonNull ConstraintLayout rootView, @NonNull Button goBackButton,
      @NonNull Button reloadButton, @NonNull ImageView errorIcon, @NonNull TextView errorOpText,
      @NonNull TextView retryText, @NonNull LinearLayout tipsLayout) {
    this.rootView = rootView;
    this.goBackButton = goBackButton;
    this.reloadButton = reloadButton;
    this.errorIcon = errorIcon;
    this.errorOpText = errorOpText;
    this.retryText = retryText;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadFailedTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing the result. If btnGoBack and btnReloading are found
    // but ivLoadFailed is not, the break leaves id as R.id.ivLoadFailed and the message names it.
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
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.tvLoadFailedOp;
      TextView errorOpText = ViewBindings.findChildViewById(rootView, id);
      if (errorOpText == null) {
        break missingId;
      }

      id = R.id.tvLoadRetry;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.viewTips;
      // This is the last lookup; the holder is created only after this child is found too.
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      // The root cast runs last, so the root must be a ConstraintLayout, or a ClassCastException
      // follows even with all six children present.
      return new LoadFailedTipsBinding((ConstraintLayout) rootView, goBackButton, reloadButton,
          errorIcon, errorOpText, retryText, tipsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
