/*
 * Binds a LinearLayout-rooted empty-state view made of an icon and a text. The layout field is the
 * root itself, so layout and getRoot() return the same object. bind checks two child ids, and the
 * first one that is absent aborts with its resource name.
 */
package account.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;

import androidx.viewbinding.ViewBindings;

public final class BusinessCardEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * Same instance as rootView; it is not resolved from any id.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView emptyText;

  private BusinessCardEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIcon,
      @NonNull LinearLayout layout, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.layout = layout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * ivBusinessCardListEmpty is checked first and tvBusinessCardListEmpty second. If both are
   * absent, only the first is reported, because the block exits on the first null.
   */
  @NonNull
  public static BusinessCardEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivBusinessCardListEmpty;
      ImageView emptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException only if the icon was found; otherwise the missing-icon exception comes
      // first.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvBusinessCardListEmpty;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layout, so both fields refer to one view.
      return new BusinessCardEmptyBinding((LinearLayout) rootView, emptyIcon, layout, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
