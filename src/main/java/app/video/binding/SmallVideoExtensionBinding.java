/*
 * Binds a SmallVideoExtensionView root to nine required children and exposes them as final fields.
 * Two of those children are wrapped as nested bindings, so callers reach the cell's own views
 * through cellBinding and sleepCellBinding. bind checks the ids in order and stops at the first
 * missing one, throwing a NullPointerException that names its resource. The nested
 * SmallVideoBinding.bind call runs its own checks. A gap inside the cell therefore surfaces as
 * that method's exception, naming the inner id, before the remaining outer ids are checked.
 */
package app.video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.SmallVideoExtensionView;

public final class SmallVideoExtensionBinding implements ViewBinding {
  @NonNull
  private final SmallVideoExtensionView rootView;

  @NonNull
  public final View hotAreaLeft;

  @NonNull
  public final View hotAreaRight;

  @NonNull
  public final ImageView ivHidingLeft;

  @NonNull
  public final ImageView ivHidingRight;

  @NonNull
  public final ImageView smallVideoHideMask;

  @NonNull
  public final RelativeLayout smallVideoLayout;

  @NonNull
  public final SmallVideoBinding cellBinding;

  @NonNull
  public final SmallVideoSleepModeViewBinding sleepCellBinding;

  @NonNull
  public final RelativeLayout cellListLayout;

  private SmallVideoExtensionBinding(@NonNull SmallVideoExtensionView rootView,
      @NonNull View hotAreaLeft, @NonNull View hotAreaRight, @NonNull ImageView ivHidingLeft,
      @NonNull ImageView ivHidingRight, @NonNull ImageView smallVideoHideMask,
      @NonNull RelativeLayout smallVideoLayout, @NonNull SmallVideoBinding cellBinding,
      @NonNull SmallVideoSleepModeViewBinding sleepCellBinding,
      @NonNull RelativeLayout cellListLayout) {
    this.rootView = rootView;
    this.hotAreaLeft = hotAreaLeft;
    this.hotAreaRight = hotAreaRight;
    this.ivHidingLeft = ivHidingLeft;
    this.ivHidingRight = ivHidingRight;
    this.smallVideoHideMask = smallVideoHideMask;
    this.smallVideoLayout = smallVideoLayout;
    this.cellBinding = cellBinding;
    this.sleepCellBinding = sleepCellBinding;
    this.cellListLayout = cellListLayout;
  }

  @Override
  @NonNull
  public SmallVideoExtensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallVideoExtensionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hotAreaLeft;
      View hotAreaLeft = ViewBindings.findChildViewById(rootView, id);
      if (hotAreaLeft == null) {
        break missingId;
      }

      id = R.id.hotAreaRight;
      View hotAreaRight = ViewBindings.findChildViewById(rootView, id);
      if (hotAreaRight == null) {
        break missingId;
      }

      id = R.id.ivHidingLeft;
      ImageView ivHidingLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHidingLeft == null) {
        break missingId;
      }

      id = R.id.ivHidingRight;
      ImageView ivHidingRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHidingRight == null) {
        break missingId;
      }

      id = R.id.ivSmallVideoHideMask;
      ImageView smallVideoHideMask = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoHideMask == null) {
        break missingId;
      }

      id = R.id.layoutSmallVideo;
      RelativeLayout smallVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoLayout == null) {
        break missingId;
      }

      id = R.id.rvSmallVideoCell;
      // Fetched as a plain View because only its presence is checked here; its concrete type is
      // enforced inside the nested bind.
      View cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }
      // A failure inside this call throws straight out of SmallVideoBinding.bind; it never reaches
      // the break path below, so id is not updated for it.
      SmallVideoBinding cellBinding = SmallVideoBinding.bind(cell);

      id = R.id.rvSmallVideoCellSleepMode;
      View sleepCell = ViewBindings.findChildViewById(rootView, id);
      if (sleepCell == null) {
        break missingId;
      }
      // Called only after the null check above, so this bind never receives a null view.
      SmallVideoSleepModeViewBinding sleepCellBinding = SmallVideoSleepModeViewBinding.bind(sleepCell);

      id = R.id.rvSmallVideoLayout;
      RelativeLayout cellListLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellListLayout == null) {
        break missingId;
      }

      // The cast to SmallVideoExtensionView runs last, after both nested bindings were built.
      return new SmallVideoExtensionBinding((SmallVideoExtensionView) rootView, hotAreaLeft,
          hotAreaRight, ivHidingLeft, ivHidingRight, smallVideoHideMask, smallVideoLayout,
          cellBinding, sleepCellBinding, cellListLayout);
    }
    // id names the first outer id that had no view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
