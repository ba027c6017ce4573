/*
 * Binds the picture-in-picture waiting room view: a ConstraintLayout root containing an animation
 * view and a loading text. inflate creates the pip_waiting_room_layout layout detached, adds it to
 * the parent only if attachToParent is true, and then binds the new root. bind throws
 * NullPointerException when either child ID is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.pag.view.WemeetPAGView;
import com.tencent.wemeet.sdk.R;

public final class PipWaitingRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WemeetPAGView pagView;

  @NonNull
  public final TextView loadingView;

  private PipWaitingRoomBinding(@NonNull ConstraintLayout rootView, @NonNull WemeetPAGView pagView,
      @NonNull TextView loadingView) {
    this.rootView = rootView;
    this.pagView = pagView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PipWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters; the explicit addView
    // below is the only place the root is attached.
    View root = inflater.inflate(R.layout.pip_waiting_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipWaitingRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pagSighView;
      WemeetPAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.pip_waiting_room_loading;
      TextView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // root of the wrong class would raise ClassCastException.
      return new PipWaitingRoomBinding((ConstraintLayout) rootView, pagView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
