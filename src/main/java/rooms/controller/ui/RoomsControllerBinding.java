/*
 * View binding for the rooms controller web layout, whose entire content is a
 * RoomsControllerWebView root. The inflate overloads inflate without attaching, add the root to
 * the parent when asked, then call bind, which null-checks the view and casts it.
 */
package rooms.controller.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.roomscontroller.R;
import com.tencent.wemeet.module.roomscontroller.view.RoomsControllerWebView;

public final class RoomsControllerBinding implements ViewBinding {
  @NonNull
  private final RoomsControllerWebView root;

  private RoomsControllerBinding(@NonNull RoomsControllerWebView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RoomsControllerWebView getRoot() {
    return root;
  }

  @NonNull
  public static RoomsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rooms_controller_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomsControllerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a RoomsControllerWebView.
    return new RoomsControllerBinding((RoomsControllerWebView) rootView);
  }
}
