/*
 * Binds the views of the wm_video_resolution_switch_dialog layout to typed fields. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up five required children
 * by ID and returns a binding holding them, or throws a NullPointerException naming the first one
 * it could not find. The root must itself be a VideoResolutionSwitchDialogView. The binding keeps
 * no state beyond references fixed at construction.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.VideoResolutionSwitchDialogView;
import androidx.viewbinding.ViewBindings;

public final class VideoResolutionSwitchDialogBinding implements ViewBinding {
  @NonNull
  private final VideoResolutionSwitchDialogView rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final View mainTitleLayout;

  @NonNull
  public final TextView mainTitleText;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field is set once
   * and is never null.
   */
  private VideoResolutionSwitchDialogBinding(@NonNull VideoResolutionSwitchDialogView rootView, @NonNull TextView cancelBtn, @NonNull View mainTitleLayout, @NonNull TextView mainTitleText, @NonNull FrameLayout menuContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.mainTitleLayout = mainTitleLayout;
    this.mainTitleText = mainTitleText;
    this.menuContainer = menuContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public VideoResolutionSwitchDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoResolutionSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the inflated root gets no layout params from one and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoResolutionSwitchDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is done
    // by addView just after, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wm_video_resolution_switch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoResolutionSwitchDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id still holding that view's
    // ID. The lookups run in this fixed order, so the first absent view is the one reported.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.mainTitleLayout;
      View mainTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleLayout == null) {
        break missingId;
      }

      id = R.id.mainTitleText;
      TextView mainTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleText == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a VideoResolutionSwitchDialogView, for
      // example when bind is given the root of another layout.
      return new VideoResolutionSwitchDialogBinding((VideoResolutionSwitchDialogView) rootView, cancelBtn, mainTitleLayout, mainTitleText, menuContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
