/*
 * Binds lobby_bottom_sheet_browser, a layout from which the binding holds no child views, so the
 * binding only carries its root.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webcore.R;
import androidx.viewbinding.ViewBindings;

public final class LobbyBottomSheetBrowserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LobbyBottomSheetBrowserBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LobbyBottomSheetBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LobbyBottomSheetBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; addView attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lobby_bottom_sheet_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LobbyBottomSheetBrowserBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation bind performs.
    // It rejects a null rootView with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LobbyBottomSheetBrowserBinding(rootView);
  }
}
