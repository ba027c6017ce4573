/*
 * View binding for a breakout menu layout rooted at a RelativeLayout. It offers bind only, so the
 * caller must inflate the layout or already hold the root view. bind finds the close image, the
 * member menu view and the room title by id in that order, and builds the binding once all three
 * exist.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.breakoutroom.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView;

public final class BreakoutMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MemberMenuView menuView;

  @NonNull
  public final TextView roomTitle;

  private BreakoutMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull MemberMenuView menuView, @NonNull TextView roomTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.menuView = menuView;
    this.roomTitle = roomTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreakoutMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.menuView;
      MemberMenuView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.roomTitle;
      TextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before any ClassCastException from a root that is not a RelativeLayout.
      return new BreakoutMenuBinding((RelativeLayout) rootView, imgClose, menuView, roomTitle);
    }
    // On a miss, id holds the last id tried. For example, it is R.id.menuView when the close image
    // exists but the menu view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
