/*
 * Holds typed references to the views of an avatar download list item. The static bind call takes
 * a root that has already been inflated, looks up six required children by resource id in a fixed
 * order, and passes them with the root to the private constructor. The root is cast to
 * ConstraintLayout and kept twice: as the private root returned by getRoot and as the public
 * container field. A missing child stops the lookup and surfaces as a NullPointerException naming
 * that child's resource, so callers get either a complete binding or an exception.
 */
package bratevik.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.bratevik.R;

import androidx.viewbinding.ViewBindings;

public final class AvatarDownloadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final com.tencent.wemeet.sdk.view.BeautyDownloadCircleProgress downloadProgress;

  @NonNull
  public final ImageView listPic;

  @NonNull
  public final ImageView needDownloadIcon;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way to get an instance, and bind has checked every argument for
   * null before it makes this call.
   */
  private AvatarDownloadItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container,
      @NonNull com.tencent.wemeet.sdk.view.BeautyDownloadCircleProgress downloadProgress,
      @NonNull ImageView listPic, @NonNull ImageView needDownloadIcon, @NonNull ImageView payIcon,
      @NonNull ImageView selectedIcon, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.container = container;
    this.downloadProgress = downloadProgress;
    this.listPic = listPic;
    this.needDownloadIcon = needDownloadIcon;
    this.payIcon = payIcon;
    this.selectedIcon = selectedIcon;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AvatarDownloadItemBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress, so when a break leaves the labeled block
    // it still names the view that was not found.
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      // The cast runs before any child lookup, so a root of another type fails here with
      // ClassCastException rather than with the missing-view error. container is the root itself,
      // not a child found by id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivAvatarDownloadingCircle;
      // findChildViewById returns its result unchecked, so a view with this id but of a different
      // class fails at this assignment with ClassCastException.
      com.tencent.wemeet.sdk.view.BeautyDownloadCircleProgress downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.ivAvatarListPic;
      ImageView listPic = ViewBindings.findChildViewById(rootView, id);
      if (listPic == null) {
        break missingId;
      }

      id = R.id.ivAvatarNeedDownload;
      ImageView needDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (needDownloadIcon == null) {
        break missingId;
      }

      id = R.id.ivPay;
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast a second time here and stored as root, so getRoot and container return
      // the same object.
      return new AvatarDownloadItemBinding((ConstraintLayout) rootView, container, downloadProgress,
          listPic, needDownloadIcon, payIcon, selectedIcon, progressBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, which tells the maintainer which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
