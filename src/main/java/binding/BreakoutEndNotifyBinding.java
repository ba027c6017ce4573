/*
 * View binding for the breakout end notice layout, whose root is a LinearLayout. inflate inflates
 * the layout without attaching it, adds the root to the parent only when asked, and then hands it
 * to bind. bind finds the close icon and the title by id and throws naming the first one missing.
 * The container field is the root itself, not a separate child.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.breakoutroom.R;

public final class BreakoutEndNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private BreakoutEndNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull LinearLayout container,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreakoutEndNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while leaving attachment to the explicit
    // addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.breakout_room_end_notiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreakoutEndNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.breakOutRoomNotifyClose;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast runs before the title lookup, so a root that is not a LinearLayout fails here
      // with ClassCastException even when the title is present.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.breakOutRoomNotifyTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BreakoutEndNotifyBinding((LinearLayout) rootView, close,
          container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
