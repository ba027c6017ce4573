/*
 * Binds a screen-share video item whose root is a ScreenShareVideoItemContainer, exposing that
 * root as container and a CooperationSmallInterfaceView found by ID. Only bind is offered, so
 * callers supply an already inflated view; bind throws a NullPointerException naming the ID if the
 * child is absent.
 */
package app.screenshare.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.CooperationSmallInterfaceView;
import com.tencent.wemeet.module.screenshare.view.ScreenShareVideoItemContainer;
import androidx.viewbinding.ViewBindings;

public final class ScreenShareVideoItemBinding implements ViewBinding {
  @NonNull
  private final ScreenShareVideoItemContainer rootView;

  @NonNull
  public final ScreenShareVideoItemContainer container;

  @NonNull
  public final CooperationSmallInterfaceView mCooperationSmallInterfaceView;

  private ScreenShareVideoItemBinding(@NonNull ScreenShareVideoItemContainer rootView,
      @NonNull ScreenShareVideoItemContainer container,
      @NonNull CooperationSmallInterfaceView mCooperationSmallInterfaceView) {
    this.rootView = rootView;
    this.container = container;
    this.mCooperationSmallInterfaceView = mCooperationSmallInterfaceView;
  }

  @Override
  @NonNull
  public ScreenShareVideoItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenShareVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mCooperationSmallInterfaceView;
      CooperationSmallInterfaceView mCooperationSmallInterfaceView = (CooperationSmallInterfaceView) ViewBindings.findChildViewById(rootView, id);
      if (mCooperationSmallInterfaceView == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so an absent child is reported
      // before a wrong root type would raise ClassCastException; container and the root are the
      // same object.
      ScreenShareVideoItemContainer container = (ScreenShareVideoItemContainer) rootView;

      return new ScreenShareVideoItemBinding((ScreenShareVideoItemContainer) rootView, container, mCooperationSmallInterfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
