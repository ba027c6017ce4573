/*
 * Holds typed references to the views of the activity_lobby_bottom_sheet layout, so callers reach
 * them without their own lookups. Both inflate overloads end in bind, which finds the two child
 * views by id and builds a holder only when both are present. The root view is exposed twice,
 * through getRoot and as sheetRoot.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webcore.R;
import androidx.viewbinding.ViewBindings;

public final class LobbyBottomSheetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout sheetContainer;

  @NonNull
  public final View sheetContent;

  @NonNull
  public final View sheetRoot;

  private LobbyBottomSheetBinding(@NonNull View rootView, @NonNull FrameLayout sheetContainer, @NonNull View sheetContent, @NonNull View sheetRoot) {
    this.rootView = rootView;
    this.sheetContainer = sheetContainer;
    this.sheetContent = sheetContent;
    this.sheetRoot = sheetRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LobbyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LobbyBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachment always off and adds the view afterwards, so the parent still
    // supplies layout params. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_lobby_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LobbyBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if sheetContainer is found but sheetContent is not, id is R.id.sheetContent and the
    // message names that resource.
    missingId: {
      id = R.id.sheetContainer;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.sheetContent;
      View sheetContent = ViewBindings.findChildViewById(rootView, id);
      if (sheetContent == null) {
        break missingId;
      }

      // sheetRoot is the root view itself, not a looked-up child, so it can never be missing.
      View sheetRoot = rootView;

      return new LobbyBottomSheetBinding(rootView, sheetContainer, sheetContent, sheetRoot);
    }
    // Reached only through a break. It turns the failing id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
