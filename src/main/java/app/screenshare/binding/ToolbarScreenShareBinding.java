/*
 * Binds the toolbar screen-share entry: a ScreenShareIconView and a CommonRedDotView. inflate
 * attaches the toolbar layout into the given parent and binds against that parent, which becomes
 * the root returned by getRoot. bind looks up both IDs and throws a NullPointerException naming
 * the first one not found.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.ScreenShareIconView;
import androidx.viewbinding.ViewBindings;

public final class ToolbarScreenShareBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonRedDotView screenShareRedDotView;

  @NonNull
  public final ScreenShareIconView screenShareIconView;

  private ToolbarScreenShareBinding(@NonNull View rootView,
      @NonNull CommonRedDotView screenShareRedDotView,
      @NonNull ScreenShareIconView screenShareIconView) {
    this.rootView = rootView;
    this.screenShareRedDotView = screenShareRedDotView;
    this.screenShareIconView = screenShareIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarScreenShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.toolbar_screen_share_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarScreenShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up before the red dot, the reverse of the constructor's argument order,
      // so with both absent the icon's ID is the one reported; the two views have different types,
      // so swapping the arguments would not compile.
      id = R.id.screenShareIconView;
      ScreenShareIconView screenShareIconView = (ScreenShareIconView) ViewBindings.findChildViewById(rootView, id);
      if (screenShareIconView == null) {
        break missingId;
      }

      id = R.id.screenShareRedDotView;
      CommonRedDotView screenShareRedDotView = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
      if (screenShareRedDotView == null) {
        break missingId;
      }

      return new ToolbarScreenShareBinding(rootView, screenShareRedDotView, screenShareIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
