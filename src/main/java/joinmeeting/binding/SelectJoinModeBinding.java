/*
 * Binds the six required children of the select-join-mode layout to typed fields and exposes the
 * root as a ConstraintLayout. This class offers only bind, so callers must pass in a view they
 * have already inflated, and that view must itself be a ConstraintLayout. bind checks the ids in
 * order and throws a NullPointerException naming the first missing one.
 */
package joinmeeting.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView;

import androidx.viewbinding.ViewBindings;

public final class SelectJoinModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutSelectJoinMode;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TagIconWrapperView nxTagIcon;

  @NonNull
  public final TextView tvSelectJoinModeDesc;

  @NonNull
  public final TextView tvSelectJoinModeTitle;

  @NonNull
  public final TextView tvSelectJoinModeTitleTag;

  private SelectJoinModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout layoutSelectJoinMode, @NonNull ConstraintLayout rootLayout,
      @NonNull TagIconWrapperView nxTagIcon, @NonNull TextView tvSelectJoinModeDesc,
      @NonNull TextView tvSelectJoinModeTitle, @NonNull TextView tvSelectJoinModeTitleTag) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutSelectJoinMode = layoutSelectJoinMode;
    this.rootLayout = rootLayout;
    this.nxTagIcon = nxTagIcon;
    this.tvSelectJoinModeDesc = tvSelectJoinModeDesc;
    this.tvSelectJoinModeTitle = tvSelectJoinModeTitle;
    this.tvSelectJoinModeTitleTag = tvSelectJoinModeTitleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectJoinModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutSelectJoinMode;
      ConstraintLayout layoutSelectJoinMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectJoinMode == null) {
        break missingId;
      }

      // The cast runs after ivIcon and layoutSelectJoinMode are found. A root lacking one of those
      // reports the missing id first, while a root of another type that has both fails here with
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.nxTagIcon;
      TagIconWrapperView nxTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (nxTagIcon == null) {
        break missingId;
      }

      id = R.id.tvSelectJoinModeDesc;
      TextView tvSelectJoinModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectJoinModeDesc == null) {
        break missingId;
      }

      id = R.id.tvSelectJoinModeTitle;
      TextView tvSelectJoinModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectJoinModeTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectJoinModeTitleTag;
      TextView tvSelectJoinModeTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectJoinModeTitleTag == null) {
        break missingId;
      }

      // This second cast cannot fail, because the same object was already cast successfully above;
      // rootView and rootLayout end up as this one view.
      return new SelectJoinModeBinding((ConstraintLayout) rootView, ivIcon,
          layoutSelectJoinMode, rootLayout, nxTagIcon, tvSelectJoinModeDesc,
          tvSelectJoinModeTitle, tvSelectJoinModeTitleTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
