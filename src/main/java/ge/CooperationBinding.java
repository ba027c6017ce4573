/*
 * Binds the cooperation layout's root to two required children, a touch view and a WhiteBoardView,
 * and exposes them as final fields. inflate builds the layout and passes the root to bind. bind
 * looks up each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package ge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.tmboard.sdk.view.WhiteBoardView;
import androidx.viewbinding.ViewBindings;

public final class CooperationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View cooperationTouchView;

  @NonNull
  public final WhiteBoardView cooperationWbView;

  private CooperationBinding(@NonNull View rootView, @NonNull View cooperationTouchView, @NonNull WhiteBoardView cooperationWbView) {
    this.rootView = rootView;
    this.cooperationTouchView = cooperationTouchView;
    this.cooperationWbView = cooperationWbView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CooperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CooperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and then adds the root itself, so bind always gets the layout's
    // own root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.cooperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CooperationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    // Example: if cooperationWbView is absent, id is R.id.cooperationWbView.
    missingId: {
      id = R.id.cooperationTouchView;
      View cooperationTouchView = ViewBindings.findChildViewById(rootView, id);
      if (cooperationTouchView == null) {
        break missingId;
      }

      id = R.id.cooperationWbView;
      WhiteBoardView cooperationWbView = ViewBindings.findChildViewById(rootView, id);
      if (cooperationWbView == null) {
        break missingId;
      }

      return new CooperationBinding(rootView, cooperationTouchView, cooperationWbView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
